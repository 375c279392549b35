/*
 * Same fields as WibmoResponse, but uses the live-photo Data and is not Serializable.
 */
package spice.mudra.full_ppi_account.model.live_photo

data class WibmoResPhoto( var data: Data? = null, var resCode: String? = null, var resDesc: String? = null
)
