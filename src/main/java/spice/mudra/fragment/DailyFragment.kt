/*
 * Builds a screen of two bar charts, top and bottom, from fixed values written in the code. Each
 * chart has three selectable tabs with a highlight overlay that slides between them, plus a switch
 * between chart and table view. The build runs through setChartData, started from onViewCreated or
 * setUserVisibleHint depending on page position and visibility, and isExecuted keeps it from
 * repeating on the visibility path. All view access goes through the view binding, which is valid
 * only between onCreateView and onDestroyView, and most methods catch exceptions and log them to
 * Crashlytics. Clicks reach onClick, which repaints tabs and text, slides the overlay from the tab
 * recorded in animationType or animationTypeSecond, and replays the chart's Y animation.
 */
package spice.mudra.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RoundedChartBinding

import java.util.ArrayList

import spice.mudra.custom_bar_chart.BarChart
import spice.mudra.custom_bar_chart.BarData
import spice.mudra.custom_bar_chart.BarDataSet
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.custom_bar_chart.CustomBarDayChartRender
import spice.mudra.custom_bar_chart.CustomTypefaceSpan
import spice.mudra.custom_bar_chart.CustomXAxisRenderer
import spice.mudra.custom_bar_chart.DataItem
import spice.mudra.custom_bar_chart.DataItemInactive
import spice.mudra.custom_bar_chart.DataTableItem
import spice.mudra.custom_bar_chart.IBarDataSet
import spice.mudra.custom_bar_chart.ItemOffsetDecoration
import spice.mudra.custom_bar_chart.MyXAxisFormatter
import spice.mudra.custom_bar_chart.XAxis
import spice.mudra.custom_bar_chart.YAxis
import spice.mudra.utils.aws.Util

import unnamed.EarningInactiveProductAdapter
import unnamed.TableViewEarningAdapter

class DailyFragment : Fragment(), View.OnClickListener {

    /**
     * Scratch entry list shared by both setChart calls. Each call clears and refills it, so it
     * ends up holding whichever chart was built last. setChartData builds the top chart second, so
     * that is the top chart's data.
     */
    val NoOfEmp = ArrayList<BarEntry>()

    /**
     * Set in onAttach. Because it is lateinit, reading it before the fragment is attached throws.
     */
    lateinit var mContext: Context
    /**
     * Pager position read from the arguments in onCreateView. Page 0 builds in onViewCreated
     * regardless of visibility; other positions wait until they become visible.
     */
    var mPosition: Int = 0
    var isLoaded = false
    /**
     * Set at the start of setChartData and never reset here. setUserVisibleHint, and the
     * non-zero-position path of onViewCreated, skip the build once it is true. Setting it first
     * means a failure partway through still counts as built.
     */
    var isExecuted = false

    /**
     * Labels for the top chart's x axis, handed to MyXAxisFormatter in setChart. They must be
     * filled by addChartLabel before that call.
     */
    var weeklist: ArrayList<String> = ArrayList()
    /**
     * Labels for the bottom chart's x axis. They are filled alongside weeklist but contain no line
     * break.
     */
    var daylist: ArrayList<String> = ArrayList()

    var tableChartViewType = 0

    // Highlighted tab (1-3) of the bottom and the top chart, 0 when none is set
    var animationTypeSecond : Int = 0
    var animationType : Int = 0

