package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one card sale in the mPOS history (mpos/trans/dtls/v2): time, amount, references, card scheme ("paymentMode") and status ("authorized" for a success).
 */
public class RennetixTransDetails {

    @SerializedName("spiceLogDate")
    @Expose
    private String spiceLogDate;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("externalRefNo")
    @Expose
    private String externalRefNo;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("rrn")
    @Expose
    private String rrn;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;

    public String getSpiceLogDate() {
        return spiceLogDate;
    }

    public void setSpiceLogDate(String spiceLogDate) {
        this.spiceLogDate = spiceLogDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExternalRefNo() {
        return externalRefNo;
    }

    public void setExternalRefNo(String externalRefNo) {
        this.externalRefNo = externalRefNo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
