package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the agent's wallet history: the wallet transaction id, the agent, the amount, its
 * type (Credit or Debit), time and remarks.
 */
public class PgTransDtl {

    @SerializedName("walletTransId")
    @Expose
    private String walletTransId;
    @SerializedName("agentId")
    @Expose
    private String agentId;
    @SerializedName("transAmt")
    @Expose
    private String transAmt;
    @SerializedName("transType")
    @Expose
    private String transType;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getWalletTransId() {
        return walletTransId;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public String getTransType() {
        return transType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getRemarks() {
        return remarks;
    }
}
