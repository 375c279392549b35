/*
 * Carries four nullable string fields, including a token reference, each defaulting to null, and
 * implements Serializable.
 */
package spice.mudra.axis.model.fd_calculater.otp

import java.io.Serializable

data class FdOtpPrintGenerateApiResponse (
    var responseCode: String? = null,
    var responseMessage: String? = null,
    var responseStatus: String? = null,
    var tokenReference: String? = null
): Serializable
