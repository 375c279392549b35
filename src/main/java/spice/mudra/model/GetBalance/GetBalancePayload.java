/*
 * Carries an agent's name and three balance figures from a balance response, each a String copied
 * as sent by Gson from the key of the same name.
 */
package spice.mudra.model.GetBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBalancePayload {

    @SerializedName("agentBal")
    @Expose
    private String agentBal;
    @SerializedName("agentName")
    @Expose
    private String agentName;
    @SerializedName("settlementBalance")
    @Expose
    private String settlementBalance;
    /**
     * Nothing here computes or checks totalBalance against agentBal and settlementBalance; it
     * holds whatever value arrived, so any sum or comparison must be done by the caller after
     * parsing.
     */
    @SerializedName("totalBalance")
    @Expose
    private String totalBalance;

    public String getAgentBal() {
        return agentBal;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getSettlementBalance() {
        return settlementBalance;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setAgentBal(String agentBal) {
        this.agentBal = agentBal;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setSettlementBalance(String settlementBalance) {
        this.settlementBalance = settlementBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }
}
