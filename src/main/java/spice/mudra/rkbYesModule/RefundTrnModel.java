package spice.mudra.rkbYesModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the RKB Yes Bank refund ledger reply: the usual envelope around the transfers
 * that can be refunded.
 */
public class RefundTrnModel {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("eligibleTrans")
    @Expose
    private List<EligibleTran> eligibleTrans;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public List<EligibleTran> getEligibleTrans() {
        return eligibleTrans;
    }
}
