package spice.mudra.ekycmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the transaction history calls.
 */
public class EKYCModel {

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
    private EKYCPayload payload;

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public EKYCPayload getPayload() {
        return payload;
    }

    public void setPayload(EKYCPayload payload) {
        this.payload = payload;
    }
}
