/*
 * Caches two images and two text views of one row, each found once when the holder is built from
 * the given view.
 */
package spice.mudra.onebc.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

/**
 * The row layout must define all four ids, or construction fails.
 */
class ViewHolderoffer(view:View) : RecyclerView.ViewHolder(view) {
    val startIV: ImageView = itemView.findViewById(R.id.startIV)
    val arrIV: ImageView = itemView.findViewById(R.id.arrIV)
    val tv_earned_price: TextView = itemView.findViewById(R.id.tv_earned_price)
    val cashbackTV: TextView = itemView.findViewById(R.id.cashbackTV)
}
