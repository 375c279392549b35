/*
 * Holds fourteen nullable string fields, each defaulting to null, so an instance can be built with
 * no arguments and filled in later; being a data class gives value-based equals, hashCode, copy
 * and toString.
 */
package spice.mudra.axis.model.fd_calculater.otp

import java.io.Serializable

/**
 * Amounts, rates and dates are kept as raw strings, so any caller needing numbers or dates must
 * parse them and handle null.
 */
data class FdOtpValidateResponse (
    var appRefId: String? = null,
    var applicationDate: String? = null,
    var customerId: String? = null,
    var depositeAmount: String? = null,
    var fdAccountNumber: String? = null,
    var fdBookingDate: String? = null,
    var interestRate: String? = null,
    var maturityAmount: String? = null,
    var maturityDate: String? = null,
    var maturityInstruction: String? = null,
    var message: String? = null,
    var responseCode: String? = null,
    var responseMessage: String? = null,
    var responseStatus: String? = null
):Serializable
