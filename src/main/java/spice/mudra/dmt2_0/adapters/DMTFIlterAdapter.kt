/*
 * Adapter for a list of FilterModel rows whose selection state lives on the models themselves.
 * setViewSelected marks a filter chosen from outside and moves selected entries to the front.
 * Tapping a selected row clears it and reports "-2" to FilterHistoryClick, while tapping an
 * unselected row reports its filterInputType.
 */
package spice.mudra.dmt2_0.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.databinding.FilerWalletItemBinding
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.FilterModel

class DMTFIlterAdapter(val context: Context, val filter : ArrayList<FilterModel>, var filterHistoryClick: FilterHistoryClick?, val serviceName : String) : RecyclerView.Adapter<TransViewHolder>() {

    override fun onCreateViewHolder(view: ViewGroup, p1: Int): TransViewHolder {
        val binding = FilerWalletItemBinding.inflate(LayoutInflater.from(view.context), view, false)
        return TransViewHolder(binding)
    }

    fun setViewSelected(code: String, filterValue: String): Boolean {
        try {
            // Only the first model whose filterIndex equals code is updated; any later duplicates
            // are left as they are.
            val indexToUpdate = filter.indexOfFirst { model ->
                model.filterIndex == code
            }
            if (indexToUpdate != -1) {
                val model = filter[indexToUpdate]
                model.selected = true
                model.selectedFilterName = filterValue
                filter[indexToUpdate] = model // Update the filter list with the modified model

                try {
                    // sortBy is stable and false sorts before true, so selected models come first
                    // and keep their previous relative order, e.g. [A, B*, C] becomes [B*, A, C].
                    filter.sortBy { !it.selected }
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
                // A full refresh is used because the sort can move any number of rows.
                notifyDataSetChanged()
                return true // Filter model with the specified criteria found and updated
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
        return false // No filter model found with the specified criteria, or the update failed
    }

    override fun getItemCount(): Int {
        return filter.size
    }

    override fun onBindViewHolder(holder: TransViewHolder, postion: Int) {
        try {
            val model = filter.get(postion)
            val gson = Gson().toJson(model)
            holder.bind(model)
            holder.itemView.setOnClickListener {
                try{
                    // Deselecting clears the chosen name and refreshes the list but does not
                    // re-sort it, so the row keeps its place until the next setViewSelected call.
                    if (model.selected){
                        model.selected = false
                        model.selectedFilterName = ""
                        filter.set(postion, model)
                        filterHistoryClick!!.onFilterListener("-2", model)
                        notifyDataSetChanged()
                    } else filterHistoryClick?.onFilterListener(model.filterInputType, model);
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
            }

        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }
}
