/*
 * Caches the child views of a refund row with three fewer text views than ViewHolderSenderbcRefund
 * (no credit or debit, help or claim label), so a layout bound through it need not carry those
 * ids.
 */
package spice.mudra.onebc.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

/**
 * Each view is looked up once at construction, and a missing id makes construction fail.
 */
class ViewHolderUknRefund(view: View) : RecyclerView.ViewHolder(view) {
    val tvBody: TextView = itemView.findViewById(R.id.tvBody)
    val remarks: TextView = itemView.findViewById(R.id.remarks)
    val footer: TextView = itemView.findViewById(R.id.footer)
    val copyIV: ImageView = itemView.findViewById(R.id.copyIV)
    val ivCategoryImage: ImageView = itemView.findViewById(R.id.ivCategoryImage)
    val headerTV: TextView = itemView.findViewById(R.id.headerTV)
    val leftHeader1: TextView = itemView.findViewById(R.id.leftHeader1)
    val leftHeader2: TextView = itemView.findViewById(R.id.leftHeader2)
    val rightheader1: TextView = itemView.findViewById(R.id.rightheader1)
    val relStatus: RelativeLayout = itemView.findViewById(R.id.relStatus)
}
