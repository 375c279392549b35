/*
 * Holds a transaction payload decoded by Gson. It mixes text fields, Float amounts, one Long and a
 * nested list of Detail entries bound to the key "details". Each field maps to the JSON key in its
 * annotation, and a key the response leaves out stays null. The getters and setters pass values
 * and the list reference through unchanged.
 */
package spice.mudra.model.nsdlmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * Float keeps only about seven significant digits. Gson reads the number as a double and
     * narrows it, so 1234567.89 prints as 1234567.9, and later arithmetic on these fields carries
     * that rounding.
     */
    @SerializedName("achg")
    @Expose
    private Float achg;
    @SerializedName("an")
    @Expose
    private String an;
    /**
     * The same Float narrowing as achg applies to atb, lca, ll, lly, pb, rfa and rta.
     */
    @SerializedName("atb")
    @Expose
    private Float atb;
    @SerializedName("beac")
    @Expose
    private String beac;
    @SerializedName("ben")
    @Expose
    private String ben;
    @SerializedName("beneIfsc")
    @Expose
    private String beneIfsc;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    /**
     * Null rather than empty when the key is absent or null, so check for null before iterating.
     * Each element is decoded with Detail's own key mappings.
     */
    @SerializedName("details")
    @Expose
    private List<Detail> details = null;
    @SerializedName("gstNumber")
    @Expose
    private String gstNumber;
    @SerializedName("lca")
    @Expose
    private Float lca;
    @SerializedName("lineData")
    @Expose
    private String lineData;
    @SerializedName("ll")
    @Expose
    private Float ll;
    @SerializedName("lly")
    @Expose
    private Float lly;
    @SerializedName("pb")
    @Expose
    private Float pb;
    @SerializedName("ps")
    @Expose
    private String ps;
    @SerializedName("refundStatus")
    @Expose
    private String refundStatus;
    /**
     * The JSON key is spelled "remmitMode", and the annotation must keep that spelling for the
     * value to be read.
     */
    @SerializedName("remmitMode")
    @Expose
    private String remmitMode;
    @SerializedName("rfa")
    @Expose
    private Float rfa;
    @SerializedName("rta")
    @Expose
    private Float rta;
    /**
     * Long takes whole numbers up to 9223372036854775807, so a ten-digit number fits here where it
     * would not fit in an int. A decimal or a non-numeric value makes Gson throw.
     */
    @SerializedName("smno")
    @Expose
    private Long smno;
    @SerializedName("sn")
    @Expose
    private String sn;
    @SerializedName("transId")
    @Expose
    private String transId;
    /**
     * The transaction date stays as text in the format sent; it is not parsed here.
     */
    @SerializedName("txnDate")
    @Expose
    private String txnDate;
    @SerializedName("wt")
    @Expose
    private String wt;

    public Float getAchg() {
        return achg;
    }

    public String getAn() {
        return an;
    }

    public Float getAtb() {
        return atb;
    }

    public String getBeac() {
        return beac;
    }

    public String getBen() {
        return ben;
    }

    public String getBeneIfsc() {
        return beneIfsc;
    }

    public String getBeneName() {
        return beneName;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public Float getLca() {
        return lca;
    }

    public String getLineData() {
        return lineData;
    }

    public Float getLl() {
        return ll;
    }

    public Float getLly() {
        return lly;
    }

    public Float getPb() {
        return pb;
    }

    public String getPs() {
        return ps;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRemmitMode() {
        return remmitMode;
    }

    public Float getRfa() {
        return rfa;
    }

    public Float getRta() {
        return rta;
    }

    public Long getSmno() {
        return smno;
    }

    public String getSn() {
        return sn;
    }

    public String getTransId() {
        return transId;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getWt() {
        return wt;
    }

    public void setAchg(Float achg) {
        this.achg = achg;
    }

    public void setAn(String an) {
        this.an = an;
    }

    public void setAtb(Float atb) {
        this.atb = atb;
    }

    public void setBeac(String beac) {
        this.beac = beac;
    }

    public void setBen(String ben) {
        this.ben = ben;
    }

    public void setBeneIfsc(String beneIfsc) {
        this.beneIfsc = beneIfsc;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    /**
     * Stores the given list itself, so later changes to it by the caller show through getDetails.
     */
    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setLca(Float lca) {
        this.lca = lca;
    }

    public void setLineData(String lineData) {
        this.lineData = lineData;
    }

    public void setLl(Float ll) {
        this.ll = ll;
    }

    public void setLly(Float lly) {
        this.lly = lly;
    }

    public void setPb(Float pb) {
        this.pb = pb;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRemmitMode(String remmitMode) {
        this.remmitMode = remmitMode;
    }

    public void setRfa(Float rfa) {
        this.rfa = rfa;
    }

    public void setRta(Float rta) {
        this.rta = rta;
    }

    /**
     * Takes a boxed Long, so null is allowed and means the value is absent, as after parsing a
     * response without the key.
     */
    public void setSmno(Long smno) {
        this.smno = smno;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public void setWt(String wt) {
        this.wt = wt;
    }

}
