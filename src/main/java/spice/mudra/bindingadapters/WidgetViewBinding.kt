/*
 * Binds layout XML attributes to code through data binding, so each top-level function here runs
 * whenever its attribute's bound expression changes. Most adapters turn nullable server strings
 * such as "Y"/"1" or category ids into visibility, drawables, colours, padding or formatted rupee
 * text. Others load remote images through Glide or Universal Image Loader with placeholder
 * drawables, or build and fill a fresh RecyclerView adapter on each bind. Some read flags from
 * shared preferences through defPref at bind time. The @InverseMethod pairs at the end convert
 * between "Y"/"N" strings and radio button ids for two-way binding. The JvmName fixes the Java
 * class name under which all of these are compiled.
 */
@file:JvmName("WidgetViewBinding")

package spice.mudra.bindingadapters

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseMethod
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import de.hdodenhof.circleimageview.CircleImageView
import `in`.calnoria.R
import spice.mudra.activity.feedbackinventa.AdapterProductPlansForFeedback
import spice.mudra.activity.feedbackinventa.ModelProductPlan
import spice.mudra.activity.feedbackinventa.ModelRecommendationFeedback
import spice.mudra.aob_for_distributor.adapters.AdapterQuesAnsInner
import spice.mudra.aob_for_distributor.adapters.OnAobAnsCallback
import spice.mudra.aob_for_distributor.adapters.QuesTypes
import spice.mudra.aob_for_distributor.models.ModelAobQuesAns
import spice.mudra.dmt2_0.adapters.AdapterBeneficiaries
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.fragments.CustomProgressBar
import spice.mudra.dmt2_0.interfaces.OnItemClickBeneficiaries
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel
import spice.mudra.dynamicDash.OnDDashCallback
import spice.mudra.dynamicDash.OnShowMoreLess
import spice.mudra.dynamicDash.SPICEPAYADDCASH_VISIBILITY
import spice.mudra.dynamicDash.SPICEPAYQRSCAN_VISIBILITY
import spice.mudra.dynamicDash.SPICEPAYREFERRAL_VISIBILITY
import spice.mudra.dynamicDash.adapters.AdapterDDashTile
import spice.mudra.dynamicDash.dynamodels.DynamicCategories
import spice.mudra.dynamicDash.dynamodels.TbBackColors
import spice.mudra.gmspice.stagestepper.badgeViewRounded
import spice.mudra.utils.KotlinCommonUtility
import spice.mudra.utils.RobotoMediumTextView
import spice.mudra.utils.RobotoRegularTextView
import spice.mudra.utils.defPref
import spice.mudra.utils.dpToPx

/**
 * Shared by hideIfZero and setRecommFeedData as the integer being compared against.
 */
const val zero = 0

/**
 * Both attributes must be set in the layout for this adapter to apply. A null part becomes empty,
 * so mob "12345" with kycText "Min KYC" gives "12345 | Min KYC", and two nulls give " | ".
 */
@BindingAdapter(requireAll = true, value = ["kycText", "mob"])
fun subHeadMinKycText(view: TextView, kycText: String? = "", mob: String? = "") {
    view.text = "${mob ?: ""} | ${kycText ?: ""}"
}

