/*
 * Product plan response: a nullable list whose entries may be null, plus response code,
 * description and status.
 */
package spice.mudra.activity.feedbackinventa

import androidx.annotation.Keep

@Keep
data class ModelProductPlan(
    val productPlans: List<ProductPlans?>?,
    val respCode: String?,
    val respDesc: String?,
    val respStatus: String?
) {
    @Keep
    data class ProductPlans(
        val product: String?,
        val currentPlan: String?,
        val bestPlan: String?
    )
}
