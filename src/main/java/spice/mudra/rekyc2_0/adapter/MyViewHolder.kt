package spice.mudra.rekyc2_0.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R

/**
 * Holds the row views looked up once when the holder is created, so binding does no view lookups.
 */
class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val poaName: TextView = itemView.requireViewById(R.id.poa_name)
    val desc: TextView = itemView.requireViewById(R.id.desc)
    /**
     * Shown only for the Aadhaar row by POAListAdapter.
     */
    val recomendedTV: TextView = itemView.requireViewById(R.id.recomendedTV)
    val mainLL: LinearLayout = itemView.requireViewById(R.id.mainLL)
    val icon: ImageView = itemView.requireViewById(R.id.icon)
}
