/*
 * Draws one step of a timeline of upcoming plan dates, choosing the connector's visibility and the
 * marker image from the row's position and the list size.
 */
package spice.mudra.prefferedplan.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.PlanUpcomingchargesItemBinding
import spice.mudra.prefferedplan.model.PlanDate

class UpcomingChargeViewHolder(private val binding: PlanUpcomingchargesItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(planDate: PlanDate, size: Int, position: Int) {
        binding.planDate = planDate
        // With exactly three dates, the first uses green_circle, the middle uses
        // green_circle_radio, and the last uses green_circle_radio with no connector.
        if (size==3) {
            when(position){
                0->{binding.timelineOne.visibility = View.VISIBLE
                    binding.imgCurrentPlanExpiry.setImageResource(R.drawable.green_circle)}
                size - 1->{ binding.timelineOne.visibility = View.GONE
                    binding.imgCurrentPlanExpiry.setImageResource(R.drawable.green_circle_radio)}
                else->{binding.timelineOne.visibility = View.VISIBLE
                    binding.imgCurrentPlanExpiry.setImageResource(R.drawable.green_circle_radio)}
            }
        }
        else
        {
            // For any other size, every row but the last uses green_circle with the connector
            // shown, and with size 1 the single row counts as the last.
            if(position == size -1){
                binding.timelineOne.visibility = View.GONE
                binding.imgCurrentPlanExpiry.setImageResource(R.drawable.green_circle_radio)
            }
            else{
                binding.timelineOne.visibility = View.VISIBLE
                binding.imgCurrentPlanExpiry.setImageResource(R.drawable.green_circle)
            }
        }
    }
}
