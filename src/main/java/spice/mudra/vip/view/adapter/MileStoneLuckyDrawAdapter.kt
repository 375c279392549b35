/*
 * Shows milestones as lucky-draw rows. The first row hides the stripe and the draw label. Every
 * later row shows a header with the rupee-prefixed amount and the description, and moves its
 * stripe guideline by a left margin that depends on whether it is the second row. Items are diffed
 * by full equality.
 */
package spice.mudra.vip.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.VipMilestoneLuckyDrawLayoutBinding
import spice.mudra.gmspice.stagestepper.setMargins
import spice.mudra.gmspice.stagestepper.toPx
import spice.mudra.vip.model.Milestones

class MileStoneLuckyDrawAdapter : ListAdapter<Milestones, MileStoneLuckyDrawAdapter.MileStoneLuckyViewHolder>(
    SampleItemDiffCallback()
) {


    override fun onBindViewHolder(paymentModeViewHolder: MileStoneLuckyViewHolder, position: Int) {
        val item = getItem(position)
        paymentModeViewHolder.bindTo(item,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MileStoneLuckyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VipMilestoneLuckyDrawLayoutBinding.inflate(inflater, parent, false)
        return MileStoneLuckyViewHolder(binding)
    }

    class MileStoneLuckyViewHolder(val binding: VipMilestoneLuckyDrawLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bindTo(
            model: Milestones,
            position: Int
        ) {

            // Row 0 gets no stripe or draw label, and this method does not set its business text.
            if(position == 0)
            {
                binding.stripeGuideline.visibility = View.GONE
                binding.txtLuckyDraw.visibility = View.GONE
            }
            else
            {
                binding.stripeGuideline.visibility = View.VISIBLE
                binding.txtLuckyDraw.visibility = View.VISIBLE
                // String concatenation turns a null header or amount into the text "null".
                binding.txtBusinessFor.text = model.header + " " +binding.txtBusinessFor.context.getString(R.string.rupee_symbol)+model?.amount

                // A null description leaves the label empty.
                binding.txtLuckyDraw.text = model.description ?: ""

                // The second row gets a left margin of 200 converted with toPx; every later row
                // gets 110; both get a top margin of 5.
                if(position == 1) {
                    binding.stripeGuideline.setMargins(200.toPx(),5.toPx(),0,0)
                }
                else {
                    binding.stripeGuideline.setMargins(110.toPx(),5.toPx(),0,0)

                }

            }



        }
    }

    /**
     * Any changed field makes DiffUtil treat the item as removed and re-added, since both checks
     * compare whole objects.
     */
    class SampleItemDiffCallback : DiffUtil.ItemCallback<Milestones>() {

        override fun areItemsTheSame(oldItem: Milestones, newItem: Milestones): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Milestones, newItem: Milestones): Boolean {
            return oldItem == newItem
        }

    }
}
