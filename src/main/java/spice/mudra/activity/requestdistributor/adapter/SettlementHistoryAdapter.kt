/*
 * Shows pages of settlement history rows through a ListAdapter, which compares items with
 * DiffCallback whenever a new list is submitted. Each row is drawn by SettlementViewHolder in one
 * of two layouts, chosen by the current productName. Taps and paging requests go back through
 * OnSettlementHistoryListener, and binding the last row is what asks the listener for more data.
 */
package spice.mudra.activity.requestdistributor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.SettlementSmaItemBinding
import spice.mudra.activity.requestdistributor.model.SettlementDataModel
import spice.mudra.bindingadapters.setBalance

class SettlementHistoryAdapter constructor(
    private var productName: String, private var mCallback: OnSettlementHistoryListener
) : ListAdapter<SettlementDataModel, SettlementHistoryAdapter.SettlementViewHolder>(DiffCallback()) {

    /**
     * Only rows bound after this call use the new name. Rows already on screen keep their layout
     * until they are rebound.
     */
    fun setProductName(productName: String) {
        this.productName = productName
    }

    override fun onBindViewHolder(holder: SettlementViewHolder, position: Int) {
        holder.bind(getItem(position),productName,mCallback)
        // This fires whenever the last position is bound, including rebinds after scrolling back,
        // so the listener may receive the same position more than once.
        if (position == itemCount - 1) {
            mCallback.onLoadMore(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettlementViewHolder {
        val view: SettlementSmaItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.settlement_sma_item,
            parent,
            false
        )
        return SettlementViewHolder(view)
    }

    inner class SettlementViewHolder constructor(private val binding: SettlementSmaItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(

            item: SettlementDataModel,
            productName: String,
            innerCallback: OnSettlementHistoryListener

        ) {

            binding.apply {
                try {

                    tvDate.text = item.date

                    tvType.text = item.typ

                    setBalance(tvBalance,item.ft)

                    tvBalanceStatus.text = item.ft

                    // The exact name SMA_SETTLEMENT_HISTORY shows the sent, received and balance
                    // columns and hides the settlement amount and status; any other name does the
                    // reverse. Both branches set every visibility because recycled rows keep their
                    // previous state.
                    if (productName.equals("SMA_SETTLEMENT_HISTORY")) {

                        tvSentAmount.visibility = View.VISIBLE

                        tvReceivedAmount.visibility = View.VISIBLE

                        tvBalance.visibility = View.VISIBLE

                        tvSettlementAmt.visibility = View.GONE

                        tvBalanceStatus.visibility = View.GONE

                        // A null or blank amount shows "-" instead of a bare rupee sign.
                        if (item.r.isNullOrBlank()) {
                            tvReceivedAmount.text = "-"
                        } else {
                            tvReceivedAmount.text = "₹" + item.r
                        }

                        if (item.s.isNullOrBlank()) {
                            tvSentAmount.text = "-"
                        } else {
                            tvSentAmount.text = "₹" + item.s
                        }

                    } else {
                        tvBalance.visibility = View.GONE

                        tvSentAmount.visibility = View.GONE

                        tvReceivedAmount.visibility = View.GONE

                        tvSettlementAmt.visibility = View.VISIBLE

                        tvBalanceStatus.visibility = View.VISIBLE

                        tvSettlementAmt.text = "₹" + item.amt
                    }

                    llMainLayout.setOnClickListener {
                        // Rows react to taps only when clk is "Y", in either letter case.
                        if (item.clk.equals("Y", true))
                            innerCallback.settlementHistoryListener(item)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        }
    }

    interface OnSettlementHistoryListener {
        fun settlementHistoryListener(item: SettlementDataModel)

        /**
         * This has an empty default body, so implementers that do not page need not override it.
         */
        fun onLoadMore(mPos: Int?) {
        }
    }
}
