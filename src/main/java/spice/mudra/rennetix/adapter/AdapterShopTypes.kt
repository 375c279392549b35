/*
 * Shows a list of ListData rows in a RecyclerView, lets the user narrow them with a text filter,
 * and keeps at most one of them selected. The constructor list is kept as the full source. Each
 * filter pass builds a new shown list from the full source, and the adapter then redraws. A tap on
 * a row's subtitle first reports that row to the OnSelectInterface callback and then changes the
 * selection. Selection lives in each row's isSelected flag, so it is shared with every list that
 * holds the same row objects.
 */
package spice.mudra.rennetix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemShopTypeSelectionBinding

import spice.mudra.rennetix.model.ModelMCC.Payload.ListData

class AdapterShopTypes(private val ctx: Context, private val callback: OnSelectInterface, internalDataList: ArrayList<ListData>) : RecyclerView.Adapter<AdapterShopTypes.GridViewHolder>(), Filterable {
    /**
     * Rows currently on screen. It starts as the very same list object as internalDataList and is
     * replaced whenever a filter result is published.
     */
    private var listData: ArrayList<ListData>?
    private var internalDataList: ArrayList<ListData>
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()
                val result: ArrayList<ListData>
                // An empty query hands back internalDataList itself, not a copy, so the full list
                // is shown again.
                if (charString.isEmpty()) {
                    result = internalDataList
                } else {
                    val filteredList: ArrayList<ListData> = ArrayList()
                    for (row in internalDataList) {

                        // case-insensitive match on the sub category
                        if (row.subCategory.toString().lowercase().contains(charString.lowercase())) {
                            filteredList.add(row)
                        }
                    }
                    result = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                listData = filterResults?.values as ArrayList<ListData>

                // clear any previous selection in the filtered list
                if (listData != null) {
                    for (i in listData!!) {
                        i.isSelected = false
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return if (listData != null) listData!!.size else 0
    }

    /**
     * Tapping the selected row unselects it and redraws only that row. Tapping any other row
     * clears every flag and then selects it. Example: row 1 is selected and row 2 is tapped, so
     * row 1 is cleared and row 2 is set.
     */
    fun selectItem(posClicked: Int) {
        val isSelected = listData?.get(posClicked)?.isSelected ?: false
        if (isSelected) {
            listData?.get(posClicked)?.isSelected = !isSelected
            notifyItemChanged(posClicked)
        } else {
            listData?.forEach {
                if (it.isSelected)
                    it.isSelected = false
            }
            listData?.get(posClicked)?.isSelected = true
            // A full redraw is needed because the row that was selected before may be anywhere in
            // the list.
            notifyDataSetChanged()
        }
    }

    inner class GridViewHolder(val binding: RowItemShopTypeSelectionBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(mData: ListData) {
            binding.node = mData
            if (adapterPosition >= 1) {
                listData?.get(adapterPosition - 1)?.category
            }


            // The selected state shows the filled_mile drawable at the end of the subtitle and the
            // selected_shop background. Both branches set these, so a recycled view never keeps
            // the previous row's look.
            if (mData.isSelected) {
                binding.tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filled_mile, 0);
                binding.tvSubtitle.setBackgroundColor(ContextCompat.getColor(ctx, R.color.selected_shop))
            } else {
                binding.tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.tvSubtitle.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
            }
            // Applies the node binding now rather than on the next frame.
            binding.executePendingBindings()

            binding.tvSubtitle.setOnClickListener {
                try {
                    // A negative position means the holder is no longer bound to a row, so the tap
                    // is ignored.
                    if (bindingAdapterPosition >= 0) {
                        callback.onItemSelect(mData)
                        selectItem(bindingAdapterPosition)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }

        }

    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        try {
            // The row is looked up by the holder's current binding position. Any exception is
            // logged to Crashlytics instead of crashing the list.
            listData?.get(holder.bindingAdapterPosition)?.let { holder.bind(it) }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        // The view is inflated as a generic binding and then cast to the binding class generated
        // for the row layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.row_item_shop_type_selection, parent, false)
        return GridViewHolder(binding as RowItemShopTypeSelectionBinding)
    }

    init {
        listData = ArrayList()
        this.internalDataList = internalDataList
        // From here on, listData is the same reference as internalDataList until the first filter
        // result replaces it.
        listData = this.internalDataList
    }


    /**
     * Receives the tapped row before its selection flag is changed.
     */
    interface OnSelectInterface {
        fun onItemSelect(node: ListData?)
    }
}
