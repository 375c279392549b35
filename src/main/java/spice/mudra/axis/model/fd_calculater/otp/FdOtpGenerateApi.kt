/*
 * Pairs an app reference ID with a request type, both defaulting to null.
 */
package spice.mudra.axis.model.fd_calculater.otp

data class FdOtpGenerateApi(
    var appRefId: String? = null,
    var requestType: String? = null,
)
