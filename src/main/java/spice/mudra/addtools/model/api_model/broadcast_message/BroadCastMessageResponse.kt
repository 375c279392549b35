/*
 * Carries one broadcastId string, with the equality and copy support a data class provides.
 */
package spice.mudra.addtools.model.api_model.broadcast_message

data class BroadCastMessageResponse(
    val broadcastId: String
)
