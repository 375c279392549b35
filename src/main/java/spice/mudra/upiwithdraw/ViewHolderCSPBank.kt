/*
 * Looks up the views of one bank row by id once, when the holder is built, so ActiveBankAdapter
 * can fill them on each bind without searching again. Each cast assumes the view with that id in
 * the inflated layout has the stated widget type; a mismatch throws while the holder is being
 * built.
 */
package spice.mudra.upiwithdraw

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R

class ViewHolderCSPBank(view: View) : RecyclerView.ViewHolder(view) {
    val bankName = itemView.findViewById<View>(R.id.bankName) as TextView
    val accNo = itemView.findViewById<View>(R.id.accno) as TextView
    val ifscCode = itemView.findViewById<View>(R.id.ifscCode) as TextView
    val banktile = itemView.findViewById<View>(R.id.banktile) as RelativeLayout
    val ivSelect = itemView.findViewById<View>(R.id.iv_select) as ImageView
    val ivUnSelect = itemView.findViewById<View>(R.id.iv_unselect) as ImageView
    val bankIcon = itemView.findViewById<View>(R.id.bank_icon) as ImageView
}
