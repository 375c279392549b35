/*
 * Shows the legs of a money transfer as a vertical timeline, one row per TxnDtl from the final
 * transaction payload. Each row gets its leg through data binding. Each row also gets a footer
 * built from the transfer mode and the leg's remarks, and an RRN line.
 */
package spice.mudra.dmt2_0.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.TransLegItemBinding

import spice.mudra.dmt2_0.modelclass.FinalTransactionModel
import spice.mudra.utils.getUnKnowValue

class TxnSummaryLegAdapter(
    val context: Context,
    val txnDetailSummaryList: ArrayList<FinalTransactionModel.Payload.TxnDtl>,
    val mode: String
) : RecyclerView.Adapter<TxnSummaryLegAdapter.WalletTxnLegHolder>(){
    override fun getItemCount(): Int {
        return txnDetailSummaryList?.size ?: 0
    }

    override fun onBindViewHolder(holder: WalletTxnLegHolder, position: Int) {
        try {
            val eachItem = txnDetailSummaryList[position]
            holder.bind(eachItem)

            // The connector line is hidden on the last row so the timeline stops at the final leg.
            if (position == txnDetailSummaryList.size - 1) {
                holder.item.ivTimeLine.visibility = View.GONE
            } else {
                holder.item.ivTimeLine.visibility = View.VISIBLE
            }
            // The footer joins the adapter's mode and the leg's remarks with " | ", so mode "X"
            // and remarks "Y" give "X | Y".
            holder.item.tvFooter.text = mode + " | " + eachItem.remarks.getUnKnowValue()
            holder.item.tvRemarks.text = "RRN-" + eachItem.rrn

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletTxnLegHolder {
        val diningItemsBinding: TransLegItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.trans_leg_item,
            parent,
            false
        )
        return WalletTxnLegHolder(diningItemsBinding)
    }

    class WalletTxnLegHolder(val item: TransLegItemBinding) : RecyclerView.ViewHolder(item.root) {

        fun bind(txnDetailSummaryList: FinalTransactionModel.Payload.TxnDtl) {
            // Sets the layout's walletTxnSummary variable; the generated binding fills the row's
            // bound views from it.
            item.walletTxnSummary = (txnDetailSummaryList)
        }
    }
}
