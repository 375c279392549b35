/*
 * Holds the thirteen child views of one refund row, so an adapter can fill them without looking
 * them up again on each bind. Each is found by id in itemView once, when the holder is built. The
 * inflated layout must contain every id with the matching widget type, or the non-null cast throws
 * during construction.
 */
package spice.mudra.onebc.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R

class ViewHolderAdhikariRefund (view:View) : RecyclerView.ViewHolder(view) {
    val tvCreditDebit=itemView.findViewById<View>(R.id.tvCreditDebit) as TextView
    val rightheader1=itemView.findViewById<View>(R.id.rightheader1) as TextView
    val tvHelpSection=itemView.findViewById<View>(R.id.tvHelpSection) as TextView
    /**
     * relStatus is cast to a RelativeLayout container, unlike the TextView fields around it.
     */
    val relStatus=itemView.findViewById<View>(R.id.relStatus) as RelativeLayout
    val remarks=itemView.findViewById<View>(R.id.remarks) as TextView
    val claimrefundTv=itemView.findViewById<View>(R.id.claimrefundTv) as TextView
    val headerTV=itemView.findViewById<View>(R.id.headerTV) as TextView

    val leftHeader1=itemView.findViewById<View>(R.id.leftHeader1) as TextView
    val leftHeader2=itemView.findViewById<View>(R.id.leftHeader2) as TextView
    val tvBody=itemView.findViewById<View>(R.id.tvBody) as TextView
    val footer=itemView.findViewById<View>(R.id.footer) as TextView
    val ivCategoryImage=itemView.findViewById<View>(R.id.ivCategoryImage) as ImageView
    val copyIV=itemView.findViewById<View>(R.id.copyIV) as ImageView
}
