/*
 * Gson-mapped OTP details nested in FetchOtpNsdlResponse. Every field, including the expiry and
 * the OTP length, stays a raw string, so callers must parse it themselves.
 */
package spice.mudra.nsdl.model.fetchOtp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OtpDetails(
    @SerializedName("mobregunqid")
    val mobregunqid: String,
    @SerializedName("otpexpdt")
    val otpexpdt: String,
    @SerializedName("otplength")
    val otplength: String
): Serializable
