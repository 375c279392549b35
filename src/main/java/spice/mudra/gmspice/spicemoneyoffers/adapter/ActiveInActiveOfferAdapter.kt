/*
 * Renders a list of offers in a RecyclerView as one of five row kinds, picked by each item's type
 * number: a header showing the heading, an in-progress row showing the heading with a looping
 * status animation, and unlock, expired and completed rows that only report taps. Rows are
 * inflated per type in onCreateViewHolder and filled in onBindViewHolder, and taps send the row's
 * item to the OfferClickListener given at construction. Each in-progress holder keeps its running
 * AnimatorSet in statusAnim. The set restarts itself only while it is still the one stored there,
 * so clearing or replacing that field before cancelling is what stops a loop.
 */
package spice.mudra.gmspice.spicemoneyoffers.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R
import `in`.calnoria.databinding.ItemOfferCompletedBinding
import `in`.calnoria.databinding.ItemOfferExpiredBinding
import `in`.calnoria.databinding.ItemOfferInProgressBinding
import `in`.calnoria.databinding.ItemOfferUnlockBinding
import `in`.calnoria.databinding.OfferHeaderBinding

import spice.mudra.gmspice.spicemoneyoffers.offerscan.GoodMorningOfferDetails
import spice.mudra.gmspice.spicemoneyoffers.utils.OfferClickListener

