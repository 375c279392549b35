/*
 * Holds one nullable wibmoRes string and is Serializable, so instances can go through Java
 * serialization.
 */
package spice.mudra.full_ppi_account.model.staticdata

import java.io.Serializable

data class Payload(

    var wibmoRes: String? = null,

    ) : Serializable
