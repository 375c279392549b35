/*
 * Nullable live-photo fields: account number, application id, attempt counter and photo-match
 * flag.
 */
package spice.mudra.full_ppi_account.model.live_photo

data class Data(
    var accountnum: String? = null, var applicationId: String? = null, var attemptCounter: Int? = null, var photoMatch: Boolean? = null
)
