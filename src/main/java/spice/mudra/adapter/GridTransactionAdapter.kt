/*
 * Shows each WalletHistoryTxnPayload in a RecyclerView cell by handing it to the data-bound layout
 * item_trns_grid, whose binding expressions do all field display. onCreateViewHolder inflates that
 * layout and wraps it in a holder. onBindViewHolder looks up the payload at the position and sets
 * it as the binding's txnPayload variable.
 */
package spice.mudra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemTrnsGridBinding
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload

class GridTransactionAdapter(val context: Context,
                             private val walletHistoryTxnPayloadList: ArrayList<WalletHistoryTxnPayload>) : RecyclerView.Adapter<GridTransactionAdapter.GridViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder call, so it refers only to the most recently inflated
     * row; each holder keeps its own binding for binding.
     */
    lateinit var itemTrnsGridBinding: ItemTrnsGridBinding


    override fun getItemCount(): Int {

        return walletHistoryTxnPayloadList.size
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val walletHistoryTxnPayload = walletHistoryTxnPayloadList[position]
        holder.bind(walletHistoryTxnPayload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {

        itemTrnsGridBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_trns_grid, parent, false)

        return GridViewHolder(itemTrnsGridBinding)
    }

    class GridViewHolder(val itemTrnsGridBinding: ItemTrnsGridBinding) : RecyclerView.ViewHolder(itemTrnsGridBinding.root) {


        fun bind(walletHistory: WalletHistoryTxnPayload) {
            // Assigning the variable is the whole bind step; the layout's expressions read their
            // values from it.
            itemTrnsGridBinding.txnPayload = walletHistory
        }

    }

}
