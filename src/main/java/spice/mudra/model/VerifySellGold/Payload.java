/*
 * Holds the payload of a gold-sell verification response as Gson decodes it: the gold amount, sell
 * price, transaction and reference identifiers, an OTP verification id and five udf text slots.
 * Every field is a String mapped to its JSON key, so amounts reach callers as text, and any key
 * the response leaves out stays null.
 */
package spice.mudra.model.VerifySellGold;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares the simple name Payload with classes in loanDisbursed and nsdlmodel, so the import
 * decides which one a caller gets.
 */
public class Payload {

    /**
     * As text, the digits are kept exactly as sent, so "0.1" stays "0.1", whereas a float would
     * hold only an approximation of it.
     */
    @SerializedName("goldAmount")
    @Expose
    private String goldAmount;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("sellPrice")
    @Expose
    private String sellPrice;
    @SerializedName("txnId")
    @Expose
    private String txnId;
    /**
     * The five udf fields are carried and returned unchanged; nothing here gives them a meaning.
     */
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("udf3")
    @Expose
    private String udf3;
    @SerializedName("udf4")
    @Expose
    private String udf4;
    @SerializedName("udf5")
    @Expose
    private String udf5;
    @SerializedName("verifyOtpId")
    @Expose
    private String verifyOtpId;

    public String getGoldAmount() {
        return goldAmount;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public String getVerifyOtpId() {
        return verifyOtpId;
    }

    public void setGoldAmount(String goldAmount) {
        this.goldAmount = goldAmount;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public void setVerifyOtpId(String verifyOtpId) {
        this.verifyOtpId = verifyOtpId;
    }

}
