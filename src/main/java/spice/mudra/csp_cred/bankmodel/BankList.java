package spice.mudra.csp_cred.bankmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one settlement bank account of the agent, as listed by the fetch-bank call.
 * isselected is not sent by the server: the account pickers set it for the row the agent chose.
 */
public class BankList {

    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("actType")
    @Expose
    private String actType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("primary")
    @Expose
    private Boolean primary;
    @SerializedName("action")
    @Expose
    private Action action;

    private transient boolean isselected;

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getActType() {
        return actType;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getPrimary() {
        return primary;
    }

    public Action getAction() {
        return action;
    }

    public boolean getIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }
}
