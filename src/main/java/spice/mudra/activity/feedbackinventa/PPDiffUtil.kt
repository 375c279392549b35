/*
 * Tells RecyclerView's list diffing how to compare ModelProductPlan.ProductPlans entries, using ==
 * for both checks, so an item counts as the same only when it is also equal in content.
 */
package spice.mudra.activity.feedbackinventa

import androidx.recyclerview.widget.DiffUtil

class PPDiffUtil : DiffUtil.ItemCallback<ModelProductPlan.ProductPlans>() {

    override fun areItemsTheSame(oi: ModelProductPlan.ProductPlans, ni: ModelProductPlan.ProductPlans): Boolean {
        return oi == ni
    }

    override fun areContentsTheSame(oi: ModelProductPlan.ProductPlans, ni: ModelProductPlan.ProductPlans): Boolean {
        return oi == ni
    }
}
