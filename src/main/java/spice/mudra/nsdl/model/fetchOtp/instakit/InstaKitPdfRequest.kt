/*
 * Groups seven read-only, non-null strings about an account, customer and transaction, compared by
 * value.
 */
package spice.mudra.nsdl.model.fetchOtp.instakit

data class InstaKitPdfRequest(
    val accountNumber: String,
    val accountType: String,
    val appRefId: String,
    val customerId: String,
    val customerName: String,
    val mobileNo: String,
    val transactionId: String
)
