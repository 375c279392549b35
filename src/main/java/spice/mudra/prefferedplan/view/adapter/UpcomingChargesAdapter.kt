/*
 * Feeds the PlanDate list given at construction into UpcomingChargeViewHolder rows, passing each
 * row the list size so the holder can style the first, middle and last entries.
 */
package spice.mudra.prefferedplan.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.PlanUpcomingchargesItemBinding
import spice.mudra.prefferedplan.model.PlanDate

class UpcomingChargesAdapter(val planDateList: ArrayList<PlanDate>) :
    RecyclerView.Adapter<UpcomingChargeViewHolder>() {

    private lateinit var bindng: PlanUpcomingchargesItemBinding

    // connects the viewholder to its xml view file
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingChargeViewHolder {
        bindng = PlanUpcomingchargesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UpcomingChargeViewHolder(bindng)
    }

    override fun getItemCount() = planDateList.size


    override fun onBindViewHolder(holder: UpcomingChargeViewHolder, position: Int) {
        // Size and position are passed on every bind because the holder's styling depends on both,
        // not on the PlanDate alone.
        holder.bind( planDateList.get(position), planDateList.size, position)
    }
}
