package spice.mudra.fragment

import android.text.Html
import android.view.View

import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.model.EarningDashboardModel

import unnamed.EarningDiscoverServiceAdapter

/**
 * A simple [Fragment] subclass.
 */
open class MpChartWeekFragment : Fragment(),
        View.OnClickListener,
        EarningDiscoverServiceAdapter.SubServiceInterface,
        AddaPollCallBack {

    /**
     * Source of the per-tab yesterdayCount strings. The tab descriptions read this by index 0 to
     * 2.
     */
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    private var isSubServiceBusinessThere: Boolean = false
    private var isSubServiceEarningsThere: Boolean = false

    /**
     * Puts the bottom chart into the second-tab state. The second tab is highlighted, only the
     * weekly service chart is shown, and the business title appears only when
     * isSubServiceBusinessThere is set. The chart animation and description rewrite run only when
     * autoSelected is true.
     */
    private fun configureSubServiceBusinessView(autoSelected: Boolean) {
        try {
            whiteBackgroundDrawable(roundedChartWeeklyBinding.commonBottomChart.constraintServiceFirst)
            whiteBackgroundDrawable(roundedChartWeeklyBinding.commonBottomChart.constraintThirdService)
            blueBackgroundDrawableSecond(roundedChartWeeklyBinding.commonBottomChart.constraintServiceSecond, 2)

            changeUnselectText(roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceTitle,
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceAmount,
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes,
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceYes)
            changeSelectText(roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceTitle,
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceAmount,
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes,
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceYes)
            changeUnselectText(roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceTitle,
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceAmount,
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes,
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceYes)
            roundedChartWeeklyBinding.commonBottomChart.chartService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.montlychartService.visibility = View.GONE
            // Exactly one of the three service charts stays visible. The earning view mirrors this
            // with montlychartService.
            roundedChartWeeklyBinding.commonBottomChart.weeklychartService.visibility = View.VISIBLE

            roundedChartWeeklyBinding.commonBottomChart.textTitleService.visibility = View.GONE

            if (isSubServiceBusinessThere) {
                roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService.visibility = View.VISIBLE
            } else {
                roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService.visibility = View.GONE
            }


            roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService.visibility = View.GONE

            if (autoSelected) {
                animateSEcondChart(roundedChartWeeklyBinding.commonBottomChart.weeklychartService)
                // The first tab's description is tested for emptiness even though the second tab
                // is the selected one. It acts as the signal that the descriptions have been
                // filled at least once.
                if (roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text.toString().isNotEmpty()) {

                    // The second tab's current description is wrapped in a white span. Its
                    // existing text is reused instead of being read again from the model, so its
                    // value stays as it is.
                    val text = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.text + "</span>"

                    // Only the selected tab's text gets the white span. Index 0 is shown without
                    // the "Rs." swap, unlike indices 1 and 2.
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.setText(Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(0)!!.yesterdayCount))
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.setText(Html.fromHtml(text.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol), false)))
                    // The "Rs." to rupee symbol swap is case-sensitive (ignoreCase = false). This
                    // line needs earningStatistics to hold at least three entries. A shorter list,
                    // a null payload or a null yesterdayCount throws, and the catch below takes
                    // it.
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.setText(Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(2)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol), false)))
                }
            }
        } catch (e: Exception) {
            // Any failure, including the !! dereferences above, is logged and the rest of the
            // update is abandoned. Steps that already ran stay applied.
            Crashlytics.logException(e)
        }
    }

    /**
     * Third-tab counterpart of configureSubServiceBusinessView. It shows montlychartService, and
     * the earning title depends on isSubServiceEarningsThere.
     */
    private fun configureSubServiceEarningView(autoSelected: Boolean) {
        try {
            whiteBackgroundDrawable(roundedChartWeeklyBinding.commonBottomChart.constraintServiceSecond)
            whiteBackgroundDrawable(roundedChartWeeklyBinding.commonBottomChart.constraintServiceFirst)
            blueBackgroundDrawableSecond(roundedChartWeeklyBinding.commonBottomChart.constraintThirdService, 3)

            changeUnselectText(roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceTitle,
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceAmount,
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes,
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceYes)
            changeUnselectText(roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceTitle,
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceAmount,
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes,
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceYes)
            changeSelectText(roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceTitle,
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceAmount,
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes,
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceYes)

            roundedChartWeeklyBinding.commonBottomChart.chartService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.weeklychartService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.montlychartService.visibility = View.VISIBLE

            roundedChartWeeklyBinding.commonBottomChart.textTitleService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService.visibility = View.GONE
            if (isSubServiceEarningsThere) {
                roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService.visibility = View.VISIBLE
            } else {
                roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService.visibility = View.GONE
            }

            if (autoSelected) {
                animateSEcondChart(roundedChartWeeklyBinding.commonBottomChart.montlychartService)
                if (roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text.toString().isNotEmpty()) {
                    // Same pattern as the business view, but here the third tab is the selected
                    // one. Its own description is wrapped in the white span, and the first and
                    // second tabs are reset from statistics indices 0 and 1.
                    val text = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.text + "</span>"
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.setText(Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(0)!!.yesterdayCount))
                    // A null model, a list shorter than two entries or a null yesterdayCount
                    // throws here. The catch below ends the method early, so the remaining
                    // description updates are skipped.
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.setText(Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(1)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol), false)))
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.setText(Html.fromHtml(text.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol), false)))
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
