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
import `in`.calnoria.databinding.RoundedChartBinding

import java.util.ArrayList

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.custom_bar_chart.BarChart
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.model.EarningDashboardModel
import spice.mudra.utils.defPref
import spice.mudra.utils.preCampaignBanner
import spice.mudra.utils.serviceOfferDisplay

import unnamed.EarningDiscoverServiceAdapter

// Chart and tab handling of the fragment: the animated background and tab
// colours, the offer banners, and the chart data and selected service state.
class MpChartDayFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {
    lateinit var mContext: Context

    /**
     * 0 means no tab animation has run on the top chart yet, so the first call with any other type
     * always runs the animation.
     */
    var animationType = 0
    var animationTypeSecond = 0

    lateinit var roundedChartBinding: RoundedChartBinding

    var mPosition = 0
    var scrollCount = 0
    var serviceName = ""
    var tableChartViewType: Int = 0
    var subServiceName = ""

    var actionType = ""

    /**
     * Each chart keeps its bar entries in a separate list with a matching label list. An entry and
     * its label belong together, so the two lists are kept in step.
     */
    val transactionChartValue = ArrayList<BarEntry>()
    val businessChartValues = ArrayList<BarEntry>()
    val earningChartValues = ArrayList<BarEntry>()
    val businessSubServiceChartValues = ArrayList<BarEntry>()
    val earningSubServiceChartValues = ArrayList<BarEntry>()

    var earningDashboardModel: EarningDashboardModel? = null
    var earningSubServiceDashboardModel: EarningDashboardModel? = null

    var transactionChartLabel: ArrayList<String> = ArrayList()
    var businessChartLabel: ArrayList<String> = ArrayList()
    var earningChartLabel: ArrayList<String> = ArrayList()
    var businessSubServiceChartLabel: ArrayList<String> = ArrayList()
    var earningSubServiceChartLabel: ArrayList<String> = ArrayList()
    var daylist: ArrayList<String> = ArrayList()
    /**
     * data is typed Any? and starts at the value 40.
     */
    var data: Any? = 40
    var subServiceSelected: Boolean = false

