/*
 * Holds the outage row's title, subtitle and image views, found by id once when the holder is
 * created so binding code can reuse them.
 */
package spice.mudra.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R

class ViewHolderOutage(view: View) : RecyclerView.ViewHolder(view)
{
    public val outageText: TextView = itemView.findViewById(R.id.outageText)
    public val outageSubText: TextView = itemView.findViewById(R.id.outageSubText)
    public val imageView:ImageView = itemView.findViewById(R.id.imageView)
}
