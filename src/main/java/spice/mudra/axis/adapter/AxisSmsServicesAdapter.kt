/*
 * Shows SMS service tiles, putting each NetworkAxisSmsService.Data item and the one shared
 * OnSmsServicesCallback into a data-bound row, so the layout's expressions can use both. A null
 * list counts as zero items.
 */
package spice.mudra.axis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.RowItemAxisSmsServiceTileBinding
import spice.mudra.axis.model.NetworkAxisSmsService

class AxisSmsServicesAdapter(
    private var list: List<NetworkAxisSmsService.Data>?,
    var callback: OnSmsServicesCallback<NetworkAxisSmsService.Data>
) : RecyclerView.Adapter<AxisSmsServicesAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: RowItemAxisSmsServiceTileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mNode: NetworkAxisSmsService.Data?){
            binding.node = mNode
            binding.mCallback = callback
            // Applies both variables at once, so a recycled tile does not show the previous item
            // for a frame.
            binding.executePendingBindings()
        }
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val module = list?.get(position)
        holder.bind(module)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(RowItemAxisSmsServiceTileBinding
            .inflate(LayoutInflater.from(parent.context),parent,false))
    }
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

}
