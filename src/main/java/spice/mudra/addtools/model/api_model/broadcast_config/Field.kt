/*
 * Describes one form field and is Serializable; vals is its only mutable, nullable property.
 */
package spice.mudra.addtools.model.api_model.broadcast_config

import java.io.Serializable

data class Field(
        val dataType: String,
        val displayVal: String,
        val key: String,
        var vals: String?
) : Serializable
