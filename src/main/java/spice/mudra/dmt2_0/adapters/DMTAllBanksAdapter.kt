/*
 * Bank-list adapter with search: unchangedList keeps every bank, while mListData holds the rows on
 * screen. The Filter builds the matching subset on its worker thread. publishResults then diffs
 * that subset against the shown list with BankListFilterDiffUtil and dispatches item-level changes
 * instead of refreshing the whole list.
 */
package spice.mudra.dmt2_0.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemDmtBankItemBinding
import java.util.Locale
import spice.mudra.dmt2_0.interfaces.OnDmtBankClick
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList

class DMTAllBanksAdapter(
    val unchangedList: ArrayList<ModelDMTBankList.Payload.BankList>?,
    mContext: Context
) : RecyclerView.Adapter<DMTAllBanksAdapter.BankViewHolder>(), Filterable {

    var mContext: Context = mContext
    /**
     * Starts as the same reference as unchangedList; filtering replaces it with new lists and
     * never modifies unchangedList.
     */
    private var mListData: ArrayList<ModelDMTBankList.Payload.BankList>? = unchangedList

    override fun getItemCount(): Int {
        return mListData?.size ?: 0
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        mListData?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val binding = DataBindingUtil.inflate<RowItemDmtBankItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_item_dmt_bank_item,
            parent,
            false
        )
        return BankViewHolder(binding!!)
    }

    inner class BankViewHolder(val binding: RowItemDmtBankItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mDataModel: ModelDMTBankList.Payload.BankList?) {
            binding.node = mDataModel
            // The hosting context must implement OnDmtBankClick, otherwise this cast throws when
            // the first row binds.
            binding.callback = mContext as OnDmtBankClick<*>
            // Applies the pending bindings immediately, so the row reflects this bank before it is
            // laid out.
            binding.executePendingBindings()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // A blank query restores the full list itself; otherwise a row is kept when the
                // query is a case-insensitive substring of bn, e.g. query "BC" keeps a bn of
                // "Abcd".
                val resultSets = if (constraint.toString().isBlank()) {
                    unchangedList
                } else {
                    val list = unchangedList?.filter {
                        it?.bn.toString().lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))
                    }
                    if (list != null) {
                        ArrayList(list)
                    } else {
                        null
                    }
                }

                return FilterResults().apply {
                    values = resultSets
                    count = resultSets?.size ?: 0
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val filteredList = results?.values as ArrayList<ModelDMTBankList.Payload.BankList>?

                val diffResult = DiffUtil.calculateDiff(BankListFilterDiffUtil(mListData, filteredList))
                // Update mListData with the newly filtered data
                mListData = filteredList
                // This is dispatched after the swap so that the notifications it sends agree with
                // getItemCount and onBindViewHolder, which now read the new list.
                diffResult.dispatchUpdatesTo(this@DMTAllBanksAdapter)
            }
        }
    }

}
