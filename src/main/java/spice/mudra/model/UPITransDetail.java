package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One UPI collection row of the UPI history lists.
 */
public class UPITransDetail {

    @SerializedName("txnId")
    @Expose
    private String txnId;

    @SerializedName("payerVPA")
    @Expose
    private String payerVPA;

    @SerializedName("txnAmount")
    @Expose
    private String txnAmount;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("logDateTime")
    @Expose
    private String logDateTime;

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getPayerVPA() {
        return payerVPA;
    }

    public void setPayerVPA(String payerVPA) {
        this.payerVPA = payerVPA;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogDateTime() {
        return logDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        this.logDateTime = logDateTime;
    }
}