    companion object {
        @JvmStatic
        fun getInstance(position: Int, actionType: String, serviceName: String): Fragment {
            val frg = MpChartDayFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)
            frg.arguments = bundle
            return frg
        }
    }

    private fun showOffers() {
        try {
            // The campaign banner is used only when the stored flag is exactly "Y". A missing key
            // falls back to "N" and shows the plain service offers.
            if ("Y" == defPref().getString("campaignFlag", "N")) {
                // On the campaign branch the banner is skipped when the fragment is detached. The
                // else branch calls requireActivity() directly, so a detached fragment throws
                // there, and the catch below only logs it.
                if(activity!=null)preCampaignBanner("spiceHistory_offers",requireActivity().localClassName,mContext,"", roundedChartBinding.offerServices,roundedChartBinding.serviceOfferOne,roundedChartBinding.offerTxtOne,roundedChartBinding.offerKnowMore,roundedChartBinding.serviceOfferTwo,roundedChartBinding.offerTxtTwo,roundedChartBinding.offerKnowMoreTwo, this)
            } else {
                serviceOfferDisplay("spiceHistory_offers",requireActivity().localClassName,mContext,"", roundedChartBinding.offerServices,roundedChartBinding.serviceOfferOne,roundedChartBinding.serviceOfferTwo,roundedChartBinding.serviceOfferThree,roundedChartBinding.offerTxtOne,roundedChartBinding.offerTxtTwo,roundedChartBinding.offerTxtThree)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun animateFirstChart(chart: BarChart) {
        try {
            // animateY replays the bars from zero over 1000 ms. invalidate forces a redraw even
            // when the data did not change.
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
            // Same-type calls do nothing, so tapping the already active tab does not replay the
            // animation or post another background swap.
            if (animationType != type) {
                roundedChartBinding.commonTopChart.constraintAnimation.alpha = 1f
                // The background swap is delayed by 130 ms so the animation overlay runs first.
                // The posted task keeps a reference to the view and can run after the fragment has
                // left the screen.
                Handler().postDelayed({ view.background = ContextCompat.getDrawable(view.context, R.drawable.round_background_earing) }, 130)
                // The type that was active before this call is passed in before animationType is
                // overwritten, so the animation can tell which tab it is moving from.
                showAnimationType(type, roundedChartBinding.commonTopChart.constraintAnimation, animationType)
                animationType = type
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun blueBackgroundDrawableSecond(view: ConstraintLayout, type: Int) {
        try {
            // animationTypeSecond tracks only the bottom chart. Keeping it separate from
            // animationType lets each chart switch tabs on its own.
            if (animationTypeSecond != type) {
                roundedChartBinding.commonBottomChart.constraintAnimationSecond.alpha = 1f
                Handler().postDelayed({ view.background = ContextCompat.getDrawable(view.context, R.drawable.round_background_earing) }, 130)
                showAnimationType(type, roundedChartBinding.commonBottomChart.constraintAnimationSecond, animationTypeSecond)
                animationTypeSecond = type
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun changeSelectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView, textFirstTabYes: TextView) {
        try {
            // All four labels of the selected tab turn white to contrast with the blue selected
            // background.
            textViewFirst.setTextColor(Color.WHITE)
            textViewSecond.setTextColor(Color.WHITE)
            textViewThird.setTextColor(Color.WHITE)
            textFirstTabYes.setTextColor(Color.WHITE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun changeUnselectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView, textSecondTabYes: TextView) {
        try {
            // The colour lookups need the host activity. When the fragment is detached, nothing is
            // recoloured, so the text keeps its current colours.
            if (activity != null) {
                textViewFirst.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_text_earning))
                textViewSecond.setTextColor(ContextCompat.getColor(activity!!, R.color.light_black_low))
                textViewThird.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_text_earning))
                textSecondTabYes.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_text_earning))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    fun chartTableSelect(view: ConstraintLayout) {
        try {
            if (activity != null) {
                // mutate() gives this view its own drawable state, so recolouring a layer here
                // does not change other views that share the same background resource.
                val background = view.background.mutate()
                if (background is LayerDrawable) {
                    (background.mutate() as LayerDrawable)
                            .apply {
                                // The bottom chart's service toggles and the top chart's toggles
                                // share the same layer ids, so the view reference alone decides
                                // which side is recoloured: the table view gets the right layer
                                // and any other view gets the left layer.
                                if (view == roundedChartBinding.commonBottomChart.constraintChartSelectService || view == roundedChartBinding.commonBottomChart.constraintTableSelectService) {
                                    if (view == roundedChartBinding.commonBottomChart.constraintTableSelectService) {
                                        (findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                        }
                                    } else {
                                        (findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                        }
                                    }
                                } else {
                                    if (view == roundedChartBinding.commonTopChart.constraintTableSelect) {
                                        (findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                        }
                                    } else {
                                        (findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                        }
                                    }
                                }
                                // Changing the colour of a nested GradientDrawable does not by
                                // itself redraw the LayerDrawable that holds it, so the whole
                                // layer stack is invalidated here.
                                invalidateSelf()
                            }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun chartTableUnSelect(view: ConstraintLayout) {
        try {
            if (activity != null) {
                // The background must be a LayerDrawable that has the gradientDrawbleLeft and
                // gradientDrawbleRight layers. A missing layer makes the cast fail, and the catch
                // only logs that failure, so the tab keeps its old look.
                val background = view.background.mutate()
                if (background is LayerDrawable) {
                    (background.mutate() as LayerDrawable)
                            .apply {
                                // This mirrors chartTableSelect and chooses the layer the same
                                // way, so selecting a view and then unselecting the same view
                                // recolours the same layer.
                                if (view == roundedChartBinding.commonBottomChart.constraintChartSelectService || view == roundedChartBinding.commonBottomChart.constraintTableSelectService) {
                                    if (view == roundedChartBinding.commonBottomChart.constraintTableSelectService) {
                                        (findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.white))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.earning_border_tab))
                                        }
                                    } else {
                                        (findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.white))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.earning_border_tab))
                                        }
                                    }
                                } else {
                                    if (view == roundedChartBinding.commonTopChart.constraintTableSelect) {
                                        (findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.white))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.earning_border_tab))
                                        }
                                    } else {
                                        (findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.white))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.earning_border_tab))
                                        }
                                    }
                                }
                                invalidateSelf()
                            }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
