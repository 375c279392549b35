/*
 * Like the older Field but without vals or Serializable, so it carries no value.
 */
package spice.mudra.addtools.model.api_model.broadcast_config.newresponse

data class Field(
        val dataType: String,
        val displayVal: String,
        val key: String,
        )
