/*
 * Carries a single nullable wibmoRes string inside DemographicDetailsResponse.
 */
package spice.mudra.full_ppi_account.model.demographicDetails

import java.io.Serializable

data class Payload(
    var wibmoRes: String? = null
) : Serializable
