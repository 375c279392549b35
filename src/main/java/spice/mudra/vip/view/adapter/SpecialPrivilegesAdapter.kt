package spice.mudra.vip.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.VipSpecialPrivilegesLayoutBinding
import spice.mudra.vip.model.Benefits
/**
 * Lists the special privileges of the VIP plan; tapping "how to claim" hands the privilege to the
 * registered callback.
 */
class SpecialPrivilegesAdapter : ListAdapter<Benefits, SpecialPrivilegesAdapter.ItemViewHolder>(ItemDiffCallback()) {

    /** Does nothing until setCallback is called. */
    private var benefits: (Benefits) -> Unit = {}

    fun setCallback(benefits: (Benefits) -> Unit) {
        this.benefits = benefits
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = VipSpecialPrivilegesLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class ItemViewHolder(val binding: VipSpecialPrivilegesLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: Benefits) {
            binding.setBenefits(item)
            binding.constraintClaim.setOnClickListener { benefits(item) }
            binding.executePendingBindings()
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<Benefits>() {
        override fun areItemsTheSame(oldItem: Benefits, newItem: Benefits): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Benefits, newItem: Benefits): Boolean = oldItem == newItem
    }
}
