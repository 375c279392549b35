/*
 * Nullable list of product plans with response code, description and status.
 */
package spice.mudra.ekycsdk.model

data class ModelProductPlan(
    val productPlans: List<ProductPlans>?,
    val respCode: String?,
    val respDesc: String?,
    val respStatus: String?
)
