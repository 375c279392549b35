package spice.mudra.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.RoundedChartBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.model.EarningDashboardModel
import spice.mudra.model.EarningStatistics
import spice.mudra.model.GraphData
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel
import unnamed.EarningDiscoverServiceAdapter

class MpChartDayFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {
    private val transactionChartValue = ArrayList<BarEntry>()
    private val businessChartValues = ArrayList<BarEntry>()
    private val earningChartValues = ArrayList<BarEntry>()

    /**
     * Sub-service series are kept apart from the main series, so drawing a sub-service chart never
     * overwrites the top-level data.
     */
    private val transactionSubServiceChartValue = ArrayList<BarEntry>()
    private val businessSubServiceChartValues = ArrayList<BarEntry>()
    private val earningSubServiceChartValues = ArrayList<BarEntry>()

    private var businessChartLabel: ArrayList<String> = arrayListOf()
    private var earningChartLabel: ArrayList<String> = arrayListOf()
    private var transactionChartLabel: ArrayList<String> = arrayListOf()

    private var businessSubServiceChartLabel: ArrayList<String> = arrayListOf()
    private var earningSubServiceChartLabel: ArrayList<String> = arrayListOf()
    private var transactionSubServiceChartLabel: ArrayList<String> = arrayListOf()


    private var isLoaded = false
    private var isExecuted = false
    private var isBusinessThere: Boolean = false
    private var isEarningsThere: Boolean = false
    private var isTransactionThere: Boolean = false
    private var isSubServiceBusinessThere: Boolean = false
    private var isSubServiceEarningsThere: Boolean = false
    private var isSubServiceTransactionThere: Boolean = false

    private var subServiceSelected = false
    private var earningDashboardModel: EarningDashboardModel? = null
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    lateinit var mContext: Context

    private var data: Any? = 40
    
    lateinit var roundedChartBinding: RoundedChartBinding

    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    private var animationType = 0
    private var animationTypeSecond = 0
    private var serviceName = ""
    private var subServiceName = ""

    private var scrollCount = 0
    private var tableChartViewType = 0

