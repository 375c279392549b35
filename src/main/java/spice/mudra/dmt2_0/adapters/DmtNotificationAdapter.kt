/*
 * Feeds a RecyclerView four notification rows, each inflated from row_item_dmt_notification
 * through data binding. Every row shows the same HTML-formatted message with a bold bank name. Any
 * error while binding is logged to Crashlytics and not rethrown.
 */
package spice.mudra.dmt2_0.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemDmtNotificationBinding

class DmtNotificationAdapter(var items: List<String>? = null) : RecyclerView.Adapter<DmtNotificationAdapter.ViewHolderUknRefund>()
{
    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            holder.bind("data")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderUknRefund {
        return ViewHolderUknRefund(DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.row_item_dmt_notification, parent, false))
    }

    override fun getItemCount(): Int {
        // The row count is a fixed four; it does not follow the size of items.
        return 4
    }

    inner class ViewHolderUknRefund(val binding: RowItemDmtNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mDataModel: String?) {

            // FROM_HTML_MODE_LEGACY turns the font and b tags into styled spans, so only the bank
            // name is drawn bold.
            binding.tvH1.setText(HtmlCompat.fromHtml("<font><b>Bank of Baroda</b></font> services resumed now", HtmlCompat.FROM_HTML_MODE_LEGACY))

            // Applies the pending binding at once, so the row holds its text before RecyclerView
            // measures it.
            binding.executePendingBindings()
        }
    }
}
