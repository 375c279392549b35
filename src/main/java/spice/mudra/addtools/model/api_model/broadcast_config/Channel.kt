/*
 * Channel with a price kept as a string; only its selection and visibility flags can change.
 */
package spice.mudra.addtools.model.api_model.broadcast_config

data class Channel(
    val id: String,
    val name: String,
    val price: String,
    var isSelected : Boolean,
    var visibility : Boolean
)
