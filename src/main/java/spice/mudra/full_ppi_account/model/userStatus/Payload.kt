/*
 * Wraps one nullable wibmoRes string, defaulting to null, as a serializable value.
 */
package spice.mudra.full_ppi_account.model.userStatus

import java.io.Serializable

data class Payload(
    var wibmoRes: String? = null
) : Serializable
