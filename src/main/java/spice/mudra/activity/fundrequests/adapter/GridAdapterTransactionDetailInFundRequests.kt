/*
 * Builds RecyclerView rows from the item_row_trans_detail_in_fund_request layout through data
 * binding, for a nullable list of wallet history payloads. Each row gets a GridViewHolder that
 * keeps the binding generated for that layout.
 */
package spice.mudra.activity.fundrequests.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemRowTransDetailInFundRequestBinding
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload

class GridAdapterTransactionDetailInFundRequests(val context: Context, private val walletHistoryTxnPayloadList: ArrayList<WalletHistoryTxnPayload>?) : RecyclerView.Adapter<GridAdapterTransactionDetailInFundRequests.GridViewHolder>() {

    override fun getItemCount(): Int {
        return walletHistoryTxnPayloadList?.size ?: 10
    }

    /**
     * Keeps the generated binding so that bind code can reach the row's views through it instead
     * of looking them up.
     */
    class GridViewHolder(val itemTrnsGridBinding: ItemRowTransDetailInFundRequestBinding) : RecyclerView.ViewHolder(itemTrnsGridBinding.root) {

        fun bind(walletHistory: WalletHistoryTxnPayload) {
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        // The parent is passed so the row gets the right layout params, but attachToRoot is false
        // because RecyclerView attaches rows itself; the !! turns a null binding into a
        // NullPointerException.
        return GridViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_row_trans_detail_in_fund_request,
                parent,
                false
        )!!)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
    }


}
