/*
 * Shows a list of offer entities in a RecyclerView with six row layouts, choosing each row's
 * layout from the entity's own viewType. onCreateViewHolder inflates a data-binding layout per
 * type, and onBindViewHolder fills that row from the same list by position. In-progress rows get a
 * "current/target" caption and a 0–100 progress value, both worked out from the offer's
 * milestones. Completed and expired rows get a won or lost reward caption summed from milestone
 * rewards. Taps on offer rows go to the DashBoardOfferClickListener, taps on the filter label go
 * to RemoveFilterListner, and setData replaces the whole list.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nostra13.universalimageloader.core.ImageLoader
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemOfferCompletedBinding
import `in`.calnoria.databinding.ItemOfferExpiredBinding
import `in`.calnoria.databinding.ItemOfferInProgressBinding
import `in`.calnoria.databinding.ItemOfferUnlockBinding
import `in`.calnoria.databinding.OfferHeaderBinding
import `in`.calnoria.databinding.OfferHeaderFilterBinding
import spice.mudra.gmspice.spicemoneyoffers.utils.DashBoardOfferClickListener
import spice.mudra.gmspice.spicemoneyoffers.utils.RemoveFilterListner
import spice.mudra.gmspice.spicemoneyoffers.utils.getAbbreviatedFromDateTime

/**
 * The list is read directly by getItemViewType, every bind and the delayed runnables in
 * animateStatusIndicator; setData is the method here that replaces it and also notifies
 * RecyclerView.
 */
