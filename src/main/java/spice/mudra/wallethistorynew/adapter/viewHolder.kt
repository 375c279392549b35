/*
 * Holds the card, data, plus_minus and amount views of one list row. They are looked up once by id
 * so binding code can reuse them, and a missing or differently typed view throws when the holder
 * is created.
 */
package spice.mudra.wallethistorynew.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: RelativeLayout = itemView.findViewById<View>(R.id.card) as RelativeLayout
    var data: TextView = itemView.findViewById<View>(R.id.data) as TextView
    var plus_minus: TextView = itemView.findViewById<View>(R.id.plus_minus) as TextView
    var amount: TextView = itemView.findViewById<View>(R.id.amount) as TextView
}
