/*
 * Adapts transaction-leg items to the same timeline row layout, for settlement details. Here the
 * holder's bind does all the per-row work. Every row shows the letter view and hides the footer
 * and right-side view, and only the last row hides the connector line. The holder is an inner
 * class so that it can read the adapter's list to find the last position.
 */
package spice.mudra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemTransactionTimeBinding
import spice.mudra.wallethistorynew.responses.WalletHistorySummaryDetail

class TransactionLegAdapterForSettlementDetails(val context: Context, val summaryDetailsList: ArrayList<WalletHistorySummaryDetail>?, val productName:String) : RecyclerView.Adapter<TransactionLegAdapterForSettlementDetails.TransactionLedHolder>() {
    lateinit var itemTransactionTimeBinding:ItemTransactionTimeBinding
    override fun getItemCount(): Int {
        return summaryDetailsList?.size?:0
    }

    override fun onBindViewHolder(holder: TransactionLedHolder, position: Int) {
        // The position is passed along because the holder needs it to detect the last row.
        summaryDetailsList?.get(position)?.let {holder.bind(it,position)  }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionLedHolder {
        itemTransactionTimeBinding =  DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_transaction_time, parent, false)
        return TransactionLedHolder(itemTransactionTimeBinding)
    }


    /**
     * Declared inner so that bind can reach summaryDetailsList through the adapter instance.
     */
    inner class TransactionLedHolder(val binding: ItemTransactionTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(walletHistory: WalletHistorySummaryDetail,position: Int) {
            binding.setTxnSummaryDetails(walletHistory)
            // Applies the bound values immediately instead of waiting for the next frame, so the
            // row shows correct data when it is laid out.
            binding.executePendingBindings()


            try {
                if(summaryDetailsList != null && position == (summaryDetailsList.size -1))
                {
                    binding.ivTimeLine.visibility = View.GONE
                } else {
                    binding.ivTimeLine.visibility = View.VISIBLE
                }



                // These visibilities are set on every bind, so a recycled view never carries over
                // another row's state.
                binding.tvLetterName.visibility=View.VISIBLE
                binding.frFooter.visibility=View.GONE
                binding.llRightView1.visibility=View.GONE

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


    }


}
