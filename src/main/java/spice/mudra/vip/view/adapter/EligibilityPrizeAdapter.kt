package spice.mudra.vip.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.VipEligibilityCriteriaPrizeItemsBinding
import spice.mudra.vip.model.CriteriaData
/**
 * Lists the prizes of an eligibility criterion with their pictures.
 */
class EligibilityPrizeAdapter : ListAdapter<CriteriaData, EligibilityPrizeAdapter.ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = VipEligibilityCriteriaPrizeItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class ItemViewHolder(val binding: VipEligibilityCriteriaPrizeItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: CriteriaData) {
            binding.setCriteriaData(item)
            binding.executePendingBindings()
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<CriteriaData>() {
        override fun areItemsTheSame(oldItem: CriteriaData, newItem: CriteriaData): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: CriteriaData, newItem: CriteriaData): Boolean = oldItem == newItem
    }
}
