/*
 * Tells a RecyclerView list adapter how to compare ProductPlans: both item identity and content
 * are judged by equals, so any changed field counts as a different item.
 */
package spice.mudra.ekycsdk.ui.products

import androidx.recyclerview.widget.DiffUtil
import spice.mudra.ekycsdk.model.ProductPlans

internal class PPDiffUtil: DiffUtil.ItemCallback<ProductPlans>() {

    override fun areItemsTheSame(oi: ProductPlans, ni: ProductPlans): Boolean {
        return oi == ni
    }

    override fun areContentsTheSame(oi: ProductPlans, ni: ProductPlans): Boolean {
        return oi.equals(ni)
    }

}
