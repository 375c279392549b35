/*
 * Carries four string values that Gson writes under the JSON keys given in each @SerializedName.
 */
package spice.mudra.nsdl.model.fetchOtp.incomedetails

import com.google.gson.annotations.SerializedName

data class IncomeDetailsRequest(
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("panno")
    val panno: String,
    @SerializedName("panFlag")
    val panFlag: String,
    @SerializedName("annualIncome")
    val annualIncome: String
)
