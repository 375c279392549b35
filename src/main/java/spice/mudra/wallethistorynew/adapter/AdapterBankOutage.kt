/*
 * Shows bank outage records as a RecyclerView list with one data-bound row per record.
 * onCreateViewHolder inflates the row layout through DataBindingUtil, and onBindViewHolder looks
 * up the record by position and hands it to the holder, which sets it on the binding. The list is
 * a public var that may be null, and a null list gives zero rows.
 */
package spice.mudra.wallethistorynew.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemBankOutageBinding

import spice.mudra.wallethistorynew.responses.NetworkModelBankOutage

class AdapterBankOutage(var oListing: List<NetworkModelBankOutage.OutageData>? = null) :
    RecyclerView.Adapter<AdapterBankOutage.ViewHolderBankOutage>() {

    // Define an inner class that represents a ViewHolder for an RecyclerView item
    inner class ViewHolderBankOutage(val binding: RowItemBankOutageBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(mDataModel: NetworkModelBankOutage.OutageData?) {
            binding.setVariable(41,mDataModel)
            // The binding is run at once so the row shows this record's values before it is drawn,
            // rather than on the next frame; a recycled row could otherwise briefly show the
            // previous record.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return oListing?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolderBankOutage, position: Int) {
        try {
            // getOrNull gives null for a position outside the list, so such a row binds a null
            // model instead of throwing; any other exception while binding is logged to
            // Crashlytics.
            holder.bind(oListing?.getOrNull(position))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBankOutage {
        val binding = DataBindingUtil.inflate<RowItemBankOutageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_item_bank_outage,
            parent,
            false
        )
        return ViewHolderBankOutage(binding!!)
    }
}
