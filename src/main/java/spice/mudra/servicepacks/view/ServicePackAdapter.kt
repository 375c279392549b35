package spice.mudra.servicepacks.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.ServicePlansListItemBinding
import spice.mudra.servicepacks.model.SPActivePlan

/**
 * The service packs chosen for purchase, one row each with its icon, name and cost.
 */
class ServicePackAdapter : ListAdapter<SPActivePlan, ServicePackAdapter.ServicePackViewHolder>(SampleItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicePackViewHolder {
        val binding = ServicePlansListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServicePackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServicePackViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class ServicePackViewHolder(val binding: ServicePlansListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: SPActivePlan) {
            binding.setSelectedPlan(item)
            binding.executePendingBindings()
        }
    }

    class SampleItemDiffCallback : DiffUtil.ItemCallback<SPActivePlan>() {
        override fun areItemsTheSame(oldItem: SPActivePlan, newItem: SPActivePlan): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: SPActivePlan, newItem: SPActivePlan): Boolean = oldItem == newItem
    }
}
