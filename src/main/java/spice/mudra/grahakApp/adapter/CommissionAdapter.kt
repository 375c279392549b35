/*
 * Shows commission offers in a RecyclerView. Each row is inflated from a data-binding layout, and
 * bind copies the offer name and description into text views and loads the offer's signed image
 * URL with Glide. Exceptions while binding are logged to Crashlytics rather than thrown.
 */
package spice.mudra.grahakApp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.InflateCommissionItemBinding
import spice.mudra.domain.model.grahakApp.CommissionModel

/**
 * The adapter keeps the given list reference and reads it by position, so the owner must call a
 * notify method after changing the list.
 */
class CommissionAdapter(
    var mContext: FragmentActivity?,
    var data: ArrayList<CommissionModel.Data>
) :
    RecyclerView.Adapter<CommissionAdapter.CommissionViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CommissionViewHolder, position: Int) {
        try {
            val mDataModel: CommissionModel.Data? = data[position]
            mDataModel?.let { holder.bind(it) }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommissionViewHolder {
        return CommissionViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.inflate_commission_item, parent, false)
        )
    }

    inner class CommissionViewHolder(val binding: InflateCommissionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {



        fun bind(mDataModel: CommissionModel.Data) {
            try {
                binding.tvBannerText.text = mDataModel.offerName
                binding.tvBannerDesc.text = mDataModel.offerDesc

                mContext?.let {
                    // The image request is made only when an activity is available, because Glide
                    // ties the load to its lifecycle; if loading fails, the placeholder banner is
                    // drawn instead.
                    Glide.with(it).load(mDataModel.signedUrl).error(R.drawable.placeholder_bannner).into(binding.ivBanner)
                }
                // Pushes the new values to the views immediately rather than on the next frame, so
                // a recycled row does not briefly show the previous offer.
                binding.executePendingBindings()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }
}
