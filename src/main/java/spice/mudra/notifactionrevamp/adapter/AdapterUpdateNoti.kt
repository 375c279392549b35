/*
 * Shows a scrolling list of sales interactions and supports paging. Each row shows the date,
 * "<salesName> added interaction for you" and the comment. Row taps go to mCallback.onItemClick.
 * When the last row is bound, mCallback.onLoadMore receives the current count. The caller then
 * passes the next page to loadMoreData. mCallback must be set first, or no callbacks fire.
 */
package spice.mudra.notifactionrevamp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.InflatorUpdateBinding
import spice.mudra.notifactionrevamp.model.UpdateNotification

class AdapterUpdateNoti(var items: ArrayList<UpdateNotification.Interactions>?) :
    RecyclerView.Adapter<AdapterUpdateNoti.ViewHolderUknRefund>() {

    var mCallback: OnItemListCallback? = null

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is bound.
        return if (items == null) 0 else items?.size!!
    }

    /**
     * Pass the count from before appending as pos, so the notified range matches the new rows. For
     * example, with 20 rows and 10 new ones, rows 20–29 are inserted. A null mList is ignored.
     */
    fun loadMoreData(pos: Int, mList: ArrayList<UpdateNotification.Interactions>?) {
        if (mList != null) {
            items?.addAll(mList)
            this.notifyItemRangeInserted(pos, mList.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            holder.bind(items?.get(position))
            // This fires on every bind of the last position, including rebinds, with itemCount as
            // the next insert position.
            if (position == itemCount - 1) {
                mCallback?.onLoadMore(itemCount, items?.get(position))
            }
        } catch (e: Exception) {
            // Binding errors are logged to Crashlytics rather than thrown.
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderUknRefund {
        val binding: InflatorUpdateBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.inflator_update, parent, false
        )
        return ViewHolderUknRefund(binding)
    }

    inner class ViewHolderUknRefund(val binding: InflatorUpdateBinding) :
        RecyclerView.ViewHolder(binding.root) {


        init {
            // adapterPosition is read at click time, so a recycled holder reports the row it shows
            // now.
            binding.listItem.setOnClickListener {
                mCallback?.onItemClick(items?.get(adapterPosition))
            }
        }

        fun bind(mDataModel: UpdateNotification.Interactions?) {
            binding.apply {
                tvDateTime.text = mDataModel?.date
                notifyMessage.text = "${mDataModel?.salesName} added interaction for you"
                notifyShortDesc.text = mDataModel?.comment
                executePendingBindings()
            }
        }

    }

}
