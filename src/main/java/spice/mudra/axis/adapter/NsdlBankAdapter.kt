/*
 * Shows a tappable list of banks, putting each item's key into a text view and reporting the
 * tapped row's position to an AddaPollCallBack. The click listener is set once per holder, and
 * bind only fills in the text. updateList swaps in a fresh copy of the data and redraws every row.
 */
package spice.mudra.axis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.nsdl.model.fetchOtp.babnk.NsdlBankResponseItem
import spice.mudra.utils.RobotoRegularTextView

class NsdlBankAdapter(
        var context: Context?,
        private var list: ArrayList<NsdlBankResponseItem>,
        var callback : AddaPollCallBack,
        ) : RecyclerView.Adapter<NsdlBankAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Reads adapterPosition when the tap happens, not when the row is bound, so the
            // callback gets the row's current position even after the list has changed.
            itemView.findViewById<ConstraintLayout>(R.id.constraintMain)?.setOnClickListener {
                (adapterPosition).let { it1 ->
                    callback.onAddaPollItemClickListener(
                        it1
                    )
                }
            }
        }

        fun bind(module: NsdlBankResponseItem?) {
            // If the item or its key is null, the text is left unset, so the view keeps whatever
            // text it last showed.
            module?.key?.let { itemView.findViewById<RobotoRegularTextView>(R.id.textBank)?.text = it }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_name, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(listData: List<NsdlBankResponseItem>) {
        // Copies into a new ArrayList so later changes to the caller's list do not reach the
        // adapter. notifyDataSetChanged then rebinds all rows.
        list = ArrayList()
        list.addAll(listData)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position])

    }
}
