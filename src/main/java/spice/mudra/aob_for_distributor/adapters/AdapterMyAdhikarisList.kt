/*
 * Lists adhikaris by name and ID, loading further pages as the user scrolls and passing a tapped
 * item to an OnItemAdhikariListCallback. Binding the last row calls onLoadMore, and the caller
 * appends the next page through loadMoreData into the same items list.
 */
package spice.mudra.aob_for_distributor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemAfdNewLeadsBinding
import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikaris

class AdapterMyAdhikarisList(var items: ArrayList<ModelAOBMyAdhikaris.Adhikari>?) : RecyclerView.Adapter<AdapterMyAdhikarisList.ViewHolderUknRefund>() {

    var mCallback: OnItemAdhikariListCallback? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * pos must be the item count before the append, because the new rows are announced as inserted
     * from that index; a null list is ignored.
     */
    fun loadMoreData(pos: Int, mList: ArrayList<ModelAOBMyAdhikaris.Adhikari>?) {
        if (mList != null) {
            items?.addAll(mList)
            notifyItemRangeInserted(pos, mList.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            val item = items?.get(position)
            holder.bind(item)

            // The current count is passed as the offset for the next page; rebinding the last row
            // sends the request again.
            if (position == itemCount - 1) {
                mCallback?.onLoadMore(itemCount, items?.get(position))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderUknRefund {
        val binding: RowItemAfdNewLeadsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_afd_new_leads, parent, false)
        return ViewHolderUknRefund(binding)
    }

    inner class ViewHolderUknRefund(val binding: RowItemAfdNewLeadsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.itemLayout.setOnClickListener {
                // The whole model at the tapped position goes to the callback, or null when items
                // is null.
                mCallback?.onItemClick(items?.get(adapterPosition))
            }
        }

        fun bind(mDataModel: ModelAOBMyAdhikaris.Adhikari?) {
            binding.apply {
                // This row layout is shared with the team member list, which fills the image; here
                // it is hidden.
                letterBackImage.visibility = RelativeLayout.GONE
                tvH1.text = mDataModel?.nm
                tvSh1.text = "Adhikari ID: " + mDataModel?.id

                binding.executePendingBindings()
            }

        }
    }
}
