/*
 * Binds the PlanPoints list given at construction into PlanListDetailsViewHolder rows, one row per
 * point.
 */
package spice.mudra.prefferedplan.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.PlansListDetailsItemBinding
import spice.mudra.prefferedplan.model.PlanPoints

class PlansListDetailsAdapter(val planPoints: ArrayList<PlanPoints>) : RecyclerView.Adapter<PlanListDetailsViewHolder>() {

    private lateinit var bindng: PlansListDetailsItemBinding

    // connects the viewholder to its xml view file
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanListDetailsViewHolder {
        bindng = PlansListDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanListDetailsViewHolder(bindng)
    }

    /**
     * The count follows the list passed in, so items added to it later show only after the caller
     * notifies the adapter.
     */
    override fun getItemCount() = planPoints.size


    override fun onBindViewHolder(holder: PlanListDetailsViewHolder, position: Int) {
        // Position maps directly to the list index, with no header offset.
        holder.bind(planPoints.get(position))

    }
}
