/*
 * Binds a list of Stripes to RecyclerView rows, filling the title, subtitle button and banner
 * text, then styling each row in one of two ways picked by isNewCampaign. When it is "Y", each row
 * takes its icon URL, badge colours, animation switch and action from its own item. Any other
 * value uses a drawable resource id from the item and one animated stripe chosen once in init from
 * default preferences. Preference changes are therefore only seen by a new adapter. A tap on a
 * row's container passes that row's Stripes item to the stripeItem callback.
 */
package spice.mudra.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemHomeStripeBinding
import spice.mudra.campaign.Stripes
import spice.mudra.dynamicDash.DS_ANIMATION_REPEAT_COUNT
import spice.mudra.dynamicDash.DS_ANIM_ENABLE
import spice.mudra.dynamicDash.DS_NAME
import spice.mudra.dynamicDash.DS_NO_OF_ANIMATION
import spice.mudra.dynamicDash.IS_ANIM_DESC_ENABLE
import spice.mudra.dynamicDash.STRIP_ANIMATION_FOR_USER
import spice.mudra.gmspice.stagestepper.badgeView
import spice.mudra.gmspice.stagestepper.setVipGradientBg
import spice.mudra.utils.Constants
import spice.mudra.utils.KotlinCommonUtility.asHtmlText
import spice.mudra.utils.defPref

class DashboardStripeListAdapter(var context: Context, private var moduleList: ArrayList<Stripes>, var isNewCampaign: String, val stripeItem: (Stripes) -> Unit) : RecyclerView.Adapter<DashboardStripeListAdapter.MyViewHolder>() {

    /**
     * Holds the mapped campaign flag returned by animateStrip, not the raw preference name; it
     * stays null unless every init condition passes, and bind compares it with each item's
     * campaignName.
     */
    var animationStripName: String? = null
    /**
     * Read once in init and used as the Lottie repeatCount only on the non-"Y" path; the "Y" path
     * uses each item's animCount instead.
     */
    var animationRepeatCount: Int =0

   init {

       val stripAnimation = defPref()?.getString(DS_ANIM_ENABLE, "N") ?: "N"

       val desAnimationEnable = defPref()?.getString(IS_ANIM_DESC_ENABLE, "N") ?: "N"

        animationRepeatCount = defPref()?.getInt(DS_ANIMATION_REPEAT_COUNT, 0) ?: 0

       val numberOfAnimations = defPref()?.getInt(DS_NO_OF_ANIMATION, 0) ?: 0

       val stripAnimationForUser = defPref()?.getInt(STRIP_ANIMATION_FOR_USER, 0) ?: 0

       val stripName = defPref()?.getString(DS_NAME, "") ?: ""


       // All four must hold: both switches "Y", the configured number of animations at least the
       // per-user count, and a non-empty name; e.g. DS_NO_OF_ANIMATION 3 with
       // STRIP_ANIMATION_FOR_USER 3 passes, but with 4 no stripe animates.
       if (stripAnimation == "Y" && desAnimationEnable == "Y"&& numberOfAnimations>=stripAnimationForUser&&stripName.length>0)
       {
           animationStripName = animateStrip(stripName)
       }

    }

    /**
     * Maps a raw stripe name to the campaignName value that rows are matched against; null or
     * unknown names give an empty string.
     */
    private fun animateStrip(animationStripName: String?): String {
        return when (animationStripName) {
            "GM" -> Constants.STRIPE_GOODMORNING_FLAG
            "CREDIT" -> Constants.STRIPE_ADHIKARI_LOANBANNER
            "LOAN_CENTER" -> "loanCenterFlag"
            "SRP" -> Constants.STRIPE_SRPFLAG
            "SPP" -> Constants.STRIPE_ADRPFLAG
            "SPICE_VIP" -> "spiceVipFlag"
            "INVENTORY" -> Constants.STRIPE_INVENTORYFLAG
            else -> ""
        }
    }

