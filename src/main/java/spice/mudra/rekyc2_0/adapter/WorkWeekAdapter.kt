/*
 * Lets the user mark each day of a work week as a working day or a holiday, editing the Week
 * objects in the list it was given. A tap flips that day's isholiday between "Y" and "N" on the
 * object itself, then redraws every row. getitemlist returns that same list, so the caller can
 * read the edited flags. Setting isEditableItem to false makes taps do nothing.
 */
package spice.mudra.rekyc2_0.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.WeekSelectionBinding
import spice.mudra.rekyc2_0.model.ReKYCFetchModel

class WorkWeekAdapter(var context: Context?, private var moduleList:MutableList<ReKYCFetchModel.Payload.Week>) :
    RecyclerView.Adapter<WorkWeekAdapter.MyViewHolder>() {
    override fun getItemCount(): Int = moduleList.size

    /**
     * This flag is read when a day is tapped, not when it is bound, so changing it takes effect
     * without a rebind.
     */
    var isEditableItem : Boolean = true

    fun getitemlist() : MutableList<ReKYCFetchModel.Payload.Week>{
        return moduleList
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int){
        val week = moduleList[position]
        week?.let { holder.bind(it, position) }
    }
    inner class MyViewHolder : RecyclerView.ViewHolder{
        val itembinding: WeekSelectionBinding

        constructor(itembinding: WeekSelectionBinding) : super(itembinding.root){
            this.itembinding = itembinding
        }
        fun bind(value: ReKYCFetchModel.Payload.Week, position: Int){
            value.day?.let {
                itembinding.daytv.text = it
            }

            // A null isholiday changes neither the background nor the text colour.
            if(value.isholiday!=null) {
                if (value.isholiday == "Y") {
                    itembinding.daytv.setBackgroundResource(R.drawable.unselect_week)
                    itembinding.daytv.setTextColor(Color.parseColor("#B1B1B1"))
                }else {
                    itembinding.daytv.setBackgroundResource(R.drawable.select_week)
                    itembinding.daytv.setTextColor(Color.parseColor("#293897"))
                }
            }

            // Toggle the holiday flag of the day when editing is allowed
            itembinding.daytv.setOnClickListener {
                if (isEditableItem) {
                    // Any value other than "Y", including null, becomes "Y".
                    if(value.isholiday == "Y") {
                        value.isholiday = "N"
                    }else{
                        value.isholiday = "Y"
                    }
                    // The whole list is redrawn so the tapped day picks up its new background and
                    // text colour.
                    notifyDataSetChanged()
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itembinding: WeekSelectionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.week_selection, parent, false)

        return MyViewHolder(itembinding)
    }


}