@BindingAdapter("remoteServerImageUsingGlide")
fun remoteServerImageUsingGlide(view: ImageView, mUrl: String?) {
    try {
        // One drawable serves as placeholder while loading, error on failure and fallback when
        // mUrl is null. The override resizes the decoded bitmap to 160 by 110 pixels, and RESOURCE
        // disk caching stores that transformed result rather than the original download.
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        requestOptions.error(R.drawable.no_operator_bg)
        requestOptions.fallback(R.drawable.no_operator_bg)
        requestOptions.override(160, 110)
        requestOptions.placeholder(R.drawable.no_operator_bg)
        requestOptions.error(R.drawable.no_operator_bg)
        Glide.with(view.context).load(mUrl)
                .dontAnimate()
                .apply(requestOptions)
                .into(view)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("remoteBankImageUrl")
fun remoteBankImageUrl(view: ImageView, mUrl: String?) {
    try {
        val requestOptions = RequestOptions()
        // Same pattern as remoteServerImageUsingGlide but with the bank placeholder and a 200 by
        // 150 pixel target; exceptions are dropped without logging.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.bank_default)
                .fallback(R.drawable.bank_default)
                .override(200, 150)
                .placeholder(R.drawable.bank_default)
                .error(R.drawable.bank_default)
        Glide.with(view.context).load(mUrl)
                .dontAnimate()
                .apply(requestOptions)
                .into(view)
    } catch (e: Exception) {

    }

}

/**
 * All six attributes are required. A null list hides the RecyclerView; otherwise a new
 * AdapterDDashTile is created on every bind, and the caller-supplied view pool lets several
 * dashboard rows share recycled tile holders.
 */
@BindingAdapter("parentNode", "dataList", "dynaCallback","viewPool","showMoreCallback","showMore",requireAll = true)
fun setDataDynaDash(view: RecyclerView, node: DynamicCategories?, mData:List<DynamicCategories.DynamicServices>?,  callback: OnDDashCallback?,mViewPool:RecyclerView.RecycledViewPool,mShowMoreCallback: OnShowMoreLess?,showMore:Boolean?) {
    if(mData != null) {
        view.visibility = View.VISIBLE

        // Layout is chosen case by case: catId "2" or "3" always scroll horizontally; any other
        // category with more than three services becomes a four-column vertical grid; three or
        // fewer stay horizontal. For example catId "5" with 6 services gives a grid of two rows,
        // while catId "5" with 3 services stays a single row.
        val layoutManager:LinearLayoutManager = if(node?.catId.equals("2", true) || node?.catId.equals("3", true)){
            LinearLayoutManager(view.context,LinearLayoutManager.HORIZONTAL,false)
        } else if(mData.size>3)
            GridLayoutManager(view.context,4,GridLayoutManager.VERTICAL,false)
        else
            LinearLayoutManager(view.context,LinearLayoutManager.HORIZONTAL,false)

        val mAdapter = AdapterDDashTile(callback,mShowMoreCallback,node?.catId,showMore,node?.getViewMoreFeature())

        // Prefetching as many items as the list holds lets a nested horizontal row lay out all its
        // tiles when it first scrolls in.
        layoutManager.initialPrefetchItemCount = mData.size
        view.layoutManager = layoutManager
        view.setHasFixedSize(true)
        view.adapter = mAdapter
        view.setRecycledViewPool(mViewPool)
        // A new list instance is submitted so ListAdapter diffs against a list nobody else holds,
        // even when the caller passes the same list again.
        mAdapter.submitList(mData.toMutableList())
    } else
        view.visibility = View.GONE
}

@BindingAdapter("setQuickLaunchBack")
fun setQuickLaunchBack(view: RelativeLayout, catId: String?) {
    // Case-insensitive match on "3"; a null catId does not match and gets the second background.
    if(catId.equals("3", true)) {
        view.setBackgroundResource(R.drawable.bg_round_dyna_dashbord_new_launchs)
    } else {
        view.setBackgroundResource(R.drawable.bg_round_dyna_dashbord_new_launchs_2)
    }
}

@BindingAdapter("setDynamicDashBack")
fun setDynamicDashBack(view: RelativeLayout, catId: String?) {
    // VIP styling needs both preference flags equal to "Y" ignoring case. If defPref returns null
    // the comparison is false and the plain branch is used.
    if(defPref()?.getString("vipEnable","").equals("Y",true)
            && defPref()?.getString("isVipUser","").equals("Y",true)
            ) {
        // In VIP mode catId "1" gets the VIP background, "3" the same background as in plain mode,
        // and every other value including null the fourth variant.
        when (catId ?: "") {
            "1" -> view.setBackgroundResource(R.drawable.bg_round_dyna_dashboard_vip_3)
            "3" -> view.setBackgroundResource(R.drawable.bg_round_dyna_dashboard_3)
            else -> view.setBackgroundResource(R.drawable.bg_round_dyna_dashboard_4)
        }
    } else {
        if(catId.equals("3", true)) {
            view.setBackgroundResource(R.drawable.bg_round_dyna_dashboard_3)
        } else {
            view.setBackgroundResource(R.drawable.bg_round_dyna_dashboard_4)
        }
    }
}


@BindingAdapter("setDynamicPadding")
fun setDynamicPadding(view: RelativeLayout, catId: String?) {
    // Only the right padding differs: catId "3" gets 0 dp on the right, every other value 4 dp;
    // left 4, top 10 and bottom 2 dp are shared. dpToPx results are truncated to whole pixels by
    // toInt.
    if(catId.equals("3",true)) {
        val left = dpToPx(view.context, 4.0f).toInt()
        val top = dpToPx(view.context, 10.0f).toInt()
        val right = dpToPx(view.context, 0.0f).toInt()
        val bottom = dpToPx(view.context, 2.0f).toInt()
        view.setPadding(left, top, right, bottom)
    } else {
        val left = dpToPx(view.context, 4.0f).toInt()
        val top = dpToPx(view.context, 10.0f).toInt()
        val right = dpToPx(view.context, 4.0f).toInt()
        val bottom = dpToPx(view.context, 2.0f).toInt()
        view.setPadding(left, top, right, bottom)
    }
}

@BindingAdapter("setImageFromDrawable")
fun setImageFromDrawable(view: ImageView, mImage:Int?) {
    // A null resource id is passed on as 0.
    view.setImageResource(mImage ?: 0)
}


/**
 * TbBackColors.YELLOW_ROUND gets dark text on the limit background; every other value, including
 * null, gets white text on green.
 */
@BindingAdapter(requireAll = true, value = ["tbBackColor"])
fun setDynamicTbBannerBackground(view: TextView, tbBack: TbBackColors?) {
    when(tbBack) {
        TbBackColors.YELLOW_ROUND -> {
            view.setTextColor(Color.parseColor("#383838"))
            view.setBackgroundResource(R.drawable.dmt_limit)
        }
        else -> {
            view.setTextColor(Color.parseColor("#ffffff"))
            view.setBackgroundResource(R.drawable.green_background)
        }
    }
}

@BindingAdapter("senderBal")
fun senderBal(view: TextView, bal: String? = "") {
    // Default parameter values do not reach data binding calls, so the "0" fallback is what a null
    // balance shows.
    view.text = "Sender balance: \u20B9${bal ?: "0"}"
}

@BindingAdapter(requireAll = true, value = ["impsEnabled","neftEnabled"])
fun setPaymentMode(view: TextView, impsEnabled: String?, neftEnabled: String?) {
    val text: String
    val drawable: Int
    val focusable: Boolean

    // A flag counts as enabled when it equals DmtConstants.LETTER_Y ignoring case or "1". With
    // both modes enabled the view defaults to IMPS and shows a drop-down arrow and stays focusable
    // so the user can switch modes.
    if ((impsEnabled.equals(DmtConstants.LETTER_Y, true) || impsEnabled.equals("1", true))
            && (neftEnabled.equals(DmtConstants.LETTER_Y, true) || neftEnabled.equals("1", true))) {
        focusable = true
        drawable = R.drawable.drop_black
        text = DmtConstants.PAY_MODE_IMPS
    } else if (impsEnabled.equals(DmtConstants.LETTER_Y, true) || impsEnabled.equals("1", true)) {
        focusable = false
        drawable = 0
        view.isClickable = false
        text = DmtConstants.PAY_MODE_IMPS
    } else if (neftEnabled.equals(DmtConstants.LETTER_Y, true) || neftEnabled.equals("1", true)) {
        focusable = false
        drawable = 0
        view.isClickable = false
        text = DmtConstants.PAY_MODE_NEFT
    } else {
        focusable = false
        drawable = 0
        text = ""
    }
    // Drawable 0 clears the end drawable slot, so switching from both modes to one removes the
    // arrow shown earlier.
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    view.text = text
    view.isFocusable = focusable
}

@BindingAdapter("resourceTileImageUrl")
fun resourceTileImageUrl(view: ImageView, mDrawable:Int?) {
    // A null id leaves the current image untouched; a failure inside setImageResource is reported
    // to Crashlytics rather than thrown out of the bind.
    if(mDrawable != null) {
        try {
            view.setImageResource(mDrawable)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}

/**
 * Shares its attribute names with progressString; data binding picks this one for
 * CustomProgressBar views. A null limit is treated as "0.0", and a total of exactly "0.0" returns
 * before dividing, leaving the bar unchanged.
 */
@BindingAdapter(requireAll = true, value = ["aLimit", "toLimit"])
fun calculateProgressForDMT(view: CustomProgressBar, aLimit: String?, totalLimit: String?) {
    val c_balance = aLimit ?: "0.0"
    val d_balance = totalLimit ?: "0.0"
    if (d_balance.equals("0.0", true)) return
    val percentage = (100 * (d_balance.toDouble() - c_balance.toDouble()) / d_balance.toDouble()).toInt()

    view.setValue(percentage)
}

@BindingAdapter(requireAll = true, value = ["aLimit", "toLimit"])
fun progressString(view: TextView, aLimit: String?, totalLimit: String?) {
    // Bold amounts are rendered through HtmlCompat in legacy mode; a null limit shows as 0.
    view.text = HtmlCompat.fromHtml("\u20B9<font><b>${aLimit ?: "0"}</b></font> of \u20B9<font><b>${totalLimit ?: "0"}</b></font> transfer limit left", HtmlCompat.FROM_HTML_MODE_LEGACY)
}



@BindingAdapter(requireAll = true, value = ["axisSmsServices"])
fun setAxisSmsServicesIcons(view: ImageView, serviceIds: Int?) {
    // Ids 1 to 8 map to their own icon; null or any other id falls back to the first icon.
    val icon = when (serviceIds) {
        1 -> R.drawable.asms_1
        2 -> R.drawable.asms_2
        3 -> R.drawable.asms_3
        4 -> R.drawable.asms_4
        5 -> R.drawable.asms_5
        6 -> R.drawable.asms_6
        7 -> R.drawable.asms_7
        8 -> R.drawable.asms_8
        else -> R.drawable.asms_1
    }
    view.setImageResource(icon)
}

@BindingAdapter("addVisibility")
fun addVisibility(view: View, value_: String?) {
    // Case-insensitive "Y" shows the view; null or any other value removes it from layout.
    view.visibility = if (value_.equals("Y",true)) View.VISIBLE else View.GONE
}

@BindingAdapter(requireAll = true, value = ["isBCampEnable", "beaconVisibility"])
fun addBeaconVisibility(view: ImageView, isCampEnable:String?,beaconVisibility: Int?) {
    try {
        if (beaconVisibility != null) {
            // The campaign flag must be exactly "Y" here, case-sensitive, and beaconVisibility
            // must be 1 to start the endlessly repeating zoom animation.
            if(isCampEnable == "Y" && beaconVisibility ==1){
                val beaconAnimation = AnimationUtils.loadAnimation(view.context,R.anim.anim_zoom_in_out)
                view.visibility = View.VISIBLE
                beaconAnimation.repeatCount = Animation.INFINITE
                view.startAnimation(beaconAnimation)
            } else {
                // The animation is cleared before hiding so a view that was pulsing does not keep
                // animating once the condition turns false.
                view.clearAnimation()
                view.visibility = View.GONE
            }
        } else{
            view.visibility = View.GONE
        }
    } catch (e:Exception){
        e.printStackTrace()
    }

}

@BindingAdapter(requireAll = true, value = ["isCampEnable","isAnim","tileUrl"])
fun addGifVisibility(view: ImageView, isCampEnable:String?,isAnim: Int?,tileUrl: String?) {
    try {
        // The animated tile is loaded only when the campaign flag is exactly "Y", isAnim is 1 and
        // a URL is present; the shimmer drawable covers both loading and failure.
        if (isCampEnable == "Y" &&  isAnim != null && isAnim == 1 && !tileUrl.isNullOrEmpty()) {
            view.visibility = View.VISIBLE
            Glide.with(view)
                    .load(tileUrl)
                    .placeholder(R.drawable.stripe_shimmer)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.stripe_shimmer)
                    .into(view)

        } else {
            view.visibility = View.GONE
        }
    } catch (e:Exception){
        e.printStackTrace()
    }
}

@BindingAdapter(requireAll = true, value = ["isTCampEnable","isTAnim","tileTUrl"])
fun addTileVisibility(view: ImageView, isCampEnable:String?,isAnim: Int?,tileUrl: String?) {
    try {
        val vis = isCampEnable == "Y" && isAnim != null && isAnim == 1 && !tileUrl.isNullOrEmpty()

        view.visibility = if (!vis) View.VISIBLE else View.GONE
    } catch (e:Exception){
        e.printStackTrace()
    }
}


/**
 * An empty or null label hides the badge whatever the campaign flag says. With campaign "Y" the
 * label is shown and coloured by badgeViewRounded.
 */
@BindingAdapter(requireAll = true, value = ["isCampEnable","badgeLabel","badgeBgColor","badgeTxtColor"])
fun addCampaignBadge(view: TextView, isCampEnable:String?,badgeLabel: String?, badgeBgColor: String?,badgeTxtColor:String?) {
    try {
        when {
            badgeLabel.isNullOrEmpty() -> view.visibility = View.GONE
            isCampEnable == "Y" -> {
                view.visibility = View.VISIBLE
                view.text = badgeLabel
                when {
                    // Without a background colour the badge falls back to green with white text; a
                    // null text colour is passed on as an empty string.
                    badgeBgColor.isNullOrEmpty() -> badgeViewRounded(view, "#39b54a",
                            "#39b54a", "#FFFFFF")
                    else -> badgeViewRounded(view, badgeBgColor,
                            badgeBgColor, badgeTxtColor ?:"")
                }
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    } catch (e:Exception){
        e.printStackTrace()
    }
}


@BindingAdapter(requireAll = true, value = ["tbvs","isTCampEnable","badgeTLabel"])
fun addTeaserVisibility(view: TextView, tbvs: String?,isCampEnable:String?,badgeLabel: String?) {

    try {
        // When the campaign flag is exactly "Y" and a badge label exists, the teaser is hidden so
        // it does not appear alongside the campaign badge; in every other case tbvs "Y", ignoring
        // case, decides visibility.
        val vis = isCampEnable == "Y"
        if (vis) {
            if(badgeLabel.isNullOrEmpty()){
                view.visibility = if (tbvs.equals("Y",true)) View.VISIBLE else View.GONE
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = if (tbvs.equals("Y",true)) View.VISIBLE else View.GONE
        }
    } catch (e:Exception){
        e.printStackTrace()
    }
}

@BindingAdapter("showRightValidTick")
fun showRightValidTick(view:TextInputEditText,numberLeng:String?){
    // A null number leaves the drawables unchanged. The tick appears only at exactly 10
    // characters; 9 or 11 clear it.
    numberLeng?.let { number ->
        if (number.length == 10)
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_transaction_ic, 0)
        else view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

@BindingAdapter("verifyStatus")
fun verifyBadge(view: ImageView, verifyStatus: String?) {
    // Verified icon for DmtConstants.LETTER_Y ignoring case or "1"; null and every other value
    // show the non-verified icon.
    view.setImageResource(when {
        verifyStatus == null -> R.drawable.ic_non_verified
        verifyStatus.equals(DmtConstants.LETTER_Y, true) || verifyStatus.equals("1", true) -> R.drawable.ic_verified
        else -> R.drawable.ic_non_verified
    })
}

@BindingAdapter("changeStartOnIsFav")
fun changeStartOnIsFav(view: ImageView, isFav: String?) {
    // Filled favourite icon for DmtConstants.LETTER_Y or "1" ignoring case; null and anything else
    // show the empty star.
    val drawable: Int = when {
        isFav == null -> R.drawable.star_unfilled
        isFav.equals(DmtConstants.LETTER_Y, true) || isFav.equals("1", true) -> R.drawable.ic_fav_ico
        else -> R.drawable.star_unfilled
    }
    view.setImageResource(drawable)
}

@BindingAdapter("activateDeactivateBene")
fun activateDeactivateBene(view: ImageView, actStatus: String?) {
    // Null and the active values DmtConstants.LETTER_Y or "1" all show the grey unlock icon; only
    // other values show the blue lock.
    val drawable: Int = when {
        actStatus == null -> R.drawable.ico_unlock_grey
        actStatus.equals(DmtConstants.LETTER_Y, true) || actStatus.equals("1", true) -> R.drawable.ico_unlock_grey
        else -> R.drawable.ico_lock_blue
    }
    view.setImageResource(drawable)
}


/**
 * requireAll is false, so inverseCheck may be omitted and is then false. Matching here uses ==, so
 * it is case-sensitive unlike most adapters in this document.
 */
@BindingAdapter(requireAll = false, value = ["verStatus", "inverseCheck"])
fun visbilityForY(view: View, mValue: String?, inverseCheck: Boolean = false) {
    val yes = (mValue == DmtConstants.LETTER_Y || mValue == "1")
    val no = (mValue == DmtConstants.LETTER_N || mValue == "0")
    // Traced: "Y" shows the view when inverseCheck is false and hides it when true; "N" hides when
    // false and shows when true. A null or unrecognised value gives !no = true, so the view is
    // hidden either way.
    val thisVal = if (yes) inverseCheck else !no || !inverseCheck
    view.visibility = if (thisVal) View.GONE else View.VISIBLE
}

@BindingAdapter("dynamicRotation")
fun dynamicRotation(view: ImageView, expandOrNot: Boolean?) {
    var mRotation = 0.0f

    // A null state resets to 0 degrees; true turns the icon 90 degrees to mark an expanded
    // section.
    if(expandOrNot != null) {
        mRotation = if(expandOrNot)
            90.0f
        else
            0.0f
    }

    view.rotation = mRotation
}



@BindingAdapter("visibilityForAxisNewCategory")
fun visibilityForAxisNewCategory(view: View, mValue: String?) {
    // Category "4" is shown if any of the three Axis preference flags is "Y"; "13" is always
    // shown; "12" needs any of the three SpicePay flags; every other value, including null, is
    // hidden.
    val isNeedToShow = when {
        mValue.equals("4",true) -> {
            defPref()?.getString("add_AXIS_STATUS_visibility", "")
                        .equals("Y",true) ||
                    defPref()?.getString("add_AXIS_CA_visibility", "")
                        .equals("Y",true) ||
                    defPref()?.getString("add_AXIS_SA_visibility", "")
                        .equals("Y",true)
        }
        mValue.equals("13",true) ->
            true
        mValue.equals("12",true) ->
                defPref()?.getString(SPICEPAYQRSCAN_VISIBILITY, "")
                        .equals("Y",true) ||
                        defPref()?.getString(SPICEPAYADDCASH_VISIBILITY, "")
                                .equals("Y",true) ||
                        defPref()?.getString(SPICEPAYREFERRAL_VISIBILITY, "")
                                .equals("Y",true)
        else -> {
            false
        }
    }

    view.visibility = if(isNeedToShow) View.VISIBLE else View.GONE
}

@BindingAdapter("visibilityForBbpsComplaintSection")
fun visibilityForBbpsComplaintSection(view: View, mValue: String?) {
    // Only category "5" shows the complaint section.
    val isNeedToShow = mValue.equals("5",true)

    view.visibility = if(isNeedToShow) View.VISIBLE else View.GONE
}

@BindingAdapter("visibilityForBankingService")
fun visibilityForBankingService(view: ImageView, mValue: String?) {
    // Only categories "4" and "13" set an image; any other value leaves whatever image the view
    // already had.
    if (mValue.equals("4",true)) {
        view.setImageResource(R.drawable.axis_with_art)
    } else if(mValue.equals("13",true)) {
        view.setImageResource(R.drawable.nsdl_background)
    }
}


@BindingAdapter("setClickableView")
fun setClickableView(view: View, status: String? = "N") {
    if (status.equals("Y",true) || status.equals("1",true)) {
        view.isClickable = true
        view.isEnabled = true
    } else if (status.equals("N",true) || status.equals("0",true)) {
        view.isClickable = false
        view.isEnabled = false
    }
}

@BindingAdapter("setClickableViewsWithBackGray")
fun setClickableViewsWithBackGray(view: View, status: String? = "N") {
    if (status.equals("Y",true) || status.equals("1",true)) {
        view.isClickable = true
        view.isEnabled = true
        view.setBackgroundResource(R.drawable.blue_round_radius)
    } else if (status.equals("N",true) || status.equals("0",true)) {
        view.isClickable = false
        view.isEnabled = false
        view.setBackgroundResource(R.drawable.grey_round_button)
    }
}

@BindingAdapter("setBalance")
@SuppressLint("SetTextI18n")
fun setBalance(view: TextView, mValue: String?) {
    // Null or empty shows nothing, whereas setAmount below shows a dash for the same input.
    view.text = if (mValue.isNullOrEmpty()) "" else "Balance \u20B9$mValue"
}

@BindingAdapter("setAmount")
@SuppressLint("SetTextI18n")
fun setAmount(view: AppCompatTextView, mValue: String?) {
    view.text = if (mValue.isNullOrEmpty()) "-" else "₹" + mValue
}

/**
 * The remaining text adapters concatenate mValue directly after a fixed prefix without a null
 * check.
 */
@BindingAdapter("app:setAmountBalance")
@SuppressLint("SetTextI18n")
fun setAmountBalance(view: RobotoMediumTextView, mValue: String?) {
    view.text = "₹" + mValue
}

@BindingAdapter("app:setNoteText")
@SuppressLint("SetTextI18n")
fun setNoteText(view: RobotoRegularTextView, mValue: String?) {
    view.text = "Note: " + mValue
}

@BindingAdapter("app:setIDText")
@SuppressLint("SetTextI18n")
fun setIDText(view: RobotoRegularTextView, mValue: String?) {
    view.text = "ID: " + mValue
}

@BindingAdapter("app:setMaxLimitAmountText")
@SuppressLint("SetTextI18n")
fun setMaxLimitAmountText(view: RobotoRegularTextView, mValue: String?) {
    view.text = "Maximum limit is ₹" + mValue
}

@BindingAdapter("app:setHtmlText")
fun setHtmlText(view: AppCompatButton, mValue: String) {
    // The with block brings the asHtmlText extension from KotlinCommonUtility into scope. This and
    // the three later overloads share one attribute; data binding picks the overload by the view's
    // type. mValue is non-null, so the bound expression must not yield null.
    with(KotlinCommonUtility) { view.asHtmlText(mValue) }
}

/**
 * Overload for AppCompatImageView on the same attribute as the ImageView version above; here a
 * failing resource id is dropped silently instead of being sent to Crashlytics.
 */
@BindingAdapter("resourceTileImageUrl")
fun resourceTileImageUrl(view: AppCompatImageView, mDrawable:Int?) {
    if(mDrawable != null) {
        try {
            view.setImageResource(mDrawable)
        } catch (e: Exception) {
        }
    }
}



@BindingAdapter("remotePowerByImageUrl")
fun remotePowerByImageUrl(view: ImageView?, mUrl: String?) {
    try {
        // Default request options mean no placeholder or error image; a null view makes the call a
        // no-op.
        if(view != null && view.context != null) {
            val requestOptions = RequestOptions()
            Glide.with(view.context)
                    .load(mUrl)
                    .dontAnimate()
                    .apply(requestOptions)
                    .into(view)
        }
    } catch (e: Exception) {
    }
}

@BindingAdapter("app:hideIfEmptyOrNull")
fun hideIfEmptyOrNull(view: CardView, value_: String?) {
    // Blank strings of only whitespace hide the card as well as null or empty ones.
    view.visibility = if (value_.isNullOrBlank()) View.GONE else View.VISIBLE
}

@BindingAdapter("remoteUrlAob")
fun remoteUrlAob(view: CircleImageView, imgUrl: String?) {
    try {

        // Universal Image Loader's shared instance is used with the user icon for empty URI,
        // failure and loading, caching in memory and on disk. Any exception from the loader is
        // sent to Crashlytics instead of failing the bind.
        val imageLoader = ImageLoader.getInstance()
        val options = DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_user_icon)
                .showImageOnFail(R.drawable.ic_user_icon)
                .showImageOnLoading(R.drawable.ic_user_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
        imageLoader?.displayImage(imgUrl, view, options)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

@BindingAdapter(requireAll = true, value = ["setQuesAnsAdp", "itemViewType", "outPosition", "callback"])
fun setQuesAnsAdp(view: RecyclerView, mData: ArrayList<ModelAobQuesAns.PayLoad.Option>?, ivType: String
                  , outPos: Int, mClb: OnAobAnsCallback?) {
    // Question type names are matched ignoring case; any unrecognised name, such as "TEXT", is
    // treated as free text.
    val mQuesType = when {
        ivType.equals("RADIO",true) -> QuesTypes.RADIO
        ivType.equals("DROPDOWN",true) -> QuesTypes.DROPDOWN
        ivType.equals("CHECKBOX",true) -> QuesTypes.CHECKBOX
        else -> QuesTypes.FREETEXT
    }

    if (mData != null) {
        view.visibility = View.VISIBLE
        // The options are copied into a new list typed for nullable entries, so the adapter does
        // not hold the caller's list. The callback is assigned after the adapter is attached, and
        // item animations are turned off.
        val mAdp = AdapterQuesAnsInner(view.context, ArrayList<ModelAobQuesAns.PayLoad.Option?>(mData), mQuesType, outPos)
        view.adapter = mAdp
        mAdp.mCallback = mClb
        view.itemAnimator = null
        view.setHasFixedSize(true)
    } else view.visibility = View.GONE
}

@BindingAdapter("setDeviceRepairRemoteImage")
fun setDeviceRepairRemoteImage(view: ImageView, imgUrl: String?) {
    try {

        // Same loader set-up as remoteUrlAob, with the upload placeholder for empty, failing and
        // loading images.
        val imageLoader = ImageLoader.getInstance()
        val options = DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.aob_upload_front_side)
                .showImageOnFail(R.drawable.aob_upload_front_side)
                .showImageOnLoading(R.drawable.aob_upload_front_side)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
        imageLoader?.displayImage(imgUrl, view, options)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

@BindingAdapter("setDashBannerRemoteImage")
fun setDashBannerRemoteImage(view: AppCompatImageView, imgUrl: String?) {
    try {

        val imageLoader = ImageLoader.getInstance()
        val options = DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.white_round_corner)
                .showImageOnFail(R.drawable.white_round_corner)
                .showImageOnLoading(R.drawable.white_round_corner)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
        // The image itself is loaded through Glide with its default options.
        Glide.with(view.context).load(imgUrl).into(view);
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * requireAll defaults to true, so all three attributes must be set. A new AdapterBeneficiaries is
 * built on each bind with the callback and view model.
 */
@BindingAdapter(value = ["setData", "callbackBene","beneViewModel"])
fun setData(view: RecyclerView, mData: List<ModelSearchSenderByNumber.Payload.Bene>?, callback: OnItemClickBeneficiaries?, beneViewModel: DMTSenderDashboardViewModel?) {
    if (mData != null) {
        view.visibility = View.VISIBLE
        val mDMTDashBeneficiariesAdp: AdapterBeneficiaries?
        mDMTDashBeneficiariesAdp = AdapterBeneficiaries(callback, beneViewModel)
        view.adapter = mDMTDashBeneficiariesAdp
        view.itemAnimator = null
        // Existing divider decorations are removed from the highest index down so earlier indices
        // stay valid during removal; without this each rebind would add one more divider line.
        for (i in view.itemDecorationCount - 1 downTo 0) if (view.getItemDecorationAt(i) is DividerItemDecoration) view.removeItemDecorationAt(i)
        view.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
        mDMTDashBeneficiariesAdp.submitList(mData.toMutableList())
    } else
        view.visibility = View.GONE
}

@BindingAdapter("setDynamicColorOnText")
fun setDynamicColorOnText(view: AppCompatTextView, cc: String?) {
    // Null falls back to green; a malformed colour string makes Color.parseColor throw
    // IllegalArgumentException, which is not caught here.
    view.setTextColor(Color.parseColor(cc ?: "#39b54a"))
}


@BindingAdapter("setColorOnSelection")
fun setColorOnSelection(view: TextView, status: Boolean?) {
    // Null leaves the text colour unchanged; true gives the highlight colour and false the dark
    // grey.
    if (status != null) {
        if (status) {
            view.setTextColor(Color.parseColor("#ff606e"))
        } else {
            view.setTextColor(Color.parseColor("#2d2c2c"))
        }
    }
}

@BindingAdapter("app:setHtmlText")
fun setHtmlText(view: AppCompatTextView, mValue: String) {
    with(KotlinCommonUtility) { view.asHtmlText(mValue) }
}

@BindingAdapter("app:setHtmlText")
fun setHtmlText(view: AppCompatEditText, mValue: String) {
    with(KotlinCommonUtility) { view.asHtmlText(mValue) }
}

@BindingAdapter("app:setHtmlText")
fun setHtmlText(view: AppCompatCheckBox, mValue: String) {
    with(KotlinCommonUtility) { view.asHtmlText(mValue) }
}

@BindingAdapter("goneIfNull")
fun goneIfNull(view: View, mValue: String?) {
    // Despite the name, blank strings hide the view too.
    view.visibility = if (mValue.isNullOrBlank()) View.GONE else View.VISIBLE
}

@BindingAdapter("app:goneUnless")
fun goneUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("app:goneUnlessY")
fun goneUnlessY(view: View, mValue: String?) {
    view.visibility = if (mValue.equals("Y", true)) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike GONE in the goneUnless adapters.
 */
@BindingAdapter("app:invisibleUnless")
fun invisibleUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("app:invisibleUnlessY")
fun invisibleUnlessY(view: View, mValue: String?) {
    view.visibility = if (mValue.equals("Y", true)) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("app:hideIfZero")
fun hideIfZero(view: View, number: Any) {
    if (number is Int) view.visibility = if (number == zero) View.GONE else View.VISIBLE
    if (number is String) view.visibility = if (number.equals("0", true)) View.GONE else View.VISIBLE
}

@BindingAdapter("ppFeedData")
fun setPPFeedData(view: RecyclerView, mData: List<ModelProductPlan.ProductPlans>?) {
    if (mData != null) {
        view.visibility = View.VISIBLE
        // A new adapter is attached on every bind and then looked up again through view.adapter to
        // receive a copy of the list.
        view.adapter = AdapterProductPlansForFeedback() as ListAdapter<ModelProductPlan.ProductPlans, AdapterProductPlansForFeedback.MyHolder>?
        view.itemAnimator = null
        view.setHasFixedSize(true)

        (view.adapter as AdapterProductPlansForFeedback).submitList(mData.toMutableList())
    } else
        view.visibility = View.GONE
}

@BindingAdapter("recommFeedData")
@SuppressLint("SetTextI18n")
fun setRecommFeedData(view: TextView, mData: List<ModelRecommendationFeedback.RecomFeedData?>?) {

    if (mData != null) {
        val planA = StringBuilder()
        // The first plan is written without a prefix and each later one after two line breaks, so
        // two entries give "plan A : desc A", a blank line, then "plan B : desc B", with plan
        // names in bold.
        for ((index, rfd) in mData.withIndex()) {
            val planDesc: String = if (index == zero) {
                ("<font><b>${rfd?.plan}</b></font> : ${rfd?.description}")
            } else {
                ("<font><br><br><b>${rfd?.plan}</b></font> : ${rfd?.description}")
            }
            planA.append(planDesc)
        }
        // The whole string is parsed once as legacy-mode HTML; a null list clears the text.
        view.text = HtmlCompat.fromHtml("$planA", HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else
        view.text = ""
}


/**
 * Two-way binding calls this to turn the stored value into the radio button to check and
 * idToProductPlanFeed to turn a checked id back into the value. The inverse is found by the name
 * in the annotation, so renaming it breaks the binding. "Y" in any case selects accepted;
 * everything else selects not accepted.
 */
@InverseMethod("idToProductPlanFeed")
fun productPlanFeedToId(vl: String = "Y"): Int {
    return if(vl.equals("Y",true)) R.id.rb_accepted else R.id.rb_not_accepted
}

/**
 * Any id other than the accepted button, including a cleared group, yields "N", so "y" round-trips
 * to "Y" and "maybe" to "N".
 */
fun idToProductPlanFeed(id:Int): String {
    return if(id == R.id.rb_accepted)
        "Y"
    else
        "N"
}

/**
 * Same two-way pairing as the product plan methods, mapping "Y" ignoring case to the relevant
 * button and any other value to the irrelevant one.
 */
@InverseMethod("idToRecommendationFeed")
fun recommendationFeedToId(vl: String = "Y"): Int {
    return if(vl.equals("Y",true)) R.id.rb_relevant else R.id.rb_irrrelevant
}

fun idToRecommendationFeed(id:Int): String {
    return if(id == R.id.rb_relevant)
        "Y"
    else
        "N"
}

/**
 * Same two-way pairing for the address choice: "Y" selects the same-address button, any other
 * value the new-address button, and any other id maps back to "N".
 */
@InverseMethod("idToAddressChooser")
fun addressChooserToId(vl: String = "Y"): Int {
    return if(vl.equals("Y",true)) R.id.rb_sameas else R.id.rb_new_addr
}

fun idToAddressChooser(id:Int): String {
    return if(id == R.id.rb_sameas)
        "Y"
    else
        "N"
}

@BindingAdapter("checkinStatus")
fun checkinStatus(view: CheckBox, mStatus: String?) {
    // A null status leaves the checkbox as the user left it; otherwise it is checked only for "Y",
    // ignoring case.
    if (mStatus != null) {
        view.isChecked = mStatus.equals("Y", true)
    }
}
