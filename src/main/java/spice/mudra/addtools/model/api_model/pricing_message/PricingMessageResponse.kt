/*
 * Carries a single Double amount as an immutable value.
 */
package spice.mudra.addtools.model.api_model.pricing_message

data class PricingMessageResponse(
    val amount: Double
)
