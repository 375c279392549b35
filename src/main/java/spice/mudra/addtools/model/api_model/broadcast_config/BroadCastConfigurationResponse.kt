/*
 * Response pairing a list of ads with a list of channels, plus a string v.
 */
package spice.mudra.addtools.model.api_model.broadcast_config

data class BroadCastConfigurationResponse(
    val adsList: List<Adds>,
    val channelList: List<Channel>,
    val v: String
)
