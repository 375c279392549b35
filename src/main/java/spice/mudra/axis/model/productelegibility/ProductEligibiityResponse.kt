/*
 * Holds the eligibility check result parsed by Gson: the applicant's number and PAN, eligibility,
 * OTP status, token and message, all immutable nullable strings.
 */
package spice.mudra.axis.model.productelegibility

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductEligibiityResponse(
    @SerializedName("nationalNumber")
    val nationalNumber: String? = null,
    @SerializedName("panNo")
    val panNo: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("isEligible")
    val isEligible: String? = null,
    @SerializedName("aplRefId")
    val applicationReferenceId: String? = null,
    @SerializedName("isOtpGenerated")
    val isOtpGenerated: String? = null,
    @SerializedName("otpTime")
    val otpTime: String? = null,
    @SerializedName("tokenReference")
    val tokenReference: String? = null,
    @SerializedName("message")
    val message: String? = null,
) : Serializable {

}
