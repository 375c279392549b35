/*
 * Top-level response holding the ad list, the channel list and a string v.
 */
package spice.mudra.addtools.model.api_model.broadcast_config.newresponse

data class NewResponse(
    val adsList: List<Ads>,
    val channelList: List<Channel>,
    val v: String
)
