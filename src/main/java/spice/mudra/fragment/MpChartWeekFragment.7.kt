package spice.mudra.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.custom_bar_chart.BarChart
import spice.mudra.milestones.MilestoneActivity
import spice.mudra.model.EarningDashboardModel

import unnamed.EarningDiscoverServiceAdapter

class MpChartWeekFragment : Fragment(), View.OnClickListener,EarningDiscoverServiceAdapter.SubServiceInterface,
    AddaPollCallBack{

    private var subServiceSelected = false
    lateinit var mContext: Context
    private var scrollCount = 0
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null

    private fun setSubServiceDailyChartView() {
                roundedChartWeeklyBinding.commonBottomChart.root.visibility = View.VISIBLE
                roundedChartWeeklyBinding.commonBottomChart.chartService.visibility = View.VISIBLE
                roundedChartWeeklyBinding.badgeContainerServiceSubService.visibility = View.VISIBLE

        if (subServiceSelected) {
            // mContext must be an EarningDashboardActivity, or this cast throws
            // ClassCastException. Values 1, 2 and 3 select the transaction, business and earning
            // sub-service views; any other value leaves the view unchanged.
            when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                1 -> configureSubServiceTransactionView(false)
                2 -> configureSubServiceBusinessView(false)
                3 -> configureSubServiceEarningView(false)
            }
        }

        val earningStatistics =
            earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics
                try {

                    // The scroll runs only after more than one chart load. The 300 ms delay lets
                    // layout settle so viewService.bottom holds its measured position before the
                    // 300 ms scroll animation reads it.
                    if (scrollCount > 1) {
                        Handler().postDelayed({
                            val objectAnimator  =ObjectAnimator.ofInt(roundedChartWeeklyBinding.scrollView, "scrollY",
                                roundedChartWeeklyBinding.viewService.bottom).setDuration (300)
                            objectAnimator.start()
                        }, 300)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

                // "T", "B" and "E" fill the first, second and third service tab
                earningStatistics!!.forEach { stats ->
                    when (stats.identifier) {
                        "T" -> {
                            roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceTitle.text = stats.label
                            roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceAmount.text = stats.todayCount
                            if (stats.yesterdayCount != null) {
                                if ((mContext as EarningDashboardActivity).subServiceselectedItem == 1) {
                                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.apply {
                                        // "Rs." is swapped for the rupee symbol resource before
                                        // HTML parsing, so the server's text shows the symbol. The
                                        // "T" unselected branch skips this swap, unlike "B" and
                                        // "E".
                                        text = Html.fromHtml(stats.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))

                                    }
                                    // Wraps the already-rendered text in a white span and parses
                                    // it again, so the selected tab's description is drawn white.
                                    // Any inline styling from the first Html.fromHtml pass is lost
                                    // because only the plain text is kept when the span is built.
                                    val serviceDes = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text + "</span>"
                                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text =Html.fromHtml(serviceDes)
                                } else {
                                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text = Html.fromHtml(stats.yesterdayCount)
                                }
                            } else {
                                roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text = ""
                            }
                            roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceYes.text = stats.yesterdayTotalText

                            // The chart data is taken by position (index 0), not from stats, so
                            // this tab assumes the "T" entry is first in earningStatistics; a
                            // reordered or shorter list shows the wrong graph or throws.
                            val barDataList =
                                earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(
                                    0
                                )!!.graphDataList!!

                                val chart: BarChart =  roundedChartWeeklyBinding.commonBottomChart.chartService
                            setChart(chart, 0, barDataList, stats,true)

                            roundedChartWeeklyBinding.commonBottomChart.textTitleService.text = stats.graphLabel
                        }

                        "B" -> {
                            roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceTitle.text = stats.label
                            // todayCount and yesterdayTotalText are force-unwrapped for "B" and
                            // "E", so a null from the server throws. "T" assigns them directly and
                            // tolerates null.
                            roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceAmount.text = stats.todayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            if (stats.yesterdayCount != null) {
                                if ((mContext as EarningDashboardActivity).subServiceselectedItem == 2) {
                                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.apply {
                                text = Html.fromHtml(stats.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))

                            }
                                    val serviceDes = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.text + "</span>"
                                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.text =Html.fromHtml(serviceDes)
                        } else {
                                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.text =Html.fromHtml(stats.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))

                        }
                            } else {
                                roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.text = ""
                            }
                            roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceYes.text = stats.yesterdayTotalText!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            // Index 1 is read regardless of where the "B" entry sits in the list;
                            // fewer than two entries throws IndexOutOfBoundsException, and a null
                            // graphDataList throws NullPointerException.
                            val barDataList =
                                earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(
                                    1
                                )!!.graphDataList!!
                               val chart: BarChart =  roundedChartWeeklyBinding.commonBottomChart.weeklychartService
                            setChart(chart, 0, barDataList, stats,true)
                            roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService.text = stats.graphLabel
                        }

                        "E" -> {
                            roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceTitle.text = stats.label
                            roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceAmount.text = stats.todayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            if (stats.yesterdayCount != null) {
                                if ((mContext as EarningDashboardActivity).subServiceselectedItem == 3) {
                                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.apply {
                                        text = Html.fromHtml(
                                            stats.yesterdayCount!!.replace(
                                                "Rs.",
                                                mContext.resources.getString(R.string.rupee_symbol)
                                            )
                                        )
                                    }
                                    val serviceDes = "<span style='color:#ffffff;'>" +
                                            roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.text + "</span>"
                                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.text = Html.fromHtml(serviceDes)
                        } else {

                                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.text = Html.fromHtml(
                                        stats.yesterdayCount!!.replace(
                                            "Rs.",
                                            mContext.resources.getString(R.string.rupee_symbol)
                                        )
                                    )
                        }
                            } else {

                                roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.text = ""
                            }
                            roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceYes.text = stats.yesterdayTotalText!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            // Index 2 is assumed to hold the "E" graph data; the list must have at
                            // least three entries once an "E" identifier appears.
                            val barDataList =
                                earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(
                                    2
                                )!!.graphDataList!!

                            val chart: BarChart =  roundedChartWeeklyBinding.commonBottomChart.montlychartService
                            setChart(chart, 0, barDataList, stats,true)
                            roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService.text = stats.graphLabel

                        }
                    }
                }
               // Runs after every tab is filled, so the spannable text and detail views read the
               // values set above.
               createSpannabel(true)
                setSubChartDetailView()
                selectServiceChartView()
    }
    /**
     * The view parameter is unused. Starting the activity and logging the analytics event are
     * guarded separately, so a failed launch still records the click.
     */
    private fun onFirstMilestoneViewAllClick(mservice: String, view: View) {
        try {
            val i = Intent(mContext, MilestoneActivity::class.java)
            i.putExtra("mservice", mservice)
            startActivity(i)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The event name, action and label all share the service name. For example, mservice
        // "AEPS" logs "MILESTONE_VIEWALL_AEPS".
        try {
            MudraApplication.setGoogleEvent(
                "MILESTONE_VIEWALL_$mservice",
                "CLICK",
                "MILESTONE_VIEWALL_$mservice"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Behaves the same as onFirstMilestoneViewAllClick: it opens MilestoneActivity with the
     * "mservice" extra and logs the same event.
     */
    private fun onSecondMilestoneViewAllClick(mservice: String, view: View) {

        try {
            val i = Intent(mContext, MilestoneActivity::class.java)
            i.putExtra("mservice", mservice)
            startActivity(i)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            MudraApplication.setGoogleEvent(
                "MILESTONE_VIEWALL_$mservice",
                "CLICK",
                "MILESTONE_VIEWALL_$mservice"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        /**
         * The arguments are stored in a Bundle so they survive fragment recreation. The keys
         * "position", "serviceName" and "actionType" must match whatever reads them back from
         * arguments.
         */
        fun getInstance(position: Int,actionType:String,serviceName: String): Fragment {
            val mpChartFragment = MpChartWeekFragment()
            val args = Bundle()
            args.putInt("position", position)
            args.putString("serviceName",serviceName)
            args.putString("actionType",actionType)
            mpChartFragment.arguments = args
            return mpChartFragment
        }
    }
}
