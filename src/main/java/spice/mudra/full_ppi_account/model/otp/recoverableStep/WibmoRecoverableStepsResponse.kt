/*
 * Pairs an optional Payload with response code, description and status strings. Every field
 * defaults to null and the class is Serializable, so Payload must be Serializable as well.
 */
package spice.mudra.full_ppi_account.model.otp.recoverableStep

import java.io.Serializable

data class WibmoRecoverableStepsResponse(
    var payload: Payload? = null,
    var responseCode: String? = null,
    var responseDesc: String? = null,
    var responseStatus: String? = null
) : Serializable
