/*
 * Renders a row of filter labels where at most one is selected, and reports each tap to a
 * registered callback. A tap goes through the row's click listener into updateFilter, which
 * rewrites the isSelected flags in the shared items list and redraws the rows. The listener then
 * reads the selected entry's text and passes it on through mCallback. bind draws each row from
 * those same flags, so the list should change only through updateFilter for the highlight and the
 * callback to agree.
 */
package spice.mudra.aob_for_distributor.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowAfdFilterBinding
import spice.mudra.aob_for_distributor.models.ModelAobFilter

class AdapterAOBFilter(val items: ArrayList<ModelAobFilter>? = null, var context: Context) : RecyclerView.Adapter<AdapterAOBFilter.ViewHolderUknRefund>() {

    /**
     * Receives each tap after the selection has been updated; when it is null, taps still change
     * the selection but no one is told.
     */
    var mCallback: OnAobFilterCallback? = null

    /**
     * Maps the raw filter text to the shown label: the first two pass through unchanged, the last
     * four come from string resources, and any other text shows as an empty label.
     */
    private fun getshowText(text: String?): String? {
        return when (text) {
            "New Leads" -> {
                "New Leads"
            }
            "Old Leads" -> {
                "Old Leads"
            }
            "Accepted" -> {
                context.getString(R.string.approved)
            }
            "Rejected" -> {
                context.getString(R.string.rejected)
            }
            "Pending" -> {
                context.getString(R.string.pending)
            }
            "All" -> {
                context.getString(R.string.all_filter)
            }
            else -> {
                ""
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Applies a tap at position. Tapping the selected entry in a list of two or more moves the
     * selection back to index 0; with [All, Pending, Accepted] and Pending selected, a tap on
     * Pending leaves only All selected. If index 0 itself is tapped, it stays selected. In a
     * one-item list the tap just clears it.
     */
    fun updateFilter(position: Int) {
        val item = items?.get(position)
        if (items != null && item != null && item.isSelected) {
            if (items!!.size > 1) {
                for (item in items!!) {
                    item.isSelected = false
                }
                items!![0].isSelected = true
                notifyItemRangeChanged(0, items!!.size)
            } else {
                items!![position].isSelected = false
                notifyItemChanged(position)
            }
        } else {
            // Tapping an unselected entry clears every flag first, so the toggle below ends with
            // the tapped entry as the only selection.
            items?.forEach {
                it.isSelected = false
            }
            items?.get(position)?.isSelected = !(items?.get(position)?.isSelected ?: false)
            notifyItemRangeChanged(0, items?.size ?: 0)
        }
    }

    override fun onBindViewHolder(holder: AdapterAOBFilter.ViewHolderUknRefund, position: Int) {
        try {
            val item = items?.get(position)
            holder.bind(item)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderUknRefund {
        val binding: RowAfdFilterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_afd_filter, parent, false)
        return ViewHolderUknRefund(binding)
    }

    inner class ViewHolderUknRefund(val binding: RowAfdFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.llRoot.setOnClickListener {
                updateFilter(adapterPosition)

                // Read after updateFilter so it reflects the new state; "ALL" is sent when nothing
                // is selected, as after the single item of a one-item list is cleared.
                val selectedFilterText = items?.let {
                    it.firstOrNull { it.isSelected }?.text ?: "ALL"
                } ?: "ALL"

                // The flag sent is the tapped entry's state after the update, so it is false when
                // the tap moved the selection back to index 0.
                mCallback?.onItemClick(
                    items?.get(adapterPosition)?.isSelected ?: false,
                    selectedFilterText
                )
            }
        }

        fun bind(mData: ModelAobFilter?) {

            binding.textItem.text = getshowText(mData?.text) ?: "NA"
            // A null item is drawn as unselected.
            if (mData?.isSelected == true) {
                binding.textItem.setBackgroundResource(R.drawable.rounded_aob_filter_selected)
                binding.textItem.setTextColor(Color.parseColor("#293897"))
            } else {
                binding.textItem.setBackgroundResource(R.drawable.rounded_greybox)
                binding.textItem.setTextColor(Color.parseColor("#757575"))
            }

            binding.executePendingBindings()
        }
    }
}