    /**
     * Selects tab type (1-3) of the bottom chart. Reselecting the current tab returns at once with
     * no change. Otherwise it makes the overlay visible and starts its slide from the old tab.
     * After 130 ms it hides the overlay again and paints the tab itself blue. The old
     * animationTypeSecond must reach showAnimationType before being overwritten, because that old
     * value picks the slide direction. When the old value is 0, as right after addChartLabel, no
     * slide runs and only the delayed repaint happens.
     */
    fun blueBackgroundDrawableSecond(view: ConstraintLayout , type : Int) {
        try {

            if (animationTypeSecond == type)
                return

            binding.commonBottomChart.constraintAnimationSecond.alpha = 1f

            val handler = Handler()
            // The no-argument Handler posts to the calling thread's looper. The callback still
            // hops to the UI thread through the activity, and does nothing if the activity is
            // gone.
            handler.postDelayed({
                this.activity?.runOnUiThread {
                    // The callback reads _binding, not binding, because the view may be destroyed
                    // within the 130 ms delay. A null binding skips the repaint instead of
                    // throwing.
                    _binding?.let { showHideAnimationImage(view,it.commonBottomChart.constraintAnimationSecond) }
                }
            }, 130)
            showAnimationType(type,binding.commonBottomChart.constraintAnimationSecond,animationTypeSecond)

            animationTypeSecond = type

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Top-chart twin of blueBackgroundDrawableSecond. It uses constraintAnimation for the overlay
     * and animationType as the remembered tab. It follows the same early return, delayed repaint
     * and update-after-slide order.
     */
    fun blueBackgroundDrawable(view: ConstraintLayout , type : Int) {
        try {

            if (animationType == type)
                return

            binding.commonTopChart.constraintAnimation.alpha = 1f

            val handler = Handler()
            handler.postDelayed({
                this.activity?.runOnUiThread {
                    _binding?.let { showHideAnimationImage(view,it.commonTopChart.constraintAnimation) }
                }
            }, 130)
            showAnimationType(type,binding.commonTopChart.constraintAnimation,animationType)

            animationType = type

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Resets a tab to a white fill with a 2 px border. mutate() gives this view its own drawable
     * state, so repainting it does not recolour other views built from the same drawable resource.
     * A plain GradientDrawable is painted directly. For a LayerDrawable only the layer with id
     * gradientDrawble is painted, and a missing or differently typed layer fails the cast and is
     * logged. Any other background type is left unchanged.
     */
    fun whiteBackgroundDrawable(view: ConstraintLayout) {
        try {
            activity?.let {
                if (view.background.mutate() is GradientDrawable) {
                    val mContainerBackground = view.background.mutate() as GradientDrawable
                    mContainerBackground.setColor(ContextCompat.getColor(it, R.color.white))
                    mContainerBackground.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                    mContainerBackground.invalidateSelf()
                } else if (view.background.mutate() is LayerDrawable) {
                    val mContainerBackground = view.background.mutate() as LayerDrawable
                    val gradienDrawbleLeft = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    gradienDrawbleLeft.setColor(ContextCompat.getColor(it, R.color.white))
                    gradienDrawbleLeft.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                    mContainerBackground.invalidateSelf()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Paints one half of a chart/table switch light blue, using the same colour for fill and
     * border. Only LayerDrawable backgrounds are handled. The view is compared with the switch
     * views to pick a layer: table buttons use gradientDrawbleRight and chart buttons use
     * gradientDrawbleLeft.
     */
    fun chartTableSelect(view: ConstraintLayout) {

        try {
            activity?.let {
                if (view.background.mutate() is LayerDrawable) {
                    val mContainerBackground = view.background.mutate() as LayerDrawable

                    // The bottom chart's two switch views are matched first. Any other view falls
                    // to the top-chart branch, where everything except constraintTableSelect
                    // paints the left layer.
                    if (view == binding.commonBottomChart.constraintChartSelectService || view == binding.commonBottomChart.constraintTableSelectService) {


                        if (view == binding.commonBottomChart.constraintTableSelectService) {
                            val gradienDrawbleRightSecond = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradienDrawbleRightSecond.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                            gradienDrawbleRightSecond.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                        } else {
                            val gradienDrawbleLeftService = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradienDrawbleLeftService.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                            gradienDrawbleLeftService.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                        }
                    } else {
                        if (view == binding.commonTopChart.constraintTableSelect) {
                            val gradienDrawbleRight = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradienDrawbleRight.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                            gradienDrawbleRight.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                        } else {
                            val gradienDrawbleLeft = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradienDrawbleLeft.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                            gradienDrawbleLeft.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                        }
                    }
                    // One invalidateSelf on the LayerDrawable covers whichever layer was
                    // recoloured above.
                    mContainerBackground.invalidateSelf()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reverse of chartTableSelect: the chosen layer gets a white fill and the tab border colour,
     * and the layer is picked by the same view comparisons. onClick always unselects the partner
     * button before selecting the clicked one.
     */
    fun chartTableUnSelect(view: ConstraintLayout) {
        try {
            activity?.let {

                if (view.background.mutate() is LayerDrawable) {
                    val mContainerBackground = view.background.mutate() as LayerDrawable

                    if (view == binding.commonBottomChart.constraintChartSelectService || view == binding.commonBottomChart.constraintTableSelectService) {


                        if (view == binding.commonBottomChart.constraintTableSelectService) {
                            val gradienDrawbleRight = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradienDrawbleRight.setColor(ContextCompat.getColor(it, R.color.white))
                            gradienDrawbleRight.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                        } else {
                            val gradienDrawbleLeft = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradienDrawbleLeft.setColor(ContextCompat.getColor(it, R.color.white))
                            gradienDrawbleLeft.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                        }
                    } else {

                        if (view == binding.commonTopChart.constraintTableSelect) {
                            val gradienDrawbleRight = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradienDrawbleRight.setColor(ContextCompat.getColor(it, R.color.white))
                            gradienDrawbleRight.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                        } else {
                            val gradienDrawbleLeft = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradienDrawbleLeft.setColor(ContextCompat.getColor(it, R.color.white))
                            gradienDrawbleLeft.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                        }
                    }


                    mContainerBackground.invalidateSelf()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Replays a 1000 ms vertical grow animation on the top chart. The invalidate call requests a
     * redraw so the restart shows at once.
     */
    fun animateFirstChart() {
        try {
            binding.commonTopChart.chart.animateY(1000)
            binding.commonTopChart.chart.invalidate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same replay for the bottom chart's chartService view.
     */
    fun animateSEcondChart() {
        try {
            binding.commonBottomChart.chartService.animateY(1000)
            binding.commonBottomChart.chartService.invalidate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Appends eight labels to each axis list. weeklist entries carry a line break between their
     * two parts, and daylist entries are single-line. It also resets both remembered tabs to 0, so
     * the initial blueBackgroundDrawable calls in createSpannabel are not skipped as reselections
     * of the current tab.
     */
    private fun addChartLabel() {
        try {
            weeklist.add("13 apr, \n sun")
            weeklist.add("14 apr, \n mon")
            weeklist.add("15 apr, \n tue")
            weeklist.add("16 apr, \n wed")
            weeklist.add("17 apr, \n thu")
            weeklist.add("18 apr, \n fri")
            weeklist.add("19 apr, \n sat")
            weeklist.add("20 apr, \n sun")

            daylist.add("13 apr")
            daylist.add("14 apr")
            daylist.add("15 apr")
            daylist.add("16 apr")
            daylist.add("17 apr")
            daylist.add("18 apr")
            daylist.add("19 apr")
            daylist.add("20 apr")

            animationType = 0
            animationTypeSecond = 0
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Selected tabs sit on a blue background, so all three texts become white.
     */
    fun changeSelectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView) {
        try {
            textViewFirst.setTextColor(Color.WHITE)
            textViewSecond.setTextColor(Color.WHITE)
            textViewThird.setTextColor(Color.WHITE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Unselected tabs use grey for the title and description and the darker light_black_low for
     * the amount. If no activity is attached, the colours stay as they were.
     */
    fun changeUnselectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView) {
        try {
            activity?.let {
                textViewFirst.setTextColor(ContextCompat.getColor(it,R.color.grey_text_earning))
                textViewSecond.setTextColor(ContextCompat.getColor(it,R.color.light_black_low))
                textViewThird.setTextColor(ContextCompat.getColor(it,R.color.grey_text_earning))
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Runs from the 130 ms callback. It hides the sliding overlay by setting alpha 0 and paints
     * the selected tab's own background light blue in its place. The fill and border share one
     * colour, so no border line shows. The alpha change happens even when no activity is attached;
     * the repaint does not.
     */
    fun showHideAnimationImage(view: ConstraintLayout, constraintLayout: ConstraintLayout) {
        try {
            constraintLayout.alpha = 0f

            activity?.let {

                if (view.background.mutate() is GradientDrawable) {
                    val mContainerBackground = view.background.mutate() as GradientDrawable
                    mContainerBackground.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                    mContainerBackground.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                    mContainerBackground.invalidateSelf()
                } else if (view.background.mutate() is LayerDrawable) {
                    val mContainerBackground = view.background.mutate() as LayerDrawable
                    val gradienDrawble = mContainerBackground.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    gradienDrawble.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                    gradienDrawble.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                    mContainerBackground.invalidateSelf()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Overlay slide used by showAnimationType when the selection moves from tab 2 to tab 1.
     */
    fun moveFive(view: ConstraintLayout) {
        try {

            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animate_move_center_first))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Overlay slide for a move from tab 1 to tab 2.
     */
    fun moveFirst(view: ConstraintLayout) {
        try {

            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animate_move_start_center))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Overlay slide for a move from tab 3 to tab 2.
     */
    fun moveFour(view: ConstraintLayout) {
        try {

            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animate_move_end_center))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Overlay slide for a move from tab 2 to tab 3.
     */
    fun moveSecond(view: ConstraintLayout) {
        try {

            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animate_move_center_end))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Overlay slide for a move from tab 3 to tab 1.
     */
    fun moveSix(view: ConstraintLayout) {
        try {

            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animate_move_end_start))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Overlay slide for a move from tab 1 to tab 3. As in the other move methods, any failure to
     * load the animation is logged.
     */
    fun moveThird(view: ConstraintLayout) {
        try {

            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animate_move_start_end))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the top heading from three spans, each with its own colour and typeface; the middle
     * span gets the roboto_medium face. Without an activity the text is set unstyled. A missing
     * font asset throws out of the whole method, so neither the heading nor the initial selection
     * below is applied. It then puts both charts in their starting state: tab 1 selected and the
     * chart half of each switch highlighted.
     */
    private fun createSpannabel() {
        try {
            var spannableStringFirstDate = SpannableString("April 15")
            var spannableStringToDate = SpannableString(" (til 02:56 PM) ")
            var spannableStringVsText = SpannableString("vs Previous days")


            activity?.let {

                var robotoBold = Typeface.createFromAsset(it.assets, "fonts/roboto_medium.ttf")
                var robotoRegular = Typeface.createFromAsset(it.assets, "fonts/roboto_regular.ttf")


                spannableStringFirstDate.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.light_black_low)), 0, spannableStringFirstDate.length, 0)
                spannableStringToDate.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.indicator_color)), 0, spannableStringToDate.length, 0)
                spannableStringVsText.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.light_black_low)), 0, spannableStringVsText.length, 0)


                spannableStringFirstDate.setSpan(CustomTypefaceSpan(spannableStringFirstDate.toString(), robotoRegular), 0, spannableStringFirstDate.length, 0)
                spannableStringToDate.setSpan(CustomTypefaceSpan(spannableStringToDate.toString(), robotoBold), 0, spannableStringToDate.length, 0)
                spannableStringVsText.setSpan(CustomTypefaceSpan(spannableStringVsText.toString(), robotoRegular), 0, spannableStringVsText.length, 0)

            }

            // The first span replaces any existing text, and each append adds the next piece with
            // its spans kept.
            binding.textTopTime.text = spannableStringFirstDate
            binding.textTopTime.append(spannableStringToDate)
            binding.textTopTime.append(spannableStringVsText)

            // Both remembered tabs are 0 at this point, so these calls skip the slide and only
            // schedule the delayed blue repaint of tab 1.
            blueBackgroundDrawable(binding.commonTopChart.constraintFirst,1)
            blueBackgroundDrawableSecond(binding.commonBottomChart.constraintServiceFirst,1)

            chartTableSelect(binding.commonTopChart.constraintChartSelect)
            chartTableSelect(binding.commonBottomChart.constraintChartSelectService)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Builds the badge sentence from six spans, all in the same colour. The second, fourth and
     * sixth spans use the bold face and the others the regular face. The pieces are appended with
     * nothing between them, so the leading and trailing spaces inside the literals provide the
     * word gaps.
     */
    private fun createBadgeText() {
        try {
            var spannableStringFirstText = SpannableString("Your all time best")
            var spannableStringDMTName = SpannableString(" DMT")
            var spannableStringTransactionsText = SpannableString(" transaction record per day is ")

            var spannableStringTransactionCount = SpannableString("20. ")

            var spannableStringAchievedText = SpannableString("You achieved this milestone on")
            var spannableStringAchievedDate = SpannableString(" January 2, 2020")

            activity?.let {
                var robotoBold = Typeface.createFromAsset(it.assets, "fonts/roboto_bold.ttf")
                var robotoRegular = Typeface.createFromAsset(it.assets, "fonts/roboto_regular.ttf")

                spannableStringFirstText.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.light_black_low)), 0, spannableStringFirstText.length, 0)
                spannableStringDMTName.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.light_black_low)), 0, spannableStringDMTName.length, 0)
                spannableStringTransactionsText.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.light_black_low)), 0, spannableStringTransactionsText.length, 0)
                spannableStringTransactionCount.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.light_black_low)), 0, spannableStringTransactionCount.length, 0)
                spannableStringAchievedText.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.light_black_low)), 0, spannableStringAchievedText.length, 0)
                spannableStringAchievedDate.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.light_black_low)), 0, spannableStringAchievedDate.length, 0)



                spannableStringFirstText.setSpan(CustomTypefaceSpan(spannableStringFirstText.toString(), robotoRegular), 0, spannableStringFirstText.length, 0)
                spannableStringDMTName.setSpan(CustomTypefaceSpan(spannableStringDMTName.toString(), robotoBold), 0, spannableStringDMTName.length, 0)
                spannableStringTransactionsText.setSpan(CustomTypefaceSpan(spannableStringTransactionsText.toString(), robotoRegular), 0, spannableStringTransactionsText.length, 0)
                spannableStringTransactionCount.setSpan(CustomTypefaceSpan(spannableStringTransactionCount.toString(), robotoBold), 0, spannableStringTransactionCount.length, 0)
                spannableStringAchievedText.setSpan(CustomTypefaceSpan(spannableStringAchievedText.toString(), robotoRegular), 0, spannableStringAchievedText.length, 0)
                spannableStringAchievedDate.setSpan(CustomTypefaceSpan(spannableStringAchievedDate.toString(), robotoBold), 0, spannableStringAchievedDate.length, 0)


            }

            // setText starts the sentence, and each append keeps its own spans.
            binding.textbadgeDescription.setText(spannableStringFirstText)
            binding.textbadgeDescription.append(spannableStringDMTName)
            binding.textbadgeDescription.append(spannableStringTransactionsText)
            binding.textbadgeDescription.append(spannableStringTransactionCount)
            binding.textbadgeDescription.append(spannableStringAchievedText)
            binding.textbadgeDescription.append(spannableStringAchievedDate)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    companion object {
        /**
         * Stores the page position under the key "position", which onCreateView reads back. A
         * fragment created without this factory has no arguments and runs as position 0.
         */
        fun getInstance(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val homeFragment = DailyFragment()
            homeFragment.arguments = bundle
            return homeFragment
        }
    }

    /**
     * Holds the views only between onCreateView and onDestroyView. Delayed callbacks check it for
     * null instead of using binding.
     */
    private var _binding: RoundedChartBinding? = null

    /**
     * Throws a NullPointerException when read outside the view's lifetime. Callers rely on their
     * surrounding try/catch blocks to log that failure.
     */
    private val binding get() = _binding!!

    var data: Any? = 40
    /**
     * Keeps the attaching context in mContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Dispatches clicks from the ten views registered in setListener. The six tab branches act
     * only when Util.multiClick() returns true; the four switch branches do not check it. For a
     * tab, the other two tabs turn white at once, while the chosen tab's blue arrives through the
     * delayed path in blueBackgroundDrawable or blueBackgroundDrawableSecond. The text colours
     * then follow, and the chart's animation replays.
     */
    override fun onClick(v: View?) {

       when(v?.id){
            R.id.constraintFirst -> {
                try {
                    if (Util.multiClick()) {
                        whiteBackgroundDrawable(binding.commonTopChart.constraintSecond)
                        whiteBackgroundDrawable(binding.commonTopChart.constraintThird)
                        // The tab number passed here becomes animationType and fixes the overlay's
                        // slide direction on the next click.
                        blueBackgroundDrawable(binding.commonTopChart.constraintFirst,1)

                        changeSelectText(binding.commonTopChart.textFirstTabTitle,binding.commonTopChart.textFirstTabAmount,binding.commonTopChart.textFirstTabDes)
                        changeUnselectText(binding.commonTopChart.textSecondTabTitle,binding.commonTopChart.textSecondTabAmount,binding.commonTopChart.textSecondTabDes)
                        changeUnselectText(binding.commonTopChart.textThirdTabTitle,binding.commonTopChart.textThirdTabAmount,binding.commonTopChart.textThirdTabDes)


                        animateFirstChart()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            R.id.constraintSecond -> {
                try {
                    if (Util.multiClick()) {
                        whiteBackgroundDrawable(binding.commonTopChart.constraintFirst)
                        whiteBackgroundDrawable(binding.commonTopChart.constraintThird)
                        blueBackgroundDrawable(binding.commonTopChart.constraintSecond,2)

                        changeUnselectText(binding.commonTopChart.textFirstTabTitle,binding.commonTopChart.textFirstTabAmount,binding.commonTopChart.textFirstTabDes)
                        changeSelectText(binding.commonTopChart.textSecondTabTitle,binding.commonTopChart.textSecondTabAmount,binding.commonTopChart.textSecondTabDes)
                        changeUnselectText(binding.commonTopChart.textThirdTabTitle,binding.commonTopChart.textThirdTabAmount,binding.commonTopChart.textThirdTabDes)


                        animateFirstChart()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            R.id.constraintThird -> {
                try {
                    if (Util.multiClick()) {
                        whiteBackgroundDrawable(binding.commonTopChart.constraintFirst)
                        whiteBackgroundDrawable(binding.commonTopChart.constraintSecond)
                        blueBackgroundDrawable(binding.commonTopChart.constraintThird,3)

                        changeUnselectText(binding.commonTopChart.textFirstTabTitle,binding.commonTopChart.textFirstTabAmount,binding.commonTopChart.textFirstTabDes)
                        changeUnselectText(binding.commonTopChart.textSecondTabTitle,binding.commonTopChart.textSecondTabAmount,binding.commonTopChart.textSecondTabDes)
                        changeSelectText(binding.commonTopChart.textThirdTabTitle,binding.commonTopChart.textThirdTabAmount,binding.commonTopChart.textThirdTabDes)


                        animateFirstChart()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // The bottom-chart tabs mirror the top ones but go through
            // blueBackgroundDrawableSecond. Their slide state is therefore kept separately, in
            // animationTypeSecond.
            R.id.constraintServiceFirst -> {
                try {
                    if (Util.multiClick()) {
                        whiteBackgroundDrawable(binding.commonBottomChart.constraintServiceSecond)
                        whiteBackgroundDrawable(binding.commonBottomChart.constraintThirdService)
                        blueBackgroundDrawableSecond(binding.commonBottomChart.constraintServiceFirst,1)

                        changeSelectText(binding.commonBottomChart.textFirstTabServiceTitle,binding.commonBottomChart.textFirstTabServiceAmount,binding.commonBottomChart.textFirstTabServiceDes)
                        changeUnselectText(binding.commonBottomChart.textSecondTabServiceTitle,binding.commonBottomChart.textSecondTabServiceAmount,binding.commonBottomChart.textSecondTabServiceDes)
                        changeUnselectText(binding.commonBottomChart.textThirdTabServiceTitle,binding.commonBottomChart.textThirdTabServiceAmount,binding.commonBottomChart.textThirdTabServiceDes)


                        animateSEcondChart()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            R.id.constraintServiceSecond -> {
                // Unlike the sibling branches, this one has no try block of its own, so an
                // exception here leaves onClick.
                if (Util.multiClick()) {
                    whiteBackgroundDrawable(binding.commonBottomChart.constraintServiceFirst)
                    whiteBackgroundDrawable(binding.commonBottomChart.constraintThirdService)
                    blueBackgroundDrawableSecond(binding.commonBottomChart.constraintServiceSecond,2)

                    changeUnselectText(binding.commonBottomChart.textFirstTabServiceTitle,binding.commonBottomChart.textFirstTabServiceAmount,binding.commonBottomChart.textFirstTabServiceDes)
                    changeSelectText(binding.commonBottomChart.textSecondTabServiceTitle,binding.commonBottomChart.textSecondTabServiceAmount,binding.commonBottomChart.textSecondTabServiceDes)
                    changeUnselectText(binding.commonBottomChart.textThirdTabServiceTitle,binding.commonBottomChart.textThirdTabServiceAmount,binding.commonBottomChart.textThirdTabServiceDes)

                    animateSEcondChart()
                }
            }
            R.id.constraintThirdService -> {
                try {
                    if (Util.multiClick()) {
                        whiteBackgroundDrawable(binding.commonBottomChart.constraintServiceSecond)
                        whiteBackgroundDrawable(binding.commonBottomChart.constraintServiceFirst)
                        blueBackgroundDrawableSecond(binding.commonBottomChart.constraintThirdService,3)

                        changeUnselectText(binding.commonBottomChart.textFirstTabServiceTitle,binding.commonBottomChart.textFirstTabServiceAmount,binding.commonBottomChart.textFirstTabServiceDes)
                        changeUnselectText(binding.commonBottomChart.textSecondTabServiceTitle,binding.commonBottomChart.textSecondTabServiceAmount,binding.commonBottomChart.textSecondTabServiceDes)
                        changeSelectText(binding.commonBottomChart.textThirdTabServiceTitle,binding.commonBottomChart.textThirdTabServiceAmount,binding.commonBottomChart.textThirdTabServiceDes)

                        animateSEcondChart()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // Chart mode for the top chart: the table button is unselected and the chart button
            // selected, then the chart is shown. The table icon is tinted grey by MULTIPLY, and
            // the chart icon turns white to stand on the blue half.
            R.id.constraintChartSelect -> {
                try {

                    chartTableUnSelect(binding.commonTopChart.constraintTableSelect)
                    chartTableSelect(binding.commonTopChart.constraintChartSelect)

                    setHideChartTable(0)

                    activity?.let {
                        binding.commonTopChart.tableImage.setColorFilter(ContextCompat.getColor(it, R.color.grey_text_earning), PorterDuff.Mode.MULTIPLY)
                    }
                    binding.commonTopChart.chartImage.setColorFilter(Color.WHITE)

                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }

            }
            // Chart mode for the bottom chart, using the service-side switch, icons and visibility
            // helper.
            R.id.constraintChartSelectService -> {

                try {

                    chartTableUnSelect(binding.commonBottomChart.constraintTableSelectService)
                    chartTableSelect(binding.commonBottomChart.constraintChartSelectService)

                    setHideChartTableService(0)

                    activity?.let {
                        binding.commonBottomChart.tableImageService.setColorFilter(ContextCompat.getColor(it, R.color.grey_text_earning), PorterDuff.Mode.MULTIPLY)
                    }
                    binding.commonBottomChart.chartImageService.setColorFilter(Color.WHITE)


                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }

            }

            // Table mode for the top chart, the reverse of constraintChartSelect: the table icon
            // turns white and the chart icon is tinted grey.
            R.id.constraintTableSelect -> {

                try {

                    chartTableUnSelect(binding.commonTopChart.constraintChartSelect)
                    chartTableSelect(binding.commonTopChart.constraintTableSelect)
                    binding.commonTopChart.tableImage.setColorFilter(Color.WHITE)

                    setHideChartTable(1)

                    activity?.let {
                        binding.commonTopChart.chartImage.setColorFilter(ContextCompat.getColor(it, R.color.grey_text_earning), PorterDuff.Mode.MULTIPLY)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // Table mode for the bottom chart, mirroring constraintTableSelect on the service-side
            // views.
            R.id.constraintTableSelectService -> {

                try {

                    chartTableUnSelect(binding.commonBottomChart.constraintChartSelectService)
                    chartTableSelect(binding.commonBottomChart.constraintTableSelectService)
                    binding.commonBottomChart.tableImageService.setColorFilter(Color.WHITE)

                    setHideChartTableService(1)

                    activity?.let {
                        binding.commonBottomChart.chartImageService.setColorFilter(ContextCompat.getColor(it, R.color.grey_text_earning), PorterDuff.Mode.MULTIPLY)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

       }

    }

    /**
     * Inflates without attaching, since the fragment manager adds the returned root itself.
     * Bundle.getInt returns 0 for a missing key, so mPosition stays 0 without that argument.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = RoundedChartBinding.inflate(inflater, container, false)
        val bundle = arguments
        if (bundle != null) {
            mPosition = bundle.getInt("position")
        }
        return binding.root
    }

    /**
     * Dropping the binding stops the fragment from holding destroyed views. From then on, binding
     * throws, while _binding-guarded callbacks quietly skip their work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Page 0 builds eagerly. Other positions build here only if already visible, otherwise they
     * defer to setUserVisibleHint, so pages that are never shown do not inflate chart data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: a page at position 0 builds here on every view creation, because the isExecuted
        // check applies only to the visible-page path.
        if (mPosition == 0 || (userVisibleHint && !isExecuted)) {
            isLoaded = true
            setChartData()
        }
    }

    /**
     * Registers this fragment on ten views, five per chart: three tabs plus the two halves of the
     * switch. These are exactly the ids that onClick handles.
     */
    private fun setListener() {
        try {
            binding.commonTopChart.constraintFirst.setOnClickListener(this)
            binding.commonTopChart.constraintSecond.setOnClickListener(this)
            binding.commonTopChart.constraintThird.setOnClickListener(this)


            binding.commonTopChart.constraintChartSelect.setOnClickListener(this)
            binding.commonTopChart.constraintTableSelect.setOnClickListener(this)

            binding.commonBottomChart.constraintTableSelectService.setOnClickListener(this)
            binding.commonBottomChart.constraintChartSelectService.setOnClickListener(this)
            binding.commonBottomChart.constraintServiceFirst.setOnClickListener(this)
            binding.commonBottomChart.constraintServiceSecond.setOnClickListener(this)
            binding.commonBottomChart.constraintThirdService.setOnClickListener(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Gives recyclerViewService a horizontal LinearLayoutManager before its adapter is assigned.
     */
    private fun setAdapter() {

        try {
            var spiceList = ArrayList<DataItem>()
            spiceList.add(DataItem("DMT Spice", "", true))

            var linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerViewService?.layoutManager = linearLayoutManager
            // There is no adapter for the service list: with an activity attached this throws and gets logged
            var adapter = activity?.let { null!! }
            binding.recyclerViewService?.adapter = adapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Runs the full build. isExecuted is set before any step, so visibility changes do not restart
     * the build even if a step fails. addChartLabel must come before setChart, which hands the
     * label lists to the formatters. It must also come before createSpannabel, whose tab-1
     * selection needs both remembered tabs reset to 0. Each called step catches its own
     * exceptions, so one failing step does not stop the ones after it. The last two calls put both
     * charts into chart mode.
     */
    fun setChartData(){
        try {
            isExecuted = true
            addChartLabel()

            // The bottom chart is built first and the top chart second. Both fill NoOfEmp, and
            // each data set keeps its own copy of it.
            setChart(binding.commonBottomChart.chartService, 1)
            setChart(binding.commonTopChart.chart, 0)
            createSpannabel()
            createBadgeText()
            setListener()
            setAdapter()
            setTableAdapter()
            setInactiveLayoutManager()
            setHideChartTable(0)
            setHideChartTableService(0)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Builds a non-zero page the first time it becomes visible, but only once its view exists.
     * Example: page 2 is created off screen, and onViewCreated skips it because the hint is false.
     * A later setUserVisibleHint(true) finds a binding and isExecuted false, so it builds. If the
     * hint arrives before the view exists, _binding is null and nothing happens here;
     * onViewCreated then sees userVisibleHint true and builds instead.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isExecuted && _binding != null) {
            isLoaded = true
            if (mPosition != 0)
                setChartData()
        }

    }


    /**
     * Configures and fills one chart; type 0 is the top chart and any other value the bottom one.
     * The left axis starts at 0 with exactly five labels. The right axis is disabled and given
     * zero width, and touch is turned off. The top chart gets eight bars at x 0 to 7 and eight
     * colours. The bottom chart gets seven bars at x 0 to 6 and seven colours. Without an
     * activity, the colours list stays empty and the axis texts fall back to grey.
     */
    fun setChart(chart : BarChart, type : Int){
        try {
            // The list is shared with the previous call, so it must be emptied before refilling.
            // Otherwise the bottom chart's seven entries would precede the top chart's.
            NoOfEmp.clear()

            chart.description.text = ""
            chart.legend.isEnabled = false
            chart.setPinchZoom(false)
            chart.axisRight.isEnabled = false
            chart.axisRight.maxWidth = 0f
            chart.axisRight.minWidth = 0f
            chart.axisLeft.setDrawAxisLine(false)
            chart.axisLeft.setLabelCount(5, true)
            chart.axisLeft.granularity = 2.5f
            chart.axisLeft.axisMinimum = 0f
            chart.axisLeft.textSize = 10f
            chart.axisLeft.xOffset = 8f
            chart.axisLeft.textColor =    activity?.let {
                ContextCompat.getColor(
                    it,
                    R.color.chart_text_color
                )
            } ?: Color.GRAY
            chart.axisLeft.gridColor =activity?.let { ContextCompat.getColor(it, R.color.new_grey) } ?: Color.GRAY
            chart.axisLeft.gridLineWidth =1f

            chart.setTouchEnabled(false)
            chart.setFitBars(true)
            val xAxis = chart.xAxis
            xAxis.setTextSize(9f)
            xAxis.yOffset = 6f
            xAxis.textColor =    activity?.let {
                ContextCompat.getColor(
                    it,
                    R.color.chart_text_color
                )
            } ?: Color.GRAY
            chart.setExtraBottomOffset(12f)
            chart.setExtraTopOffset(25f)
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            // Only the top chart, whose weeklist labels contain a line break, gets
            // CustomXAxisRenderer. The bottom chart keeps its default x-axis renderer.
            if (type==0)
            chart.setXAxisRenderer(CustomXAxisRenderer(chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)))

            xAxis.setDrawGridLines(false)
            // An x granularity of 1 matches the whole-number x value given to each entry below.
            xAxis.setGranularity(1f)
            xAxis.spaceMin = 0.1f
            xAxis.spaceMax = 0.09f
            activity?.let {
                xAxis.axisLineColor = ContextCompat.getColor(
                    it,
                    R.color.new_grey
                )
            }
            xAxis.axisLineWidth = 1f
            chart.axisRight.setDrawGridLines(false)
            chart.minOffset = 0f
            // One colour per bar, in x order, assigned to the data set further down.
            val colors = java.util.ArrayList<Int>()
            val render = CustomBarDayChartRender(
                chart,
                chart.animator,
                chart.viewPortHandler
            )
            render.setRadius(3)
            // CustomBarDayChartRender, with radius 3, replaces the chart's default renderer.
            chart.renderer=render
            // The formatter gets the list object itself, which is why the lists must already be
            // filled when this runs.
            if(type==0)
            xAxis.valueFormatter = MyXAxisFormatter(weeklist)
            else
                xAxis.valueFormatter = MyXAxisFormatter(daylist)
            activity?.let {
                colors.add(ContextCompat.getColor(it, R.color.grey_bar))
                colors.add(ContextCompat.getColor(it, R.color.grey_bar))
                colors.add(ContextCompat.getColor(it, R.color.grey_bar))
                colors.add(ContextCompat.getColor(it, R.color.grey_bar))
                colors.add(ContextCompat.getColor(it, R.color.grey_bar))
                colors.add(ContextCompat.getColor(it, R.color.grey_bar))
                colors.add(ContextCompat.getColor(it, R.color.grey_bar))
            }

            NoOfEmp.add(BarEntry(0f, 15f))
            NoOfEmp.add(BarEntry(1f, 18f))
            NoOfEmp.add(BarEntry(2f, 30f))
            NoOfEmp.add(BarEntry(3f, 10f))
            NoOfEmp.add(BarEntry(4f, 20f))
            NoOfEmp.add(BarEntry(5f, 22f))
            NoOfEmp.add(BarEntry(6f, 25f))
            if (type==0){
                // The top chart's extra bar at x 7 carries a drawable. It is shown because
                // setDrawIcons(true) is set below, offset by -8 on y. Its colour is green instead
                // of grey.
                NoOfEmp.add(BarEntry(7f, 30f, activity?.let { ContextCompat.getDrawable(it,R.drawable.chart_badge_third) }))
                activity?.let {
                    colors.add(ContextCompat.getColor(it, R.color.green_bar))
                }
            }

            // The data set takes a copy of NoOfEmp, because the next setChart call clears that
            // list.
            val bardataset = BarDataSet(ArrayList(NoOfEmp), "")
            // The animation is started before the data is attached. The chart.data assignment at
            // the end supplies what it animates.
            chart.animateY(2000)
            val dataSets = java.util.ArrayList<IBarDataSet>()
            dataSets.add(bardataset)
            val data = BarData(dataSets)


            // With x values 1 apart, a bar width of 0.55 leaves a gap of 0.45 between neighbouring
            // bars.
            data.barWidth = 0.55f
            bardataset.colors = colors
            bardataset.barBorderWidth = 2f
            // The 2 px border is fully transparent, so it does not show around the bars.
            bardataset.barBorderColor = Color.TRANSPARENT
            bardataset.setDrawValues(false)
            bardataset.setDrawIcons(true)
            bardataset.iconsOffset.y = -8f
            chart.data = data
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fills recyclerInactiveProduct with four items in a four-column grid, so all four sit in one
     * row. The adapter is null when no activity is attached. A new ItemOffsetDecoration is added
     * on every run of this method.
     */
    private fun setInactiveLayoutManager() {

        try {
            val inactiveList = ArrayList<DataItemInactive>()
            val hdfc = DataItemInactive("Yes Bank\nDMT", "Earn Upto 40K", R.drawable.inactive_prize)
            val yes = DataItemInactive("Cash-In\n Cash-Out", "Earn Upto 20K", R.drawable.inactive_transfer)
            val ratnakar = DataItemInactive("MPOS+", "Earn Upto 10K", R.drawable.inactive_prize)
            val flight = DataItemInactive("Flights", "Earn Upto 40K", R.drawable.inactive_prize)
            inactiveList.add(hdfc)
            inactiveList.add(yes)
            inactiveList.add(ratnakar)
            inactiveList.add(flight)

            var gridLayoutManager = GridLayoutManager(activity, 4)
            binding.recyclerInactiveProduct?.layoutManager = gridLayoutManager
            var adapter = activity?.let { EarningInactiveProductAdapter(it, inactiveList) }
            activity?.let {
                binding.recyclerInactiveProduct?.addItemDecoration(ItemOffsetDecoration(it, R.dimen.item_offset))
            }

            binding.recyclerInactiveProduct?.adapter = adapter

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * For the bottom chart, type 0 shows the chart and its title and hides the table. Any other
     * value does the reverse.
     */
    private fun setHideChartTableService(type: Int) {
        try {
            if (type == 0) {
                binding.commonBottomChart.chartService?.visibility = View.VISIBLE
                binding.commonBottomChart.textTitleService?.visibility = View.VISIBLE
                binding.commonBottomChart.constratintTableService?.visibility = View.GONE
            } else {
                binding.commonBottomChart.chartService?.visibility = View.GONE
                binding.commonBottomChart.textTitleService?.visibility = View.GONE
                binding.commonBottomChart.constratintTableService?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same chart-or-table switch for the top chart: 0 means chart, anything else means table.
     */
    private fun setHideChartTable(type: Int) {
        try {
            if (type == 0) {
                binding.commonTopChart.chart?.visibility = View.VISIBLE
                binding.commonTopChart.textTitleTransaction?.visibility = View.VISIBLE
                binding.commonTopChart.constratintTable?.visibility = View.GONE
            } else {
                binding.commonTopChart.chart?.visibility = View.GONE
                binding.commonTopChart.textTitleTransaction?.visibility = View.GONE
                binding.commonTopChart.constratintTable?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds eight table rows and shows them in both charts' tables through one adapter instance.
     * Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be attached
     * to only one RecyclerView at a time.
     */
    private fun setTableAdapter() {
        try {
            var tableList = ArrayList<DataTableItem>()
            var dataTableItem1 = DataTableItem("14 April, Wednesday", "10", "N")
            var dataTableItem2 = DataTableItem("13 April, Tuesday", "12", "N")
            var dataTableItem3 = DataTableItem("12 April, Monday", "7", "N")
            var dataTableItem4 = DataTableItem("11 April, Sunday", "11", "N")
            var dataTableItem5 = DataTableItem("10 April, Saturday", "17", "N")
            var dataTableItem6 = DataTableItem("09 April, Friday", "12", "N")
            var dataTableItem7 = DataTableItem("08 April, Thursday", "18", "N")
            var dataTableItem8 = DataTableItem("02 march, Monday", "20", "N")



            tableList.add(dataTableItem1)
            tableList.add(dataTableItem2)
            tableList.add(dataTableItem3)
            tableList.add(dataTableItem4)
            tableList.add(dataTableItem5)
            tableList.add(dataTableItem6)
            tableList.add(dataTableItem7)
            tableList.add(dataTableItem8)

            var linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.commonTopChart.recyclerTableView?.layoutManager = linearLayoutManager
            var adapter = activity?.let { TableViewEarningAdapter(it, tableList) }
            binding.commonTopChart.recyclerTableView?.adapter = adapter


            var linearLayoutManagerService = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.commonBottomChart.recyclerTableViewService?.layoutManager = linearLayoutManagerService
            // The bottom table reuses the top table's adapter, so both show the same rows.
            binding.commonBottomChart.recyclerTableViewService?.adapter = adapter

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Picks the overlay slide from the previous tab to the newly selected one. The parameter
     * animationType is the previous tab and shadows the field of the same name. Example: moving
     * from tab 3 to tab 1 arrives as type 1 with previous 3, which runs moveSix. A previous value
     * of 0 or equal to type, or a type outside 1-3, returns without animating.
     */
    fun showAnimationType(type: Int, constraintLayoutAnimation: ConstraintLayout, animationType: Int) {
        when (type) {
            1 -> {
                try {

                    when (animationType) {
                        2 -> {
                            moveFive(constraintLayoutAnimation)
                        }
                        3 -> {
                            moveSix(constraintLayoutAnimation)
                        }
                        else -> return
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            2 -> {
                try {
                    when (animationType) {
                        1 -> {
                            moveFirst(constraintLayoutAnimation)
                        }
                        3 -> {
                            moveFour(constraintLayoutAnimation)
                        }
                        else -> return
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
            }

            3 -> {
                try {
                    when (animationType) {
                        1 -> {
                            moveThird(constraintLayoutAnimation)
                        }
                        2 -> {
                            moveSecond(constraintLayoutAnimation)
                        }
                        else -> return
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            else -> return
        }
    }

}
