package spice.mudra.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.model.EarningDashboardModel
import spice.mudra.model.GraphData

import unnamed.EarningDiscoverServiceAdapter

open class MpChartDayFragment : Fragment(), View.OnClickListener , EarningDiscoverServiceAdapter.SubServiceInterface,
    AddaPollCallBack {

    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    lateinit var mContext: Context
    private var scrollCount: Int = 0
    private var subServiceSelected: Boolean = false

    companion object {

        /**
         * The arguments are stored under the keys "position", "actionType" and "serviceName";
         * readers must use the same keys.
         */
        fun getInstance(position: Int,actionType:String,serviceName:String): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)

            val f = MpChartDayFragment()
            f.arguments = bundle
            return f
        }

    }

    private fun setSubServiceDailyChartView() {
        try {
            roundedChartBinding.commonBottomChart.root.visibility = View.VISIBLE
            roundedChartBinding.commonBottomChart.chartService.visibility = View.VISIBLE
            roundedChartBinding.badgeContainerService.visibility = View.VISIBLE

            // The view for the selected sub-service is configured only when a sub-service is
            // chosen. Values other than 1, 2 or 3 configure nothing. The cast throws if mContext
            // is not an EarningDashboardActivity, and the outer catch logs that.
            if (subServiceSelected) {
                when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                    1 -> {
                        configureSubServiceTransactionView()
                    }
                    2 -> {
                        configureSubServiceBusinessView()
                    }
                    3 -> {
                        configureSubServiceEarningView()
                    }
                }

            }

            try {
                // Auto-scroll only runs after more than one scroll count, so the first render
                // keeps the current position. The 300 ms delay lets layout settle so
                // viewService.bottom has a measured value. A 300 ms animation then moves the
                // scroll view to it.
                if (scrollCount > 1) {
                    Handler().postDelayed({ ObjectAnimator.ofInt(roundedChartBinding.scrollView, "scrollY", roundedChartBinding.viewService.bottom).setDuration(300).start() },
                        300
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var graphDataList: ArrayList<GraphData>
            val earningStatistics = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics
            // A null model, payload or statistics list throws here; the outer catch logs it to
            // Crashlytics and the rest of the method, including the spannable and detail views, is
            // skipped.
            for (earnningStatics in earningStatistics!!) {
                when (earnningStatics.identifier) {
                    "T" -> {
                        roundedChartBinding.commonBottomChart.textFirstTabServiceTitle.text = earnningStatics.label
                        roundedChartBinding.commonBottomChart.textFirstTabServiceAmount.text = earnningStatics.todayCount
                        roundedChartBinding.commonBottomChart.textFirstTabServiceDes.text =
                            Html.fromHtml(earnningStatics.yesterdayCount)
                        roundedChartBinding.commonBottomChart.textFirstTabServiceYes.text = earnningStatics.yesterdayTotalText
                        // The graph data is read by fixed position (0 for "T", 1 for "B", 2 for
                        // "E"), not from the matched entry, so the list order must match the
                        // identifiers or a chart gets another entry's data. A missing entry gives
                        // an empty list.
                        graphDataList =
                            earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.graphDataList
                                ?: ArrayList<GraphData>()
                        setChart(roundedChartBinding.commonBottomChart.chartService, 0, graphDataList,earnningStatics,true)
                        roundedChartBinding.commonBottomChart.textTitleService.text = earnningStatics.graphLabel
                    }
                    "B" -> {
                        roundedChartBinding.commonBottomChart.textSecondTabServiceTitle.text = earnningStatics.label
                        try {
                            // Replaces the literal "Rs." with the rupee symbol resource. If
                            // todayCount or yesterdayCount is null, the !! throws and the catch
                            // below falls back to the raw text.
                            roundedChartBinding.commonBottomChart.textSecondTabServiceAmount.text = earnningStatics.todayCount!!.replace("Rs." , mContext.resources.getString(R.string.rupee_symbol))
                            roundedChartBinding.commonBottomChart.textSecondTabServiceDes.text = Html.fromHtml(earnningStatics.yesterdayCount!!.replace("Rs." , mContext.resources.getString(R.string.rupee_symbol)))

                        }catch (e: Exception){
                            // Fallback without symbol replacement. The "E" branch mirrors this;
                            // the "T" branch never replaces "Rs.".
                            roundedChartBinding.commonBottomChart.textSecondTabServiceAmount.text = earnningStatics.todayCount
                            roundedChartBinding.commonBottomChart.textSecondTabServiceDes.text =
                                Html.fromHtml(earnningStatics.yesterdayCount)
                            Crashlytics . logException (e)
                        }
                        roundedChartBinding.commonBottomChart.textSecondTabServiceYes.text = earnningStatics.yesterdayTotalText
                        graphDataList =
                            earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(1)?.graphDataList
                                ?: ArrayList<GraphData>()
                        setChart(roundedChartBinding.commonBottomChart.weeklychartService, 0, graphDataList,earnningStatics,true)
                        roundedChartBinding.commonBottomChart.textTitleBusinessService.text = earnningStatics.graphLabel
                    }
                    "E" -> {
                        roundedChartBinding.commonBottomChart.textThirdTabServiceTitle.text = earnningStatics.label
                        try {
                            roundedChartBinding.commonBottomChart.textThirdTabServiceAmount.text = earnningStatics.todayCount!!.replace("Rs." , mContext.resources.getString(R.string.rupee_symbol))
                            roundedChartBinding.commonBottomChart.textThirdTabServiceDes.text = Html.fromHtml(earnningStatics.yesterdayCount!!.replace("Rs." , mContext.resources.getString(R.string.rupee_symbol)))

                        }catch (e: Exception){
                            roundedChartBinding.commonBottomChart.textThirdTabServiceAmount.text = earnningStatics.todayCount
                            roundedChartBinding.commonBottomChart.textThirdTabServiceDes.text =
                                Html.fromHtml(earnningStatics.yesterdayCount)
                            Crashlytics . logException (e)
                        }
                        roundedChartBinding.commonBottomChart.textThirdTabServiceYes.text = earnningStatics.yesterdayTotalText
                        graphDataList =
                            earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.graphDataList
                                ?: ArrayList<GraphData>()
                        setChart(roundedChartBinding.commonBottomChart.montlychartService, 0, graphDataList,earnningStatics,true)
                        roundedChartBinding.commonBottomChart.textTitleEarningService.text = earnningStatics.graphLabel
                    }
                }

            }

            //setSpannabel
            createSpannabel(true)

            setSubChartDetailView()

            selectServiceChartView()

        } catch (e: Exception) {
            Crashlytics . logException (e)
        }

    }

}
