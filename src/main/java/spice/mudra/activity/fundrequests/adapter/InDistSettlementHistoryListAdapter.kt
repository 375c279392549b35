/*
 * Shows a growing list of distributor settlement listings in RecyclerView rows built with data
 * binding. Callers append pages with addValuesToList. Binding the last row asks the callback for
 * more data through onLoadMore. A tap on a row logs an analytics event, then passes the item and
 * its position to the same callback. Exceptions in appending, binding and clicks are logged to
 * Crashlytics, not thrown.
 */
package spice.mudra.activity.fundrequests.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemSettlementBinding
import java.lang.ref.WeakReference
import spice.mudra.activity.fundrequests.callback.OnSettlementHistoryCallback
import spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory
import spice.mudra.application.MudraApplication

class InDistSettlementHistoryListAdapter(ctx: Context?, private val dataModel: ArrayList<ModelDistSettlementHistory.SettlementListing>?, mClb: OnSettlementHistoryCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context? = WeakReference(ctx).get()
    val callback: OnSettlementHistoryCallback? = WeakReference(mClb).get()
    var requestOptions: RequestOptions

    var message: String = ""

    init {

        requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.settle_item_leading_img)
                .fallback(R.drawable.settle_item_leading_img)
                .placeholder(R.drawable.settle_item_leading_img)
    }


    fun addValuesToList(walletHistory: ArrayList<ModelDistSettlementHistory.SettlementListing>) {
        try {
            // Does nothing when the list is null. It sends no notify call, so the caller must tell
            // the adapter the new rows were inserted.
            dataModel?.addAll(walletHistory)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getItemAtPosition(position: Int): ModelDistSettlementHistory.SettlementListing? {
        // Returns null only when the list is null; a position outside the list throws
        // IndexOutOfBoundsException.
        return dataModel?.get(position)
    }

    override fun getItemCount(): Int {
        return dataModel?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        try {
            val walletHistoryModel: ModelDistSettlementHistory.SettlementListing? = dataModel?.get(position)
            (holder as InDistSettleHistoryViewHolder).bind(walletHistoryModel)
            // With 20 items, binding position 19 calls onLoadMore(19). It fires again each time
            // that last row is rebound, for example after scrolling back to it.
            if (position == itemCount - 1) {
                callback?.onLoadMore(position)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun setClickableMessage(message: String) {
        this.message = message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InDistSettleHistoryViewHolder {
        return InDistSettleHistoryViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.row_item_settlement,
                parent,
                false
        )!!)
    }

    inner class InDistSettleHistoryViewHolder(val binding: RowItemSettlementBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ModelDistSettlementHistory.SettlementListing?) {
            try {
                // Sets the layout variable with binding id 35 to the item. executePendingBindings
                // applies it at once rather than on the next frame, so a recycled row never shows
                // the previous item's values.
                binding.setVariable(35, itemData)
                binding.executePendingBindings()

                binding.relItemClick.setOnClickListener {
                    try {
                        try {
                            // This event has its own try block, so an analytics failure still lets
                            // the click reach the callback.
                            MudraApplication.setGoogleEvent(this::class.java.simpleName + "Distributor Settlement List item Click", "Clicked", "Distributor Settlement List item Click")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // adapterPosition is read when the click happens, not when the row was
                        // bound. It can be RecyclerView.NO_POSITION (-1) while the row is being
                        // removed.
                        callback?.onItemClick(itemData, this@InDistSettleHistoryViewHolder.adapterPosition)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }


}
