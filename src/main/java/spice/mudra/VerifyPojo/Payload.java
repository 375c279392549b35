package spice.mudra.VerifyPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A verified gold purchase: its transaction and reference ids, the gold weight, the GST and the price.
 */
public class Payload {

    @SerializedName("txnId")
    @Expose
    private String txnId;

    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;

    @SerializedName("goldAmount")
    @Expose
    private String goldAmount;

    @SerializedName("gstAmount")
    @Expose
    private String gstAmount;

    @SerializedName("buyPrice")
    @Expose
    private String buyPrice;

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getGoldAmount() {
        return goldAmount;
    }

    public void setGoldAmount(String goldAmount) {
        this.goldAmount = goldAmount;
    }

    public String getGstAmount() {
        return gstAmount;
    }

    public void setGstAmount(String gstAmount) {
        this.gstAmount = gstAmount;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }
}
