/*
 * Shows a list of redeem history entries in a RecyclerView, one data-bound row per entry. The
 * adapter works directly on the list passed to its constructor, so the caller and the adapter
 * share it. Each row is inflated from loyalty_history_item and filled by handing the whole entry
 * to the binding's response variable, which the layout reads from.
 */
package spice.mudra.religare

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.LoyaltyHistoryItemBinding
import spice.mudra.religare.response.RedeemHistoryList

class LoyaltyHistoryAdapter(var context: Context,var redeemHistoryList: ArrayList<RedeemHistoryList>) : RecyclerView.Adapter<LoyaltyHistoryAdapter.LoyaltyHolder>() {

    fun addItems(items: List<RedeemHistoryList>) {
        redeemHistoryList.addAll(items)
        // notifyDataSetChanged redraws every visible row, not only the appended ones.
        notifyDataSetChanged()
    }

    fun clearAll(){
        redeemHistoryList.clear()
        // The shared list is emptied in place, so the caller's reference is emptied too.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (redeemHistoryList == null) 0 else redeemHistoryList.size
    }

    override fun onBindViewHolder(holder: LoyaltyHolder, position: Int) {
        val userTransactions= redeemHistoryList[position]
        holder.bind(userTransactions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyHolder {
        val binding: LoyaltyHistoryItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.loyalty_history_item, parent, false
        )
        return LoyaltyHolder(binding)
    }

    class LoyaltyHolder(val loyaltyHistoryItemBinding: LoyaltyHistoryItemBinding) : RecyclerView.ViewHolder(loyaltyHistoryItemBinding.root) {
        fun bind(redeemHistory: RedeemHistoryList){
           // Setting the variable is the only binding step; the layout's expressions pull each
           // field from it.
           loyaltyHistoryItemBinding.response = redeemHistory
        }
    }
}
