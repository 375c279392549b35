package spice.mudra.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.custom_bar_chart.DataItem
import spice.mudra.milestones.model.MilestoneofferModel

import unnamed.EarningDiscoverServiceAdapter

// Weekly and monthly earning chart screen: label text for the period tabs,
// switching between chart and table views, and service tab highlighting.
open class MpChartWeekFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    var isBusinessThere: Boolean = false
    private var mPosition: Int = 0
    private var isExecuted: Boolean = false
    private var serviceName: String = ""
    var actionType: String = ""
    var businessChartValues = ArrayList<BarEntry>()
    var businessChartLabel = ArrayList<String>()
    var businessSubServiceChartLabel = ArrayList<String>()
    var businessSubServiceChartValues = ArrayList<BarEntry>()
    private var subServiceName: String = ""
    private var subServiceSelected: Boolean = false
    private var scrollCount = 0

    companion object {
        /**
         * Puts position, actionType and serviceName into the arguments bundle. The fields with
         * those names are not set from it in this method.
         */
        fun getInstance(position: Int, actionType: String, serviceName: String): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)
            val fragobj = MpChartWeekFragment()
            fragobj.arguments = bundle
            return fragobj
        }
    }


    override fun onResume() {
        super.onResume()
        try {
            MudraApplication.setScreenName(activity, "ChartFragment_" + actionType, "ChartFragment_" + actionType)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            try {
                MudraApplication.setGoogleEvent(serviceName + "-" + actionType + "-Business selected", "Selected", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            val milestoneVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("milestone_visibility", "")
            try {
                // The milestone lookup only runs when the stored "milestone_visibility" preference
                // is exactly "Y". That check is case-sensitive, and a missing key reads as empty.
                if (milestoneVisibility.equals("Y")) {
                    try {
                        // The parent returns an Int when there is no milestone for this service
                        val milestone = (parentFragment as EarningMainFragment).checkAndGetMilestone(serviceName)
                        // checkAndGetMilestone returns either an Int or an OfferTag. Any non-Int
                        // result is cast to OfferTag, and a different type would throw and be
                        // logged by the catch below.
                        if (milestone !is Int) {
                            val offerTag = milestone as MilestoneofferModel.OfferTag
                            var earningPlacement = ""
                            var tagName = ""
                            // earningPlacement and tagName stay empty if reading them from the tag
                            // throws. The offers are still walked after that.
                            try {
                                earningPlacement = offerTag.earningPlacement
                                tagName = offerTag.name
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            // setupViewPager is called once for each offer with onTop set. It gets
                            // its own try, so one bad offer does not skip the ones after it.
                            for (offer in offerTag.offers) {
                                if (offer.onTop) {
                                    try {
                                        setupViewPager(serviceName, offer, tagName, earningPlacement)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // The observer is only attached for positions 1 and 2, and only until
            // setChartViewDetails sets isExecuted. Each onResume before that point calls observe
            // again with this fragment as owner.
            if ((mPosition == 1 || mPosition == 2) && !isExecuted) {
                walletHistoryViewModel.earningDashboardApi(serviceName, "", actionType)
                walletHistoryViewModel.earningDashboardApi.observe(this) { resource ->
                    observeEarningDashboard(this, resource)
                }
            }
            // Called on every resume, including when no API request was made above.
            setDataInView()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try{
            // The comparison ignores case. Any actionType other than MONTHLY or WEEKLY leaves the
            // labels as they came from the layout.
            if(actionType.equals("MONTHLY",true)){
                roundedChartWeeklyBinding.commonTopChart.textBlueViewWeek.text = mContext.resources.getString(R.string.this_month)
                roundedChartWeeklyBinding.commonTopChart.textGrayViewWeek.text = mContext.resources.getString(R.string.previous_month)
                roundedChartWeeklyBinding.commonBottomChart.textBlueViewSubWeek.text = mContext.resources.getString(R.string.this_month)
                roundedChartWeeklyBinding.commonBottomChart.textGrayViewSubWeek.text = mContext.resources.getString(R.string.previous_month)
            }else if(actionType.equals("WEEKLY",true)){
                roundedChartWeeklyBinding.commonTopChart.textBlueViewWeek.text = mContext.resources.getString(R.string.this_week)
                roundedChartWeeklyBinding.commonTopChart.textGrayViewWeek.text = mContext.resources.getString(R.string.previous_weeks)
                roundedChartWeeklyBinding.commonBottomChart.textBlueViewSubWeek.text = mContext.resources.getString(R.string.this_week)
                roundedChartWeeklyBinding.commonBottomChart.textGrayViewSubWeek.text = mContext.resources.getString(R.string.previous_weeks)
            }

        }catch (e : Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Called when a sub-service is picked in the adapter. It hides the bottom chart and badges,
     * shows the progress view, and requests dashboard data for the service and sub-service pair.
     * The response is handled by the observer that onResume registers.
     */
    override fun onSubServiceListener(subServiceData: DataItem, position: Int) {

        try {
            subServiceName = subServiceData.serviceCode
            try{
                MudraApplication.setGoogleEvent(serviceName+"-"+subServiceName+"-"+actionType+"-subservice selected","selected","Earning Dashboard")

            }catch (ex:Exception){
                Crashlytics.logException(ex)

            }
            subServiceSelected = true
            // Counts every sub-service selection, so picking the same sub-service twice adds two.
            scrollCount++
               try{
                   // All three bottom chart containers are hidden before selectServiceChartView
                   // runs, so none of the old chart stays on screen while the new data loads. A
                   // failure here is logged and does not stop the API request below.
                   roundedChartWeeklyBinding.commonBottomChart.chartService.visibility = View.GONE
                   roundedChartWeeklyBinding.commonBottomChart.weeklychartService.visibility = View.GONE
                   roundedChartWeeklyBinding.commonBottomChart.montlychartService.visibility = View.GONE
                   selectServiceChartView()
               }catch (e:Exception){
                   Crashlytics.logException(e)
               }
            roundedChartWeeklyBinding.commonBottomChart.root.visibility = View.GONE
            roundedChartWeeklyBinding.badgeContainerServiceSubService.visibility = View.GONE

            // The progress view is shown before the request. Nothing in this method hides it
            // again.
            roundedChartWeeklyBinding.relProgress.visibility = View.VISIBLE
            walletHistoryViewModel.earningDashboardApi(
                serviceName,
                subServiceData.serviceCode,
                actionType
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    var animationType = 0
    var animationTypeSecond = 0






    /**
     * Shows the top chart and greys out the table icon. The argument 0 to setHideChartTable is the
     * chart mode, and 1 is the table mode, as used in selectTableView.
     */
    fun selectChartView() {
        try {
            chartTableUnSelect(roundedChartWeeklyBinding.commonTopChart.constraintTableSelect)
            chartTableSelect(roundedChartWeeklyBinding.commonTopChart.constraintChartSelect)
            setHideChartTable(0)
            // The grey tint is only applied when the fragment is attached to an activity. The
            // white tint on the other icon is applied either way.
            activity?.let {
                roundedChartWeeklyBinding.commonTopChart.tableImage.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_text_earning
                    ), PorterDuff.Mode.MULTIPLY
                )
            }
            roundedChartWeeklyBinding.commonTopChart.chartImage.setColorFilter(Color.WHITE)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Does the same as selectChartView for the bottom service chart, using
     * setHideChartTableService.
     */
    fun selectServiceChartView() {
        try {
            chartTableUnSelect(roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService)
            chartTableSelect(roundedChartWeeklyBinding.commonBottomChart.constraintChartSelectService)
            setHideChartTableService(0)
            activity?.let {
                roundedChartWeeklyBinding.commonBottomChart.tableImageService.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_text_earning
                    ), PorterDuff.Mode.MULTIPLY
                )
            }
            roundedChartWeeklyBinding.commonBottomChart.chartImageService.setColorFilter(Color.WHITE)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * This is the reverse of selectServiceChartView. The table icon turns white and the chart icon
     * is tinted grey.
     */
    fun selectTableServiceView() {
        try {
            chartTableUnSelect(roundedChartWeeklyBinding.commonBottomChart.constraintChartSelectService)
            chartTableSelect(roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService)
            roundedChartWeeklyBinding.commonBottomChart.tableImageService.setColorFilter(Color.WHITE)
            setHideChartTableService(1)
            activity?.let {
                roundedChartWeeklyBinding.commonBottomChart.chartImageService.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_text_earning
                    ), PorterDuff.Mode.MULTIPLY
                )
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * This is the reverse of selectChartView for the top chart.
     */
    fun selectTableView() {
        try {
            chartTableUnSelect(roundedChartWeeklyBinding.commonTopChart.constraintChartSelect)
            chartTableSelect(roundedChartWeeklyBinding.commonTopChart.constraintTableSelect)
            roundedChartWeeklyBinding.commonTopChart.tableImage.setColorFilter(Color.WHITE)
            setHideChartTable(1)
            activity?.let {
                roundedChartWeeklyBinding.commonTopChart.chartImage.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_text_earning
                    ), PorterDuff.Mode.MULTIPLY
                )
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Highlights the first service tab and resets the second and third tabs to white, each with
     * its text style. Unlike the other view switches, this method has no try block.
     */
    fun selectedFirstItem() {
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonBottomChart.constraintServiceSecond)
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonBottomChart.constraintThirdService)
        blueBackgroundDrawableSecond(roundedChartWeeklyBinding.commonBottomChart.constraintServiceFirst, 1)

        changeSelectText(
            roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceTitle,
            roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceAmount,
            roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes,
            roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceYes
        )

        changeUnselectText(
            roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceTitle,
            roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceAmount,
            roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes,
            roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceYes
        )
        changeUnselectText(
            roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceTitle,
            roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceAmount,
            roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes,
            roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceYes
        )
    }

    /**
     * Sets isExecuted first, so onResume stops making the initial request even if the steps below
     * throw. A null earningStatistics throws at the !!, is logged, and skips the listener, adapter
     * and chart setup.
     */
    fun setChartViewDetails() {
        try {
            isExecuted = true
            val earningStatistics = earningDashboardModel.earningDashboardPayload.earningStatistics
            createBadgeText(earningStatistics!!)
            setListener()
            setAdapter(false)
            setHideChartTable(0)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

}