class ActiveInActiveOfferAdapter(private val onClick: OfferClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These numbers must match the values carried in each item's type, since getItemViewType
     * returns that field unchanged.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_UNLOCK_OFFER = 1
        const val VIEW_TYPE_ITEM_IN_PROGRESS = 2
        const val VIEW_TYPE_ITEM_EXPIRED = 3
        const val VIEW_TYPE_ITEM_COMPLETED = 4
    }

    /**
     * All sizes and positions are read from this list, and the adapter never calls a notify
     * method, so whoever changes it must refresh the view.
     */
    var list = ArrayList<GoodMorningOfferDetails>()


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * An item with a null type throws a NullPointerException here, before any row is built.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type!!
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder made for the same type, so the
     * two when blocks must stay in step; unlock, expired and completed rows bind no item data,
     * only a tap handler.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM_IN_PROGRESS -> {
                (holder as ItemOfferInProgressViewHolder).binding.apply {
                    this.offerTittle.text = list[position].offerHeading
                    animateStatusIndicator(holder)
                    // The lambda reads the list at the bound position when tapped, not when bound.
                    this.root.setOnClickListener {
                        onClick.clickListener(list[position])
                    }
                }
            }

            VIEW_TYPE_UNLOCK_OFFER -> {
                (holder as ItemOfferUnlockViewHolder).binding.apply {
                    this.root.setOnClickListener {
                        onClick.clickListener(list[position])
                    }
                }
            }

            VIEW_TYPE_ITEM_EXPIRED -> {
                (holder as ItemOfferExpiredViewHolder).binding.apply {
                    this.root.setOnClickListener {
                        onClick.clickListener(list[position])
                    }
                }
            }

            VIEW_TYPE_ITEM_COMPLETED -> {
                (holder as ItemOfferCompletedViewHolder).binding.apply {
                    this.root.setOnClickListener {
                        onClick.clickListener(list[position])
                    }
                }
            }

            VIEW_TYPE_HEADER -> {
                (holder as OffersHeaderViewHolder).binding.headerTitle.text = list[position].offerHeading
            }
        }
    }


    /**
     * A type of 0 and any number outside 1 to 4 both fall to the else branch and get a header
     * layout; for an unknown number onBindViewHolder then matches no branch and leaves the row
     * unfilled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_ITEM_IN_PROGRESS -> {
                val binding: ItemOfferInProgressBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_offer_in_progress, parent, false
                )
                holder = ItemOfferInProgressViewHolder(binding)
            }

            VIEW_TYPE_UNLOCK_OFFER -> {
                val binding: ItemOfferUnlockBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_offer_unlock, parent, false
                )
                holder = ItemOfferUnlockViewHolder(binding)
            }

            VIEW_TYPE_ITEM_EXPIRED -> {
                val binding: ItemOfferExpiredBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_offer_expired, parent, false
                )
                holder = ItemOfferExpiredViewHolder(binding)
            }

            VIEW_TYPE_ITEM_COMPLETED -> {
                val binding: ItemOfferCompletedBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_offer_completed, parent, false
                )
                holder = ItemOfferCompletedViewHolder(binding)
            }

            else -> {
                val binding: OfferHeaderBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.offer_header, parent, false
                )
                holder = OffersHeaderViewHolder(binding)
            }
        }

        return holder
    }

    inner class OffersHeaderViewHolder(val binding: OfferHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemOfferUnlockViewHolder(val binding: ItemOfferUnlockBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * statusAnim holds the set now driving this row's label, or null once the row is recycled; the
     * set's end listener compares itself with it by identity to decide whether to loop.
     */
    inner class ItemOfferInProgressViewHolder(val binding: ItemOfferInProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        var statusAnim: AnimatorSet? = null
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemOfferInProgressViewHolder) {
            // Clearing the field before cancel matters: cancelling an AnimatorSet also delivers
            // onAnimationEnd, and with the field already null the identity check there fails, so
            // the loop stops instead of restarting.
            val anim = holder.statusAnim
            holder.statusAnim = null
            anim?.cancel()
        }
    }

    inner class ItemOfferExpiredViewHolder(val binding: ItemOfferExpiredBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemOfferCompletedViewHolder(val binding: ItemOfferCompletedBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Builds a four-step sequence of 1500 ms per step, one cycle of 6000 ms, that moves the status
     * label through "1 transaction left", "2 days left" and "In Progress", then stores it in the
     * holder and starts it.
     */
    private fun animateStatusIndicator(holder: ItemOfferInProgressViewHolder) {
        /**
         * The view's x is read once, before any motion, and sets how far the horizontal slide
         * goes.
         */
        val x = holder.binding.offerStatus.getX()

        /**
         * Each vertical step rises 50 px from below the label's laid-out position back to it, so
         * the steps stay fixed across cycles.
         */
        val translateYRight: ObjectAnimator = ObjectAnimator.ofFloat(
                holder.binding.offerStatus,
                "translationY",
                50f,
                0f
        )


        /**
         * Despite its name this animator also moves vertically, the same 50 to 0 rise as
         * translateYRight, and runs third.
         */
        val translateYLeft: ObjectAnimator = ObjectAnimator.ofFloat(
                holder.binding.offerStatus,
                "translationY",
                50f,
                0f
        )


        translateYRight.duration = 1500
        translateYRight.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The text is set as the first rise begins, so the label changes while it is still
                // 50 px low.
                holder.binding.offerStatus.text = "1 transaction left"
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })


        /**
         * Slides the label left from its place to -(x + 130); for x = 20 it ends at -150 px,
         * leaving its left edge 130 px left of the parent's left edge.
         */
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
                holder.binding.offerStatus,
                "translationX",
                0.toFloat(),
                -(x + 130)
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Snapping translationX back to 0 here puts the label home for the next rise with its
            // new text.
            override fun onAnimationEnd(animation: Animator) {
                holder.binding.offerStatus.translationX = 0f
                holder.binding.offerStatus.text = "2 days left"
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.setDuration(1500)


        translateYLeft.duration = 1500
        translateYLeft.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {


            }

            override fun onAnimationCancel(animation: Animator) {

            }

            // This step turns the indicator green with white text; the final rise shows that
            // state, which stays until the set restarts.
            override fun onAnimationEnd(animation: Animator) {
                holder.binding.offerStatus.translationX = 0f
                holder.binding.offerStatus.text = "In Progress"

                val bgShape: GradientDrawable = holder.binding.rlStatusIndicator.getBackground() as GradientDrawable
                bgShape.setColor(Color.parseColor("#4CB050"))
                bgShape.mutate()

                holder.binding.offerStatus.setTextColor(Color.WHITE)
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })


        /**
         * The fourth step has no listener; it only replays the rise with the green state in place.
         */
        val translateYFinal: ObjectAnimator = ObjectAnimator.ofFloat(
                holder.binding.offerStatus,
                "translationY",
                50f,
                0f
        )
        translateYFinal.duration = 1500


        val doneAnim: AnimatorSet = AnimatorSet()
        /**
         * playSequentially starts each animator when the previous one ends, so the listeners' text
         * and colour changes happen in this order.
         */
        doneAnim.playSequentially(translateYRight, animator, translateYLeft, translateYFinal)

        doneAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

                // Resetting to a white background, black text and no horizontal offset at each
                // start undoes the green state left by the previous cycle, so every cycle begins
                // alike.
                val bgShape = holder.binding.rlStatusIndicator.background as GradientDrawable
                bgShape.setColor(Color.WHITE)
                bgShape.mutate()
                holder.binding.offerStatus.setTextColor(Color.BLACK)
                holder.binding.offerStatus.translationX = 0f

            }

            // Since this start listener runs again on every restart, the loop goes on until
            // statusAnim points elsewhere.
            override fun onAnimationEnd(animator: Animator) {
                // restart the sequence so the status keeps cycling
                if (holder.statusAnim === doneAnim) doneAnim.start()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        /**
         * Every bind of an in-progress row replaces and cancels the row's previous set.
         */
        val previousAnim = holder.statusAnim
        /**
         * The new set is stored before the old one is cancelled so that the old set's
         * onAnimationEnd, delivered by cancel, finds itself no longer current and does not
         * restart.
         */
        holder.statusAnim = doneAnim
        previousAnim?.cancel()
        doneAnim!!.start()

    }


}
