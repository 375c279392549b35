package spice.mudra.rkbYesModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transfer of the RKB Yes Bank transaction details: ids, date and time, amount, mode, status,
 * beneficiary and bank reference.
 */
public class RKBTxnDtl {

    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("transDate")
    @Expose
    private String transDate;
    @SerializedName("transTime")
    @Expose
    private String transTime;
    @SerializedName("remittanceId")
    @Expose
    private String remittanceId;
    @SerializedName("remittanceAmount")
    @Expose
    private String remittanceAmount;
    @SerializedName("remittanceMode")
    @Expose
    private String remittanceMode;
    @SerializedName("remittanceStatus")
    @Expose
    private String remittanceStatus;
    @SerializedName("remittanceRemarks")
    @Expose
    private String remittanceRemarks;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("beneAccountNo")
    @Expose
    private String beneAccountNo;
    @SerializedName("beneIfscCode")
    @Expose
    private String beneIfscCode;
    @SerializedName("senderName")
    @Expose
    private String senderName;
    @SerializedName("senderMobileNo")
    @Expose
    private String senderMobileNo;
    @SerializedName("bankReferenceNo")
    @Expose
    private String bankReferenceNo;

    public String getTransId() {
        return transId;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public String getRemittanceAmount() {
        return remittanceAmount;
    }

    public String getRemittanceMode() {
        return remittanceMode;
    }

    public String getRemittanceStatus() {
        return remittanceStatus;
    }

    public String getRemittanceRemarks() {
        return remittanceRemarks;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getBeneAccountNo() {
        return beneAccountNo;
    }

    public String getBeneIfscCode() {
        return beneIfscCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderMobileNo() {
        return senderMobileNo;
    }

    public String getBankReferenceNo() {
        return bankReferenceNo;
    }
}
