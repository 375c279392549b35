package spice.mudra.ekycmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card (MPOS) transaction row of the MPOS history lists.
 */
public class MPOSTransDtl {

    @SerializedName("stId")
    @Expose
    private String stId;

    @SerializedName("tid")
    @Expose
    private String tid;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("cardType")
    @Expose
    private String cardType;

    @SerializedName("txnStatus")
    @Expose
    private String txnStatus;

    @SerializedName("commChgAmt")
    @Expose
    private String commChgAmt;

    @SerializedName("commChgType")
    @Expose
    private String commChgType;

    public String getStId() {
        return stId;
    }

    public void setStId(String stId) {
        this.stId = stId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public String getCommChgAmt() {
        return commChgAmt;
    }

    public void setCommChgAmt(String commChgAmt) {
        this.commChgAmt = commChgAmt;
    }

    public String getCommChgType() {
        return commChgType;
    }

    public void setCommChgType(String commChgType) {
        this.commChgType = commChgType;
    }
}