class GoodMorningDashBoardOfferAdapter(
    private val onClick: DashBoardOfferClickListener,
    var list: ArrayList<GoodMorningDashBoardOfferEntity?>,
    private var removeFilterListner: RemoveFilterListner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Plays four 1500 ms animations on the in-progress status label in sequence, 6000 ms in all.
     * The label text changes from the offer description, to a "N days left." countdown, to the
     * offer status, and the indicator ends green with white text.
     */
    private fun animateStatusIndicator(viewHolder: ItemOfferInProgressViewHolder) {
        // Captured before any animation runs, so the two end listeners below can put the label
        // back after the sideways slide has moved it.
        val defX = viewHolder.binding.offerStatus.x
        val slideup =
            ObjectAnimator.ofFloat(
                viewHolder.binding.offerStatus,
                "translationY",
                viewHolder.binding.offerStatus.y + 50,
                viewHolder.binding.offerStatus.y,
            )
        slideup.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    try {
                        // The runnable reads the row again by layoutPosition when it runs 100 ms
                        // later, so the text follows the item the holder shows then. The size
                        // check skips the update if the list has shrunk below that position.
                        viewHolder.binding.offerStatus.postDelayed(
                            {
                                if (list.size > viewHolder.layoutPosition) viewHolder.binding.offerStatus.text =
                                    list[viewHolder.layoutPosition]?.description
                            },
                            100,
                        )
                    } catch (e: Exception) {
                    }
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            },
        )
        // Each step lasts 1500 ms; playSequentially starts the next step only after this one ends.
        slideup.duration = 1500
        // Slides the label left by its own x plus 130 pixels; for example, a label at x 40 moves
        // 170 px.
        val slideouwny =
            ObjectAnimator.ofFloat(
                viewHolder.binding.offerStatus,
                "translationX",
                0f,
                -(viewHolder.binding.offerStatus.x + 130),
            )
        slideouwny.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Puts x back to the value captured at the start, so the label returns from
                    // the sideways slide before the countdown text appears.
                    viewHolder.binding.offerStatus.x = defX
                    try {
                        viewHolder.binding.offerStatus.postDelayed(
                            {
                                // The helper is given the "DD" output format, and its result
                                // becomes the day count in this text.
                                if (list.size > viewHolder.layoutPosition) viewHolder.binding.offerStatus.text =
                                    "${spice.mudra.gmspice.spicemoneyoffers.utils.getAbbreviatedFromDateTime(list[viewHolder.layoutPosition]?.expireDate, outputDateFormate = "DD")} days left."
                            },
                            100,
                        )
                    } catch (e: Exception) {
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            },
        )
        slideouwny.duration = 1500

        val slideup1 =
            ObjectAnimator.ofFloat(
                viewHolder.binding.offerStatus,
                "translationY",
                viewHolder.binding.offerStatus.y + 50,
                viewHolder.binding.offerStatus.y,
            )
        slideup1.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Restores x again before the final status text and recolouring.
                    viewHolder.binding.offerStatus.x = defX
                    try {
                        viewHolder.binding.offerStatus.postDelayed(
                            {
                                if (list.size > viewHolder.layoutPosition) viewHolder.binding.offerStatus.text =
                                    list[viewHolder.layoutPosition]?.status
                            },
                            100,
                        )
                    } catch (e: Exception) {
                    }
                    // The cast requires rlStatusIndicator's background to be a GradientDrawable;
                    // any other drawable type throws ClassCastException here, inside the end
                    // listener.
                    val drawable = viewHolder.binding.rlStatusIndicator.background as GradientDrawable
                    drawable.setColor(Color.parseColor("#4CB050"))
                    drawable.mutate()
                    viewHolder.binding.offerStatus.setTextColor(Color.WHITE)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            },
        )
        slideup1.duration = 1500
        // The last step slides the label up again with no listener, so the text and colours set by
        // slideup1 stay as they are.
        val slideup12 =
            ObjectAnimator.ofFloat(
                viewHolder.binding.offerStatus,
                "translationY",
                viewHolder.binding.offerStatus.y + 50,
                viewHolder.binding.offerStatus.y,
            )
        slideup12.duration = 1500
        val animator = AnimatorSet()
        // Order matters: description, then the countdown, then the status, with the green recolour
        // at the end of the third step.
        animator.playSequentially(slideup, slideouwny, slideup1, slideup12)
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // Resets the indicator to white with black text when the set starts, so every
                    // run begins from the same colours that slideup1 later replaces.
                    val drawable = viewHolder.binding.rlStatusIndicator.background as GradientDrawable
                    drawable.setColor(Color.WHITE)
                    drawable.mutate()
                    viewHolder.binding.offerStatus.setTextColor(Color.BLACK)
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            },
        )
        animator.start()
    }

    /**
     * View types that match no branch, including VIEW_TYPE_HEADER, fall through to the plain
     * header layout below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_HEADER_FILTER -> {
                val binding: OfferHeaderFilterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.offer_header_filter, parent, false)
                return OffersFilterHeaderViewHolder(binding)
            }
            VIEW_TYPE_UNLOCK_OFFER -> {
                val binding: ItemOfferUnlockBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_offer_unlock, parent, false)
                return ItemOfferUnlockViewHolder(binding)
            }
            VIEW_TYPE_ITEM_IN_PROGRESS -> {
                val binding: ItemOfferInProgressBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_offer_in_progress, parent, false)
                return ItemOfferInProgressViewHolder(binding)
            }
            VIEW_TYPE_ITEM_EXPIRED -> {
                val binding: ItemOfferExpiredBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_offer_expired, parent, false)
                return ItemOfferExpiredViewHolder(binding)
            }
            VIEW_TYPE_ITEM_COMPLETED -> {
                val binding: ItemOfferCompletedBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_offer_completed, parent, false)
                return ItemOfferCompletedViewHolder(binding)
            }
        }

        val binding: OfferHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.offer_header, parent, false)
        return OffersHeaderViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every entry must be non-null and have a non-null viewType; otherwise the !! throws
        // NullPointerException while RecyclerView lays out the row.
        return list[position]?.viewType!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // holder.itemViewType is the value getItemViewType returned when the holder was created,
        // so each branch's cast matches the holder type built in onCreateViewHolder.
        when (holder.itemViewType) {
            VIEW_TYPE_UNLOCK_OFFER -> {
                val viewHolder = (holder as ItemOfferUnlockViewHolder)
                val binding = viewHolder.binding
                binding.txtUnlockOffer.text = list[position]?.offerHeading
                // The helper gets the "DD" format, so the text shows a day count, as in "Expiring
                // in 5 days.".
                binding.txtExpiring.text = "Expiring in ${getAbbreviatedFromDateTime(list[viewHolder.adapterPosition]?.expireDate, outputDateFormate = "DD")} days."
                // The lambda keeps the position from bind time and reads list at that index when
                // tapped, so it reports whatever entity sits there at tap time.
                binding.root.setOnClickListener({
                    onClick.clickListener(list[position])
                })
            }
            VIEW_TYPE_HEADER -> {
                val viewHolderHeader = (holder as OffersHeaderViewHolder)
                val binding = viewHolderHeader.binding
                binding.headerTitle.text = list[position]?.headerTitle
            }
            VIEW_TYPE_ITEM_IN_PROGRESS -> {
                val viewHolder = (holder as ItemOfferInProgressViewHolder)
                val binding = viewHolder.binding
                ImageLoader.getInstance().displayImage(list[position]?.iconUrl, binding.imgOfferLogo)
                binding.offerTittle.text = list[position]?.offerHeading
                binding.txtOfferDesc.text = list[position]?.description
                binding.txtOfferInfo.text = offerDesc(list[position])
                // With max 100 the ratio scales to a percentage: progressAmount 250 against a
                // rupee total of 1000 gives 0.25, shown as 25; toInt drops any fraction.
                binding.pbOfferSteps.max = 100
                binding.pbOfferSteps.progress = (prpgressValue(list[position]) * 100).toInt()
                // Sets the plain status text for a normal bind; animateStatusIndicator, when it
                // runs, replaces this text step by step.
                binding.offerStatus.text = list[viewHolder.layoutPosition]?.status
                binding.root.setOnClickListener({
                    onClick.clickListener(list[position])
                })
            }
            VIEW_TYPE_ITEM_COMPLETED -> {
                val viewHolder = (holder as ItemOfferCompletedViewHolder)
                val binding = viewHolder.binding
                binding.root.setOnClickListener({
                    onClick.clickListener(list[position])
                })
                ImageLoader.getInstance().displayImage(list[position]?.iconUrl, binding.imgOfferLogo)
                binding.offerTittle.text = list[position]?.offerHeading
                binding.txtOfferDesc.text = list[position]?.description
                // Shows "You Won" or "You Loss" with the summed milestone rewards; the expired
                // branch below uses the same caption.
                binding.txtScratchWon.text = wonDesc(list[position])
            }
            VIEW_TYPE_ITEM_EXPIRED -> {
                val viewHolder = (holder as ItemOfferExpiredViewHolder)
                val binding = viewHolder.binding
                ImageLoader.getInstance().displayImage(list[position]?.iconUrl, binding.imgOfferLogo)
                binding.offerTittle.text = list[position]?.offerHeading
                binding.txtOfferDesc.text = list[position]?.description
                binding.txtScratchWon.text = wonDesc(list[position])
            }

            VIEW_TYPE_HEADER_FILTER -> {
                val viewHolder = (holder as OffersFilterHeaderViewHolder)
                val binding = viewHolder.binding
                binding.headerTitle.text = list[position]?.headerTitle
                // Null or empty filterData hides the label; otherwise it shows as "Status :"
                // followed by the value, with no space after the colon.
                if (list[position]?.filterData.isNullOrEmpty()) {
                    binding.filterText.visibility = View.GONE
                } else {
                    binding.filterText.text = "Status :" + list[position]?.filterData
                    binding.filterText.visibility = View.VISIBLE
                }
                // The listener is set in both cases, but a GONE label takes no taps, so
                // removeFilter fires only while a filter is shown.
                binding.filterText.setOnClickListener({
                    removeFilterListner.removeFilter()
                })
            }
        }
    }

    /**
     * Each holder keeps its generated binding, so onBindViewHolder reaches the row's views without
     * findViewById.
     */
    inner class ItemOfferUnlockViewHolder(val binding: ItemOfferUnlockBinding) : RecyclerView.ViewHolder(binding.root)
    inner class OffersHeaderViewHolder(val binding: OfferHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemOfferInProgressViewHolder(val binding: ItemOfferInProgressBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemOfferCompletedViewHolder(val binding: ItemOfferCompletedBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemOfferExpiredViewHolder(val binding: ItemOfferExpiredBinding) : RecyclerView.ViewHolder(binding.root)
    inner class OffersFilterHeaderViewHolder(val binding: OfferHeaderFilterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One pass over the non-null milestones, shared by offerDesc and prpgressValue. Returns the
     * rupee total, the count target (nextValue) and whether the rupee format applies.
     */
    private fun milestoneTotals(offer: GoodMorningDashBoardOfferEntity): Triple<Double, Long, Boolean> {
        /**
         * Ends as the value of the last non-null milestone that has a value, whatever its type;
         * this becomes the count target.
         */
        var nextValue: Long = 0
        var isRupeeValue = false
        var totalSum = 0.0
        offer.milestones?.forEach {
            if (it != null) {
                val value: Long? = it.value
                // The type check ignores case. Milestones of type Amount worth 500 and 1000 give
                // totalSum 1500 and nextValue 1000.
                if (it.type.equals("Amount", true) && value != null) {
                    totalSum += value
                }
                // This flag is set only by the milestone with seq 1, so that milestone decides the
                // format. It is true only if that milestone is of type Amount.
                if (it.seq == 1.toLong()) isRupeeValue = it.type.equals("Amount", true)
                if (value != null) {
                    nextValue = value
                }
            }
        }
        return Triple(totalSum, nextValue, isRupeeValue)
    }

    /**
     * Builds "₹250/₹1500 <offerType>" when the seq 1 milestone is an Amount, and otherwise "3/5
     * <offerType>" from progressCount and nextValue; a null offer gives an empty string.
     */
    private fun offerDesc(offer: GoodMorningDashBoardOfferEntity?): String {
        val offerDesc = StringBuilder("")
        if (offer == null) return offerDesc.toString()
        val (totalSum, nextValue, isRupeeValue) = milestoneTotals(offer)
        if (isRupeeValue) {
            offerDesc.append("₹")
            // toInt truncates, so 250.9 shows as 250; a null progressAmount goes into the builder
            // as the text "null", and a null offerType does the same.
            offerDesc.append(offer.progressAmount?.toInt())
            offerDesc.append("/")
            offerDesc.append("₹")
            offerDesc.append(totalSum.toInt())
            offerDesc.append(" ${offer.offerType}")
        } else {
            offerDesc.append(offer.progressCount?.toInt())
            offerDesc.append("/")
            offerDesc.append(nextValue)
            offerDesc.append(" ${offer.offerType}")
        }
        return offerDesc.toString()
    }

    /**
     * Returns progress as a fraction of the target: progressAmount over the rupee total, or
     * progressCount over nextValue. A null offer or a null progress field leaves 0.0.
     */
    private fun prpgressValue(offer: GoodMorningDashBoardOfferEntity?): Double {
        var result = 0.0
        if (offer == null) return result
        val (totalSum, nextValue, isRupeeValue) = milestoneTotals(offer)
        if (isRupeeValue) {
            offer.progressAmount?.let {
                // The divisor is truncated to Int first. A zero total gives Infinity, or NaN when
                // progress is also zero; at the call site these become Int.MAX_VALUE or 0.
                result = it / totalSum.toInt()
            }
        } else {
            offer.progressCount?.let {
                result = it / nextValue.toInt()
            }
        }

        return result
    }

    /**
     * Sums the rewards of all non-null milestones and reports a win only if the last non-null
     * milestone is achieved; null or empty milestones give "You Loss ₹0", and a null offer gives
     * an empty string.
     */
    private fun wonDesc(offer: GoodMorningDashBoardOfferEntity?): CharSequence {
        val offerDesc = StringBuilder("")

        var isEnded = false

        var totalSum = 0.0
        if (offer == null) return offerDesc.toString()
        offer.milestones?.forEach {
            if (it != null) {
                // Each reward is truncated before it is added, so rewards of 50.5 and 100 give
                // 150; a null rewardAmount throws NullPointerException at the !!.
                totalSum += it.rewardAmount?.toInt()!!
                // Overwritten on every pass, so only the last non-null milestone decides the
                // outcome, whatever earlier milestones achieved.
                isEnded = it.achieved
            }
        }
        if (isEnded) {
            offerDesc.append("You Won ")
            offerDesc.append("₹")
            offerDesc.append(totalSum.toInt())
        } else {
            offerDesc.append("You Loss ")
            offerDesc.append("₹")
            offerDesc.append(totalSum.toInt())
        }
        return offerDesc.toString()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The removal is reported with the old size before the list is swapped, then the insertion is
     * reported with the new size. The passed list is stored by reference, so later changes the
     * caller makes to it reach the adapter without any notification.
     */
    fun setData(itemData: ArrayList<GoodMorningDashBoardOfferEntity?>) {
        notifyItemRangeRemoved(0, list.size)
        list = itemData
        notifyItemRangeInserted(0, itemData.size)
    }

    /**
     * These values must match the viewType carried by each entity. VIEW_TYPE_HEADER is also the
     * layout used for any unknown type.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_HEADER_FILTER = 0
        const val VIEW_TYPE_UNLOCK_OFFER = 2
        const val VIEW_TYPE_ITEM_IN_PROGRESS = 3
        const val VIEW_TYPE_ITEM_EXPIRED = 4
        const val VIEW_TYPE_ITEM_COMPLETED = 5
    }
}
