/*
 * Fills one plan row. bind sets the data-binding variable, builds a vertical nested list of the
 * plan's points, and sends the row's plan to the callback when the duration button is tapped.
 */
package spice.mudra.prefferedplan.view.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.PlansListItemBinding
import spice.mudra.prefferedplan.model.PlanBannerDetails

class PlanListViewHolder(private val binding: PlansListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(planBannerDetails: PlanBannerDetails, planDetail : (PlanBannerDetails) -> Unit) {
        binding.planBannerDetails = planBannerDetails

        // A new nested adapter and layout manager are made on every bind, so a recycled row shows
        // only the current plan's points.
        val plansListDetailsAdapter = PlansListDetailsAdapter(planBannerDetails.planPoints)
        binding.recyclerViewPlanDetail.apply {
            layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = plansListDetailsAdapter
        }

        // The listener is replaced on each bind and captures the current plan, so a recycled row
        // reports the plan it now shows.
        binding.constraintButtonDuration.setOnClickListener {
            planDetail(planBannerDetails)
        }
    }
}
