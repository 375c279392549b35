/*
 * Gson turns this into an OTP validation request body whose keys match the property names exactly.
 */
package spice.mudra.nsdl.model.fetchOtp.validateOtp

import com.google.gson.annotations.SerializedName

/**
 * otplength and withDebitCard are Strings too, so callers convert numbers and flags before
 * building it.
 */
data class ValidateNsdlOtpRequest(
    @SerializedName("otplength")
    val otplength: String,
    @SerializedName("otpval")
    val otpval: String,
    @SerializedName("verunqid")
    val verunqid: String,
    @SerializedName("accountType")
    val accountType: String,
    @SerializedName("withDebitCard")
    val withDebitCard: String
)
