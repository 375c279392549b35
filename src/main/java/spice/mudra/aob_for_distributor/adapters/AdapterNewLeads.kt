/*
 * Shows a paged list of new leads, each row holding a name, a request time and a profile photo,
 * and reports row taps and reaching the end of the list through mCallback. When the last row is
 * bound, onBindViewHolder calls onLoadMore. The caller then adds the next page with loadMoreData,
 * which grows items in place and notifies only the inserted range.
 */
package spice.mudra.aob_for_distributor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemAfdNewLeadsBinding
import spice.mudra.aob_for_distributor.models.ModelNewLeadsRequestList
import spice.mudra.bindingadapters.remoteUrlAob

class AdapterNewLeads(var items: ArrayList<ModelNewLeadsRequestList.PayLoad>?) : RecyclerView.Adapter<AdapterNewLeads.ViewHolderUknRefund>() {

    /**
     * Set by the host after construction; while it is null, taps and load-more signals are
     * dropped.
     */
    var mCallback: OnItemNewLeadsCallback? = null

    override fun getItemCount(): Int {
        // A null items list counts as an empty list.
        return if(items != null) items!!.size else 0
    }

    /**
     * Appends mList to the current list; a null mList is ignored. The inserted count passed on is
     * mList's size.
     */
    fun loadMoreData(pos : Int, mList : ArrayList<ModelNewLeadsRequestList.PayLoad>?) {
        // Also skipped when items itself is null, since there is then no list to append to.
        if(mList != null && items != null) {
            items?.addAll(mList)
            notifyItemRangeInserted(pos,mList.size)
        }
    }

    inner class ViewHolderUknRefund(val binding: RowItemAfdNewLeadsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.itemLayout.setOnClickListener {
                // Looks the item up by the holder's current adapter position at tap time, so the
                // lookup follows any rows inserted since binding.
                mCallback?.onItemClick(items?.get(adapterPosition))
            }
        }

        fun bind(mDataModel: ModelNewLeadsRequestList.PayLoad?) {
            binding.tvH1.text = mDataModel?.name
            binding.tvSh1.text = mDataModel?.requestTime
            remoteUrlAob(binding.letterBackImage, mDataModel?.profilePhoto)
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            holder.bind(items?.get(position))
            // Example: with 10 items, binding position 9 calls onLoadMore(10, items[9]).
            if(position == itemCount-1) {
                mCallback?.onLoadMore(itemCount, items?.get(position))
            }
        } catch (e: java.lang.Exception) {
            // Any failure while binding, such as an index out of range, is logged to Crashlytics
            // instead of being thrown.
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderUknRefund {
        val binding: RowItemAfdNewLeadsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_afd_new_leads, parent, false)
        return ViewHolderUknRefund(binding)
    }

}
