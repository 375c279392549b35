/*
 * One product's current and best plan, all nullable, listed inside ModelProductPlan.
 */
package spice.mudra.ekycsdk.model

data class ProductPlans(
    val product: String?,
    val currentPlan: String?,
    val bestPlan: String?
)
