/*
 * Top-level Gson model of the reply: code and message sit here, while the session-token and
 * contact details parse into their own nested classes.
 */
package spice.mudra.nsdl.model.fetchOtp.incomedetails.income_new

import com.google.gson.annotations.SerializedName

data class NewDetails(
    @SerializedName("responseCode")
    val responseCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String,
    @SerializedName("sessionTokenDetails")
    val sessionTokenDetails: SessionTokenDetails,
    @SerializedName("validateOtpResponseDetails")
    val validateOtpResponseDetails: ValidateOtpResponseDetails
)
