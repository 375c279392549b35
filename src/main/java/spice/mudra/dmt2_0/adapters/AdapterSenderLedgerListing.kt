/*
 * Adapter that inflates sender-ledger rows through data binding and reports row clicks back to an
 * OnSenderLedgerCallback by position. The row count comes from getItemCount alone and does not
 * depend on dataList, which only clearAll touches.
 */
package spice.mudra.dmt2_0.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemSenderLedgerBinding
import java.lang.ref.WeakReference
import spice.mudra.dmt2_0.interfaces.OnSenderLedgerCallback
import spice.mudra.wallethistorynew.responses.WalletHistoryList

class AdapterSenderLedgerListing(clb: OnSenderLedgerCallback?, ctx : Context, dl : ArrayList<WalletHistoryList>? = null) : RecyclerView.Adapter<AdapterSenderLedgerListing.MyHolder>() {
    /**
     * The callback and context are taken out of their WeakReference at construction, so these
     * fields hold ordinary references for as long as the adapter lives.
     */
    val callback : OnSenderLedgerCallback? = WeakReference(clb).get()
    val context : Context? = WeakReference(ctx).get()
    val dataList : ArrayList<WalletHistoryList>? = dl;
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bindData()
    }

    fun clearAll(){
        try {
            // A null list makes the clear a no-op through the safe call, but the refresh still
            // runs; any exception is logged rather than thrown.
            dataList?.clear()
            notifyDataSetChanged();
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding: RowItemSenderLedgerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_item_sender_ledger,
            parent,
            false
        );
        return MyHolder(binding);
    }

    override fun getItemCount(): Int {
        return 4
    }

    inner class MyHolder(val binding: RowItemSenderLedgerBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindData(){
            // Both branches set the visibility because holders are recycled; only the row at
            // adapter position 1 shows txnUnkSec.
            if (adapterPosition == 1) binding.txnUnkSec.visibility = View.VISIBLE else binding.txnUnkSec.visibility = View.GONE
            binding.relItemClick.setOnClickListener {
                // adapterPosition is read when the click happens rather than at bind time, so the
                // callback receives the holder's current position.
                callback?.onSenderLedgerItemClick(adapterPosition)
            }
        }
    }

}
