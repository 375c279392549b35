/*
 * Gson response model with a nested OtpData object and three response strings, with getters and
 * setters for each. Implementing Serializable lets it be passed through Java serialization, such
 * as an Android Bundle extra.
 */
package spice.mudra.aeps.models.auth.otp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpVerifyResponse implements Serializable {
    /**
     * OtpData must itself be Serializable, or serializing this response fails; it stays null when
     * the JSON lacks otpData.
     */
    @SerializedName("otpData")
    private OtpData otpData;

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseDescription")
    private String responseDescription;

    @SerializedName("responseStatus")
    private String responseStatus;

    public OtpData getOtpData() {
        return otpData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setOtpData(OtpData otpData) {
        this.otpData = otpData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

}