    companion object {
        /**
         * Arguments are stored under the keys "position", "serviceName" and "actionType", so
         * whatever reads them back must use the same keys.
         */
        fun getInstance(position: Int, actionType:String, serviceName: String): Fragment {
            val bundle = Bundle()
            bundle.putInt("position",position)
            bundle.putString("serviceName",serviceName)
            bundle.putString("actionType",actionType)
            val fragment = MpChartDayFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    private var mPosition:Int = 0
    private var actionType = ""

    private var daylist: ArrayList<String> = arrayListOf()

    /**
     * Rebuilds the label list for one chart, chosen by the statistic's identifier ("T", "B" or
     * "E") and by whether it belongs to the sub-service view.
     */
    private fun addChartLabel(
        graphDataList: ArrayList<GraphData>?,
        statics: EarningStatistics,
        isSubService: Boolean
    ) {
        try {


            // An identifier other than "T", "B" or "E" leaves every label list untouched, but the
            // animation types below are still reset.
            val identifier = statics.identifier
            when (identifier) {
                "T" -> {
                    if (isSubService) {
                        // The list is cleared before the loop. If graphDataList or a txnDate is
                        // null, the !! throws and the catch only logs it, so the list is left
                        // empty, not stale.
                        transactionSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            // Dates without a comma get no label, so a label list can be shorter
                            // than its graph data. Only ", " becomes a line break: "Mon, 12"
                            // becomes "Mon\n12", while "Mon,12" is kept on one line.
                            if (data.txnDate!!.contains(",")) transactionSubServiceChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    } else {
                        transactionChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) transactionChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }

                    }
                }
                "B" -> {
                    if (isSubService) {
                        businessSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) businessSubServiceChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    } else {
                        businessChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) businessChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    }
                }
                "E" -> {
                    if (isSubService) {
                        earningSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) earningSubServiceChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    } else {
                        earningChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) earningChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    }
                }
            }
            // Both animation types go back to 0 after every label rebuild, so the next chart draw
            // starts from the first animation state.
            animationType = 0
            animationTypeSecond = 0

        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * The view change is posted to the UI thread through the activity. When the fragment is
     * detached, activity is null and nothing happens. roundedChartBinding must be set by the time
     * the block runs, or the lateinit access throws.
     */
    fun blueBackgroundDrawable(
        view: ConstraintLayout,
        type:Int
    ) {
        activity?.runOnUiThread {
            // The top chart's animation container goes with the tab passed in. The bottom chart
            // uses its own container in blueBackgroundDrawableSecond.
            val commonBottomChart = roundedChartBinding.commonTopChart.constraintAnimation
            showHideAnimationImage(view,commonBottomChart)
        }
    }

    /**
     * Same as blueBackgroundDrawable, but for the bottom chart's tab row and its
     * constraintAnimationSecond container.
     */
    private fun blueBackgroundDrawableSecond(
        view: ConstraintLayout,
        type:Int
    ) {
        activity?.runOnUiThread {
            val commonBottomChart = roundedChartBinding.commonBottomChart.constraintAnimationSecond
            showHideAnimationImage(view,commonBottomChart)

        }
    }

    /* Highlights the business tab and shows the weekly chart */
    private fun configureBusinessView() {
        try {
            // The other two tabs are reset to white before the second tab is marked blue, so only
            // one tab looks selected at a time.
            val topChartView = roundedChartBinding.commonTopChart
            val collapsingToolbarFirst = topChartView.constraintFirst
            whiteBackgroundDrawable(collapsingToolbarFirst)
            val collapsingToolbarThird = topChartView.constraintThird
            whiteBackgroundDrawable(collapsingToolbarThird)
            val collapsingToolbarSecond = topChartView.constraintSecond
            blueBackgroundDrawable(collapsingToolbarSecond, 2)

            val textFirstTabTitle = topChartView.textFirstTabTitle
            val textFirstTabAmount = topChartView.textFirstTabAmount
            val textFirstTabDes = topChartView.textFirstTabDes
            val textFirstTabYes = topChartView.textFirstTabYes
            // Each tab's title, amount, description and "yes" text are restyled as one group, so
            // they always match the tab's background state.
            changeUnselectText(textFirstTabTitle, textFirstTabAmount, textFirstTabDes,textFirstTabYes)

            val textSecondTabTitle = topChartView.textSecondTabTitle
            val textSecondTabAmount = topChartView.textSecondTabAmount
            val textSecondTabDes = topChartView.textSecondTabDes
            val textSecondTabYes = topChartView.textSecondTabYes
            changeSelectText(textSecondTabTitle, textSecondTabAmount, textSecondTabDes,textSecondTabYes)

            val textThirdTabTitle = topChartView.textThirdTabTitle
            val textThirdTabAmount = topChartView.textThirdTabAmount
            val textThirdTabDes = topChartView.textThirdTabDes
            val textThirdTabYes = topChartView.textThirdTabYes
            changeUnselectText(textThirdTabTitle, textThirdTabAmount, textThirdTabDes,textThirdTabYes)

            // Only one of the three charts is visible at a time. The business tab shows
            // weeklychart and hides the other two.
            topChartView.chart.visibility = View.GONE
            topChartView.montlychart.visibility = View.GONE
            topChartView.weeklychart.visibility = View.VISIBLE

            topChartView.textTitleTransaction.visibility = View.GONE
            // The business title is shown only when isBusinessThere is set. The other titles are
            // always hidden in this view.
            if (isBusinessThere) {
                topChartView.textTitleBusiness.visibility = View.VISIBLE
            } else {
                topChartView.textTitleBusiness.visibility = View.GONE
            }
            topChartView.textTitleEarning.visibility = View.GONE


        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /* Highlights the earnings tab and shows the monthly chart */
    private fun configureEarningsView() {

        try {
            val topChartView = roundedChartBinding.commonTopChart

            // This mirrors configureBusinessView, but the third tab is the selected one and
            // montlychart is the visible chart.
            val collapsingToolbarFirst = topChartView.constraintFirst
            whiteBackgroundDrawable(collapsingToolbarFirst)
            val collapsingToolbarSecond = topChartView.constraintSecond
            whiteBackgroundDrawable(collapsingToolbarSecond)
            val collapsingToolbarThird = topChartView.constraintThird
            blueBackgroundDrawable(collapsingToolbarThird, 3)

            val textFirstTabTitle = topChartView.textFirstTabTitle
            val textFirstTabAmount = topChartView.textFirstTabAmount
            val textFirstTabDes = topChartView.textFirstTabDes
            val textFirstTabYes = topChartView.textFirstTabYes
            changeUnselectText(textFirstTabTitle, textFirstTabAmount, textFirstTabDes,textFirstTabYes)

            val textSecondTabTitle = topChartView.textSecondTabTitle
            val textSecondTabAmount = topChartView.textSecondTabAmount
            val textSecondTabDes = topChartView.textSecondTabDes
            val textSecondTabYes = topChartView.textSecondTabYes
            changeUnselectText(textSecondTabTitle, textSecondTabAmount, textSecondTabDes,textSecondTabYes)

            val textThirdTabTitle = topChartView.textThirdTabTitle
            val textThirdTabAmount = topChartView.textThirdTabAmount
            val textThirdTabDes = topChartView.textThirdTabDes
            val textThirdTabYes = topChartView.textThirdTabYes
            changeSelectText(textThirdTabTitle, textThirdTabAmount, textThirdTabDes,textThirdTabYes)


            topChartView.chart.visibility = View.GONE
            topChartView.weeklychart.visibility = View.GONE
            topChartView.montlychart.visibility = View.VISIBLE


            topChartView.textTitleTransaction.visibility = View.GONE
            topChartView.textTitleBusiness.visibility = View.GONE
            // The earnings title appears only when isEarningsThere is set. The transaction and
            // business titles stay hidden.
            if (isEarningsThere) {
                topChartView.textTitleEarning.visibility = View.VISIBLE
            } else {
                topChartView.textTitleEarning.visibility = View.GONE

            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }


}
