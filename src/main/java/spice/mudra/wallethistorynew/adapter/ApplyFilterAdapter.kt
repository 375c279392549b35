/*
 * Shows filter options either as a single choice marked with a tick or as multiple choices with
 * checkboxes, depending on singleValue. Selection lives in the adapter rather than in the views:
 * positionSelected holds the single choice, and checkedBoxState holds the checked options. A click
 * on a row updates that state, and the state is read back whenever a row is bound, so recycled
 * rows show the right mark. Callers read the result from these public fields after the user
 * finishes.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.utils.getUnKnowValue
import spice.mudra.wallethistorynew.responses.FilterValue

class ApplyFilterAdapter(val context: Context, val filterListModel : ArrayList<FilterValue>?,
                         val singleValue:Boolean,val serviceName:String ) : RecyclerView.Adapter<ApplyFilterAdapter.MyFilterHolder>() {
    override fun getItemCount(): Int {
        // The list must not be null; a null list throws here.
        return filterListModel!!.size
    }

    /**
     * Checked options in multi-choice mode; matching uses FilterValue equality.
     */
    val checkedBoxState = ArrayList<FilterValue>()
    /**
     * Index of the ticked row in single-choice mode; -1 matches no position, so nothing is ticked
     * at first.
     */
    var positionSelected=-1

    override fun onBindViewHolder(holder: MyFilterHolder, position: Int) {
        try{
            // Only these two service names, compared ignoring case, pass the display name through
            // getUnKnowValue; every other service shows it as is.
            if (serviceName.equals("MOVE TO BANK", true) || serviceName.equals("DMT", true))
                holder.tvTextView.text = filterListModel!![position].filterDisplayName.getUnKnowValue()
                else
                holder.tvTextView.text = filterListModel!![position].filterDisplayName

            // In single-choice mode the checkbox is never shown, and only the selected row shows
            // the tick.
            if(singleValue){
                if(positionSelected==position){
                    holder.tickIV.visibility = View.VISIBLE
                    holder.cbFilter.visibility = View.GONE
                }else{
                    holder.tickIV.visibility = View.GONE
                    holder.cbFilter.visibility = View.GONE
                }

            }
            else{
                holder.tickIV.visibility = View.GONE
                holder.cbFilter.visibility = View.VISIBLE
                // The checked state comes from checkedBoxState, not the holder, because a recycled
                // holder still carries the previous row's check.
                holder.cbFilter.isChecked = checkedBoxState.contains(filterListModel!![position])
            }
            try {
                // The divider is hidden on the last row only; with 5 options, position 4 hides it
                // and positions 0 to 3 show it.
                if (position == this.filterListModel!!.size - 1) {
                    holder.view1.visibility = View.GONE
                } else {
                    holder.view1.visibility = View.VISIBLE
                }
            }catch (e:Exception){

            }
            holder.relView.setOnClickListener {
                if (singleValue){
                    // Every row is rebound so the old tick clears and the new one appears;
                    // clicking the ticked row again keeps it selected.
                    positionSelected=position
                    notifyDataSetChanged()
                } else {
                    // The click toggles the checkbox, and the contains checks keep checkedBoxState
                    // free of duplicates.
                    if (holder.cbFilter.isChecked) {
                        holder.cbFilter.isChecked = false
                        if (checkedBoxState.contains(filterListModel!![position]))
                            checkedBoxState.remove(filterListModel!![position])
                    } else {
                        holder.cbFilter.isChecked = true
                        if (!checkedBoxState.contains(filterListModel!![position]))
                            checkedBoxState.add(filterListModel!![position])
                    }
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFilterHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.apply_filter_item, parent, false)
        return MyFilterHolder(view!!)
    }

    class MyFilterHolder(item:View):RecyclerView.ViewHolder(item){
        val tvTextView = item.findViewById<TextView>(R.id.tvTextView)
        val cbFilter = item.findViewById<CheckBox>(R.id.cbCheckBox)
        val relView = item.findViewById<RelativeLayout>(R.id.relView)
        val tickIV = item.findViewById<ImageView>(R.id.tickIV)
        val view1 = item.findViewById<View>(R.id.view1)
    }

}
