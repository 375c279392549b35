package spice.mudra.vip.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.VipKnowMoreComissionItemBinding
import spice.mudra.vip.model.CommissionTableData
/**
 * Lists the commission slabs of a VIP benefit: the slab and the commission on it.
 */
class VipKMCommissionAdapter : ListAdapter<CommissionTableData, VipKMCommissionAdapter.ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = VipKnowMoreComissionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class ItemViewHolder(val binding: VipKnowMoreComissionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: CommissionTableData) {
            binding.setCommission(item)
            binding.executePendingBindings()
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<CommissionTableData>() {
        override fun areItemsTheSame(oldItem: CommissionTableData, newItem: CommissionTableData): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: CommissionTableData, newItem: CommissionTableData): Boolean = oldItem == newItem
    }
}
