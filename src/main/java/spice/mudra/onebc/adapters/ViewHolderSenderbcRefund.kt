/*
 * Caches the child views of one refund row so an adapter can fill them in on each bind without
 * looking them up again; each one is found once, in the inflated row handed to the constructor.
 */
package spice.mudra.onebc.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

/**
 * Every property reads its view from itemView during construction, so the layout passed in must
 * define all thirteen ids or building the holder fails.
 */
class ViewHolderSenderbcRefund(view: View) : RecyclerView.ViewHolder(view) {
    val tvCreditDebit: TextView = itemView.findViewById(R.id.tvCreditDebit)
    val rightheader1: TextView = itemView.findViewById(R.id.rightheader1)
    val tvHelpSection: TextView = itemView.findViewById(R.id.tvHelpSection)
    val relStatus: RelativeLayout = itemView.findViewById(R.id.relStatus)
    val remarks: TextView = itemView.findViewById(R.id.remarks)
    val claimrefundTv: TextView = itemView.findViewById(R.id.claimrefundTv)
    val headerTV: TextView = itemView.findViewById(R.id.headerTV)
    val leftHeader1: TextView = itemView.findViewById(R.id.leftHeader1)
    val leftHeader2: TextView = itemView.findViewById(R.id.leftHeader2)
    val tvBody: TextView = itemView.findViewById(R.id.tvBody)
    val footer: TextView = itemView.findViewById(R.id.footer)
    val ivCategoryImage: ImageView = itemView.findViewById(R.id.ivCategoryImage)
    val copyIV: ImageView = itemView.findViewById(R.id.copyIV)
}
