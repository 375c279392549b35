/*
 * Groups a list of channel strings with an integer count and a string id.
 */
package spice.mudra.addtools.model.api_model.pricing_message

data class PricingMessageRequest(
    val channel: List<String>,
    val count: Int,
    val id: String
)
