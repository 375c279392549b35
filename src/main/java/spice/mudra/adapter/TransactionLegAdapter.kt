/*
 * Shows each WalletHistorySummaryDetail as one row of a vertical timeline, using a data-binding
 * layout. onCreateViewHolder inflates the binding, the holder passes the item into it, and
 * onBindViewHolder then sets per-row visibility. The connector line is hidden only on the last
 * row, and only the first row shows a category icon in place of the letter view. The hosting
 * activity draws that icon, so the context must be EmpNewTransactionHistoryDetail when
 * isAOBEmployee() is true and NewTransactionHistoryDetail otherwise.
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
import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.aob_for_distributor.EmpNewTransactionHistoryDetail
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.wallethistorynew.responses.WalletHistorySummaryDetail

class TransactionLegAdapter(val context: Context, val summaryDetailsList: ArrayList<WalletHistorySummaryDetail>?, val productName:String) : RecyclerView.Adapter<TransactionLegAdapter.TransactionLedHolder>() {
    /**
     * Overwritten on every onCreateViewHolder call, so it refers only to the most recently
     * inflated row; each holder keeps its own binding.
     */
    lateinit var itemTransactionTimeBinding:ItemTransactionTimeBinding
    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never called in that case.
        return summaryDetailsList?.size?:0
    }

    override fun onBindViewHolder(holder: TransactionLedHolder, position: Int) {
        // The data goes into the binding before the try block, so the row still gets its data if
        // the visibility code below throws.
        summaryDetailsList?.get(position)?.let {holder.bind(it)  }

        try {
            // The `!!` cannot fail here, because a null list gives no positions to bind. With
            // three items, only position 2 hides the line.
            if(position == (summaryDetailsList!!.size - 1))
            {
                holder.itemTransactionTimeBinding.ivTimeLine.visibility = View.GONE
            } else {
                holder.itemTransactionTimeBinding.ivTimeLine.visibility = View.VISIBLE
            }

            if(position==0)
            {
              // If the context is not the activity type expected here, the cast throws. The catch
              // then logs it, and this row's icon and letter visibility stay as they were when the
              // view was recycled.
              if (isAOBEmployee())
              {
                (context as EmpNewTransactionHistoryDetail).displayIcons(holder.itemTransactionTimeBinding.ivCategoryImage,productName)
              }
                else{

                  (context as NewTransactionHistoryDetail).displayIcons(holder.itemTransactionTimeBinding.ivCategoryImage,productName)
              }
                holder.itemTransactionTimeBinding.ivCategoryImage.visibility = View.VISIBLE
                holder.itemTransactionTimeBinding.tvLetterName.visibility = View.GONE
            }
            else
            {
                holder.itemTransactionTimeBinding.ivCategoryImage.visibility = View.GONE
                holder.itemTransactionTimeBinding.tvLetterName.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            // Failures are logged rather than rethrown, so one bad row does not crash the list.
            Crashlytics.logException(e)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionLedHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        itemTransactionTimeBinding =  DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_transaction_time, parent, false)
        return TransactionLedHolder(itemTransactionTimeBinding)
    }


    class TransactionLedHolder(val itemTransactionTimeBinding: ItemTransactionTimeBinding) : RecyclerView.ViewHolder(itemTransactionTimeBinding.root) {
        fun bind(walletHistory: WalletHistorySummaryDetail) {
            itemTransactionTimeBinding.setTxnSummaryDetails(walletHistory)
        }

    }


}