    /**
     * Expects the raw name, such as "SRP", and maps it again, so passing the already mapped
     * animationStripName field would not match; returns the index of the first item whose
     * campaignName equals the mapped flag, or -1.
     */
    fun getAnimationItemPos(animationStripName: String): Int {
        moduleList.forEachIndexed { index, stripes ->
            if (stripes.campaignName == animateStrip(animationStripName)) {
                return index
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return moduleList.size
    }

    /**
     * Keeps a reference to the passed list rather than a copy, so later edits to it show on the
     * next bind; notifyDataSetChanged rebinds every visible row.
     */
    fun updateAdapter(updatedList: ArrayList<Stripes>) {
        val list: ArrayList<Stripes> = ArrayList<Stripes>()
        moduleList = updatedList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val module = moduleList[position]
        // The position is passed so that the "Y" path can limit its animation to the first row.
        holder.bind(module, isNewCampaign, position)

    }

    inner class MyViewHolder(val binding: RowItemHomeStripeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(module: Stripes, isNewCampaign: String, position: Int) {
            // Text setup has its own try so that a failure here still lets the image and styling
            // steps run.
            try {
                binding.imgStripe.visibility = View.VISIBLE
                // A null title is cleared explicitly because a recycled row would otherwise keep
                // the previous item's text.
                if (module.stripeTitle != null) {
                    binding.txtStripeTitle.asHtmlText(module.stripeTitle)
                } else {
                    binding.txtStripeTitle.text = ""
                }
                // TextUtils.isEmpty treats null and "" alike, so either hides the view.
                if (TextUtils.isEmpty(module.subTitle)) {
                    binding.txtStripeBtn.visibility = View.GONE
                } else {
                    binding.txtStripeBtn.visibility = View.VISIBLE
                    binding.txtStripeBtn.asHtmlText(module.subTitle)
                }
                if (TextUtils.isEmpty(module.bannerText)) {
                    binding.txtBanner.visibility = View.GONE
                } else {
                    binding.txtBanner.visibility = View.VISIBLE
                    binding.txtBanner.text = module.bannerText
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            if (isNewCampaign == "Y") {
                try {
                    binding.imgStripe.visibility = View.VISIBLE
                    binding.imgAnimStripe.visibility = View.GONE
                    // A null icon cancels any pending Glide load and clears the image, so a
                    // recycled row cannot show the previous item's icon.
                    module.icon?.let {
                        Glide.with(binding.imgStripe.context)
                                .load(it)
                                .placeholder(R.drawable.stripe_shimmer)
                                .error(R.drawable.stripe_shimmer)
                                .fallback(R.drawable.stripe_shimmer)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.imgStripe)

                    } ?: run {
                        Glide.with(binding.imgStripe.context).clear(binding.imgStripe)
                        binding.imgStripe.setImageDrawable(null)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // A null or empty background colour passes the fixed "#ec1c23" for all three
                    // arguments; otherwise the background colour fills the first two and
                    // badgeTxtColor the third, with "" for a null text colour.
                    if ((module.badgeBgColor ?: "").isEmpty()) {
                        badgeView(binding.txtBanner, "#ec1c23",
                                "#ec1c23", "#ec1c23")
                    } else {
                        badgeView(binding.txtBanner, module.badgeBgColor
                                ?: "", module.badgeBgColor ?: "", module.badgeTxtColor
                                ?: "")
                    }

                    // Only row 0 with dsAnimEnable 1 plays; progress is reset to 0 so it restarts
                    // from the beginning, and a null animCount gives 0. Every other row is paused,
                    // since a recycled view may still be playing.
                    if (module.dsAnimEnable == 1&&position==0) {
                        binding.stripAnimationView.progress = 0f
                        binding.stripAnimationView.playAnimation()
                        binding.stripAnimationView.repeatCount = module.animCount ?: 0
                    } else {
                        binding.stripAnimationView.pauseAnimation()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {

                    // A null or blank action leaves the arrow, background and relRoundedAnim as
                    // they were last set on this view.
                    if (!module.action.isNullOrBlank()) {
                        // "VIP" gets the blue arrow, the VIP gradient and a hidden relRoundedAnim;
                        // any other action gets the red arrow and the standard gradient.
                        if (module.action == "VIP") {
                            binding.txtStripeBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_arrow_stripe, 0)
                            binding.stripConstraint.setVipGradientBg()
                            binding.relRoundedAnim.visibility = View.GONE
                        } else {
                            binding.txtStripeBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_arrow, 0)
                            binding.stripConstraint.background = ContextCompat.getDrawable(context,R.drawable.home_strip_gradient)
                            binding.relRoundedAnim.visibility = View.VISIBLE
                        }

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


            } else {
                try {
                    // stripeImage is parsed as a drawable resource id; a non-numeric value throws
                    // in toInt and falls to the catch below. A null value shows imgAnimStripe in
                    // place of the image.
                    module.stripeImage?.apply {
                        val imageInt = this.toInt()
                        binding.imgStripe.visibility = View.VISIBLE
                        binding.imgAnimStripe.visibility = View.GONE
                        binding.imgStripe.setImageResource(imageInt)
                    } ?: run {
                        binding.imgAnimStripe.visibility = View.VISIBLE
                        binding.imgStripe.visibility = View.GONE
                    }
                    // This is the same styling as the action check, but it is keyed on
                    // campaignName "spiceVipFlag", the value animateStrip returns for "SPICE_VIP".
                    if ("spiceVipFlag" == module.campaignName) {
                        binding.txtStripeBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_arrow_stripe, 0)
                        binding.stripConstraint.setVipGradientBg()
                        binding.relRoundedAnim.visibility = View.GONE
                    } else {
                        binding.txtStripeBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_arrow, 0)
                        binding.stripConstraint.background = ContextCompat.getDrawable(context,R.drawable.home_strip_gradient)
                        binding.relRoundedAnim.visibility = View.VISIBLE
                    }
                    // This only runs when init set a name. The matching row restarts from frame 0
                    // with the preference repeat count, and the other rows are paused.
                    animationStripName?.let {
                        if (module.campaignName == it) {
                            binding.stripAnimationView.progress = 0f
                            binding.stripAnimationView.playAnimation()
                            binding.stripAnimationView.repeatCount = animationRepeatCount
                        } else {
                            binding.stripAnimationView.pauseAnimation()
                        }
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // The listener is set again on every bind, replacing the old one, so a recycled row
            // reports its current item.
            binding.stripConstraint.setOnClickListener {
                stripeItem.invoke(module)

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding: RowItemHomeStripeBinding = RowItemHomeStripeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }


}
