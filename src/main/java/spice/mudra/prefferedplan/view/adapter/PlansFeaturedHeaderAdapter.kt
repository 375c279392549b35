/*
 * Lists plan header cards horizontally, each showing a name, a price with a currency prefix, and a
 * duration. Items arrive through ListAdapter.submitList, and DiffUtil compares the old and new
 * lists using the callback below.
 */
package spice.mudra.prefferedplan.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.PlansFeaturedItemHeaderBinding
import spice.mudra.prefferedplan.model.Header

class PlansFeaturedHeaderAdapter : ListAdapter<Header, RecyclerView.ViewHolder>(SampleItemDiffCallback()) {

    inner class ItemViewHolder(val binding: PlansFeaturedItemHeaderBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int,header: Header){

            // Only the card at position 0 shows emptySpace and every later card hides it, which
            // must be set both ways because views are recycled.
            if(position==0){
                binding.emptySpace.visibility = View.VISIBLE
            }else{
                binding.emptySpace.visibility = View.GONE
            }
            binding.txtPlanName.text =header.name
            // The price string is the rupayy resource followed directly by header.price, with no
            // separator.
            binding.txtPlanPrice.text = binding.txtPlanPrice.context.getString(R.string.rupayy)+header.price
            binding.txtPlanDuration.text =header.duration
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val binding = PlansFeaturedItemHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder:ItemViewHolder = holder as ItemViewHolder
        viewHolder.bind(position,getItem(position))
    }

    class SampleItemDiffCallback: DiffUtil.ItemCallback<Header>() {

        override fun areItemsTheSame(oldItem: Header, newItem: Header): Boolean {
            // Identity is full equality, so a header with any changed field counts as removed and
            // re-added rather than updated.
            return oldItem==newItem
        }

        override fun areContentsTheSame(oldItem: Header, newItem: Header): Boolean {
            return oldItem==newItem
        }

    }
}
