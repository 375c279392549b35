/*
 * Carries the body of an OTP validation request, with each property written under its annotated
 * JSON key.
 */
package spice.mudra.axis.model.validateotp

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so callers can set only the values they have with named arguments.
 */
data class ValidateOtpRequest(

    @SerializedName("countryCode")
	val countryCode: String? = null,

    @SerializedName("otp")
	val otp: String? = null,

    @SerializedName("mobileNo")
	val mobileNo: String? = null,

    @SerializedName("aplRefId")
	val aplRefId: String? = null,

    @SerializedName("tokenReference")
	val tokenReference: String? = null
)
