/*
 * Renders a list of RupayCardSteps items through a RecyclerView ListAdapter, binding each one to
 * the SetRupayCardPinStepsBinding layout. Only the row at adapter position 0 shows the link area.
 * A click on that area calls the callback stored by setCallback, passing true. Call setCallback
 * before rows are bound, because each bind hands the callback current at that moment to the
 * holder's click listener.
 */
package spice.mudra.full_ppi_account.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.SetRupayCardPinStepsBinding
import spice.mudra.full_ppi_account.model.RupayCardSteps

class RupayCardStepsAdapter : ListAdapter<RupayCardSteps, RupayCardStepsAdapter.SpicePayListViewHolder>(SampleItemDiffCallback()) {

    /**
     * Defaults to a no-op, so clicks on rows bound before setCallback do nothing.
     */
    private var linkClicked: (Boolean) -> Unit = {}

    fun setCallback(linkClicked: (Boolean) -> Unit) {
        this.linkClicked = linkClicked
    }

    override fun onBindViewHolder(holder: SpicePayListViewHolder, position: Int) {
        // The holder captures the callback held at bind time, so a later setCallback reaches a row
        // only once that row is rebound.
        holder.bindTo(getItem(position), linkClicked)
        holder.itemView.apply {
            // Only the first step shows the link
            if (holder.absoluteAdapterPosition == 0){
                holder.binding.constraintGoToLink.visibility = View.VISIBLE
            }else{
                holder.binding.constraintGoToLink.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SpicePayListViewHolder {
        return SpicePayListViewHolder(SetRupayCardPinStepsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class SpicePayListViewHolder(val binding: SetRupayCardPinStepsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: RupayCardSteps, linkClicked: (Boolean) -> Unit) {
            binding.setRupayCardSteps(item)
            binding.constraintGoToLink.setOnClickListener {
                linkClicked(true)
            }
        }
    }

    class SampleItemDiffCallback : DiffUtil.ItemCallback<RupayCardSteps>() {
        /**
         * Both checks compare with equals, so an item whose content changed counts as a different
         * item rather than an updated one.
         */
        override fun areItemsTheSame(oldItem: RupayCardSteps, newItem: RupayCardSteps): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: RupayCardSteps, newItem: RupayCardSteps): Boolean = oldItem == newItem
    }
}
