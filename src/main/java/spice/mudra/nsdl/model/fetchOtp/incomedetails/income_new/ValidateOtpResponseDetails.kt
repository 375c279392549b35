/*
 * Contact details from the reply, bound by Gson from the emailid and mobileno keys as strings.
 */
package spice.mudra.nsdl.model.fetchOtp.incomedetails.income_new

import com.google.gson.annotations.SerializedName

data class ValidateOtpResponseDetails(
    @SerializedName("emailid")
    val emailid: String,
    @SerializedName("mobileno")
    val mobileno: String
)
