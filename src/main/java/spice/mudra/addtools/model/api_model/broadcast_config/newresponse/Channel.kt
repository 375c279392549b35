/*
 * One channel entry; price is an Int, so it holds whole numbers only.
 */
package spice.mudra.addtools.model.api_model.broadcast_config.newresponse

data class Channel(
    val id: String,
    val name: String,
    val price: Int
)
