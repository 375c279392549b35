package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one micro-ATM transaction in the history (transactionHistoryApp): customer mobile, reference ids, time, amount and status ("S", "F" or other).
 */
public class ListFino {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("clientRefId")
    @Expose
    private String clientRefId;
    @SerializedName("rrn")
    @Expose
    private String rrn;
    @SerializedName("logDateTime")
    @Expose
    private String logDateTime;
    @SerializedName("displayMessage")
    @Expose
    private String displayMessage;
    @SerializedName("serviceDesc")
    @Expose
    private String serviceDesc;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusCheck")
    @Expose
    private String statusCheck;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getClientRefId() {
        return clientRefId;
    }

    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getLogDateTime() {
        return logDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        this.logDateTime = logDateTime;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCheck() {
        return statusCheck;
    }

    public void setStatusCheck(String statusCheck) {
        this.statusCheck = statusCheck;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
