/*
 * Shows submitted requests as rows and loads them page by page: binding the last row asks
 * mCallback for more, and the caller appends the next page through loadMoreData. clearAll empties
 * the list before a fresh load.
 */
package spice.mudra.aob_for_distributor.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemAfdSubmitforapprovalBinding
import spice.mudra.aob_for_distributor.models.ModelSubmittedRequestList
import spice.mudra.bindingadapters.remoteUrlAob

class AdapterSubmitForApproval(var items: ArrayList<ModelSubmittedRequestList.PayLoad>?) : RecyclerView.Adapter<AdapterSubmitForApproval.ViewHolderUknRefund>() {

    /**
     * Set by the caller; while it is null, reaching the end of the list requests nothing.
     */
    var mCallback: OnItemSubmittedForApprovalCallback? = null

    fun clearAll() {
        try {
            items?.clear()
            notifyDataSetChanged()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * pos should be the size before the append. The count passed is the number added.
     */
    fun loadMoreData(pos: Int, mList: ArrayList<ModelSubmittedRequestList.PayLoad>?) {
        if (mList != null) {
            items?.addAll(mList)
            // With 20 existing items and a page of 10, pos is 20 and rows 20 to 29 are announced
            // as inserted.
            notifyItemRangeInserted(pos, mList.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            holder.bind(items?.get(position))
            // Binding position 19 of 20 calls onLoadMore(20, item 19); if bind throws, this call
            // is skipped and the exception is only logged.
            if (position == itemCount - 1) {
                mCallback?.onLoadMore(itemCount, items?.get(position))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderUknRefund {
        val binding: RowItemAfdSubmitforapprovalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_afd_submitforapproval, parent, false)
        return ViewHolderUknRefund(binding)

    }

    inner class ViewHolderUknRefund(val binding: RowItemAfdSubmitforapprovalBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mDataModel: ModelSubmittedRequestList.PayLoad? = null) = binding.apply {
            tvH1.text = mDataModel?.name
            tvSh1.text = mDataModel?.requestTime
            // Null remarks become the text "null", but the visibility step below then hides the
            // view.
            tvRemark.text = mDataModel?.remarks.toString()
            tvStatus.text = mDataModel?.status
            // Uses grey when stsClr is null; a malformed value throws here, so the rest of bind
            // does not run.
            tvStatus.setTextColor(Color.parseColor(mDataModel?.stsClr ?: "#878787"))
            remoteUrlAob(letterBackImage, mDataModel?.profilePhoto)
            tvRemark.visibility = if (mDataModel?.remarks.isNullOrBlank()) View.GONE else View.VISIBLE

            executePendingBindings()
        }


    }

}
