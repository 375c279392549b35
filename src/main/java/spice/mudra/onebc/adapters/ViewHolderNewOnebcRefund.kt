package spice.mudra.onebc.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R.ViewId

/**
 * Holds one refund row's views; every id must exist in the inflated layout with the cast widget
 * type, or building the holder throws.
 */
class ViewHolderNewOnebcRefund (view:View) : RecyclerView.ViewHolder(view) {

      val tvCreditDebit=itemView.findViewById<View>(ViewId.tvCreditDebit) as TextView
      val rightheader1=itemView.findViewById<View>(ViewId.rightheader1) as TextView
      val tvHelpSection=itemView.findViewById<View>(ViewId.tvHelpSection) as TextView
      val relStatus=itemView.findViewById<View>(ViewId.relStatus) as RelativeLayout
      val remarks=itemView.findViewById<View>(ViewId.remarks) as TextView
      val claimrefundTv=itemView.findViewById<View>(ViewId.claimrefundTv) as TextView
      val headerTV=itemView.findViewById<View>(ViewId.headerTV) as TextView

      val leftHeader1=itemView.findViewById<View>(ViewId.leftHeader1) as TextView
      val leftHeader2=itemView.findViewById<View>(ViewId.leftHeader2) as TextView
      val tvBody=itemView.findViewById<View>(ViewId.tvBody) as TextView
      val footer=itemView.findViewById<View>(ViewId.footer) as TextView
      val ivCategoryImage=itemView.findViewById<View>(ViewId.ivCategoryImage) as ImageView
      val copyIV=itemView.findViewById<View>(ViewId.copyIV) as ImageView
}
