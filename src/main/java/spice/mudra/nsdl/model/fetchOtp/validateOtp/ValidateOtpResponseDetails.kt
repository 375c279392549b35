/*
 * Holds an email address and mobile number, filled by Gson from the JSON keys emailid and
 * mobileno.
 */
package spice.mudra.nsdl.model.fetchOtp.validateOtp

import com.google.gson.annotations.SerializedName

data class ValidateOtpResponseDetails(
    @SerializedName("emailid")
    val emailid: String,
    @SerializedName("mobileno")
    val mobileno: String
)
