/*
 * Shows a list of FilterProductValue entries as tappable rows in one of two modes chosen at
 * construction. In single-choice mode a tick image marks the one row stored in positionSelected.
 * In multi-choice mode each row shows a checkbox, and the chosen values are kept in
 * checkedBoxState. Row taps change that state, and each bind redraws the row from it. The state
 * sits in public fields that the adapter never clears.
 */
package spice.mudra.activity.requestdistributor.dialogs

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

import java.util.ArrayList

import spice.mudra.wallethistorynew.responses.FilterProductValue

class ApplyFilterNewAdapter(
    val context: Context,
    val filterListModel: ArrayList<FilterProductValue>?,
    val singleValue: Boolean
) : RecyclerView.Adapter<ApplyFilterNewAdapter.MyFilterNewHolder>() {

    /**
     * Selected values in multi-choice mode only. Because add is guarded by contains, a value is
     * never held twice.
     */
    val checkedBoxState = ArrayList<FilterProductValue>()
    /**
     * -1 means no row is chosen. Only a tap in single-choice mode changes it.
     */
    var positionSelected = -1

    override fun getItemCount(): Int {
        // A null list throws here, because the list is treated as always present.
        return filterListModel!!.size
    }

    override fun onBindViewHolder(
        holder: MyFilterNewHolder,
        position: Int
    ) {
        try {
            holder.tvTextView.text = filterListModel!![position].filterDisplayName
            // In single-choice mode the checkbox is hidden on every row. For example, with
            // positionSelected 2, rows 0 and 1 show nothing and only row 2 shows the tick.
            if (singleValue) {
                if (positionSelected == position) {
                    holder.tickIV.visibility = View.VISIBLE
                    holder.cbFilter.visibility = View.GONE
                } else {
                    holder.tickIV.visibility = View.GONE
                    holder.cbFilter.visibility = View.GONE
                }
            } else {
                holder.tickIV.visibility = View.GONE
                holder.cbFilter.visibility = View.VISIBLE
                // Setting isChecked from checkedBoxState on every bind stops a recycled holder
                // from showing the previous row's checkbox state.
                holder.cbFilter.isChecked = checkedBoxState.contains(filterListModel[position])
            }
            try {
                // The divider is hidden only on the final row, for example position 3 when the
                // list holds 4 entries.
                if (position == filterListModel.size - 1) {
                    holder.view1.visibility = View.GONE
                } else {
                    holder.view1.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
            }
            // Single-choice taps call notifyDataSetChanged so that the old tick row and the new
            // one are both rebound. Multi-choice taps toggle the checkbox in place without a
            // rebind.
            holder.relView.setOnClickListener {
                if (singleValue) {
                    positionSelected = position
                    notifyDataSetChanged()
                } else {
                    // Checked state is read from the recycled CheckBox, which bind sets from
                    // checkedBoxState.
                    if (holder.cbFilter.isChecked) {
                        holder.cbFilter.isChecked = false
                        if (checkedBoxState.contains(filterListModel[position])) {
                            checkedBoxState.remove(filterListModel[position])
                        }

                    } else {
                        holder.cbFilter.isChecked = true
                        if (!checkedBoxState.contains(filterListModel[position])) {
                            checkedBoxState.add(filterListModel[position])
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure during binding is logged, and the row keeps whatever was set before the
            // exception.
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyFilterNewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.apply_filter_item, parent, false)
        return MyFilterNewHolder(
            view
        )
    }

    /**
     * Looks up the child views once per inflated row, so rebinding does not search the view tree
     * again.
     */
    class MyFilterNewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val tvTextView: TextView
        val cbFilter: CheckBox
        val relView: RelativeLayout
        val tickIV: ImageView
        val view1: View

        init {
            tvTextView = item.findViewById(R.id.tvTextView)
            cbFilter = item.findViewById(R.id.cbCheckBox)
            relView = item.findViewById(R.id.relView)
            tickIV = item.findViewById(R.id.tickIV)
            view1 = item.findViewById(R.id.view1)
        }
    }
}
