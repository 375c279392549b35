/*
 * Holds an app reference, a token reference, a challenge context and type, and a response code,
 * message and status.
 */
package spice.mudra.axis.model.fd_calculater.otp

import java.io.Serializable

/**
 * All fields default to null, and the class is Serializable.
 */
data class FdOtpGenerateResponse(
    var appRefId: String? = null,
    var challengeContext: String? = null,
    var challengeType: String? = null,
    var responseCode: String? = null,
    var responseMessage: String? = null,
    var responseStatus: String? = null,
    var tokenReference: String? = null
) : Serializable
