/*
 * Wraps this package's key-name Payload with nullable response code, description and status;
 * unlike the userStatus models, not Serializable.
 */
package spice.mudra.full_ppi_account.model.wibmo_homeinit

data class WibmoStaticInitResponse(
    var payload: Payload? = null,
    var responseCode: String? = null,
    var responseDesc: String? = null,
    var responseStatus: String? = null
)
