/*
 * Holds the five views of one document row. They are looked up once by id when the holder is
 * created, so POAListAdapter can set them on every bind without repeated lookups.
 */
package spice.mudra.rekyc2_0.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R

class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val poaName: TextView = itemView.findViewById(R.id.poa_name)
    val desc: TextView = itemView.findViewById(R.id.desc)
    val recomendedTV: TextView = itemView.findViewById(R.id.recomendedTV)
    val mainLL: LinearLayout = itemView.findViewById(R.id.mainLL)
    val icon: ImageView = itemView.findViewById(R.id.icon)
}
