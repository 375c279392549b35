/*
 * Shows settlement records in a ListAdapter, which compares list updates through DiffCallbackD.
 * productName picks which section each row shows. Only the SMA_SETTLEMENT_HISTORY mode shows the
 * history section; any other value shows the requested section. Row taps, approve and reject taps,
 * and reaching the last row are all reported to one OnSettlementHistoryListener.
 */
package spice.mudra.activity.fundrequests.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.SettlementSmaItemDistributorBinding
import spice.mudra.activity.requestdistributor.model.SettlementDataModel

class SettlementHistoryAdapterD(private var productName: String, private var clb: OnSettlementHistoryListener) : ListAdapter<SettlementDataModel, SettlementHistoryAdapterD.SettlementViewHolder>(DiffCallbackD()) {

    /**
     * Does not notify the adapter, so rows already bound keep their old section until they are
     * bound again.
     */
    fun setProductName(productName: String) {
        this.productName = productName
    }

    override fun onBindViewHolder(holder: SettlementViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, productName, clb)
        // Asks for the next page when the last item is bound. With 10 items this is position 9,
        // and it repeats whenever that row is rebound.
        if (position == itemCount - 1) {
            clb.onLoadMore(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettlementViewHolder {
        return SettlementViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.settlement_sma_item_distributor, parent, false
        )!!)
    }

    inner class SettlementViewHolder(val binding: SettlementSmaItemDistributorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SettlementDataModel, productName: String, callback: OnSettlementHistoryListener) {
            try {
                // Binds the item to the layout variable with binding id 17 and applies it at once,
                // before the visibility changes below.
                binding.setVariable(17, item)
                binding.executePendingBindings()

                // Exact, case-sensitive match. Any other product name, including an empty one,
                // shows the requested section.
                if (productName == "SMA_SETTLEMENT_HISTORY") {
                    binding.llHistory.visibility = View.VISIBLE
                    binding.llRequested.visibility = View.GONE
                } else {
                    binding.llHistory.visibility = View.GONE
                    binding.llRequested.visibility = View.VISIBLE
                }

                binding.llMainLayout.setOnClickListener {
                    // Only items whose clk is "Y" or "y" reach the listener; for other items the
                    // tap does nothing.
                    if(item.clk.equals("Y",ignoreCase = true))
                    callback.settlementHistoryListener(item)
                }

                binding.tvApprove.setOnClickListener {
                    // The action is passed as a plain string, "APPROVED" here and "REJECTED"
                    // below, so the listener must compare the same literals.
                    callback.onActionClick("APPROVED", item)
                }

                binding.tvReject.setOnClickListener {
                    callback.onActionClick("REJECTED", item)
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * onActionClick and onLoadMore have empty default bodies, so implementers need only override
     * settlementHistoryListener.
     */
    interface OnSettlementHistoryListener {
        fun settlementHistoryListener(item: SettlementDataModel)
        fun onActionClick(actionType: String, filterModel: SettlementDataModel) {}
        fun onLoadMore(mPos: Int?) {}
    }

}
