package spice.mudra.fragment

import android.content.Context
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RoundedChartBinding

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.model.EarningDashboardModel
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

import unnamed.EarningDiscoverServiceAdapter

// Day chart fragment of the earnings dashboard.
class MpChartDayFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface,AddaPollCallBack {

    var tableChartViewType = 0
    lateinit var roundedChartBinding: RoundedChartBinding
    var transactionChartLabel: ArrayList<String> = ArrayList()
    var earningChartLabel: ArrayList<String> = ArrayList()
    var transactionSubServiceChartLabel: ArrayList<String> = ArrayList()
    var earningSubServiceChartLabel: ArrayList<String> = ArrayList()
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    lateinit var mContext: Context
    var daylist: ArrayList<String> = ArrayList()
    var mPosition = 0

     var earningDashboardModel: EarningDashboardModel?=null
     var earningSubServiceDashboardModel: EarningDashboardModel?=null
    var isLoaded=false
    var subServiceSelected=false
    var isExecuted=false

    var data:Any?=40;

    var scrollCount = 0
    var isTransactionThere:Boolean=false
    var isEarningsThere:Boolean=false
    var isSubServiceTransactionThere =false
    var isSubServiceBusinessThere=false
    var isSubServiceEarningsThere=false

    var serviceName:String=""
    var subServiceName:String=""

    /**
     * Fills the three top tabs from the dashboard payload, where "T", "B" and "E" pick the first,
     * second and third tab. Identifiers not matched leave their tab untouched.
     */
    fun setDailyChartView() {
        try{
            roundedChartBinding.textTopTime.text = Html.fromHtml(earningDashboardModel?.earningDashboardPayload?.lastUpdateTime?:"")

            earningDashboardModel?.earningDashboardPayload?.earningStatistics?.forEach {
                when (it.identifier) {
                    "T" -> {
                        roundedChartBinding.commonTopChart.textFirstTabTitle.text = it.label
                        roundedChartBinding.commonTopChart.textFirstTabAmount.text = it.todayCount
                        roundedChartBinding.commonTopChart.textFirstTabDes.text =
                            Html.fromHtml(it.yesterdayCount)
                        roundedChartBinding.commonTopChart.textFirstTabYes.text =
                            it.yesterdayTotalText
                        // The chart data is taken by list position, not by identifier, so the "T"
                        // chart always shows the first statistic's graph even when the "T" entry
                        // sits elsewhere in the list.
                        setChart(
                            roundedChartBinding.commonTopChart.chart, 0,
                            earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(
                                0
                            )?.graphDataList, it, false
                        )
                        roundedChartBinding.commonTopChart.textTitleTransaction.text=it.graphLabel
                    }
                    "B" -> {
                        roundedChartBinding.commonTopChart.textSecondTabTitle.text = it.label
                        // Both texts are set inside one try, so if the second replace fails, the
                        // first text is overwritten again with the raw value in the catch block.
                        try{
                            roundedChartBinding.commonTopChart.textSecondTabAmount.text = it.todayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            roundedChartBinding.commonTopChart.textSecondTabDes.text =
                                Html.fromHtml(it.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))
                        }catch (e:Exception)
                        {
                            roundedChartBinding.commonTopChart.textSecondTabAmount.text = it.todayCount
                            roundedChartBinding.commonTopChart.textSecondTabDes.text =
                                Html.fromHtml(it.yesterdayCount)
                            // If todayCount or yesterdayCount is null, the !! throws and this
                            // fallback shows the raw values without the rupee symbol, logging the
                            // exception instead of crashing.
                            Crashlytics.logException(e)
                        }
                        roundedChartBinding.commonTopChart.textSecondTabYes.text =
                            it.yesterdayTotalText
                        // Position 1 is used for the business chart regardless of where the "B"
                        // entry appears in earningStatistics.
                        setChart(
                            roundedChartBinding.commonTopChart.weeklychart, 0,
                            earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(
                                1
                            )?.graphDataList, it, false
                        )
                        roundedChartBinding.commonTopChart.textTitleBusiness.text=it.graphLabel
                    }
                    "E" -> {
                        roundedChartBinding.commonTopChart.textThirdTabTitle.text = it.label
                        try{
                            roundedChartBinding.commonTopChart.textThirdTabAmount.text = it.todayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            roundedChartBinding.commonTopChart.textThirdTabDes.text =
                                Html.fromHtml(it.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))
                        }catch (e:Exception)
                        {
                            roundedChartBinding.commonTopChart.textThirdTabAmount.text = it.todayCount
                            roundedChartBinding.commonTopChart.textThirdTabDes.text =
                                Html.fromHtml(it.yesterdayCount)
                            Crashlytics.logException(e)
                        }
                        roundedChartBinding.commonTopChart.textThirdTabYes.text =
                            it.yesterdayTotalText
                        // Position 2 is used for the earnings chart regardless of where the "E"
                        // entry appears in earningStatistics.
                        setChart(
                            roundedChartBinding.commonTopChart.montlychart, 0,
                            earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(
                                2
                            )?.graphDataList, it, false
                        )
                        roundedChartBinding.commonTopChart.textTitleEarning.text=it.graphLabel
                    }
                }
                // This runs once per statistic inside the loop, so with an empty or null
                // statistics list the spannable and the footer are never set.
                createSpannabel(false)
                roundedChartBinding.textBottomView.text =
                    earningDashboardModel?.earningDashboardPayload?.footerText ?: ""
            }
            setChartDetailsView()
            // This cast assumes the fragment is hosted by EarningDashboardActivity; any other host
            // throws ClassCastException, which the outer catch logs. Selections other than 1, 2 or
            // 3 configure no view.
            when (((mContext as EarningDashboardActivity).getSelectedItem())) {
                1 -> {
                    configureTransactionView()
                }
                2 -> {
                    configureBusinessView()
                }
                3 -> {
                    configureEarningsView()
                }
            }
            (selectChartView())

        }catch (e:Exception)
        {
            // Any failure while filling the views is logged and dropped, so the day chart can be
            // left partly filled.
            Crashlytics.logException(e)
        }
    }


    /**
     * Redraws from the data already held, and does nothing until isLoaded is set and the host
     * activity reports it is loaded. The sub-service charts are redrawn only when
     * subServiceSelected is true.
     */
    fun setDataInView()
    {
        if(isLoaded)
        {
            if((mContext as EarningDashboardActivity).isLoaded())
            {
                when (((mContext as EarningDashboardActivity).getSelectedItem())) {
                    1 -> {
                        configureTransactionView()
                    }
                    2 -> {
                        configureBusinessView()
                    }
                    3 -> {
                        configureEarningsView()
                    }
                }
                // This runs after the view type is configured, while setDailyChartView calls
                // setChartDetailsView before configuring, so moving these calls changes the order
                // in which the views are set up.
                setChartDetailsView()
                selectChartView()

                if(subServiceSelected)
                {
                    // Sub-service selections other than 1, 2 or 3 skip configuration, but the sub
                    // chart detail and selection below still run.
                    when(((mContext as EarningDashboardActivity).getSubServiceselectedItem()))
                    {
                        1->{
                            configureSubServiceTransactionView()
                        }
                        2->{
                            configureSubServiceBusinessView()
                        }
                        3->{
                            configureSubServiceEarningView()
                        }
                    }
                    setSubChartDetailView()
                    selectServiceChartView()

                }
            }


        }

    }


}
