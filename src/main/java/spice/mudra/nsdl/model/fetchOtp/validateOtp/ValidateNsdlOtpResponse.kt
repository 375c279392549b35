/*
 * Holds the reply to an NSDL OTP validation, filled by Gson from the @SerializedName JSON keys,
 * with session token details, application reference, stage and flags.
 */
package spice.mudra.nsdl.model.fetchOtp.validateOtp

import com.google.gson.annotations.SerializedName

/**
 * Only responseCode may be null. Flags such as form60Flag and withDebit come as strings, not
 * booleans.
 */
data class ValidateNsdlOtpResponse(
    @SerializedName("responseCode")
    val responseCode: String?,
    @SerializedName("responseMessage")
    val responseMessage: String,
    @SerializedName("sessionTokenDetails")
    val sessionTokenDetails: SessionTokenDetails,
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("stage")
    val stage: String,
    @SerializedName("form60Flag")
    val form60Flag: String,
    @SerializedName("form60Enabled")
    val form60Enabled: String,
    @SerializedName("withDebit")
    val withDebit: String,
    @SerializedName("debitMessage")
    val debitMessage: String
)
