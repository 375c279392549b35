/*
 * Wraps a refund lookup result: the sender balance as text and a list of RBLEligibleTran entries,
 * both filled by Gson from the JSON keys.
 */
package spice.mudra.rbldmt.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RBLRefundPayload {
    @SerializedName("senderBalance")
    @Expose
    private String senderBalance;
    /**
     * Starts as null and stays null when the key is absent, so check for null before iterating.
     */
    @SerializedName("eligibleTrans")
    @Expose
    private List<RBLEligibleTran> eligibleTrans = null;

    public List<RBLEligibleTran> getEligibleTrans() {
        return eligibleTrans;
    }

    public String getSenderBalance() {
        return senderBalance;
    }

    public void setEligibleTrans(List<RBLEligibleTran> eligibleTrans) {
        this.eligibleTrans = eligibleTrans;
    }

    public void setSenderBalance(String senderBalance) {
        this.senderBalance = senderBalance;
    }
}
