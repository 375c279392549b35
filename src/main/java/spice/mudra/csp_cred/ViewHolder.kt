/*
 * Holds one account row's bank name, radio button, account number and container views, each looked
 * up once when the holder is created so that binding the row needs no further lookups.
 */
package spice.mudra.csp_cred

import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

class ViewHolder(view : View) : RecyclerView.ViewHolder(view){
    val bankName: TextView = view.findViewById(R.id.bankName)
    val radioInstantAccount: RadioButton = view.findViewById(R.id.radioInstantAccount)
    val acc_number: TextView = view.findViewById(R.id.accnumber)
    val mainLinear: RelativeLayout = view.findViewById(R.id.mainLinear)
}
