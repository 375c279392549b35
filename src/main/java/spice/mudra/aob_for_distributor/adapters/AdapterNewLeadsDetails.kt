/*
 * Shows a fixed list of detail rows, each a heading and sub-heading pair read from a
 * ModelNewLeadsDetails. The list comes in through the constructor. Assigning a new items list does
 * not notify the RecyclerView by itself, so the rows only change once the adapter is told the data
 * changed.
 */
package spice.mudra.aob_for_distributor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemAfdNewLeadsDetailsBinding
import spice.mudra.aob_for_distributor.models.ModelNewLeadsDetails

/**
 * items is non-null, so getItemCount reads its size directly without a null check.
 */
class AdapterNewLeadsDetails(var items: List<ModelNewLeadsDetails>) : RecyclerView.Adapter<AdapterNewLeadsDetails.ViewHolderUknRefund>() {

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolderUknRefund(val binding: RowItemAfdNewLeadsDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mDataModel: ModelNewLeadsDetails) {
            binding.tvH1.text = mDataModel.h1
            binding.tvSh1.text = mDataModel.subh1
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            // An index that is out of range, or any other bind failure, is logged to Crashlytics
            // and leaves that row unfilled.
            holder.bind(items[position])
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderUknRefund {
        val binding: RowItemAfdNewLeadsDetailsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_afd_new_leads_details, parent, false)
        return ViewHolderUknRefund(binding)
    }


}
