/*
 * Shows one row per milestone. Each row draws its progress from a single current value, given as a
 * whole-number string, and from the amounts of its neighbouring milestones in the list. The
 * adapter keeps that value and hands it to the view holder with the full list on every bind. The
 * holder works out how far the value has moved past the previous milestone's amount, fills a
 * read-only seekbar, and picks the achieved icon. It anchors a "Here" balloon on the row whose
 * range holds the value. It also writes the next milestone amount and a completion flag to
 * preferences.
 */
package spice.mudra.vip.view.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import `in`.calnoria.R
import `in`.calnoria.databinding.VipMilestoneLayoutBinding
import spice.mudra.utils.computePercent
import spice.mudra.utils.defPref
import spice.mudra.vip.model.Milestones

class MileStoneAdapter : ListAdapter<Milestones, MileStoneAdapter.PaymentModeViewHolder>(
    SampleItemDiffCallback()
) {

    /**
     * Must hold a whole-number string before any row past the first is bound, because bindTo
     * parses it with toLong.
     */
    private var currentGtv=""

    /**
     * Only stores the value and does not notify the adapter, so rows already on screen keep their
     * old progress until they are bound again.
     */
    fun setCurrentGtv(updatedCurrentGtv: String) {
        currentGtv = updatedCurrentGtv
    }

    override fun onBindViewHolder(paymentModeViewHolder: PaymentModeViewHolder, position: Int) {
        val item = getItem(position)
        // The whole current list is passed so the holder can read the previous and next
        // milestones' amounts.
        paymentModeViewHolder.bindTo(item,position,currentGtv,currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentModeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VipMilestoneLayoutBinding.inflate(inflater, parent, false)
        return PaymentModeViewHolder(binding)
    }

    class PaymentModeViewHolder(val binding: VipMilestoneLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept across binds so a recycled holder can dismiss the balloon it showed for an earlier
         * item.
         */
        private var balloon: Balloon? = null

        fun getDrawable(): ShapeDrawable {
            val shape = ShapeDrawable(OvalShape())
            shape.intrinsicHeight = 80
            shape.intrinsicWidth = 30
            return shape

        }

        /**
         * Callers pass the value's distance past the previous milestone and the width of this
         * milestone's range, or the raw value and amount on the last row.
         */
        private fun getSeekPercentage(currentGtv: Long, amount: Long) : Int
        {
            return computePercent(currentGtv,amount)

        }

        /**
         * Fills seekbar1 only when seek1Value is positive and currentGtv lies between the previous
         * milestone's amount and this amount, both inclusive; otherwise progress is reset to 0 and
         * the thumb removed. It reads neighbours through bindingAdapterPosition, so it is only
         * reached from rows at position 1 or later.
         */
        private fun setSeekValue(seek1Value: Int,currentGtv: String,currentList: List<Milestones>,amount: String) {
            if (seek1Value > 0) {

                // A null previous amount counts as "0".
                if ((currentGtv!!.toLong() >= (currentList!!.get(bindingAdapterPosition-1).amount ?: "0").toLong() )
                    && currentGtv!!.toLong() <= amount.toLong()) {
                    if(amount.toLong() >= currentGtv.toLong()) {
                        val shredPref = defPref()
                        if (shredPref != null) {
                            // Example: stored amount 5000, currentGtv 2000, next milestone 8000:
                            // the stored amount becomes 8000 and the completion flag is set; with
                            // the default 0 and a positive currentGtv nothing is written.
                            if (shredPref.getLong("vipbusinessmilestoneamount", 0) >= currentGtv.toLong()) {
                                // Store the next milestone's amount when there is one
                                currentList.getOrNull(bindingAdapterPosition + 1)?.amount?.let { shredPref.edit().putLong("vipbusinessmilestoneamount", it.toLong()).apply() }
                                shredPref.edit().putBoolean("isVipMilesStoneCompleted", true).apply()
                            }
                        }
                    }
                    binding.seekbar1.progress = seek1Value
                    // The green thumb marks where the current value sits within this milestone's
                    // range.
                    binding.seekbar1.thumb = ResourcesCompat.getDrawable(binding.seekbar1.resources, R.drawable.circle_green,null)
                }
                else
                {
                    binding.seekbar1.progress = 0
                    binding.seekbar1.thumb = null
                }
            }
            else
            {
                binding.seekbar1.progress = 0
                binding.seekbar1.thumb = null
            }
        }

        /**
         * Row 0 is only a start marker. Every other row with a non-null amount resets its bars,
         * sets the icon and bar from seek1Value, and then decides on the balloon and the
         * business-done text. When amount is null, the progress, icon and text views are left as
         * they were.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bindTo(model: Milestones, position: Int,currentGtv: String,currentList: List<Milestones>) {
            // Consume touches so the seekbars only display progress
            binding.seekbar1.setOnTouchListener { view, event -> true }
            binding.seekbar2.setOnTouchListener { view, event -> true }
            // The holder may be recycled, so a balloon from a previous item is closed first.
            this.balloon?.dismiss()
            this.balloon = null
            binding.seekbar2.visibility = View.GONE

            // Row 0 skips the amount logic, so the position - 1 lookups below only ever run for
            // position 1 and up.
            if(position == 0)
            {
                binding.startIV.visibility = View.VISIBLE
                binding.groupMileStore.visibility = View.GONE
            }
            else
            {
                binding.groupMileStore.visibility = View.VISIBLE
                binding.startIV.visibility = View.GONE

                model.amount?.let { amount ->
                    binding.seekbar2.progress = 0
                    binding.seekbar1.progress = 0
                    // Example: previous 1000, this 3000, currentGtv 2000 gives
                    // getSeekPercentage(1000, 2000). When currentGtv is below the previous amount
                    // the value is 0, so the achieved icon stays default in that case.
                    val seek1Value = if (currentGtv!!.toLong() >= (currentList!!.get(position-1).amount?.toLong() ?: 0L) )
                        getSeekPercentage(currentGtv!!.toLong() - (currentList[position - 1].amount?.toLong() ?: 0L), amount.toLong() - (currentList[position - 1].amount?.toLong() ?: 0L)) else 0

                    // A value of 100 or more marks the milestone as achieved.
                    if (seek1Value >= 100)
                        binding.achievedIV.setImageResource(R.drawable.green_circle)
                    else
                        binding.achievedIV.setImageResource(R.drawable.default_mile)
                    // On the last row, a currentGtv beyond the final amount fills seekbar1 fully
                    // with no thumb and updates preferences here instead of in setSeekValue.
                    if(position == currentList.size-1) {
                        if (currentGtv.toLong() > amount.toLong())
                        {
                            binding.seekbar2.visibility = View.GONE
                            binding.seekbar1.progress = 100
                            binding.seekbar1.thumb = null
                            val shredPref = defPref()
                            if (shredPref != null) {
                                // On the last row getOrNull(bindingAdapterPosition + 1) is null,
                                // so only the completion flag is written.
                                if (shredPref.getLong("vipbusinessmilestoneamount", 0) >= currentGtv.toLong()) {
                                    // Store the next milestone's amount when there is one
                                    currentList.getOrNull(bindingAdapterPosition + 1)?.amount?.let { shredPref.edit().putLong("vipbusinessmilestoneamount", it.toLong()).apply() }
                                    shredPref.edit().putBoolean("isVipMilesStoneCompleted", true).apply()
                                }
                            }
                            // Unlike seek1Value, this uses the whole currentGtv against the amount
                            // rather than the distance past the previous milestone.
                            val seek2Value =  getSeekPercentage(currentGtv.toLong(),amount.toLong())
                            binding.seekbar2.progress = seek2Value
                            binding.seekbar2.thumb = ResourcesCompat.getDrawable(binding.seekbar2.resources, R.drawable.circle_green,null)
                          }
                        else {
                            binding.seekbar2.visibility = View.GONE
                            setSeekValue(seek1Value,currentGtv,currentList,amount)
                        }
                    }
                    else {
                        // A middle row already passed shows a full bar with no thumb.
                        if (currentGtv.toLong() > amount.toLong()) {
                            binding.seekbar1.progress = 100
                            binding.seekbar1.thumb = null
                        } else {
                            setSeekValue(seek1Value,currentGtv,currentList,amount)
                        }
                    }

                    // The lower bound is strict here but inclusive in setSeekValue: with a
                    // previous amount of 1000 and a currentGtv of 1000, this row gets no balloon.
                    // That value equals the previous row's own amount, so it meets the upper bound
                    // there.
                    if((currentGtv!!.toLong() > (currentList!!.get(position-1).amount ?: "0").toLong() )
                        && currentGtv!!.toLong() <= amount.toLong())
                    {
                        val balloon = Balloon.Builder(binding.seekbar1.context)
                            .setWidthRatio(1.0f)
                            .setHeight(BalloonSizeSpec.WRAP)
                            .setText("Here")
                            .setTextColorResource(R.color.white)
                            .setTextSize(15f)
                            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                            .setArrowSize(10)
                            .setArrowPosition(0.5f)
                            .setPadding(12)
                            .setCornerRadius(8f)
                            .setBackgroundColorResource(R.color.black)
                            .setLifecycleOwner(binding.seekbar1.context as? LifecycleOwner)
                            .build()
                        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.addRule(RelativeLayout.ABOVE,binding.seekbar1.id)
                        // The thumb's bounds place the balloon's offset at the current position on
                        // the bar.
                        val rect: Rect = binding.seekbar1.thumb.bounds;
                        params.setMargins(rect.centerX(),0,0,0)
                        balloon.showAlignBottom(binding.seekbar1,rect.centerX(),rect.centerY())
                        // Stored so the next bindTo on this holder dismisses it.
                        this.balloon = balloon
                        binding.tvBusinessDone.visibility = View.VISIBLE
                        // The raw currentGtv string is shown after the rupee symbol, with no
                        // formatting.
                        binding.tvBusinessDone.text = binding.tvBusinessDone.context.getString(R.string.rupee_symbol)+currentGtv+" business done"
                    }
                    else
                    {
                        // A last row whose value has gone past the final amount still shows the
                        // business-done text, but without a balloon.
                        if(position == currentList.size-1 && currentGtv.toLong() > (currentList!![currentList.size-1].amount ?: "0").toLong())
                        {
                            binding.tvBusinessDone.visibility = View.VISIBLE
                            binding.tvBusinessDone.text = binding.tvBusinessDone.context.getString(R.string.rupee_symbol)+currentGtv+" business done"
                        }
                        else
                        {
                            binding.tvBusinessDone.visibility = View.GONE
                        }
                    }
                }

            }


        }
    }

    /**
     * Both checks use full equality, so DiffUtil treats any changed field as a removal plus an
     * insertion. A change to currentGtv alone never shows up as a difference between lists.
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
