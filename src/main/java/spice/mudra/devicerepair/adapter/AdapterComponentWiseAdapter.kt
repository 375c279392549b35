/*
 * Shows component-wise charge rows through data binding; ListAdapter diffs submitted lists with
 * ACWCDiffUtil, and each holder binds its item and shows the ll1 section on the first row only.
 */
package spice.mudra.devicerepair.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.RowItemCompWiseChargesBinding
import spice.mudra.devicerepair.model.ModelComponentWiseCharges

class AdapterComponentWiseAdapter :  ListAdapter<ModelComponentWiseCharges.ComponentAndChargesModel, AdapterComponentWiseAdapter.MyHolder>(
    ACWCDiffUtil()
){
    /**
     * Only delegates to super; the list is diffed on a background thread and then applied.
     */
    override fun submitList(list: MutableList<ModelComponentWiseCharges.ComponentAndChargesModel>?) {
        super.submitList(list)
    }


    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(RowItemCompWiseChargesBinding.inflate(LayoutInflater.from(parent.context) , parent, false))
    }

    inner class MyHolder(val binding: RowItemCompWiseChargesBinding): RecyclerView.ViewHolder(binding.root){
        fun bindData(item: ModelComponentWiseCharges.ComponentAndChargesModel?) {

            // Set on every bind because a recycled holder keeps its old visibility; a holder moved
            // from position 0 to 3 hides ll1 again, and NO_POSITION (-1) also hides it.
            binding.ll1.visibility = if(adapterPosition==0) View.VISIBLE else View.GONE

            // 41 is the generated data binding id of the row's model variable
            binding.setVariable(41, item)
            // Applies the binding at once, so a recycled row does not show the previous item for a
            // frame.
            binding.executePendingBindings()
        }
    }
}
