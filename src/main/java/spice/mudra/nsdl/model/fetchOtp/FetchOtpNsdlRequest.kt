/*
 * Gson-mapped request body carrying only the mobile number under the key mobileNo.
 */
package spice.mudra.nsdl.model.fetchOtp

import com.google.gson.annotations.SerializedName

data class FetchOtpNsdlRequest(
    @SerializedName("mobileNo")
    val mobileNo: String
)
