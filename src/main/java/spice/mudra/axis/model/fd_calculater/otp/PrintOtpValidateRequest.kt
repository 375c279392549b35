/*
 * Pairs the entered OTP and its token reference with both account numbers.
 */
package spice.mudra.axis.model.fd_calculater.otp

data class PrintOtpValidateRequest(
    var accountNumber: String? = null,
    var fdAccountNumber: String? = null,
    var otpValue: String? = null,
    var tokenReference: String? = null
)
