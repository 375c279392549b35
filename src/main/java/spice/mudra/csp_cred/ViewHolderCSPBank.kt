/*
 * Caches the views of one bank tile row: the name, the primary marker, the account number, the
 * account type and the remark. They are found through itemView, which is the view passed to the
 * constructor.
 */
package spice.mudra.csp_cred

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

class ViewHolderCSPBank(view : View) : RecyclerView.ViewHolder(view){
    val bankName: TextView = itemView.findViewById(R.id.bankName)
    val banktile: RelativeLayout = itemView.findViewById(R.id.banktile)
    val primarylayout: TextView = itemView.findViewById(R.id.primary_layout)
    val accNo: TextView = itemView.findViewById(R.id.accno)
    val acctype: TextView = itemView.findViewById(R.id.acctype)
    val remark: TextView = itemView.findViewById(R.id.remark)
}
