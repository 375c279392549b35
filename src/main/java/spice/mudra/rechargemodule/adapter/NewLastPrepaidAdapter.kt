/*
 * Binds a nullable list of prepaid recharge payloads to RecyclerView rows, one row per payload,
 * and shows the amount, the mobile number, the date, the plan description and an operator icon.
 * Icons load through the shared Universal Image Loader instance with one set of display options.
 * Tapping a row passes that row's payload to the optional click callback. Any failure while
 * binding a row is logged to Crashlytics and does not reach the list.
 */
package spice.mudra.rechargemodule.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.R

import spice.mudra.rechargemodule.response.PrepaidModel.PrepaidPayload

/**
 * A null list shows zero rows. The same mMobileNumber is shown on every row, whatever the payload
 * holds. The callback is a public var, so it can be replaced or cleared after construction.
 */
class NewLastPrepaidAdapter(private val mContext : Context, private val lastPrepaidPayloadsList : ArrayList<PrepaidPayload>?,
                            private val mMobileNumber :String, var mOnLastRechargeClickInterface: OnLastRechargeClickInterface?) : RecyclerView.Adapter<NewLastPrepaidAdapter.MyHolder>() {

    private val imageLoader: ImageLoader = ImageLoader.getInstance()
    /**
     * Shared display options. Icons are cached in memory and on disk and decoded as ARGB_8888, which
     * keeps their colours.
     */
    private val options: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build()

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        // A null list gives 0, so onBindViewHolder is never called for a null list.
        return lastPrepaidPayloadsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        try {
            // The !! cannot fail while getItemCount reports 0 for a null list; any other exception
            // below is caught and logged.
            val payload = lastPrepaidPayloadsList!![position]
            // For example, an amount of 199 is shown as the rupee_symbol string, a space, then
            // 199.
            holder.tvAmount.text = mContext.resources.getString(R.string.rupee_symbol) + " " + payload.amount
            holder.tvMobileNumber.text = mMobileNumber
            holder.tvDate.text = "(" + payload.rechargeDate + ")"
            holder.tvPlanDesc.text = payload.planDesc
            imageLoader.displayImage(payload.operatorIcon, holder.imageView, options)
            // The listener captures this position's payload. The callback is checked at tap time,
            // so a null callback makes the tap do nothing.
            holder.llView.setOnClickListener {
                if(mOnLastRechargeClickInterface!=null)
                    mOnLastRechargeClickInterface!!.onLastRechargeClick(payload)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.last_prepaid_item, parent, false)
        return MyHolder(itemView)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val imageView: ImageView = itemView.findViewById(R.id.biller_icon)
        internal val tvMobileNumber: TextView = itemView.findViewById(R.id.tvMobileNumber)
        internal val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        internal val tvPlanDesc: TextView = itemView.findViewById(R.id.tvPlanDesc)
        internal val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        internal val llView: LinearLayout = itemView.findViewById(R.id.llView)

    }

    /**
     * Implemented by the screen that reacts when a previous recharge row is tapped.
     */
    interface OnLastRechargeClickInterface {
        fun onLastRechargeClick(lastPrepaidPayload: PrepaidPayload)
    }
}
