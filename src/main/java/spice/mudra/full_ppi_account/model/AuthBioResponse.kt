/*
 * Serializable holder for a message, journey id and UID token, each null by default.
 */
package spice.mudra.full_ppi_account.model

import java.io.Serializable

data class AuthBioResponse(
    var message: String? = null,
    var journeyId: String? = null,
    var uidToken: String? = null

) : Serializable
