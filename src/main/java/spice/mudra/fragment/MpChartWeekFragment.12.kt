package spice.mudra.fragment

import android.content.Context
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RoundedChartWeeklyBinding

import java.util.ArrayList

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.model.EarningDashboardModel
import spice.mudra.model.EarningStatistics
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

import unnamed.EarningDiscoverServiceAdapter

class MpChartWeekFragment : Fragment() , View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface,AddaPollCallBack{
    var mPosition = 0
    lateinit var mContext: Context
    var scrollCount = 0
    var isExecuted = false
    var isLoaded = false
    var subServiceSelected = false
    var weeklist =ArrayList<String>()
    var daylist =ArrayList<String>()
    lateinit var earningDashboardModel : EarningDashboardModel
    var earningSubServiceDashboardModel : EarningDashboardModel?=null
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    var data : Any? = 40
    var serviceName = ""
    var subServiceName = ""
    var transactionChartValue = ArrayList<BarEntry>()
    var earningChartValues = ArrayList<BarEntry>()
    var transactionChartLabel = ArrayList<String>()
    var earningChartLabel = ArrayList<String>()
    var transactionSubServiceChartLabel = ArrayList<String>()
    var earningSubServiceChartLabel = ArrayList<String>()
    var isTransactionThere = false
    var isEarningsThere = false
    var isSubServiceTransactionThere = false
    var isSubServiceBusinessThere = false
    var isSubServiceEarningsThere = false
    var tableChartViewType = 0
    var transactionSubServiceChartValue = ArrayList<BarEntry>()
    var earningSubServiceChartValues = ArrayList<BarEntry>()

