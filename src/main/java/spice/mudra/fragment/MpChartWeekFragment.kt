package spice.mudra.fragment

import android.os.Bundle
import android.text.Html
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RoundedChartWeeklyBinding

import java.util.ArrayList

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.model.EarningDashboardModel
import spice.mudra.model.EarningStatistics
import spice.mudra.model.GraphData
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

import unnamed.EarningDiscoverServiceAdapter

class MpChartWeekFragment : Fragment(), View.OnClickListener,
    EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    private var serviceName: String = ""
    private var actionType: String = ""
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    var mPosition: Int = 0
    var data: Any? = 40
    val NoOfEmp = ArrayList<BarEntry>()
    var weeklist = ArrayList<String>()
    var daylist = ArrayList<String>()
    var transactionChartValue = ArrayList<BarEntry>()
    var businessChartValues = ArrayList<BarEntry>()
    var earningChartValues = ArrayList<BarEntry>()
    var transactionChartLabel = ArrayList<String>()
    var businessChartLabel = ArrayList<String>()
    var earningChartLabel = ArrayList<String>()
    var transactionSubServiceChartLabel = ArrayList<String>()
    var businessSubServiceChartLabel = ArrayList<String>()
    var earningSubServiceChartLabel = ArrayList<String>()
    var transactionSubServiceChartValue = ArrayList<BarEntry>()
    var businessSubServiceChartValues = ArrayList<BarEntry>()
    var earningSubServiceChartValues = ArrayList<BarEntry>()
    var animationType = 0
    var animationTypeSecond = 0
    lateinit var earningDashboardModel: EarningDashboardModel
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    var isTransactionThere = false
    var isBusinessThere = false
    var isEarningsThere = false
    var isSubServiceTransactionThere = false
    var isSubServiceBusinessThere = false
    var isSubServiceEarningsThere = false
    lateinit var roundedChartWeeklyBinding: RoundedChartWeeklyBinding
    var scrollCount = 0
    lateinit var mContext: Context
    private var tableChartViewType = 0
    var subServiceName = ""
    var subServiceSelected = false
    private var isLoaded = false
    private var isExecuted = false

    companion object {
        /**
         * The arguments are stored under "position", "serviceName" and "actionType", and any code
         * that reads them back must use the same keys.
         */
        fun getInstance(position: Int, actionType: String, serviceName: String): Fragment {
            val fragment: Fragment = MpChartWeekFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Builds the x-axis labels, breaking each date after its dash
    private fun addChartLabel(
        graphDataList: ArrayList<GraphData>?,
        statics: EarningStatistics,
        isSubService: Boolean
    ) {
        // Failures here, including a null list or a null txnDate hitting !!, are logged to
        // Crashlytics and swallowed, so the label list may be left cleared or half filled.
        try {
            // Only identifiers "T", "B" and "E" fill a list; any other identifier changes no
            // labels but still resets both animation flags.
            when (statics.identifier) {
                "T" -> {
                    if (isSubService) {
                        // The list is cleared first so a repeated call replaces the labels rather
                        // than appending a second set.
                        transactionSubServiceChartLabel.clear()
                        // Dates without a dash are skipped, so the label list can end up shorter
                        // than the graph data it came from.
                        for (data in graphDataList!!) {
                            // Every dash gets a line break after it, so "12-Mar" becomes
                            // "12-\nMar" and a date with two dashes becomes three lines.
                            if (data.txnDate!!.contains("-")) {
                                transactionSubServiceChartLabel.add(
                                    data.txnDate!!.replace(
                                        "-",
                                        "-\n"
                                    )
                                )
                            }
                        }
                    } else {
                        transactionChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                transactionChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    }
                }
                "B" -> {
                    if (isSubService) {
                        businessSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                businessSubServiceChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    } else {
                        businessChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                businessChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    }
                }
                "E" -> {
                    if (isSubService) {
                        earningSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                earningSubServiceChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    } else {
                        earningChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                earningChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    }
                }
            }
            // Both animation types go back to 0 after any relabel, so the next chart draw starts
            // from the first animation state.
            animationType = 0
            animationTypeSecond = 0
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Marks the second tab as selected and the first and third as unselected, then shows only the
     * weekly chart.
     */
    private fun configureBusinessView(autoSelected: Boolean) {
        try {
            whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintFirst)
            whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintThird)

            // The 2 passed here picks the second tab, matching the middle container being
            // highlighted.
            blueBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintSecond, 2)

            changeUnselectText(
                roundedChartWeeklyBinding.commonTopChart.textFirstTabTitle,
                roundedChartWeeklyBinding.commonTopChart.textFirstTabAmount,
                roundedChartWeeklyBinding.commonTopChart.textFirstTabDes,
                roundedChartWeeklyBinding.commonTopChart.textFirstTabYes
            )

            changeSelectText(
                roundedChartWeeklyBinding.commonTopChart.textSecondTabTitle,
                roundedChartWeeklyBinding.commonTopChart.textSecondTabAmount,
                roundedChartWeeklyBinding.commonTopChart.textSecondTabDes,
                roundedChartWeeklyBinding.commonTopChart.textSecondTabYes
            )

            changeUnselectText(
                roundedChartWeeklyBinding.commonTopChart.textThirdTabTitle,
                roundedChartWeeklyBinding.commonTopChart.textThirdTabAmount,
                roundedChartWeeklyBinding.commonTopChart.textThirdTabDes,
                roundedChartWeeklyBinding.commonTopChart.textThirdTabYes
            )

            roundedChartWeeklyBinding.commonTopChart.chart.visibility = View.GONE
            roundedChartWeeklyBinding.commonTopChart.montlychart.visibility = View.GONE
            roundedChartWeeklyBinding.commonTopChart.weeklychart.visibility = View.VISIBLE
            roundedChartWeeklyBinding.commonTopChart.textTitleTransaction.visibility = View.GONE
            // The business title is shown only when business data was flagged as present, so an
            // empty week shows no heading.
            if (isBusinessThere) {
                roundedChartWeeklyBinding.commonTopChart.textTitleBusiness.visibility =
                    View.VISIBLE
            } else {
                roundedChartWeeklyBinding.commonTopChart.textTitleBusiness.visibility = View.GONE
            }
            roundedChartWeeklyBinding.commonTopChart.textTitleEarning.visibility = View.GONE

            // The animation and description rewrite run only for an automatic selection; a manual
            // tap just restyles the tabs.
            if (autoSelected) {
                animateFirstChart(roundedChartWeeklyBinding.commonTopChart.weeklychart)
                // The rewrite is skipped while the first tab's description is still empty, which
                // avoids filling the tabs before any data has been bound.
                if (roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text.toString().length > 0) {
                    // This captures the second tab's current text before it is overwritten below,
                    // wrapping it in white so it stays readable on the blue selected background.
                    val text =
                        "<span style='color:#ffffff;'>${roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text}</span>"
                    // Statistics index 0 feeds the first tab and index 2 the third, so the list
                    // must hold at least three entries; a shorter or null list throws and is
                    // caught below.
                    roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text =
                        Html.fromHtml(
                            earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                0
                            )!!.yesterdayCount
                        )
                    // "Rs." is swapped for the rupee symbol resource before the HTML is parsed, so
                    // the currency prints as a glyph.
                    roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text =
                        Html.fromHtml(
                            text.replace(
                                "Rs.",
                                mContext.resources.getString(R.string.rupee_symbol)
                            )
                        )
                    roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text =
                        Html.fromHtml(
                            earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                2
                            )!!.yesterdayCount!!.replace(
                                "Rs.",
                                mContext.resources.getString(R.string.rupee_symbol)
                            )
                        )
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure while styling, such as an uninitialised binding or model, is logged and
            // leaves the tabs partly updated.
            Crashlytics.logException(e)
        }
    }

}
