package spice.mudra.yblmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the Yes Bank sender ledger: a transfer with its date, sender and beneficiary,
 * amount, mode (IMPS/NEFT), status and remarks.
 */
public class YBLTransLedger {

    @Expose
    @SerializedName("transId")
    private String transId;
    @Expose
    @SerializedName("transDate")
    private String transDate;
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("beneName")
    private String beneName;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("remittMode")
    private String remittMode;
    @Expose
    @SerializedName("transStatus")
    private String transStatus;
    @Expose
    @SerializedName("transRemarks")
    private String transRemarks;
    private String senderMobile;

    public String getTransId() {
        return transId;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemittMode() {
        return remittMode;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public String getTransRemarks() {
        return transRemarks;
    }
    public String getSenderMobile() {
        return senderMobile;
    }

}
