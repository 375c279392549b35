package spice.mudra.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.custom_bar_chart.BarChart
import spice.mudra.utils.defPref
import spice.mudra.utils.preCampaignBanner
import spice.mudra.utils.serviceOfferDisplay

import unnamed.EarningDiscoverServiceAdapter

/**
 * Hosts the weekly earnings charts: a top and a bottom chart, each with a chart/table toggle, plus
 * an offers strip. The binding used throughout is a member kept outside this class body.
 */
class MpChartWeekFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {
    lateinit var mContext: Context
    private var animationType: Int = 0
    private var animationTypeSecond: Int = 0

    companion object {

        /**
         * Arguments are passed through a Bundle, so they are restored when the system recreates
         * the fragment. The key strings must match whatever reads them back.
         */
        fun getInstance(position: Int, actionType : String,  serviceName : String): Fragment {

            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)
            val frag = MpChartWeekFragment()
            frag.arguments = bundle
            return frag
        }
    }

    private fun showOffers() {

        try {
            // A missing "campaignFlag" counts as "N", so the plain three-slot offer display is the
            // default. Only an exact "Y" switches to the campaign banner.
            if ("Y" == defPref().getString("campaignFlag", "N")) {
                // Only the campaign branch checks for an attached activity. The else branch calls
                // requireActivity() unguarded, and while detached it throws into the catch below,
                // so nothing is shown.
                if (activity != null) {
                    // The campaign layout uses two offer slots, each with its own "know more"
                    // view, and passes this fragment as the callback. The other branch fills three
                    // slots and takes no callback.
                    preCampaignBanner(
                        "spiceHistory_offers",
                        requireActivity().localClassName,
                        mContext,
                        "",
                        roundedChartWeeklyBinding.offerServices,
                        roundedChartWeeklyBinding.serviceOfferOne,
                        roundedChartWeeklyBinding.offerTxtOne,
                        roundedChartWeeklyBinding.offerKnowMore,
                        roundedChartWeeklyBinding.serviceOfferTwo,
                        roundedChartWeeklyBinding.offerTxtTwo,
                        roundedChartWeeklyBinding.offerKnowMoreTwo,
                        this
                    )
                }
            } else {
                serviceOfferDisplay(
                    "spiceHistory_offers",
                    requireActivity().localClassName,
                    mContext,
                    "",
                    roundedChartWeeklyBinding.offerServices,
                    roundedChartWeeklyBinding.serviceOfferOne,
                    roundedChartWeeklyBinding.serviceOfferTwo,
                    roundedChartWeeklyBinding.serviceOfferThree,
                    roundedChartWeeklyBinding.offerTxtOne,
                    roundedChartWeeklyBinding.offerTxtTwo,
                    roundedChartWeeklyBinding.offerTxtThree
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * animateY replays the bar growth over 1000 ms. Any failure is only logged, so a broken chart
     * never crashes the screen.
     */
    fun animateFirstChart(chart: BarChart) {
        try {
            chart.animateY(1000)
            chart.invalidate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun animateSEcondChart(chartService: BarChart) {
        try {
            chartService.animateY(1000)
            chartService.invalidate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun blueBackgroundDrawable(view: ConstraintLayout, type: Int) {

        try {

            // A repeated tap on the tab that is already active does nothing. This keeps the
            // animation from replaying and leaves the stored type unchanged.
            if (animationType != type) {
                // The overlay is made visible first, then the background change is delayed by 130
                // ms so it starts once the animation is under way.
                roundedChartWeeklyBinding.commonTopChart.constraintAnimation.alpha = 1F
                // The Handler is bound to the current thread's Looper, so this must run on the
                // main thread. The posted runnable holds this fragment, and it may still run after
                // the view is gone.
                Handler().postDelayed({
                    blueBackgroundDrawableRunnable(this, view)
                }, 130)
                // This receives the old type before animationType is overwritten, so it can tell
                // which direction to animate from. Swapping these two lines would pass the new
                // type twice.
                showAnimationType(type, roundedChartWeeklyBinding.commonTopChart.constraintAnimation, animationType)
                animationType = type
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * This mirrors blueBackgroundDrawable for the bottom chart, with its own stored type so the
     * two charts toggle independently.
     */
    fun blueBackgroundDrawableSecond(view: ConstraintLayout, type: Int) {

        try {

            if (animationTypeSecond != type) {
                roundedChartWeeklyBinding.commonBottomChart.constraintAnimationSecond.alpha = 1F

                Handler().postDelayed({
                    blueBackgroundDrawableSecondRunnable(this, view)
                }, 130)

                // The previous bottom-chart type must be read here, before the assignment that
                // follows.
                showAnimationType(
                    type,
                    roundedChartWeeklyBinding.commonBottomChart.constraintAnimationSecond,
                    animationTypeSecond
                )
                animationTypeSecond = type
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * On a selected tab all four labels turn white so they contrast with the blue fill.
     */
    fun changeSelectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView, textViewFour: TextView) {
        try {

            textViewFirst.setTextColor(Color.WHITE)
            textViewSecond.setTextColor(Color.WHITE)
            textViewThird.setTextColor(Color.WHITE)
            textViewFour.setTextColor(Color.WHITE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun changeUnselectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView, textViewFour: TextView) {
        try {

            // Colours are resolved only while attached. While detached, the text keeps its current
            // colour with no error.
            activity?.let { ctx ->
                textViewFirst.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.grey_text_earning
                    )
                )
                // The second label uses a darker shade than the other three, which keeps it more
                // prominent while unselected.
                textViewSecond.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.light_black_low
                    )
                )
                textViewThird.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.grey_text_earning
                    )
                )
                textViewFour.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.grey_text_earning
                    )
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * This fills one half of a two-sided toggle background. The background must be a LayerDrawable
     * with layers gradientDrawbleLeft and gradientDrawbleRight. Any other background is left
     * untouched.
     */
    fun chartTableSelect(view: ConstraintLayout) {

        try {

            activity?.let { ctx ->

                if (view.background.mutate() is LayerDrawable) {

                    val drawable = view.background.mutate() as LayerDrawable


                    // The bottom chart's service toggle is checked first. Any other view is
                    // treated as belonging to the top chart.
                    if (view == roundedChartWeeklyBinding.commonBottomChart.constraintChartSelectService ||
                        view == roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService) {


                        // The table button maps to the right layer and the chart button to the
                        // left.
                        if (view == roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService) {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.blue_background_light))
                            // The stroke uses the same colour as the fill, so the selected half
                            // shows no visible border.
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.blue_background_light))

                        } else {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.blue_background_light))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.blue_background_light))

                        }
                    } else {


                        // In the top chart only constraintTableSelect maps to the right layer.
                        // Every other view lands on the left layer.
                        if (view == roundedChartWeeklyBinding.commonTopChart.constraintTableSelect) {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.blue_background_light))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.blue_background_light))

                        } else {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.blue_background_light))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.blue_background_light))

                        }
                    }


                    // invalidateSelf() makes the layer changes redraw straight away.
                    drawable.invalidateSelf()

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * This reverses chartTableSelect with the same view-to-layer mapping, restoring a white fill
     * with a 2-pixel border in earning_border_tab.
     */
    fun chartTableUnSelect(view: ConstraintLayout) {

        try {

            activity?.let { ctx ->

                if (view.background.mutate() is LayerDrawable) {
                    val drawable = view.background.mutate() as LayerDrawable

                    if (view == roundedChartWeeklyBinding.commonBottomChart.constraintChartSelectService ||
                        view == roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService) {


                        // This must use the same left/right mapping as chartTableSelect. Otherwise
                        // unselecting would restore the wrong half and leave the other one blue.
                        if (view == roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService) {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.white))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.earning_border_tab))

                        } else {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.white))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.earning_border_tab))

                        }
                    } else {


                        if (view == roundedChartWeeklyBinding.commonTopChart.constraintTableSelect) {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.white))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.earning_border_tab))

                        } else {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.white))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.earning_border_tab))

                        }
                    }

                    drawable.invalidateSelf()

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }
}
