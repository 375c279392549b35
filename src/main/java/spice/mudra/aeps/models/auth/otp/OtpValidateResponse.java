/*
 * Gson response model holding three strings; with no setters or constructor, Gson fills the fields
 * by reflection and code only reads them.
 */
package spice.mudra.aeps.models.auth.otp;

import com.google.gson.annotations.SerializedName;

public class OtpValidateResponse {

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseDescription")
    private String responseDescription;

    @SerializedName("responseStatus")
    private String responseStatus;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
