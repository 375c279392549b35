/*
 * Pairs an id and a broadcastId with non-null channel, userId and service lists of strings.
 */
package spice.mudra.addtools.model.api_model.broadcastpublish

data class BroadCastPublishRequest(
    val id: String,
    val broadcastId: String,
    val channel: List<String>,
    val userId: List<String>,
    val service: List<String>,
)
