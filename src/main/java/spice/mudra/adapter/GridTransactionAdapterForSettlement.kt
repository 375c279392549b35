/*
 * Shows wallet history transaction entries as grid rows in a RecyclerView, binding each entry to
 * its row through data binding. A row whose header is "Image" hides its key and value text and
 * loads its body into an image view with Glide, using the adapter's shared request options. Every
 * other row shows the text and hides the image.
 */
package spice.mudra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ItemTrnsGridBinding

import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload

class GridTransactionAdapterForSettlement(
    val context: Context,
    private val walletHistoryTxnPayloadList: ArrayList<WalletHistoryTxnPayload>
) :
    RecyclerView.Adapter<GridTransactionAdapterForSettlement.GridViewHolder>() {

    /**
     * Every row shares these options. The same drawable is shown while loading, on error and when
     * the URL is null. Disk caching keeps the decoded resource.
     */
    var optionBanks: RequestOptions? = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .error(R.drawable.reciver_bg)
        .fallback(R.drawable.reciver_bg)
        .placeholder(R.drawable.reciver_bg)

    override fun getItemCount(): Int {
        return walletHistoryTxnPayloadList.size
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val walletHistoryTxnPayload = walletHistoryTxnPayloadList[position]
        holder.bind(walletHistoryTxnPayload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        return GridViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_trns_grid,
                parent,
                false
            )
        )
    }

    inner class GridViewHolder(private val binding: ItemTrnsGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(walletHistory: WalletHistoryTxnPayload) {
            // Pending bindings are applied at once, so a recycled holder shows this entry's values
            // before it is drawn.
            binding.txnPayload = walletHistory
            binding.executePendingBindings()
            // The header match ignores case, so "image" also takes this branch. A body that is
            // empty or only whitespace hides the image view instead of starting a load.
            if (walletHistory.header.equals("Image", true)) {
                binding.tvKeyName.visibility=View.GONE
                binding.tvKeyValue.visibility=View.GONE
                if (walletHistory.body.isBlank()) {
                    binding.imgSlip.visibility = View.GONE
                } else {
                    binding.imgSlip.visibility = View.VISIBLE
                    setGlideImage(walletHistory.body,binding.imgSlip,
                        optionBanks)
                }
            } else {
                binding.tvKeyName.visibility=View.VISIBLE
                binding.tvKeyValue.visibility=View.VISIBLE
                binding.imgSlip.visibility = View.GONE
                // With a null view and null options, setGlideImage starts no request, so this
                // branch only shows the text.
                setGlideImage(null,null,null)
            }
        }

        // glide image loading

        fun setGlideImage(mUrl: String?, imgView: ImageView?, requestOptions: RequestOptions?) {
            // A load starts only when both the view and the options are given. Any exception is
            // logged to Crashlytics and the row is left as it is.
            try {
                if (imgView != null && requestOptions != null)
                    Glide.with(context)
                        .load(mUrl)
                        .apply(requestOptions)
                .into(imgView)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }
}
