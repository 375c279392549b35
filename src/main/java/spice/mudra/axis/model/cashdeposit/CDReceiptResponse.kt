/*
 * Carries a cash-deposit receipt reply as Gson maps it: status fields, a reference id, a file name
 * and the receipt data, all nullable Strings.
 */
package spice.mudra.axis.model.cashdeposit

import com.google.gson.annotations.SerializedName

data class CDReceiptResponse(
    @SerializedName("responseCode")
    var responseCode : String? = null,
    @SerializedName("responseStatus")
    var responseStatus : String? = null,
    @SerializedName("responseMessage")
    var responseMessage: String? = null,
    @SerializedName("referenceId")
    var referenceId : String? = null,
    @SerializedName("fileName")
    var fileName : String? = null,
    @SerializedName("receiptData")
    var receiptData : String? = null,
)
