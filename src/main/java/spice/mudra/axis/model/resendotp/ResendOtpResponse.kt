/*
 * Gson maps tokenReference, referenceId, isSuccess and otpTime into nullable strings, so isSuccess
 * and otpTime stay raw text, not parsed values.
 */
package spice.mudra.axis.model.resendotp

import com.google.gson.annotations.SerializedName

data class ResendOtpResponse(

    @SerializedName("tokenReference")
    val tokenReference: String? = null  ,

    @SerializedName("referenceId")
    val referenceId: String? = null ,

    @SerializedName("isSuccess")
    val isSuccess: String? = null   ,

    @SerializedName("otpTime")
    val otpTime: String? = null

)