    lateinit var roundedChartWeeklyBinding: RoundedChartWeeklyBinding
    /**
     * Fills the header, the three tab summaries and their charts from earningDashboardModel, then
     * applies the view for the tab selected in the activity. Calling it before
     * earningDashboardModel, mContext or the binding is set throws.
     */
    fun setDailyChartView() {
        try {
            // A missing or empty update time hides the top bar instead of showing blank text.
            val topTextStr: String? = earningDashboardModel.earningDashboardPayload.lastUpdateTime
            if (topTextStr == null || topTextStr.isEmpty()){
                roundedChartWeeklyBinding.constratnt1.visibility = View.GONE

            }else{
                roundedChartWeeklyBinding.constratnt1.visibility = View.VISIBLE
                roundedChartWeeklyBinding.textTopTime.text = Html.fromHtml(topTextStr)

            }

        } catch (e: Exception) {
            // Failures are only reported to Crashlytics, so a header error still lets the
            // statistics section below run.
            Crashlytics.logException(e)
        }
        try {
                // A null earningStatistics throws here and is caught below, so none of the tabs,
                // charts or footer are filled and the later view configuration is skipped too.
                val earningList: ArrayList<EarningStatistics> = earningDashboardModel.earningDashboardPayload.earningStatistics!!
                // Each statistic is routed by its identifier to one fixed tab and chart;
                // identifiers other than "B", "E" and "T" are ignored, and a repeated identifier
                // overwrites the earlier one.
                for (model in earningList){
                    when(model.identifier){
                        "B" -> {
                            roundedChartWeeklyBinding.commonTopChart.textSecondTabTitle.text = model.label
                            // Any "Rs." in the server text is swapped for the rupee symbol
                            // resource; the "T" branch does this only for the selected-tab
                            // description, leaving todayCount and yesterdayTotalText as sent.
                            roundedChartWeeklyBinding.commonTopChart.textSecondTabAmount.text = model.todayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            if (model.yesterdayCount != null){
                                // The white span is applied only when this tab is the one selected
                                // in the hosting activity; index 2 matches the "B" tab, 3 the "E"
                                // tab and 1 the "T" tab.
                                if((mContext as EarningDashboardActivity).getSelectedItem() == 2){
                                    roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text = Html.fromHtml(model.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))
                                    // Wraps the already-rendered text of the description in a
                                    // white span, so the HTML from yesterdayCount is parsed twice:
                                    // first for its own markup, then again inside the span.
                                    roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text = (Html.fromHtml("<span style='color:#ffffff;'>${roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text}</span>"))
                                }else{
                                    roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text = Html.fromHtml(model.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))
                                }
                            }else{
                                roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text = ""
                            }
                            roundedChartWeeklyBinding.commonTopChart.textSecondTabYes.text = model.yesterdayTotalText!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            setChart(roundedChartWeeklyBinding.commonTopChart.weeklychart,0,model.graphDataList,model,false)
                            roundedChartWeeklyBinding.commonTopChart.textTitleBusiness.text = model.graphLabel
                        }
                        "E" -> {
                            roundedChartWeeklyBinding.commonTopChart.textThirdTabTitle.text = model.label
                            roundedChartWeeklyBinding.commonTopChart.textThirdTabAmount.text = model.todayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            if (model.yesterdayCount != null){
                                if((mContext as EarningDashboardActivity).getSelectedItem() == 3){
                                    roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text = Html.fromHtml(model.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))
                                    roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text= (Html.fromHtml("<span style='color:#ffffff;'>${roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text}</span>"))
                                }else{
                                    roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text = Html.fromHtml(model.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))
                                }
                            }else{
                                roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text = ""
                            }
                            roundedChartWeeklyBinding.commonTopChart.textThirdTabYes.text = model.yesterdayTotalText!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            setChart(roundedChartWeeklyBinding.commonTopChart.montlychart,0,model.graphDataList,model,false)
                            roundedChartWeeklyBinding.commonTopChart.textTitleEarning.text = model.graphLabel
                        }
                        "T" -> {
                            roundedChartWeeklyBinding.commonTopChart.textFirstTabTitle.text = model.label
                            roundedChartWeeklyBinding.commonTopChart.textFirstTabAmount.text = model.todayCount
                            if (model.yesterdayCount != null){
                                if((mContext as EarningDashboardActivity).getSelectedItem() == 1){
                                    roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text = Html.fromHtml(model.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))
                                    roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text= (Html.fromHtml("<span style='color:#ffffff;'>${roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text}</span>"))
                                }else{
                                    roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text = Html.fromHtml(model.yesterdayCount)
                                }
                            }else{
                                roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text = ""
                            }
                            roundedChartWeeklyBinding.commonTopChart.textFirstTabYes.text = model.yesterdayTotalText
                            setChart(roundedChartWeeklyBinding.commonTopChart.chart,0,model.graphDataList,model,false)
                            roundedChartWeeklyBinding.commonTopChart.textTitleTransaction.text = model.graphLabel
                        }
                    }

                    // Runs once per statistic rather than once after the loop, so the spannable
                    // and footer are rebuilt on every pass and stay unset when the list is empty.
                    createSpannabel(false)
                    roundedChartWeeklyBinding.textBottomView.text = earningDashboardModel.earningDashboardPayload.footerText
                }

            // Chart details are set before the selected-tab view is configured, and
            // selectChartView runs last so it acts on the configured state.
            setChartViewDetails()
            // The cast assumes this fragment is always hosted by EarningDashboardActivity; any
            // other host throws ClassCastException, which the catch logs.
            when((mContext as EarningDashboardActivity).getSelectedItem()){
                1 -> {
                    configureTransactionView(false)

                }
                2 -> {
                    configureBusinessView(false)

                }
                3 -> {
                    configureEarningView(false)

                }
            }
            selectChartView()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Refreshes the charts for the current selection, but only when both this fragment and the
     * hosting activity report being loaded; otherwise nothing happens.
     */
    fun setDataInView(){
        if (isLoaded){
            if ((mContext as EarningDashboardActivity).isLoaded()){
                when((mContext as EarningDashboardActivity).getSelectedItem()){
                    1 -> {
                        // Passing true here, unlike the false used in setDailyChartView, marks
                        // this as a refresh of already-loaded data.
                        configureTransactionView(true)

                    }
                    2 -> {
                        configureBusinessView(true)

                    }
                    3 -> {
                        configureEarningView(true)

                    }
                }
                setChartViewDetails()
                selectChartView()

                // The sub-service charts are updated only after a sub-service has been chosen, and
                // after the main charts so they are drawn on top of the current main selection.
                if (subServiceSelected){
                    // Sub-service selection is read separately from the main selection, so the two
                    // can show different tabs.
                    when((mContext as EarningDashboardActivity).getSubServiceselectedItem()){
                        1 -> {
                            configureSubServiceTransactionView(true)

                        }
                        2 -> {
                            configureSubServiceBusinessView(true)

                        }
                        3 -> {
                            configureSubServiceEarningView(true)

                        }
                    }
                    setSubChartDetailView()
                    selectServiceChartView()

                }
            }


        }

    }




}
