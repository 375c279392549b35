/*
 * Shows offer details as rows and inflates each row from the same layout, whatever its view type.
 * Binding a row fills in its heading, description and icon from the matching list entry, then
 * fades the row's content in. Each finished fade calls the animation listener, so the listener is
 * called once per bind, and rebinds during scrolling count too.
 */
package spice.mudra.gmspice.spicemoneyoffers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.R
import `in`.calnoria.databinding.ItemConfirmOfferBinding

import spice.mudra.gmspice.spicemoneyoffers.offerscan.GoodMorningOfferDetails
import spice.mudra.gmspice.spicemoneyoffers.utils.ConfirmOfferAnimListener
import spice.mudra.gmspice.spicemoneyoffers.utils.ConfirmOfferClickListener

/**
 * Serves both as the fade length and as the delay before the fade starts, so a row is fully
 * visible 1000 ms after it binds.
 */
private const val FADE_DURATION = 500

class ConfirmOfferAdapter(private val animListener: ConfirmOfferAnimListener, private val confirmOfferClickListener: ConfirmOfferClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every callback indexes into this list by position. The adapter never calls a notify method
     * itself, so whoever changes the list must tell the adapter.
     */
    var list: ArrayList<GoodMorningOfferDetails> = ArrayList()

    /**
     * The view's alpha goes from 0 to 1 after the start offset. The only work done in the listener
     * is reporting completion in onAnimationEnd.
     */
    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = FADE_DURATION.toLong()
        anim.startOffset = FADE_DURATION.toLong()
        anim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                animListener.animCompleted()
            }

        })
        view.startAnimation(anim)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The !! throws if an entry's type is null; onCreateViewHolder ignores the resulting
        // value.
        return list.get(position).type!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemConfirmOfferBinding>(
                LayoutInflater.from(parent.context), R.layout.item_confirm_offer, parent,
                false
        )
        return  ItemConfirmOfferViewHolder(itemBinding!!);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        val context = (holder as ItemConfirmOfferViewHolder)
        context.binding.apply {
            setFadeAnimation(clContent)
            offerTittle.text =  list?.get(position)?.offerHeading
            txtOfferDesc.text = list?.get(position)?.description
            ImageLoader.getInstance().displayImage(list[position].iconUrl,imgOfferLogo)
        }
    }

    inner class ItemConfirmOfferViewHolder(val binding: ItemConfirmOfferBinding) : RecyclerView.ViewHolder(binding.root)
}
