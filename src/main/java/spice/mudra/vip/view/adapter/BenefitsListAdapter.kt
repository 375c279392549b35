/*
 * Shows a list of Benefits in a RecyclerView, alternating two row layouts by position unless the
 * plan flag is set, in which case every row uses the right-hand layout. Call setVipBenefitType
 * before rows are created, because onCreateViewHolder and onBindViewHolder both read the same
 * flag, and the bind step casts the holder to the class the create step chose. updateData swaps in
 * the list and redraws every row. Each bound row builds its own nested description list and passes
 * Know More taps to the callback given to setCallback.
 */
package spice.mudra.vip.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.VipBenefitsListLeftItemsBinding
import `in`.calnoria.databinding.VipBenefitsListRightItemsBinding
import spice.mudra.vip.model.Benefits

class BenefitsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the tapped row's item; it defaults to a no-op, so taps before setCallback do
     * nothing.
     */
    private var benefits: (Benefits)->Unit = {}
    private var isPlanActive:Boolean = false
    private var mList:ArrayList<Benefits> = ArrayList()

    fun setCallback(benefits: (Benefits)->Unit) {
        this.benefits = benefits
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(isPlanActive){
            // With the flag set, every holder was created as a right holder, so this cast holds
            // whatever view type the position reports.
            val viewHolder = holder as BenefitsListAdapter.BenefitsRightViewHolder
            val item: Benefits = mList[position]
            viewHolder.bindTo(item)
        }else{
            if (getItemViewType(position) == THE_RIGHT_VIEW) {
                val viewHolder = holder as BenefitsListAdapter.BenefitsRightViewHolder
                val item: Benefits = mList[position]
                viewHolder.bindTo(item)
            } else {
                val viewHolder = holder as BenefitsListAdapter.BenefitsLeftViewHolder
                val item: Benefits = mList[position]
                viewHolder.bindTo(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder


        // getItemViewType still alternates when the flag is set, but this branch ignores viewType,
        // so both types inflate the same right layout.
        if(isPlanActive){
            val itemBinding = VipBenefitsListRightItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = BenefitsRightViewHolder(itemBinding)
        }else{
            if(viewType == THE_RIGHT_VIEW) {
                val itemBinding = VipBenefitsListRightItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = BenefitsRightViewHolder(itemBinding)
            }else {
                val itemBinding1 = VipBenefitsListLeftItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = BenefitsLeftViewHolder(itemBinding1)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Even positions get the right layout and odd ones the left: position 0 gives 1, and
        // position 3 gives 2.
        return if(position % 2 == 0) THE_RIGHT_VIEW else THE_LEFT_VIEW
    }

    fun updateData(benefits: ArrayList<Benefits>) {
        // This empties the previously held list object before the reference is replaced,
        // unless the caller passes that same object again.
        if (mList !== benefits) mList.clear()
        this.mList = benefits
        // Rebinds every row, so each visible row rebuilds its nested description adapter from the
        // new items.
        notifyDataSetChanged()
    }

    inner class BenefitsLeftViewHolder(val binding: VipBenefitsListLeftItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: Benefits) {
            binding.setBenefits(item)

            // A new adapter and layout manager are attached on every bind, so a recycled row never
            // keeps the previous item's descriptions.
            val adapter = BenefitDescriptionAdapter()
             binding.recyclerYourClaim.layoutManager =
                LinearLayoutManager(binding.recyclerYourClaim.context, RecyclerView.VERTICAL, false)
             binding.recyclerYourClaim.adapter = adapter
            adapter.submitList(item.description)

            // The listener captures this bind's item and replaces any listener from an earlier
            // bind of the recycled row.
            binding.txtKnowMore.setOnClickListener {
                benefits(item)
            }
        }
    }

    inner class BenefitsRightViewHolder(val binding: VipBenefitsListRightItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: Benefits) {
            binding.setBenefits(item)

            // The right row rebuilds its nested list on every bind, in the same way as the left
            // row.
            val adapter = BenefitDescriptionAdapter()
            binding.recyclerYourClaim.layoutManager =
                LinearLayoutManager(binding.recyclerYourClaim.context, RecyclerView.VERTICAL, false)
            binding.recyclerYourClaim.adapter = adapter
            adapter.submitList(item.description)

            binding.txtKnowMore.setOnClickListener {
                benefits(item)
            }
        }
    }

    fun setVipBenefitType(active:Boolean) {
        this.isPlanActive = active
    }

    companion object {

        const val THE_RIGHT_VIEW = 1
        const val THE_LEFT_VIEW = 2
    }
}
