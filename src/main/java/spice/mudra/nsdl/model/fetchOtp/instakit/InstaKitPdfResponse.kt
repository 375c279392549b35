/*
 * Holds six read-only strings, including a response code, message and receipt data.
 */
package spice.mudra.nsdl.model.fetchOtp.instakit

data class InstaKitPdfResponse(
    val appRefId: String,
    val fileName: String,
    val receiptData: String,
    val referenceId: String,
    val respCode: String,
    val responseMessage: String
)
