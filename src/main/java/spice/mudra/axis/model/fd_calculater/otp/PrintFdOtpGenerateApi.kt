/*
 * Nullable, mutable holder of the two account numbers an OTP request carries.
 */
package spice.mudra.axis.model.fd_calculater.otp

data class PrintFdOtpGenerateApi(
    var accountNumber: String? = null,
    var fdAccountNumber: String? = null
)
