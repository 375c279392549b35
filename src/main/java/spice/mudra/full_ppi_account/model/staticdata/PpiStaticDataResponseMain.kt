/*
 * Wraps a static-data reply: a nullable Payload plus response code, description and status
 * strings.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class PpiStaticDataResponseMain (
    var payload: Payload? = null,
    var responseCode: String? = null,
    var responseDesc: String? = null,
    var responseStatus: String? = null
)
