/*
 * Holds the views of one milestone cell, looked up once when the holder is created. This lets
 * MilestoneAdapter switch their visibility, backgrounds, text and padding on each bind without
 * repeated lookups.
 */
package spice.mudra.bbps.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The adapter shows this line green for earned rows and grey for unearned ones, and hides it
     * on an earned first row.
     */
    var timelineView: View = itemView.findViewById(R.id.timelineView)
    val startIV: ImageView = itemView.findViewById(R.id.startIV)
    val cursorIV: ImageView = itemView.findViewById(R.id.cursorIV)
    val tvTransLevel: TextView = itemView.findViewById(R.id.tv_trans_level)
    val tv_earned: TextView = itemView.findViewById(R.id.tv_earned)
    val ll_cashback: FrameLayout = itemView.findViewById(R.id.ll_cashback)
    /**
     * This is the row whose end padding setLastViewPadding switches between 0 and 40 pixels.
     */
    val mainLL: LinearLayout = itemView.findViewById(R.id.mainLL)
    /**
     * The footer holds the transaction label and badge; the adapter hides it for rows without a
     * label.
     */
    val ll_footer: LinearLayout = itemView.findViewById(R.id.ll_footer)
}
