/*
 * Holds one entry from the "details" list of the nsdlmodel Payload, as Gson decodes it: an amount
 * as a whole number and the remaining values as text.
 */
package spice.mudra.model.nsdlmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    /**
     * Integer, so the amount must be a whole JSON number within int range. A fractional value such
     * as 10.5 makes Gson reject the whole response, and a missing key leaves null, which throws if
     * unboxed into an int.
     */
    @SerializedName("amt")
    @Expose
    private Integer amt;
    @SerializedName("bankRrn")
    @Expose
    private String bankRrn;
    /**
     * Date and time stay as text in whatever format the JSON uses; nothing here parses them.
     */
    @SerializedName("logDateTime")
    @Expose
    private String logDateTime;
    @SerializedName("rmks")
    @Expose
    private String rmks;
    @SerializedName("seq")
    @Expose
    private String seq;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("stid")
    @Expose
    private String stid;
    @SerializedName("txnt")
    @Expose
    private String txnt;

    public Integer getAmt() {
        return amt;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    public String getLogDateTime() {
        return logDateTime;
    }

    public String getRmks() {
        return rmks;
    }

    public String getSeq() {
        return seq;
    }

    public String getStatus() {
        return status;
    }

    public String getStid() {
        return stid;
    }

    public String getTxnt() {
        return txnt;
    }

    public void setAmt(Integer amt) {
        this.amt = amt;
    }

    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    public void setLogDateTime(String logDateTime) {
        this.logDateTime = logDateTime;
    }

    public void setRmks(String rmks) {
        this.rmks = rmks;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setTxnt(String txnt) {
        this.txnt = txnt;
    }

}
