/*
 * A plain data holder of five nullable strings defaulting to null; unlike the other two classes
 * here, it is not Serializable.
 */
package spice.mudra.axis.model.fd_calculater.otp

data class FdOtpValidateRequest(
    var appRefId: String? = null,
    var challengeContext: String? = null,
    var challengeType: String? = null,
    var otpValue: String? = null,
    var tokenReference: String? = null
)
