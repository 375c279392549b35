/*
 * Flat, all-nullable record of deposit details plus a response code, message and status, where
 * every value, including amounts, rates and dates, is a string.
 */
package spice.mudra.axis.model.fd_calculater.otp

data class PrintOtpValidateResponse(
    var branchName: String? = null,
    var customerName: String? = null,
    var days: String? = null,
    var receiptData: String? = null,
    var fileName: String? = null,
    var depositAmount: String? = null,
    var interstRate: String? = null,
    var maskedAccountNumber: String? = null,
    var maturityAmount: String? = null,
    var maturityInstruction: String? = null,
    var modeOfOperation: String? = null,
    var months: String? = null,
    var nomineeName: String? = null,
    var responseCode: String? = null,
    var responseMessage: String? = null,
    var responseStatus: String? = null,
    var startDate: String? = null,
    var years: String? = null
)
