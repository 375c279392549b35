/*
 * Mutable response model holding optional data, a result code and description; serializable, with
 * every field defaulting to null.
 */
package spice.mudra.full_ppi_account.model.demographicDetails

import java.io.Serializable

data class WibmoResponse( var data: Data? = null, var resCode: String? = null, var resDesc: String? = null
) : Serializable
