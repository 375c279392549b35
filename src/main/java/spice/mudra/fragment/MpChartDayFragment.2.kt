package spice.mudra.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.model.EarningStatistics
import unnamed.EarningDiscoverServiceAdapter

/**
 * Day view of the earning charts. The top card and bottom card each have three tabs, and selecting
 * one highlights its tile, shows its chart and hides the other two.
 */
class MpChartDayFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface,AddaPollCallBack {


    /**
     * These flags decide whether a tab's title label is shown at all. A false flag keeps the title
     * gone even when that tab is selected.
     */
    private var isTransactionThere: Boolean = false
    private var isSubServiceTransactionThere: Boolean = false
    private var isSubServiceEarningsThere: Boolean = false
    private var isSubServiceBusinessThere: Boolean = false

    /**
     * Not set by the code shown here. It must be initialised before any badge or view method uses
     * it.
     */
    lateinit var mContext: Context


    /**
     * Selects the second tab of the bottom card. It highlights that tile, shows the weekly chart
     * and keeps only the business title, and only if isSubServiceBusinessThere is true.
     */
    private fun configureSubServiceBusinessView() {
        try {

            whiteBackgroundDrawable(roundedChartBinding.commonBottomChart.constraintServiceFirst)
            whiteBackgroundDrawable(roundedChartBinding.commonBottomChart.constraintThirdService)
            // The 2 matches the second tile being highlighted here, as 3 goes with the third tile
            // below.
            blueBackgroundDrawableSecond(
                roundedChartBinding.commonBottomChart.constraintServiceSecond,
                2
            )
            changeUnselectText(
                roundedChartBinding.commonBottomChart.textFirstTabServiceTitle,
                roundedChartBinding.commonBottomChart.textFirstTabServiceAmount,
                roundedChartBinding.commonBottomChart.textFirstTabServiceDes,
                roundedChartBinding.commonBottomChart.textFirstTabServiceYes
            )
            changeSelectText(
                roundedChartBinding.commonBottomChart.textSecondTabServiceTitle,
                roundedChartBinding.commonBottomChart.textSecondTabServiceAmount,
                roundedChartBinding.commonBottomChart.textSecondTabServiceDes,
                roundedChartBinding.commonBottomChart.textSecondTabServiceYes
            )
            changeUnselectText(
                roundedChartBinding.commonBottomChart.textThirdTabServiceTitle,
                roundedChartBinding.commonBottomChart.textThirdTabServiceAmount,
                roundedChartBinding.commonBottomChart.textThirdTabServiceDes,
                roundedChartBinding.commonBottomChart.textThirdTabServiceYes
            )

            roundedChartBinding.commonBottomChart.chartService.visibility = View.GONE
            roundedChartBinding.commonBottomChart.montlychartService.visibility = View.GONE
            roundedChartBinding.commonBottomChart.weeklychartService.visibility = View.VISIBLE
            roundedChartBinding.commonBottomChart.textTitleService.visibility = View.GONE


            if (isSubServiceBusinessThere){
                roundedChartBinding.commonBottomChart.textTitleBusinessService.visibility =
                    View.VISIBLE
            }else{
                roundedChartBinding.commonBottomChart.textTitleBusinessService.visibility =
                    View.GONE
            }

            roundedChartBinding.commonBottomChart.textTitleEarningService.visibility =
                View.GONE

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Selects the third tab of the bottom card. It shows the monthly chart, and the earning title
     * appears only when isSubServiceEarningsThere is true.
     */
    private fun configureSubServiceEarningView() {
        try {

            whiteBackgroundDrawable(roundedChartBinding.commonBottomChart.constraintServiceSecond)
            whiteBackgroundDrawable(roundedChartBinding.commonBottomChart.constraintServiceFirst)
            blueBackgroundDrawableSecond(
                roundedChartBinding.commonBottomChart.constraintThirdService,
                3
            )
            changeUnselectText(
                roundedChartBinding.commonBottomChart.textFirstTabServiceTitle,
                roundedChartBinding.commonBottomChart.textFirstTabServiceAmount,
                roundedChartBinding.commonBottomChart.textFirstTabServiceDes,
                roundedChartBinding.commonBottomChart.textFirstTabServiceYes
            )
            changeUnselectText(
                roundedChartBinding.commonBottomChart.textSecondTabServiceTitle,
                roundedChartBinding.commonBottomChart.textSecondTabServiceAmount,
                roundedChartBinding.commonBottomChart.textSecondTabServiceDes,
                roundedChartBinding.commonBottomChart.textSecondTabServiceYes
            )
            changeSelectText(
                roundedChartBinding.commonBottomChart.textThirdTabServiceTitle,
                roundedChartBinding.commonBottomChart.textThirdTabServiceAmount,
                roundedChartBinding.commonBottomChart.textThirdTabServiceDes,
                roundedChartBinding.commonBottomChart.textThirdTabServiceYes
            )

            roundedChartBinding.commonBottomChart.chartService.visibility = View.GONE
            roundedChartBinding.commonBottomChart.weeklychartService.visibility = View.GONE
            roundedChartBinding.commonBottomChart.montlychartService.visibility = View.VISIBLE
            roundedChartBinding.commonBottomChart.textTitleService.visibility = View.GONE
            roundedChartBinding.commonBottomChart.textTitleBusinessService.visibility =
                View.GONE

            // The title visibility is set on both branches, so a stale VISIBLE from an earlier
            // selection never carries over.
            if (isSubServiceEarningsThere){
                roundedChartBinding.commonBottomChart.textTitleEarningService.visibility =
                    View.VISIBLE
            }else{
                roundedChartBinding.commonBottomChart.textTitleEarningService.visibility =
                    View.GONE
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Selects the first tab of the bottom card. The tile and text styling is delegated to
     * selectedFirstItem, and this method only switches charts and titles.
     */
    private fun configureSubServiceTransactionView() {
        try {
            selectedFirstItem()


            roundedChartBinding.commonBottomChart.chartService.visibility = View.VISIBLE
            roundedChartBinding.commonBottomChart.weeklychartService.visibility = View.GONE
            roundedChartBinding.commonBottomChart.montlychartService.visibility = View.GONE

            // The transaction title depends only on isSubServiceTransactionThere. The other two
            // titles are always hidden here.
            if (isSubServiceTransactionThere){
                roundedChartBinding.commonBottomChart.textTitleService.visibility =
                    View.VISIBLE
            }else{
                roundedChartBinding.commonBottomChart.textTitleService.visibility =
                    View.GONE
            }
            roundedChartBinding.commonBottomChart.textTitleBusinessService.visibility =
                View.GONE
            roundedChartBinding.commonBottomChart.textTitleEarningService.visibility =
                View.GONE

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Selects the first tab of the top card. It unstyles the second and third tiles, styles the
     * first and shows the daily chart.
     */
    private fun configureTransactionView() {
        try {
            whiteBackgroundDrawable(roundedChartBinding.commonTopChart.constraintSecond)
            whiteBackgroundDrawable(roundedChartBinding.commonTopChart.constraintThird)
            blueBackgroundDrawable(roundedChartBinding.commonTopChart.constraintFirst, 1)
            changeUnselectText(
                roundedChartBinding.commonTopChart.textSecondTabTitle,
                roundedChartBinding.commonTopChart.textSecondTabAmount,
                roundedChartBinding.commonTopChart.textSecondTabDes,
                roundedChartBinding.commonTopChart.textSecondTabYes
            )
            changeUnselectText(
                roundedChartBinding.commonTopChart.textThirdTabTitle,
                roundedChartBinding.commonTopChart.textThirdTabAmount,
                roundedChartBinding.commonTopChart.textThirdTabDes,
                roundedChartBinding.commonTopChart.textThirdTabYes
            )
            changeSelectText(
                roundedChartBinding.commonTopChart.textFirstTabTitle,
                roundedChartBinding.commonTopChart.textFirstTabAmount,
                roundedChartBinding.commonTopChart.textFirstTabDes,
                roundedChartBinding.commonTopChart.textFirstTabYes
            )
            roundedChartBinding.commonTopChart.chart.visibility = View.VISIBLE
            roundedChartBinding.commonTopChart.weeklychart.visibility = View.GONE
            roundedChartBinding.commonTopChart.montlychart.visibility = View.GONE


            // The title stays hidden when isTransactionThere is false, even though the chart
            // itself is shown.
            if (isTransactionThere){
                roundedChartBinding.commonTopChart.textTitleTransaction.visibility =
                    View.VISIBLE
            }else{
                roundedChartBinding.commonTopChart.textTitleTransaction.visibility =
                    View.GONE
            }

            // Business and earning titles belong to the other top tabs, so they are always hidden
            // while the first tab is active.
            roundedChartBinding.commonTopChart.textTitleBusiness.visibility =
                View.GONE
            roundedChartBinding.commonTopChart.textTitleEarning.visibility =
                View.GONE


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    // Shows the badge of the statistics entry that matches the dashboard's selected tab
    private fun createBadgeText(earningStatistics: ArrayList<EarningStatistics>) {
        try {
            for(earning in earningStatistics){
                // mContext must be set and be an EarningDashboardActivity before this runs;
                // otherwise the cast or the lateinit read throws, and the catch below only logs
                // it, so no badge is shown.
                val selectedItem = (mContext as EarningDashboardActivity).selectedItem
                // Tab 1 matches identifier "T", tab 2 "B" and tab 3 "E". Any other selectedItem
                // value changes nothing.
                when (selectedItem) {
                    1 -> {
                        // equals on the identifier is null-tolerant, so an entry with no
                        // identifier is just skipped.
                        if(earning.identifier.equals("T")){
                            roundedChartBinding.commonTopChart.textTitleTransaction.setText(earning.graphLabel)
                            setGraphValueAndRecordString(roundedChartBinding.commonTopChart.textTitleTransaction,earning.graphLabel,roundedChartBinding.badgeContainer,roundedChartBinding.textbadgeDescription,earning.recordString)
                        }

                    }
                    2 -> {
                        if(earning.identifier.equals("B")){
                            setGraphValueAndRecordString(roundedChartBinding.commonTopChart.textTitleTransaction,earning.graphLabel,roundedChartBinding.badgeContainer,roundedChartBinding.textbadgeDescription,earning.recordString)
                            // Stops at the first "B" entry, so a later duplicate is ignored. Case
                            // 1 has no break, so with several "T" entries the last one's label and
                            // record string are what remain on screen.
                            break
                        }

                    }
                    3 -> {
                        if(earning.identifier.equals("E")){
                            setGraphValueAndRecordString(roundedChartBinding.commonTopChart.textTitleTransaction,earning.graphLabel,roundedChartBinding.badgeContainer,roundedChartBinding.textbadgeDescription,earning.recordString)
                            break
                        }

                    }
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


}
