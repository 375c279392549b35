package spice.mudra.prefferedplan.view.adapter

import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.SpecialPlansItemBinding
import spice.mudra.prefferedplan.model.SpecialPlanPayload

/**
 * One slab of a special plan: the transaction slab and the commission on it.
 */
class SpecialPlansViewHolder(private val binding: SpecialPlansItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(specialPlan: SpecialPlanPayload) {
        binding.setSpecialPlan(specialPlan)
        binding.executePendingBindings()
    }
}
