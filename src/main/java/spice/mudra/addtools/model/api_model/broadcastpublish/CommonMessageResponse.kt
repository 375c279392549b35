/*
 * Holds a single non-null displayMsg string as the whole message payload.
 */
package spice.mudra.addtools.model.api_model.broadcastpublish

data class CommonMessageResponse(
    val displayMsg: String
)
