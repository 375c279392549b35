/*
 * Lists team members page by page, marks those who are deactivated, and hands taps and load-more
 * requests to an OnTeamMemberCallback. Binding the last row asks the callback for the next page,
 * and the caller answers through loadMoreData, which appends to the same items list. updateStatus
 * lets the caller change one member's status in place so that its row is redrawn.
 */
package spice.mudra.aob_for_distributor.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemAfdNewLeadsBinding
import spice.mudra.aob_for_distributor.models.ModelAOBEmployeeList
import spice.mudra.bindingadapters.remoteUrlAob

class AdapterDashEmployees(var items: ArrayList<ModelAOBEmployeeList.PayLoad>? = null) : RecyclerView.Adapter<AdapterDashEmployees.ViewHolderUknRefund>() {

    var mCallback: OnTeamMemberCallback? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * pos should be the size before appending, since the new rows are announced as inserted from
     * there; with 20 rows and 10 new ones, pos is 20. A null list changes nothing.
     */
    fun loadMoreData(pos: Int, mList: ArrayList<ModelAOBEmployeeList.PayLoad>?) {
        if (mList != null) {
            items?.addAll(mList)
            notifyItemRangeInserted(pos, mList.size)
        }
    }

    fun updateStatus(pos: Int, mStatus:String){
        // Only the status text changes here; bind decides from it whether the Deactivated label
        // shows.
        items?.get(pos)?.status = mStatus
        notifyItemChanged(pos)
    }

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            val item = items?.get(position)
            holder.bind(item)

            // Reaching the last row requests the next page, passing the current count as the
            // offset; the request fires again each time that row is rebound, so the callback has
            // to tolerate repeats.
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
                try {
                    // Sends the row position as text and the member id as a two-element vararg;
                    // any exception raised here is ignored, and the tap then does nothing.
                    mCallback?.onItemClick(
                        *arrayOf<String?>(
                            absoluteAdapterPosition.toString(),
                            items?.get(absoluteAdapterPosition)?.id
                        )
                    )
                } catch (e: Exception) {

                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(mDataModel: ModelAOBEmployeeList.PayLoad?) {
            binding.apply {
                tvH1.text = mDataModel?.name
                // Any status other than ACTIVE, in any letter case, shows the Deactivated label,
                // and so does a null status.
                if (mDataModel?.status.equals("ACTIVE", ignoreCase = true)) {
                    tvSh1.visibility = RelativeLayout.GONE
                } else {
                    tvSh1.visibility = RelativeLayout.VISIBLE
                    tvSh1.text = "Deactivated"
                    tvSh1.alpha = 0.79f
                }
                remoteUrlAob(letterBackImage, mDataModel?.pic)
                binding.executePendingBindings()
            }

        }
    }
}
