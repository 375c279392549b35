/*
 * Shows, for one plan, its value of each feature. Every feature's benefit holds comma-separated
 * values, one per plan, and planPos chooses which entry to show. ListAdapter diffs submitted lists
 * on a background thread with SampleItemDiffCallback and then updates only the changed rows.
 */
package spice.mudra.vip.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.VipPlanFeatureValueItemBinding
import spice.mudra.vip.model.VipPlanFeatures

class VipSppVipAdapter(
    private val planPos: Int
) : ListAdapter<VipPlanFeatures, VipSppVipAdapter.PaymentModeViewHolder>(
    SampleItemDiffCallback()
) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentModeViewHolder {
        val binding = VipPlanFeatureValueItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaymentModeViewHolder(binding, viewType)
    }

    override fun onBindViewHolder(holder: PaymentModeViewHolder, position: Int) {

        // The benefit holds one comma-separated value per plan; show this plan's value
        holder.binding.feature = null
        // Example: benefit "Yes,No,10" with planPos 1 shows "No". With planPos 3, getOrNull gives
        // null and the row stays blank.
        getItem(position).benefit?.split(",")?.let {
            if (it.isNotEmpty()){
                it.getOrNull(planPos)?.let {
                    data->
                    holder.bindTo(data)
                }
            }
        }
    }

    class PaymentModeViewHolder(val binding: VipPlanFeatureValueItemBinding, val pos: Int) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: String) {

            binding.feature = item
        }
    }

    /**
     * Both checks use equals, so an edited feature counts as a different item. It is removed and
     * inserted rather than updated in place.
     */
    class SampleItemDiffCallback : DiffUtil.ItemCallback<VipPlanFeatures>() {

        override fun areContentsTheSame(
            oldItem: VipPlanFeatures,
            newItem: VipPlanFeatures
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: VipPlanFeatures,
            newItem: VipPlanFeatures
        ): Boolean {
            return oldItem == newItem
        }

    }
}
