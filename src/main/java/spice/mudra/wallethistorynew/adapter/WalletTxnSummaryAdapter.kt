/*
 * Draws the legs of one wallet transaction as a vertical timeline. Each holder receives its
 * WalletTxnDetailSummary through the layout's data-binding variable and then writes the remarks
 * text itself. The adapter hides the connector line on the final row only. A null list shows no
 * rows, and errors during binding are logged rather than thrown.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.TransLegDmtItemBinding
import spice.mudra.utils.getUnKnowValue
import spice.mudra.wallethistorynew.responses.WalletTxnDetailSummary

class WalletTxnSummaryAdapter(val context: Context, val txnDetailSummaryList: ArrayList<WalletTxnDetailSummary>?): RecyclerView.Adapter<WalletTxnSummaryAdapter.WalletTxnHolder>() {
    override fun getItemCount(): Int {
        return txnDetailSummaryList?.size ?:0
    }

    class WalletTxnHolder(val item: TransLegDmtItemBinding): RecyclerView.ViewHolder(item.root) {

        fun bind(txnDetailSummaryList: WalletTxnDetailSummary?) {
            try {
                item.walletTxnSummary = txnDetailSummaryList
                if (txnDetailSummaryList != null) {
                    // Every occurrence of the token "UNKNOWN" in body is replaced with the value
                    // getUnKnowValue returns for it, and a body without the token is shown
                    // unchanged.
                    if (txnDetailSummaryList.body.contains("UNKNOWN")) item.tvRemarks.text = txnDetailSummaryList.body.replace("UNKNOWN", getUnKnowValue("UNKNOWN"))
                    else item.tvRemarks.text = txnDetailSummaryList.body
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    override fun onBindViewHolder(holder: WalletTxnHolder, position: Int) {
        try {
            holder.bind(txnDetailSummaryList?.get(position))
            // With three legs, positions 0 and 1 keep the connector and position 2 hides it. The
            // else branch restores the connector on a recycled view that last served as the final
            // row.
            if (position == (txnDetailSummaryList?.size ?: 0) - 1) {
                holder.item.ivTimeLine.visibility = View.GONE
            } else {
                holder.item.ivTimeLine.visibility = View.VISIBLE
            }
        }catch (ex:Exception) {
            Crashlytics.logException(ex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletTxnHolder {
        val binding = DataBindingUtil.inflate<TransLegDmtItemBinding>(LayoutInflater.from(parent.context), R.layout.trans_leg_dmt_item, parent, false)
        return WalletTxnHolder(binding)
    }
}
