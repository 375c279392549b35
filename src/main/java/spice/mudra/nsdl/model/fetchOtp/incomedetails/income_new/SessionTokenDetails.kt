/*
 * Sits between NewDetails and CutomerDetails; Gson matches keys case-sensitively, so this
 * lowercase respcode and the respCode in CutomerDetails are distinct JSON keys.
 */
package spice.mudra.nsdl.model.fetchOtp.incomedetails.income_new

import com.google.gson.annotations.SerializedName

data class SessionTokenDetails(
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("cutomerDetails")
    val cutomerDetails: CutomerDetails,
    @SerializedName("expiredate")
    val expiredate: String,
    @SerializedName("respcode")
    val respcode: String,
    @SerializedName("response")
    val response: String
)
