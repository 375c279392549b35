/*
 * Holds one biller parameter's description; every field is nullable and defaults to null.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

data class AdditionalInfoTagItem(
    val billerId: String? = null,
    val dataType: String? = null,
    val optional: String? = null,
    val paramName: String? = null
) : Serializable
