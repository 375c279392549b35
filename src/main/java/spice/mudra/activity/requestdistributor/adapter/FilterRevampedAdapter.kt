/*
 * Displays a row of filter chips in a RecyclerView, with each chip bound from a FilterProductModel
 * by TransViewHolder and styled by its selected flag. The adapter works on its own filter list:
 * setFilterArray copies a new list in, updateFilters adopts the caller's list as it is, and
 * clearFilterList empties it. setViewSelected marks a chip as chosen and moves selected chips to
 * the front, while a tap on a selected chip clears it. Taps are reported through
 * FilterHistoryProductClick, and failures are logged to Crashlytics instead of being thrown.
 */
package spice.mudra.activity.requestdistributor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.databinding.FilerWalletItemBinding
import java.lang.ref.WeakReference
import spice.mudra.activity.requestdistributor.FilterHistoryProductClick
import spice.mudra.wallethistorynew.responses.FilterProductModel

class FilterRevampedAdapter constructor(
    val ctx: Context?,
    val activity: FragmentActivity?,
    var mFilterArray: ArrayList<FilterProductModel>,
    var filterHistoryClick: FilterHistoryProductClick?,
    val serviceName: String
) : RecyclerView.Adapter<TransViewHolder>() {
    val mContext: Context?
    var filter: ArrayList<FilterProductModel>
    fun clearFilterList() {
        filter = ArrayList()
        filter?.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filter?.size ?: 0
    }

    /**
     * Copies the entries into a fresh list, so later changes to the caller's list do not reach the
     * adapter.
     */
    fun setFilterArray(filterArray: ArrayList<FilterProductModel>) {
        try {
            filter = ArrayList()
            filter.addAll(filterArray)
            notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Marks the first entry whose filterIndex equals code as selected, with filterValue as its
     * label, then re-sorts and redraws. Returns false when nothing matches or an exception is
     * caught.
     */
    fun setViewSelected(code: String, filterValue: String): Boolean {
        return try {
            var isSelected: Boolean = false
            for ((index, filterProductModel) in filter.withIndex()) {
                if (filterProductModel.filterIndex == code) {
                    isSelected = true
                    filterProductModel.selected = true
                    filterProductModel.selectedFilterName = filterValue
                    filter[index] = filterProductModel
                    break
                }
            }
            if (isSelected) {
                try {
                    // A stable sort on the inverted flag puts selected entries first and keeps
                    // their existing order. With A, B (selected) and C, choosing C gives the order
                    // B, C, A.
                    filter?.sortBy { !it.selected }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }

                notifyDataSetChanged()
            }
            isSelected
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            false
        }
    }

    /**
     * Unlike setFilterArray, this keeps the passed list itself rather than a copy.
     */
    fun updateFilters(filterArray: ArrayList<FilterProductModel>) {
        try {
            filter = filterArray
            notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onBindViewHolder(holder: TransViewHolder, postion: Int) {
        try {
            val filterProductModel = filter[postion]
            Gson().toJson(filterProductModel)
            holder.bind(filterProductModel)

            // Tapping a selected chip clears it in place and reports input type "-2". Tapping an
            // unselected chip only reports its filterInputType and leaves it unselected here,
            // since marking it goes through setViewSelected.
            holder.itemView.setOnClickListener {
                try {
                    if (filterProductModel.selected) {
                        filterProductModel.selected = false
                        filterProductModel.selectedFilterName = ""
                        filter[postion] = filterProductModel
                        filterHistoryClick!!.onFilterListener("-2",filterProductModel)
                        notifyDataSetChanged()
                    } else {
                        filterHistoryClick?.onFilterListener(filterProductModel.filterInputType,filterProductModel)
                    }
                } catch (x: Exception) {
                    Crashlytics.logException(x)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * filter starts as the constructor's list itself, not a copy, so edits to either list are seen
     * by both until filter is replaced.
     */
    init {
        filter = mFilterArray
        mContext = WeakReference(ctx).get()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransViewHolder {
        var b = FilerWalletItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return TransViewHolder(b)
    }
}
