/*
 * Shows FileFormat choices as a single-selection list, each row displaying fmName. Selection lives
 * in each item's isSelected flag, which is shared with the list passed in. The index of the
 * selected item is tracked in positionSelected. Tapping a row clears the old selection, marks the
 * tapped item, reports its fmId and the FileFormat to FilterHistoryClick, then redraws every row.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import java.util.ArrayList
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.FileFormat

class FilterFormatAdapter : RecyclerView.Adapter<FilterFormatAdapter.FilterMyHolder> {

    /**
     * Must be non-null by the time the RecyclerView asks for its size, because getItemCount
     * dereferences it with !!.
     */
    var filterListModel: ArrayList<FileFormat>? = null
    val context: Context
    var filterHistoryClick:FilterHistoryClick?=null
    /**
     * -1 means no selected index is known yet. It is set when a selected row is bound or when a
     * row is tapped.
     */
    var positionSelected:Int = -1

    constructor(context: Context, filterListModel: ArrayList<FileFormat>?, filterHistoryClick:FilterHistoryClick?) {
        this.filterListModel = filterListModel
        this.context = context
        this.filterHistoryClick = filterHistoryClick
    }



    override fun getItemCount(): Int {
        return filterListModel!!.size
    }

    override fun onBindViewHolder(holder: FilterMyHolder, position: Int) {
        try {
            holder.tvTextView.text = filterListModel?.get(position)!!.fmName
            if (filterListModel?.get(position)!!.isSelected){
                // An item marked selected beforehand is only recorded here once its row is bound;
                // if several are marked, the last one bound wins.
                positionSelected = position
                holder.tvTextView.setTextColor(context.resources.getColor(R.color.color_primary_blue))
                holder.tvTextView.setBackgroundResource(R.drawable.cico_grey_bg)
            }else{
                holder.tvTextView.setTextColor(context.resources.getColor(R.color.black))
                holder.tvTextView.setBackgroundResource(R.drawable.filer_grey_border)
            }
            holder.tvTextView.setOnClickListener {
                // With no listener, taps do nothing, and the selection does not change either.
                if (filterHistoryClick!=null) {
                    val filterMode = filterListModel?.get(position)
                    // Example: positionSelected is 1 and row 3 is tapped. Item 1 gets isSelected
                    // false, item 3 gets true, positionSelected becomes 3, and the listener
                    // receives item 3's fmId.
                    if(positionSelected != -1) {
                        val filterModePrev = filterListModel?.get(positionSelected)
                        filterModePrev!!.isSelected = false
                        filterListModel?.set(positionSelected, filterModePrev)
                    }
                    positionSelected = position
                    filterMode!!.isSelected = true
                    filterListModel?.set(position, filterMode)
                    filterHistoryClick!!.onFilterHistoryListener(
                        filterListModel?.get(
                            position
                        )!!.fmId,
                        filterListModel!!.get(
                            position
                        )!!
                    )
                    // A full redraw is needed so both the old and the new row are restyled.
                    this.notifyDataSetChanged()
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterMyHolder {
        return FilterMyHolder(LayoutInflater.from(context).inflate(R.layout.download_file_format, parent, false))
    }

    class FilterMyHolder(item: View) : RecyclerView.ViewHolder(item) {
        val tvTextView: TextView

        init {
            // download_file_format must contain a TextView with id excelText; otherwise the cast
            // fails when the holder is created.
            tvTextView = item.findViewById<View>(R.id.excelText) as TextView
        }
    }
}
