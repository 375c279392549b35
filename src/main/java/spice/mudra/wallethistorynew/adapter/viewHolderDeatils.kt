/*
 * Caches the views of one transaction detail row, found once by id when the holder is created, so
 * binding code can fill them without repeating the lookups.
 */
package spice.mudra.wallethistorynew.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

class viewHolderDeatils(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Only this view is nullable and looked up without a cast, so a layout that lacks it gives
     * null, while every other lookup throws if its view is absent.
     */
    val relItemClick: RelativeLayout? = itemView.findViewById(R.id.relItemClick)
    val tvTransID : TextView = itemView.findViewById<View>(R.id.tvTransID) as TextView
    val tvDateTime : TextView = itemView.findViewById<View>(R.id.tvDateTime) as TextView
    val tvAmount : TextView = itemView.findViewById<View>(R.id.tvAmount) as TextView
    val tvCreditDebit : TextView = itemView.findViewById<View>(R.id.tvCreditDebit) as TextView
    val tvCategoryName : TextView = itemView.findViewById<View>(R.id.tvCategoryName) as TextView
    val tvTransRemarks : TextView = itemView.findViewById<View>(R.id.tvTransRemarks) as TextView
    val ivCategoryImage : ImageView = itemView.findViewById<View>(R.id.ivCategoryImage) as ImageView


}
