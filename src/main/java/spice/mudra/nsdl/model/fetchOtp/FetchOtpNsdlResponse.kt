/*
 * Gson-mapped reply that pairs nested OTP details with a response code and message. It is
 * Java-serializable, which works only because OtpDetails is serializable too.
 */
package spice.mudra.nsdl.model.fetchOtp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FetchOtpNsdlResponse(
    @SerializedName("otpDetails")
    val otpDetails: OtpDetails,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String
): Serializable
