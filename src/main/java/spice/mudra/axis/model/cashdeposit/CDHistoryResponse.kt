/*
 * Wraps a history reply: its status fields plus the CDHistoryList entries read from
 * applicationHistoryList.
 */
package spice.mudra.axis.model.cashdeposit

import com.google.gson.annotations.SerializedName

/**
 * The list starts empty rather than null.
 */
data class CDHistoryResponse(
    @SerializedName("responseCode")
    var responseCode: String? = null,
    @SerializedName("responseStatus")
    var responseStatus: String? = null,
    @SerializedName("responseMessage")
    var responseMessage: String? = null,
    @SerializedName("applicationHistoryList")
    var applicationHistoryList: ArrayList<CDHistoryList> = arrayListOf()
)
