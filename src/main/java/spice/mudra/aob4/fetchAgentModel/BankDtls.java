/*
 * Holds the bank-details part of the fetched record, filled by Gson from the key in each
 * @SerializedName. All eight fields are Strings, so an account number keeps its exact text,
 * leading zeros included, and any missing key leaves its field null.
 */
package spice.mudra.aob4.fetchAgentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDtls {
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("agentFormPath")
    @Expose
    private String agentFormPath;
    /**
     * Read only from the key spelled bankFromPath. A key with a different spelling is ignored and
     * leaves this null.
     */
    @SerializedName("bankFromPath")
    @Expose
    private String bankFromPath;

    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("bankPassbookPath")
    @Expose
    private String bankPassbookPath;

    @SerializedName("canceledChequePath")
    @Expose
    private String canceledChequePath;
    /**
     * Stored as given. No length or format check runs here, so an empty or malformed code reaches
     * callers unchanged.
     */
    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAgentFormPath() {
        return agentFormPath;
    }

    public String getBankFromPath() {
        return bankFromPath;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPassbookPath() {
        return bankPassbookPath;
    }

    public String getCanceledChequePath() {
        return canceledChequePath;
    }

    public String getIfsc() {
        return ifsc;
    }

    /**
     * Setters store the argument as is and accept null.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAgentFormPath(String agentFormPath) {
        this.agentFormPath = agentFormPath;
    }

    public void setBankFromPath(String bankFromPath) {
        this.bankFromPath = bankFromPath;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPassbookPath(String bankPassbookPath) {
        this.bankPassbookPath = bankPassbookPath;
    }

    public void setCanceledChequePath(String canceledChequePath) {
        this.canceledChequePath = canceledChequePath;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
}
