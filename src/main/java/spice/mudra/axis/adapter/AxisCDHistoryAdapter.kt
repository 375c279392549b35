/*
 * Displays cash-deposit history through a ListAdapter, which diffs each submitted list with
 * SampleItemDiffCallback and rebinds only the rows that differ. Each row's binding gets its
 * CDHistoryList item, and a tap on the download image passes that item to the function set through
 * setCallback. The function starts as a no-op, so taps made before setCallback is called do
 * nothing.
 */
package spice.mudra.axis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.CdItemWalletHistoryBinding
import spice.mudra.axis.model.cashdeposit.CDHistoryList

@Suppress("UNUSED_EXPRESSION")
class AxisCDHistoryAdapter :
    ListAdapter<CDHistoryList, AxisCDHistoryAdapter.AxisCDHistoryViewHolder>(
        SampleItemDiffCallback()
    ) {

    class AxisCDHistoryViewHolder(val binding: CdItemWalletHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: CDHistoryList, function: (CDHistoryList) -> Unit) {
            binding.walletHistoryModel = item
            binding.imgDownload.setOnClickListener {
                function(item)
            }
        }
    }

    private var downloadInvoice: (CDHistoryList) -> Unit = {}

    fun setCallback(downloadInvoice: (CDHistoryList) -> Unit) {
        this.downloadInvoice = downloadInvoice
    }


    override fun onBindViewHolder(holder: AxisCDHistoryViewHolder, position: Int) {
        val item = getItem(position)
        // The callback is read at bind time, so a later setCallback reaches only rows bound after
        // it, while visible rows keep the old function.
        holder.bindTo(item, downloadInvoice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): AxisCDHistoryViewHolder {
        val binding = CdItemWalletHistoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return AxisCDHistoryViewHolder(binding)
    }

    class SampleItemDiffCallback : DiffUtil.ItemCallback<CDHistoryList>() {
        /**
         * Identity uses the same equality as contents, so an edited entry is diffed as a removal
         * plus an insert, not as an in-place change.
         */
        override fun areItemsTheSame(oldItem: CDHistoryList, newItem: CDHistoryList): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CDHistoryList, newItem: CDHistoryList): Boolean {
            return oldItem == newItem
        }
    }
}
