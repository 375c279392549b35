/*
 * Shows an SMS service's reason codes in a RecyclerView, setting each ReasonCode as the node
 * variable of a data-bound row. A null list counts as empty: getItemCount returns 0, so no row is
 * ever bound.
 */
package spice.mudra.axis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.RowItemAxisSmsReasonCodesBinding
import spice.mudra.axis.model.NetworkAxisSmsService

class AxisSmsReasonCodeServicesAdapter(
    private var list: List<NetworkAxisSmsService.Data.ReasonCode>?
) : RecyclerView.Adapter<AxisSmsReasonCodeServicesAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: RowItemAxisSmsReasonCodesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mNode: NetworkAxisSmsService.Data.ReasonCode?){
            binding.node = mNode
            // Applies the binding now, so the row shows its new node before it is laid out rather
            // than on the next frame.
            binding.executePendingBindings()
        }
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val module = list?.get(position)
        holder.bind(module)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(RowItemAxisSmsReasonCodesBinding
            .inflate(LayoutInflater.from(parent.context),parent,false))
    }
    override fun getItemCount(): Int {
        return list?.size?: 0
    }

}
