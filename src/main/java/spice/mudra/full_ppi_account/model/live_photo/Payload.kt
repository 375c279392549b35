/*
 * Holds a single nullable string field, wibmoRes, inside the live-photo response.
 */
package spice.mudra.full_ppi_account.model.live_photo

data class Payload(
    var wibmoRes: String? = null
)
