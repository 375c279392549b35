/*
 * Carries the country code, aplRefId and mobile number as nullable strings under their JSON keys.
 */
package spice.mudra.axis.model.otpgenerate

import com.google.gson.annotations.SerializedName

data class OtpGenerateRequest(
    @SerializedName("countryCode") val countryCode: String?=null,
    @SerializedName("aplRefId") val aplRefId: String?=null,
    @SerializedName("mobileNo") val mobileNo : String?=null
)
