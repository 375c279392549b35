/*
 * Displays a list of PlanInfo rows in a RecyclerView through data binding, and passes a tap on a
 * row's buy button to the one callback the screen supplies through setCallback. New lists go
 * through ListAdapter, which diffs them on a background thread using the equality checks in
 * SampleItemDiffCallback.
 */
package spice.mudra.miniplans.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.MiniplanVoicePlanItemBinding
import spice.mudra.miniplans.model.PlanInfo

class VoicePlansAdapter :
    ListAdapter<PlanInfo, VoicePlansAdapter.VoicePlansViewHolder>(SampleItemDiffCallback()) {
    /**
     * Starts as a no-op, so taps made before setCallback is called do nothing.
     */
    private var planInfoItem:((it:PlanInfo)->Unit)= {}

    /**
     * Rows that are already bound keep the lambda they were given, because bindTo captures its
     * current value. They pick up a new one only when they are bound again.
     */
    fun setCallback(planInfoItem: (PlanInfo) -> Unit){
        this.planInfoItem = planInfoItem
    }


    override fun onBindViewHolder(holder: VoicePlansViewHolder, position: Int) {
        val plan = getItem(position)
        holder.bindTo(plan,planInfoItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoicePlansViewHolder {
        val binding = MiniplanVoicePlanItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VoicePlansViewHolder(binding)
    }

    class VoicePlansViewHolder(val binding: MiniplanVoicePlanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: PlanInfo,planInfoItem:(planInfo:PlanInfo)->Unit) {
            binding.planInfo = item
            // The listener is set again on every bind, so a recycled holder reports the plan it
            // now shows rather than the one it showed before.
            binding.btnBuyNow.setOnClickListener{
                planInfoItem.invoke(item)
            }


        }
    }

    class SampleItemDiffCallback : DiffUtil.ItemCallback<PlanInfo>() {

        // check whether two item are members in a collection represent same object or not.
        override fun areItemsTheSame(oldItem: PlanInfo, newItem: PlanInfo): Boolean {
            return oldItem == newItem
        }

        // For #areItemsTheSame == true, #areContentsTheSame will tell if contents of Items has changed or not.
        override fun areContentsTheSame(oldItem: PlanInfo, newItem: PlanInfo): Boolean {
            return oldItem == newItem
        }
    }
}
