package spice.mudra.prefferedplan.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.PlansFeaturedItemContentBinding

/**
 * One row of the plan comparison: the value of the feature in each plan, side by side.
 */
class PlansFeaturedDataAdapter : ListAdapter<String, RecyclerView.ViewHolder>(SampleItemDiffCallback()) {

    inner class ItemViewHolder(val binding: PlansFeaturedItemContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: String) {
            binding.constraintHeader.visibility = View.GONE
            binding.txtSpecialPlan.visibility = View.GONE
            binding.txtPlanValue.text = value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PlansFeaturedItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position))
    }

    class SampleItemDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
