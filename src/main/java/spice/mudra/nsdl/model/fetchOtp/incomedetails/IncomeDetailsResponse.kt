/*
 * Gson reads this from JSON, turning the nested panDetails object into a PanDetails.
 */
package spice.mudra.nsdl.model.fetchOtp.incomedetails

import com.google.gson.annotations.SerializedName

/**
 * Because appRefId is typed Any, Gson keeps whatever JSON type arrives; a number, for example,
 * becomes a Double.
 */
data class IncomeDetailsResponse(
    @SerializedName("appRefId")
    val appRefId: Any,
    @SerializedName("panDetails")
    val panDetails: PanDetails,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String
)
