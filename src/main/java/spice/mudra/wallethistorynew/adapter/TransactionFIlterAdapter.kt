/*
 * Holds the filter chips for wallet history and reports taps to FilterHistoryClick.
 * setViewSelected marks a filter by its filterIndex, stores the chosen value, moves selected chips
 * to the front and redraws. Tapping a selected chip clears it and reports "-2". Tapping an
 * unselected chip reports its filterInputType and changes nothing itself; the chip turns selected
 * only when setViewSelected is later called for it.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.databinding.FilerWalletItemBinding

import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.FilterModel

class TransactionFIlterAdapter(
    val context: Context,
    val activity: FragmentActivity?,
    val filter: ArrayList<FilterModel>,
    var filterHistoryClick: FilterHistoryClick?,
    val serviceName: String
) : RecyclerView.Adapter<TransViewHolder>() {

    /**
     * Returns true only when some filter's filterIndex equals code. An unknown code returns false
     * and changes nothing, and any exception also returns false.
     */
    fun setViewSelected(code: String, filterValue: String): Boolean {
        try {
            var isAnyFilterSelected = filter.indexOfFirst { it.filterIndex == code }

            if (isAnyFilterSelected > -1) {
                filter[isAnyFilterSelected].selected = true
                filter[isAnyFilterSelected].selectedFilterName = filterValue

                try {
                    // sortBy is stable and false sorts before true, so selected chips move to the
                    // front and keep their order among themselves, and the same holds for
                    // unselected chips.
                    filter.sortBy({ !it.selected })
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // A full refresh is needed because the sort can move every row.
                notifyDataSetChanged()
            }

            return isAnyFilterSelected > -1
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return false
    }

    override fun getItemCount() = filter.size


    override fun onBindViewHolder(holder: TransViewHolder, postion: Int) {

        try {
            val postion = postion
            val item = filter[postion]

            Gson().toJson(item)

            holder.bind(item)
            with(holder) {
                itemView.setOnClickListener {

                    try {
                        // The item is reset before the callback, so the listener receives the
                        // cleared item along with the "-2" code.
                        if (item.selected) {
                            item.selected = false
                            item.selectedFilterName = ""

                            filter[postion] = item

                            filterHistoryClick!!.onFilterListener("-2", item)

                            notifyDataSetChanged()
                        } else {

                            // filterInputType, for example "date", tells the listener which kind
                            // of input to open for this filter.
                            filterHistoryClick?.onFilterListener(item.filterInputType, item)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The binding is inflated without attaching it, because RecyclerView adds the row to the
     * parent itself.
     */
    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): TransViewHolder {
        val binding = FilerWalletItemBinding
            .inflate(LayoutInflater.from(view.context), view, false)
        return TransViewHolder(binding)


    }
}
