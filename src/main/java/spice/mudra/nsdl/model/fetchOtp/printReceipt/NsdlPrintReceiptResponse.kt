/*
 * Holds a print-receipt reply that Gson fills from the matching JSON keys: the receipt data with
 * its file name and reference id, plus the response code, message and status.
 */
package spice.mudra.nsdl.model.fetchOtp.printReceipt

import com.google.gson.annotations.SerializedName

data class NsdlPrintReceiptResponse(
    @SerializedName("fileName") val fileName : String,
    @SerializedName("receiptData") val receiptData : String,
    @SerializedName("referenceId") val referenceId : String,
    @SerializedName("responseCode") val responseCode : String,
    @SerializedName("responseMessage") val responseMessage : String,
    @SerializedName("responseStatus") val responseStatus : String
)
