/*
 * Lists leads waiting for physical verification, reusing the new-leads row layout. Each row shows
 * a name, a fixed prompt and a profile photo that opens a zoomed view when tapped. Data can be
 * replaced with updateData, emptied with clearAll or extended with loadMoreData. Binding the last
 * row asks mCallback for the next page. Row taps go to mCallback, while photo taps go to the host
 * activity.
 */
package spice.mudra.aob_for_distributor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemAfdNewLeadsBinding
import spice.mudra.aob_for_distributor.AobDistributorDashboard
import spice.mudra.aob_for_distributor.models.ModelPendingVerificationsList
import spice.mudra.bindingadapters.remoteUrlAob

/**
 * items may start as null; the list then shows empty until updateData supplies one.
 */
class AdapterPendingVerifications(var activity: FragmentActivity?, var items: ArrayList<ModelPendingVerificationsList.PayLoad>? = null) : RecyclerView.Adapter<AdapterPendingVerifications.ViewHolderUknRefund>() {

    var mCallback: OnItemPendingVerificationCallback? = null


    fun clearAll() {
        try {
            // Clears the list object the adapter holds, which after updateData is the caller's own
            // list.
            items?.clear()
            notifyDataSetChanged()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Appends mList to the current list, and a null mList is ignored. The inserted count passed on
     * is mList's size.
     */
    fun loadMoreData(pos : Int, mList : ArrayList<ModelPendingVerificationsList.PayLoad>?) {
        if(mList != null) {
            items?.addAll(mList)
            notifyItemRangeInserted(pos,mList.size)
        }
    }

    fun updateData(mList : ArrayList<ModelPendingVerificationsList.PayLoad>?) {
        if(mList != null) {
            // Keeps the caller's list by reference, so later clearAll and loadMoreData calls
            // change that same list. notifyDataSetChanged redraws every row because the change is
            // not located.
            items = mList
            notifyDataSetChanged()
        }
    }

    inner class ViewHolderUknRefund(val binding: RowItemAfdNewLeadsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.itemLayout.setOnClickListener {
                mCallback?.onItemClick(items?.get(adapterPosition))
            }
        }

        fun bind(mDataModel: ModelPendingVerificationsList.PayLoad?) {
            binding.tvH1.text = mDataModel?.name
            // Every row shows this same fixed prompt, whatever the model holds.
            binding.tvSh1.text = "Visit the lead to start physical verification"
            remoteUrlAob(binding.letterBackImage, mDataModel?.profilePhoto)
            // The listener is set again on each bind, so it captures the photo value of the row
            // being bound now.
            binding.letterBackImage.setOnClickListener {
                // If the host activity is not an AobDistributorDashboard, this cast throws a
                // ClassCastException when the photo is tapped.
                val activity: AobDistributorDashboard = activity as AobDistributorDashboard
                activity.zoomImage(mDataModel?.profilePhoto.toString(),true)
            }
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            holder.bind(items?.get(position))
            if(position == itemCount-1) {
                // Example: with 20 items, binding position 19 calls onLoadMore(20, items[19]).
                mCallback?.onLoadMore(itemCount, items?.get(position))
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderUknRefund {
        val binding: RowItemAfdNewLeadsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.row_item_afd_new_leads,
            parent, false)
        return ViewHolderUknRefund(binding)
    }

}
