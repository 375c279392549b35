/*
 * Wraps an optional Payload with response status, code and description strings, all nullable.
 */
package spice.mudra.full_ppi_account.model.demographicDetails

import java.io.Serializable

data class DemographicDetailsResponse(
    var payload: Payload? = null,
    var responseCode: String? = null,
    var responseDesc: String? = null,
    var responseStatus: String? = null
) : Serializable
