/*
 * Receives the OTP validation result. Both success flags are typed as nullable strings, not
 * booleans, so they keep the server's text as sent.
 */
package spice.mudra.axis.model.validateotp

import com.google.gson.annotations.SerializedName

data class ValidateOtpResponse(

    @SerializedName("isValidationSuccess")
	val isValidationSuccess: String? = null,

    @SerializedName("referenceId")
	val referenceId: String? = null,

    @SerializedName("isSuccess")
	val isSuccess: String? = null
)
