/*
 * Lists plan banners, one PlanListViewHolder per row, and hands the planDetail lambda to each row
 * for taps. updateData swaps in a new list and redraws every row. The adapter also remembers the
 * position of the row bound most recently.
 */
package spice.mudra.prefferedplan.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.PlansListItemBinding
import spice.mudra.prefferedplan.model.PlanBannerDetails

class PlanListAdapter(val planDetail : (PlanBannerDetails) -> Unit) : RecyclerView.Adapter<PlanListViewHolder>() {

    var planDetails = arrayListOf<PlanBannerDetails>()
    private lateinit var bindng: PlansListItemBinding
    private var pos : Int = 0

    /**
     * Empties the current list, then keeps the caller's list by reference, so later changes to
     * that list appear after the next notify.
     */
    fun updateData(_planDetails : ArrayList<PlanBannerDetails>) {
        this.planDetails.clear()
        this.planDetails = _planDetails
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlanListViewHolder, position: Int) {
        // The position is updated on every bind, so getSelectedItem returns the last row bound,
        // not a tapped row.
        pos = holder.absoluteAdapterPosition
        holder.bind(planDetails[position], planDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanListViewHolder {
        // Each inflation replaces bindng, so it holds only the newest row's binding.
        bindng = PlansListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanListViewHolder(bindng)
    }

    override fun getItemCount(): Int {
        return planDetails.size
    }

    fun getSelectedItem(): Int {
        return pos
    }


}
