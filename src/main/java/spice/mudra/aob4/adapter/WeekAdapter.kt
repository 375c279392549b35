/*
 * Shows a row of weekday chips from Week items and lets the user tap a day to toggle it between
 * holiday and working. A tap writes the new isholiday value straight into the Week object held in
 * moduleList and then rebinds every row to restyle. Because of this, getitemlist hands back the
 * same list with the user's edits already in it. isEditableItem decides whether taps change
 * anything at all.
 */
package spice.mudra.aob4.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.WeekSelectionBinding
import spice.mudra.aob4.model.NewAOBFetchModel

class WeekAdapter(
    var context: Context?,
    private var moduleList: List<NewAOBFetchModel.Payload.Week>
) : RecyclerView.Adapter<WeekAdapter.MyViewHolder>() {
    /**
     * Read when a chip is tapped, not when it is bound, so setting it to false stops edits on
     * chips already on screen without a rebind.
     */
    var isEditableItem = true

    /**
     * Returns the adapter's own list rather than a copy, so it reflects every toggle made so far.
     */
    fun getitemlist(): List<NewAOBFetchModel.Payload.Week> {
        return moduleList
    }

    override fun getItemCount(): Int {
        return moduleList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item: NewAOBFetchModel.Payload.Week = moduleList[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.week_selection,
                parent, false
            )
        val itembinding: WeekSelectionBinding = binding as WeekSelectionBinding
        return MyViewHolder(itembinding)
    }

    inner class MyViewHolder(val itembinding: WeekSelectionBinding) :
        RecyclerView.ViewHolder(itembinding.root) {
        fun bind(value: NewAOBFetchModel.Payload.Week, position: Int) {
            value.day?.let {
                itembinding.daytv.text = it
            }
            // A null isholiday is styled as a working day, matching how a tap treats it.
            if(value.isholiday != null){
                // The match is case-sensitive: only an exact "Y" gets the holiday styling, and any
                // other non-null value is styled as a working day.
                if(value.isholiday.equals("Y"))
                {
                    itembinding.daytv.setBackgroundResource(R.drawable.unselect_week)
                    itembinding.daytv.setTextColor(Color.parseColor("#B1B1B1"))
                }else{
                    itembinding.daytv.setBackgroundResource(R.drawable.select_week)
                    itembinding.daytv.setTextColor(Color.parseColor("#293897"))
                }
            } else {
                itembinding.daytv.setBackgroundResource(R.drawable.select_week)
                itembinding.daytv.setTextColor(Color.parseColor("#293897"))
            }
            itembinding.daytv.setOnClickListener {
                if(isEditableItem){
                    // An exact "Y" becomes "N"; anything else, including null, "N" or "y", becomes
                    // "Y". For example, a chip whose isholiday is null turns into a holiday on its
                    // first tap.
                    if(value.isholiday.equals("Y"))
                    {
                        value.isholiday = "N"
                    }else{
                        value.isholiday = "Y"
                    }
                    // One tap changes one item, but the whole list is rebound so that chip picks
                    // up its new background and text colour.
                    notifyDataSetChanged()
                }
            }
        }
    }

}
