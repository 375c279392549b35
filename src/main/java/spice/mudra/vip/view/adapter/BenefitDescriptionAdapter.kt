package spice.mudra.vip.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.VipBenefitsDescriptionItemBinding

/**
 * Lists the description lines of a benefit, one row a line.
 */
class BenefitDescriptionAdapter : ListAdapter<String, BenefitDescriptionAdapter.ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = VipBenefitsDescriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class ItemViewHolder(val binding: VipBenefitsDescriptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: String) {
            binding.setKey(item)
            binding.executePendingBindings()
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
