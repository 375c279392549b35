/*
 * Gson model holding the bcAgentId, clientId, yblAgentId and msg strings together with the list of
 * CommonFetchEligibleRefundList entries.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundPayload {

    /**
     * Each identifier is kept as an opaque string; none is checked or derived from another here.
     */
    @SerializedName("bcAgentId")
    @Expose
    private String bcAgentId;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    /**
     * Free text stored as received; nothing here inspects it.
     */
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("yblAgentId")
    @Expose
    private String yblAgentId;
    /**
     * Null when the key is absent or null, but an empty JSON array gives an empty list, so callers
     * must treat null and empty as separate cases before iterating.
     */
    @SerializedName("commonFetchEligibleRefundLists")
    @Expose
    private List<CommonFetchEligibleRefundList> commonFetchEligibleRefundLists = null;

    public String getBcAgentId() {
        return bcAgentId;
    }

    public String getClientId() {
        return clientId;
    }

    public List<CommonFetchEligibleRefundList> getCommonFetchEligibleRefundLists() {
        return commonFetchEligibleRefundLists;
    }

    public String getMsg() {
        return msg;
    }

    public String getYblAgentId() {
        return yblAgentId;
    }

    public void setBcAgentId(String bcAgentId) {
        this.bcAgentId = bcAgentId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCommonFetchEligibleRefundLists(List<CommonFetchEligibleRefundList> commonFetchEligibleRefundLists) {
        this.commonFetchEligibleRefundLists = commonFetchEligibleRefundLists;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setYblAgentId(String yblAgentId) {
        this.yblAgentId = yblAgentId;
    }

}
