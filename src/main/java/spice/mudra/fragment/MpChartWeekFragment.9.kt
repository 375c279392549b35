package spice.mudra.fragment

import android.content.Context
import android.text.Html
import android.view.View

import androidx.fragment.app.Fragment

import `in`.calnoria.R
import `in`.calnoria.databinding.RoundedChartWeeklyBinding

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.model.EarningDashboardModel
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

import unnamed.EarningDiscoverServiceAdapter

class MpChartWeekFragment : Fragment(), View.OnClickListener,
    EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    val NoOfEmp = ArrayList<BarEntry>()
    var weeklist = ArrayList<String>()
    var daylist = ArrayList<String>()
    /**
     * Holds an Int at start but is typed Any? so it can later carry other values.
     */
    var data: Any? = 40
    var animationType = 0
    var animationTypeSecond = 0
    lateinit var mContext: Context
    var mPosition = 0
    lateinit var earningDashboardModel: EarningDashboardModel
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    var isTransactionThere = false
    var isBusinessThere = false
    var isEarningsThere = false
    /**
     * isExecuted, isLoaded and scrollCount are plain fields with no reset here; they keep their
     * values for the life of the fragment instance.
     */
    var isExecuted = false
    var isLoaded = false
    var scrollCount = 0
    var tableChartViewType = 0
    lateinit var roundedChartWeeklyBinding: RoundedChartWeeklyBinding
    var serviceName = ""
    var actionType = ""


    var transactionChartValue = ArrayList<BarEntry>()
    var businessChartValues = ArrayList<BarEntry>()
    var earningChartValues = ArrayList<BarEntry>()
    var transactionChartLabel = ArrayList<String>()
    var businessChartLabel = ArrayList<String>()
    var earningChartLabel = ArrayList<String>()


    /**
     * Filled only once a sub-service is chosen; null means the top-level earningDashboardModel
     * drives the header.
     */
    var earningSubServiceDashboardModel: EarningDashboardModel?=null
    var isSubServiceTransactionThere = false
    var isSubServiceBusinessThere = false
    var isSubServiceEarningsThere = false
    var subServiceSelected = false
    var subServiceName = ""


    var transactionSubServiceChartLabel = ArrayList<String>()
    var businessSubServiceChartLabel = ArrayList<String>()
    var earningSubServiceChartLabel = ArrayList<String>()


    var transactionSubServiceChartValue = ArrayList<BarEntry>()
    var businessSubServiceChartValues = ArrayList<BarEntry>()
    var earningSubServiceChartValues = ArrayList<BarEntry>()

    /**
     * Switches the three-tab header to the Earnings tab (third) and shows only the monthly chart.
     * When autoSelected, the first chart is also animated and the tab descriptions are rewritten
     * from earningStatistics.
     */
    fun configureEarningView(autoSelected: Boolean = false) {
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintFirst)
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintSecond)
        blueBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintThird,3)//Earning

        changeUnselectText(roundedChartWeeklyBinding.commonTopChart.textFirstTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabDes,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabYes)
        changeUnselectText(roundedChartWeeklyBinding.commonTopChart.textSecondTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabDes,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabYes)
        changeSelectText(roundedChartWeeklyBinding.commonTopChart.textThirdTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabDes,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabYes)//Earnings

        roundedChartWeeklyBinding.commonTopChart.chart.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.weeklychart.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.montlychart.visibility = View.VISIBLE
        roundedChartWeeklyBinding.commonTopChart.textTitleTransaction.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.textTitleBusiness.visibility = View.GONE
        if(isEarningsThere){
            roundedChartWeeklyBinding.commonTopChart.textTitleEarning.visibility = View.VISIBLE
        }else{
            roundedChartWeeklyBinding.commonTopChart.textTitleEarning.visibility = View.GONE
        }

        if (autoSelected) {
            animateFirstChart(roundedChartWeeklyBinding.commonTopChart.montlychart)
            // The rewrite happens only when the first tab's description already has text, so it
            // never runs before the header has been filled once.
            if (roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text.toString().isNotEmpty()) {

                // This is read before textThirdTabDes is overwritten below; the selected (third)
                // tab keeps its current text, wrapped in a white span so it shows on the blue
                // background.
                val beforeYesterday = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text + "</span>"
                // The other two tabs take their text from earningStatistics entries 0 and 1. That
                // list must hold at least two entries with non-null yesterdayCount, or the !!
                // throws.
                roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text = Html.fromHtml(earningDashboardModel.earningDashboardPayload.earningStatistics?.get(0)!!.yesterdayCount)
                // Every "Rs." in the server text is swapped for the rupee_symbol string before the
                // HTML is parsed.
                roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text = Html.fromHtml(earningDashboardModel.earningDashboardPayload.earningStatistics?.get(1)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))
                roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text = Html.fromHtml(beforeYesterday.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))

            }
        }
    }

    /**
     * Switches the header to the Transaction tab (first) and shows only the chart view. It follows
     * the same autoSelected pattern as configureEarningView, with the selected tab now first.
     */
    fun configureTransactionView(autoSelected: Boolean = false) {
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintSecond)
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintThird)
        // The number passed with the selected tab matches its position: 1 here, 3 for Earnings.
        blueBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintFirst,1)//Transaction

        changeSelectText(roundedChartWeeklyBinding.commonTopChart.textFirstTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabDes,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabYes)
        changeUnselectText(roundedChartWeeklyBinding.commonTopChart.textSecondTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabDes,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabYes)
        changeUnselectText(roundedChartWeeklyBinding.commonTopChart.textThirdTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabDes,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabYes)

        roundedChartWeeklyBinding.commonTopChart.chart.visibility = View.VISIBLE
        roundedChartWeeklyBinding.commonTopChart.weeklychart.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.montlychart.visibility = View.GONE
        // The tab title is shown only when the transaction data flag is set, so an empty dataset
        // leaves no heading above a blank chart.
        if(isTransactionThere){
            roundedChartWeeklyBinding.commonTopChart.textTitleTransaction.visibility = View.VISIBLE
        }else{
            roundedChartWeeklyBinding.commonTopChart.textTitleTransaction.visibility = View.GONE
        }
        roundedChartWeeklyBinding.commonTopChart.textTitleBusiness.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.textTitleEarning.visibility = View.GONE
        if (autoSelected) {
            animateFirstChart(roundedChartWeeklyBinding.commonTopChart.chart)
            if (roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text.toString().isNotEmpty()) {
                // The selected first tab keeps its own current text, made white. Because of this,
                // the same markup is wrapped again on each auto-selected call.
                val yesterday = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text + "</span>"
                roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text = Html.fromHtml(yesterday)
                // The unselected tabs read earningStatistics entries 1 and 2 here, so this path
                // needs at least three entries, each with a non-null yesterdayCount.
                roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text = Html.fromHtml(earningDashboardModel.earningDashboardPayload.earningStatistics?.get(1)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))
                roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text = Html.fromHtml(earningDashboardModel.earningDashboardPayload.earningStatistics?.get(2)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))


            }
        }
    }

}
