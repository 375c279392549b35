/*
 * Shows one ticket-history row per string in the list, each inflated from item_ticket_history.
 * Tapping any row starts ActivityRaiseTicketDetails with a plain intent that carries nothing about
 * which row was tapped.
 */
package spice.mudra.axis.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import spice.mudra.nsdl.activity.ticket_raise.ActivityRaiseTicketDetails

class NsdlTicketHistoryAdapter(
    var context: Context?,
    private var list: ArrayList<String>,
) : RecyclerView.Adapter<NsdlTicketHistoryAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is attached once per holder. When context is null, the safe call skips
            // startActivity and the tap does nothing.
            itemView.findViewById<ConstraintLayout>(R.id.constraintMain)?.setOnClickListener {
                context?.startActivity(
                    Intent(
                        context,
                        ActivityRaiseTicketDetails::class.java
                    )
                )
            }
        }

        fun bind(module: String?) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_history, parent,
            false))
    }

    override fun getItemCount(): Int {
        // The row count follows the list size only. The string values never change what the row
        // shows.
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position])

    }
}
