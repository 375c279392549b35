package spice.mudra.prefferedplan.view.adapter

import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.PlansListDetailsItemBinding
import spice.mudra.prefferedplan.model.PlanPoints

/**
 * One point of a plan's description (struck through when the plan lacks it).
 */
class PlanListDetailsViewHolder(private val binding: PlansListDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(planPoints: PlanPoints) {
        binding.setPlanPoints(planPoints)
        binding.executePendingBindings()
    }
}
