package spice.mudra.vip.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.VipBenefitsReceivedItemsLayoutBinding
import spice.mudra.vip.model.BenefitsEarned
/**
 * Lists the benefits the agent has earned in the VIP plan, each with its picture.
 */
class BenefitsReceivedAdapter : ListAdapter<BenefitsEarned, BenefitsReceivedAdapter.ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = VipBenefitsReceivedItemsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class ItemViewHolder(val binding: VipBenefitsReceivedItemsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: BenefitsEarned) {
            binding.setBenefitsEarned(item)
            binding.executePendingBindings()
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<BenefitsEarned>() {
        override fun areItemsTheSame(oldItem: BenefitsEarned, newItem: BenefitsEarned): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: BenefitsEarned, newItem: BenefitsEarned): Boolean = oldItem == newItem
    }
}
