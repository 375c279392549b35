/*
 * Gson-mapped request body that sends the mobile number, the account type and the debit-card
 * choice, all as plain strings.
 */
package spice.mudra.nsdl.model.fetchOtp

import com.google.gson.annotations.SerializedName

data class FetchOtpNsdlRequestMain(
    @SerializedName("mobileNo")
    val mobileNo: String,
    @SerializedName("accountType")
    val accountType: String,
    @SerializedName("withDebitCard")
    val withDebitCard: String
)
