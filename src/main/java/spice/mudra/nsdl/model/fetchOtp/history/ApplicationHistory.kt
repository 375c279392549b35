/*
 * Holds eight mutable string fields for one history entry, with amount and dates left unparsed.
 */
package spice.mudra.nsdl.model.fetchOtp.history

data class ApplicationHistory(
    var amount: String,
    var clientId : String,
    var customerName: String,
    var mobileNo: String,
    var status : String,
    var transactionDate: String,
    var transactionId: String,
    var transactionType: String
)
