package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one page of the agent's recharge history: the status envelope and the page.
 */
public class RechargeHistoryModel {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("payload")
    @Expose
    private PayLoadRechargeHistoy payload;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public PayLoadRechargeHistoy getPayload() {
        return payload;
    }
}
