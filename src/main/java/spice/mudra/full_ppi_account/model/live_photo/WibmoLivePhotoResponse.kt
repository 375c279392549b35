/*
 * Live-photo response with code, description and status, plus a Payload carrying one string.
 */
package spice.mudra.full_ppi_account.model.live_photo

data class WibmoLivePhotoResponse(

	var payload: Payload? = null,
	var responseCode: String? = null,
	var responseDesc: String? = null,
	var responseStatus: String? = null
)
