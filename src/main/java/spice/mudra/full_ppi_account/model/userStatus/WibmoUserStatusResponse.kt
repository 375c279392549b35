/*
 * Groups a payload with response code, description and status, each nullable and null by default;
 * Serializable.
 */
package spice.mudra.full_ppi_account.model.userStatus

import java.io.Serializable

data class WibmoUserStatusResponse(
    var payload: Payload? = null,
    var responseCode: String? = null,
    var responseDesc: String? = null,
    var responseStatus: String? = null
   ):Serializable
