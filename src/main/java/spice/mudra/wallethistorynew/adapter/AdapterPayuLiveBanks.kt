/*
 * Lists live PayU banks in a RecyclerView, one data-bound row per bank. onCreateViewHolder
 * inflates the row through DataBindingUtil, and onBindViewHolder fetches the bank at the position
 * and passes it to the holder's bind. The backing ArrayList is a public var that may be null; when
 * it is null, getItemCount returns 0 and no rows appear.
 */
package spice.mudra.wallethistorynew.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemPayuLiveBanksBinding

import spice.mudra.wallethistorynew.model.ModelPayULiveBanks

class AdapterPayuLiveBanks(var oListing: ArrayList<ModelPayULiveBanks.PayuLiveBanks>? = null) :
    RecyclerView.Adapter<AdapterPayuLiveBanks.ViewHolderBanks>() {

    // Define an inner class that represents a ViewHolder for an RecyclerView item
    inner class ViewHolderBanks(val binding: RowItemPayuLiveBanksBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(mDataModel: ModelPayULiveBanks.PayuLiveBanks?) {
            binding.setVariable(41,mDataModel)
            // The pending binding is run immediately so a recycled row shows the new bank's values
            // before it is laid out and drawn.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return oListing?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolderBanks, position: Int) {
        try {
            // A position past the end of the list binds null instead of throwing, and an exception
            // raised while binding is only logged to Crashlytics.
            holder.bind(oListing?.getOrNull(position))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBanks {
        val binding = DataBindingUtil.inflate<RowItemPayuLiveBanksBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_item_payu_live_banks,
            parent,
            false
        )
        return ViewHolderBanks(binding!!)
    }
}
