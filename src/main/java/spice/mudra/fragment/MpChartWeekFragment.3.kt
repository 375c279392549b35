package spice.mudra.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.custom_bar_chart.DataItem
import spice.mudra.model.EarningDashboardModel
import spice.mudra.model.EarningStatistics
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import unnamed.EarningDiscoverServiceAdapter

class MpChartWeekFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    private var isExecuted: Boolean = false
    /**
     * Starts as 40 and is typed Any?, so readers must check the type before using it.
     */
    var data: Any? = 40
    lateinit var mContext: Context
    private var isLoaded: Boolean = false
    private var subServiceSelected: Boolean = false
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    private var isSubServiceTransactionThere: Boolean = false

    companion object {
        /**
         * Arguments are stored under "position", "serviceName" and "actionType"; readers of the
         * bundle must use these same keys.
         */
        public fun getInstance(position: Int, actionType: String, serviceName: String): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)
            val fragmentExpandable: Fragment = MpChartWeekFragment()
            fragmentExpandable.setArguments(bundle)
            return fragmentExpandable
        }
    }

    /**
     * Shows only the plain service chart and hides the weekly and monthly ones. The service title
     * is shown only when sub-service transactions exist. autoSelected additionally animates the
     * chart and refreshes the tab descriptions.
     */
    private fun configureSubServiceTransactionView(autoSelected: Boolean) {
        try {
            selectedFirstItem()
            roundedChartWeeklyBinding.commonBottomChart.chartService.visibility = View.VISIBLE
            roundedChartWeeklyBinding.commonBottomChart.weeklychartService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.montlychartService.visibility = View.GONE
            // isSubServiceTransactionThere starts false, so the title stays hidden until that flag
            // is set.
            if (isSubServiceTransactionThere) {
                roundedChartWeeklyBinding.commonBottomChart.textTitleService.visibility = View.VISIBLE
            } else {
                roundedChartWeeklyBinding.commonBottomChart.textTitleService.visibility = View.GONE
            }
            roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService.visibility = View.GONE
            if (autoSelected) {
                animateSEcondChart(roundedChartWeeklyBinding.commonBottomChart.chartService)
                if (roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text.toString().isNotEmpty()) {
                    // Wraps the first tab's current text in a white span, so the colour is applied
                    // only once the text is non-empty. Calling this again wraps text that has
                    // already been styled.
                    var text = "<span style='color:#ffffff;'>${roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text}</span>"
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text =
                            Html.fromHtml(text)
                    // Indexes 1 and 2 assume the sub-service statistics list holds at least three
                    // entries; a shorter list or a null yesterdayCount throws here, and the catch
                    // below only logs it, leaving the second and third tabs with their old text.
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.text =Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(1)?.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.text =Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(2)?.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun createBadgeText(earningStatistics: ArrayList<EarningStatistics>) {
        try {
            for (stat in earningStatistics) {
                // The activity's selectedItem picks which statistic feeds the badge: 1 matches
                // identifier "T", 2 matches "B", and 3 matches "E". Any other value leaves the
                // badge unchanged. Casting mContext fails unless the host is
                // EarningDashboardActivity.
                when ((mContext as EarningDashboardActivity).selectedItem) {
                    1 -> {
                        if (stat.identifier.equals("T")) {
                            setGraphValueAndRecordString(roundedChartWeeklyBinding.commonTopChart.textTitleTransaction,stat.graphLabel,roundedChartWeeklyBinding.badgeContainer,roundedChartWeeklyBinding.textbadgeDescription,stat.recordString)
                            // Stops at the first matching statistic, so only the earliest entry
                            // with that identifier is used.
                            break
                        }
                    }
                    2 -> {
                        if (stat.identifier.equals("B")) {
                            setGraphValueAndRecordString(roundedChartWeeklyBinding.commonTopChart.textTitleTransaction,stat.graphLabel,roundedChartWeeklyBinding.badgeContainer,roundedChartWeeklyBinding.textbadgeDescription,stat.recordString)
                            break
                        }
                    }
                    3 -> {
                        if (stat.identifier.equals("E")) {
                            setGraphValueAndRecordString(roundedChartWeeklyBinding.commonTopChart.textTitleTransaction,stat.graphLabel,roundedChartWeeklyBinding.badgeContainer,roundedChartWeeklyBinding.textbadgeDescription,stat.recordString)
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun createSpannabel(isSubService:Boolean) {
        try {
            if(isSubService){
                chartTableSelect(roundedChartWeeklyBinding.commonBottomChart.constraintChartSelectService)
                // Sub-service tabs pass their own position (1 to 3) to the highlight call.
                when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                    1 -> {
                        blueBackgroundDrawableSecond(roundedChartWeeklyBinding.commonBottomChart.constraintServiceFirst,1)
                    }
                    2 -> {
                        blueBackgroundDrawableSecond(roundedChartWeeklyBinding.commonBottomChart.constraintServiceSecond,2)
                    }
                    3 -> {
                        blueBackgroundDrawableSecond(roundedChartWeeklyBinding.commonBottomChart.constraintThirdService,3)
                    }
                }
            }
            else {
                chartTableSelect(roundedChartWeeklyBinding.commonTopChart.constraintChartSelect)
                // Every main tab passes 1 as the second argument, whichever tab is selected.
                when ((mContext as EarningDashboardActivity).selectedItem) {
                    1 -> {
                        blueBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintFirst,1)
                    }
                    2 -> {
                        blueBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintSecond,1)
                    }
                    3 -> {
                        blueBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintThird,1)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun createSubServiceBadgeText(earningStatistics: ArrayList<EarningStatistics>) {
        try {
            for (stat in earningStatistics) {
                // Works like createBadgeText, but it is driven by subServiceselectedItem and
                // writes to the sub-service title and badge.
                when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                    1 -> {
                        if (stat.identifier.equals("T")) {
                            setGraphValueAndRecordString(roundedChartWeeklyBinding.commonBottomChart.textTitleService,stat.graphLabel,roundedChartWeeklyBinding.badgeContainerServiceSubService,roundedChartWeeklyBinding.textbadgeDescriptionServiceSubService,stat.recordString)
                            break
                        }
                    }
                    2 -> {
                        if (stat.identifier.equals("B")) {
                            setGraphValueAndRecordString(roundedChartWeeklyBinding.commonBottomChart.textTitleService,stat.graphLabel,roundedChartWeeklyBinding.badgeContainerServiceSubService,roundedChartWeeklyBinding.textbadgeDescriptionServiceSubService,stat.recordString)
                            break
                        }
                    }
                    3 -> {
                        if (stat.identifier.equals("E")) {
                            setGraphValueAndRecordString(roundedChartWeeklyBinding.commonBottomChart.textTitleService,stat.graphLabel,roundedChartWeeklyBinding.badgeContainerServiceSubService,roundedChartWeeklyBinding.textbadgeDescriptionServiceSubService,stat.recordString)
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Handles the dashboard response observed in onResume, for both the main and the sub-service view.
    private fun handleDashboardResource(resource: Resource<*>?) {
        // While a sub-service is selected, the binding's resource status is never touched, so the
        // main chart's loading or error state stays as the last main response left it.
        if (null != resource && !subServiceSelected) {
            roundedChartWeeklyBinding.resource = resource.status
        }
        // A null resource counts as a failure: the generic error dialog is shown and the bound
        // status is cleared, but only for the main view.
        if (resource == null) {
            showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
            if (!subServiceSelected) {
                roundedChartWeeklyBinding.resource = null
            }
        }else if (resource.status == Status.ERROR) {
            showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString())
            if (!subServiceSelected) {
                roundedChartWeeklyBinding.resource = resource.status
            }
        } else {
            try {
                if(resource.data!=null) {
                    if(!subServiceSelected){
                        // These flags are set before the response status is checked, so an
                        // unsuccessful "SU"-less reply still marks the data as loaded.
                        isExecuted = true
                        isLoaded = true
                        earningDashboardModel = resource.data as EarningDashboardModel
                        // Only a response status of "SU" (case-insensitive) counts as success. The
                        // logout code is checked only when the status is not "SU".
                        if (null != earningDashboardModel.responseStatus && earningDashboardModel.responseStatus.equals("SU", ignoreCase = true)) {
                            setDailyChartView()
                            val subServiceEarning= earningDashboardModel.earningDashboardPayload.subServicesEarning
                            // The sub-service section appears only when the flag is exactly "Y";
                            // the comparison is case-sensitive.
                            if(subServiceEarning!=null && subServiceEarning.visibilityFlag.equals("Y",false)){
                                roundedChartWeeklyBinding.viewService.visibility=View.VISIBLE
                                roundedChartWeeklyBinding.textServiceHeader.text=subServiceEarning.subServiceTitle
                                roundedChartWeeklyBinding.textServiceHeader.visibility=View.VISIBLE
                                setSubServiceAdapter(subServiceEarning.subServiceList)
                                roundedChartWeeklyBinding.recyclerViewService.visibility=View.VISIBLE
                                // Assumes the sub-service list is non-empty with non-null names;
                                // otherwise the !! throws, the rest of this branch is skipped and
                                // the scroll view stays hidden.
                                var item = DataItem(subServiceEarning.subServiceList?.get(0)?.subServiceDisplayName!!,subServiceEarning.subServiceList.get(0)?.subServiceName!!,true)
                                roundedChartWeeklyBinding.badgeContainerServiceSubService.visibility=View.VISIBLE
                                // Selects the first sub-service by default, as if the user had
                                // tapped position 0.
                                onSubServiceListener(item,0)
                            }
                            roundedChartWeeklyBinding.scrollView.visibility=View.VISIBLE
                        } else if (earningDashboardModel.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                            logoutWithClearTask(this)
                        } else {
                            showAlertDialog(this, "", earningDashboardModel.responseDescription)
                        }
                    }else{
                        earningSubServiceDashboardModel = resource.data as EarningDashboardModel
                        // On a sub-service response, the progress overlay is hidden whether or not
                        // it succeeded. A failed reply shows no dialog.
                        if (null != earningSubServiceDashboardModel?.responseStatus && earningSubServiceDashboardModel?.responseStatus.equals("SU", ignoreCase = true)) {
                            roundedChartWeeklyBinding.relProgress.visibility=View.GONE
                            setSubServiceDailyChartView()
                        } else{
                            roundedChartWeeklyBinding.relProgress.visibility=View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }


}
