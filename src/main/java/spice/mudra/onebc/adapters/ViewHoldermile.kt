/*
 * Caches two images, a seek bar and an earnings text for one row, each found once in the view
 * given to the constructor.
 */
package spice.mudra.onebc.adapters

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

class ViewHoldermile(view: View) : RecyclerView.ViewHolder(view) {
    val startIV: ImageView = itemView.findViewById(R.id.startIV)
    val achievedIV: ImageView = itemView.findViewById(R.id.achievedIV)
    /**
     * The only reassignable property here; the rest stay fixed for the holder's life.
     */
    var seekbar: SeekBar = itemView.findViewById(R.id.seekbar)
    val tv_earned_price: TextView = itemView.findViewById(R.id.tv_earned_price)

}
