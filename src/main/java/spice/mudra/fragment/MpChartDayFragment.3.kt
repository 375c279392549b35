package spice.mudra.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import kotlinx.coroutines.launch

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

class MpChartDayFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    lateinit var mContext: Context
    private var isBusinessThere = false
    private var isTransactionThere = false
    private var isEarningsThere = false
    private var isExecuted = false
    private var isLoaded = false
    private var earningDashboardModel: EarningDashboardModel? = null
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    private var subServiceSelected = false
    var data: Any? = 40

    private fun createSpannabel(isSubService: Boolean){
        try {
            if (!isSubService) {
                chartTableSelect(getRoundedChartBinding().commonTopChart.constraintChartSelect)
                when((mContext as EarningDashboardActivity).selectedItem){
                    1 ->{
                        blueBackgroundDrawable(getRoundedChartBinding().commonTopChart.constraintFirst,1)
                    }
                    2 ->{
                        blueBackgroundDrawable(getRoundedChartBinding().commonTopChart.constraintSecond,1)
                    }
                    3 ->{
                        blueBackgroundDrawable(getRoundedChartBinding().commonTopChart.constraintThird,1)
                    }
                }

            }else{
                // sub service chart view

              chartTableSelect(getRoundedChartBinding().commonBottomChart.constraintChartSelectService)
                // subServiceselectedItem is 1-based; onSubServiceListener stores position+1 in it
                // through setSubServicePosition.
                when((mContext as EarningDashboardActivity).subServiceselectedItem){
                    1 -> blueBackgroundDrawableSecond(getRoundedChartBinding().commonBottomChart.constraintServiceFirst,1)
                    2 -> blueBackgroundDrawableSecond(getRoundedChartBinding().commonBottomChart.constraintServiceSecond,2)
                    // Item 3 reuses the first service container but passes 3 as the second
                    // argument, so the first container is styled with the value for the third
                    // item.
                    3 -> blueBackgroundDrawableSecond(getRoundedChartBinding().commonBottomChart.constraintServiceFirst,3)
                }
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Matches the selected top chart tab to a statistic: 1 is transactions ("T"), 2 is business
     * ("B"), 3 is earnings ("E"). Any other selection leaves the title and badge as they were.
     */
    private fun createBadgeText(earningStatistics: ArrayList<EarningStatistics>){
       try {
           run loop@ {
               earningStatistics.forEach {
                   when ((mContext as EarningDashboardActivity).selectedItem) {
                       1 -> {
                           if (it.identifier.equals("T")) {
                               setGraphValueAndRecordString(getRoundedChartBinding().commonTopChart.textTitleTransaction,it.graphLabel,getRoundedChartBinding().badgeContainer,getRoundedChartBinding().textbadgeDescription,it.recordString)
                               // return@forEach only skips to the next statistic, so every
                               // matching entry is applied and the last one with this identifier
                               // wins, unlike the sub service badge which stops at the first.
                               return@forEach
                           }
                       }
                       2 -> {
                           if (it.identifier.equals("B")) {
                               setGraphValueAndRecordString(getRoundedChartBinding().commonTopChart.textTitleBusiness,it.graphLabel,getRoundedChartBinding().badgeContainer,getRoundedChartBinding().textbadgeDescription,it.recordString)
                               return@forEach
                           }
                       }
                       3 -> {
                           if (it.identifier.equals("E")) {
                               setGraphValueAndRecordString(getRoundedChartBinding().commonTopChart.textTitleEarning,it.graphLabel,getRoundedChartBinding().badgeContainer,getRoundedChartBinding().textbadgeDescription,it.recordString)
                               return@forEach
                           }
                       }
                       else -> {
                       }
                   }
               }
           }
       }catch (e:Exception){
           Crashlytics.logException(e)
       }
    }

    private fun createSubServiceBadgeText(earningStatistics: ArrayList<EarningStatistics>){
        try {
            // stops at the first statistic matching the selected sub service
            run loop@ {
                earningStatistics.forEach {
                    when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                        1 -> {
                            if (it.identifier.equals("T")) {
                                setGraphValueAndRecordString(getRoundedChartBinding().commonBottomChart.textTitleService,
                                    it.graphLabel,getRoundedChartBinding().badgeContainerService,getRoundedChartBinding().textbadgeDescriptionService,it.recordString)
                                // return@loop leaves the whole run block, so only the first
                                // statistic with identifier "T" is shown even if later ones match.
                                return@loop
                            }
                        }
                        2 -> {
                            if (it.identifier.equals("B")) {
                                setGraphValueAndRecordString(getRoundedChartBinding().commonBottomChart.textTitleService,
                                    it.graphLabel,getRoundedChartBinding().badgeContainerService,getRoundedChartBinding().textbadgeDescriptionService,it.recordString)
                                return@loop
                            }
                        }
                        3 -> {
                            if (it.identifier.equals("E")) {
                                setGraphValueAndRecordString(getRoundedChartBinding().commonBottomChart.textTitleService,
                                    it.graphLabel,getRoundedChartBinding().badgeContainerService,getRoundedChartBinding().textbadgeDescriptionService,it.recordString)
                                return@loop
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * The badge is hidden when recordString is null or empty; otherwise recordString is rendered
     * as HTML. badgeContainer must be non-null here or the !! throws before any text is set.
     */
    private fun setGraphValueAndRecordString(textTitleTransaction: TextView,graphLabel: String?, badgeContainer: ConstraintLayout?, textbadgeDescriptionService: TextView, recordString: String?){
        textTitleTransaction.text = graphLabel
        if (recordString.isNullOrEmpty()) { badgeContainer!!.visibility = View.GONE }
        else {
            badgeContainer!!.visibility = View.VISIBLE
            try {
                val rupeeSymbol = mContext.resources.getString(R.string.rupee_symbol)
                // Every "Rs." is swapped for the rupee symbol resource, so "Rs.120" is shown as
                // the rupee sign followed by 120. If the lookup or rendering fails, the raw string
                // is rendered instead and the exception is logged.
                textbadgeDescriptionService.text = Html.fromHtml(recordString.replace("Rs.",rupeeSymbol))
            }catch (ex: Exception){
                textbadgeDescriptionService.text = Html.fromHtml(recordString)
                Crashlytics.logException(ex)
            }
        }
    }

    private fun setChartDetailsView(){
        try {
            // Set before any of the view work below, so it stays true even if a later step throws.
            isExecuted = true
            earningDashboardModel?.let { if (it.earningDashboardPayload != null) {
                it.earningDashboardPayload?.earningStatistics?.let { it1 ->
                    createBadgeText(it1)
                } } }
            setListener()
            setTableAdapter(false)
            setHideChartTable(0)
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * tableType 0 shows the chart for the selected tab and hides the table; any other value shows
     * the table and hides all three charts and every title.
     */
    private fun setHideChartTable(tableType: Int){
        try {
            if (tableType == 0){
                when((mContext as EarningDashboardActivity).selectedItem){
                    1 -> {getRoundedChartBinding().commonTopChart.chart?.visibility = View.VISIBLE
                        // A title is shown only when its flag is true; the other two titles are
                        // always hidden, so no more than one title is visible at a time.
                        if (isTransactionThere) {
                            getRoundedChartBinding().commonTopChart.textTitleTransaction?.visibility = View.VISIBLE
                        }
                        else {
                            getRoundedChartBinding().commonTopChart.textTitleTransaction?.visibility = View.GONE
                        }
                        getRoundedChartBinding().commonTopChart.textTitleBusiness?.visibility = View.GONE
                        getRoundedChartBinding().commonTopChart.textTitleEarning?.visibility = View.GONE
                    }
                    2 -> {getRoundedChartBinding().commonTopChart.weeklychart?.visibility = View.VISIBLE
                        getRoundedChartBinding().commonTopChart.textTitleTransaction?.visibility = View.GONE
                        if (isBusinessThere) {
                            getRoundedChartBinding().commonTopChart.textTitleBusiness?.visibility = View.VISIBLE
                        }
                        else {
                            getRoundedChartBinding().commonTopChart.textTitleBusiness?.visibility = View.GONE
                        }
                        getRoundedChartBinding().commonTopChart.textTitleEarning?.visibility = View.GONE
                    }
                    3 -> {getRoundedChartBinding().commonTopChart.montlychart?.visibility = View.VISIBLE
                        getRoundedChartBinding().commonTopChart.textTitleTransaction?.visibility = View.GONE
                        getRoundedChartBinding().commonTopChart.textTitleBusiness?.visibility = View.GONE
                        if (isEarningsThere) {
                            getRoundedChartBinding().commonTopChart.textTitleEarning?.visibility = View.VISIBLE
                        }
                        else {
                            getRoundedChartBinding().commonTopChart.textTitleEarning?.visibility = View.GONE
                        }
                    }
                }
                getRoundedChartBinding().commonTopChart.constratintTable?.visibility = View.GONE
            }else{
                getRoundedChartBinding().commonTopChart.constratintTable?.visibility = View.VISIBLE
                getRoundedChartBinding().commonTopChart.chart?.visibility = View.GONE
                getRoundedChartBinding().commonTopChart.weeklychart?.visibility = View.GONE
                getRoundedChartBinding().commonTopChart.montlychart?.visibility = View.GONE
                getRoundedChartBinding().commonTopChart.textTitleTransaction?.visibility = View.GONE
                getRoundedChartBinding().commonTopChart.textTitleBusiness?.visibility = View.GONE
                getRoundedChartBinding().commonTopChart.textTitleEarning?.visibility = View.GONE
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onSubServiceListener(subServiceData: DataItem, position: Int) {
        try {
            getRoundedChartBinding().textServiceHeader.text = subServiceData.name
            (mContext as EarningDashboardActivity).addaPollPositionCallBack = this
            (mContext as EarningDashboardActivity).setSubServicePosition(position+1)
            subServiceData.isBlue = true
            subServiceSelected = true
            // Clears isBlue on every other sub service so only the tapped one stays highlighted.
            // The tapped item gets isBlue set directly, since it may not be the list element
            // itself.
            earningDashboardModel?.earningDashboardPayload?.subServicesEarning?.subServiceList?.forEachIndexed { index, multipleBarData ->  if (position != index)
                multipleBarData.isBlue = false }
            // Setting the same adapter again makes the bar chart rebind, picking up the changed
            // isBlue flags.
            getRoundedChartBinding().barChartViewService.adapter = getRoundedChartBinding().barChartViewService.adapter
            setTableAdapter(true)
            // position is 0-based from the adapter, so position+1 gives the 1-based index used
            // elsewhere.
            setGraphDetailsView(position+1, false, false)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    private fun setSubServiceDailyChartView() {
        try {
          lifecycleScope.launch {
               // Runs in a coroutine tied to the view's lifecycle; the try/catch outside cannot
               // catch an exception thrown inside launch, such as the !! when no sub service model
               // is stored.
               val data = earningSubServiceDashboardModel!!.earningDashboardPayload.graphEarningList
              setDailyAdapter(data)
            }

        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    fun setDailyChartView() {
        try {
            // Cleared so the day chart counts as not loaded until handleResource sets isLoaded
            // again for a response with data.
            isLoaded = false
            setGraphDetailsView(1, false, true)
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    companion object {

        /**
         * The arguments are stored in a Bundle so they are restored along with the fragment.
         */
        fun getInstance(position: Int, actionType: String, serviceName: String): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)
            val fragment = MpChartDayFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * One handler serves both requests: while subServiceSelected is false the response is the
         * main dashboard, otherwise it is the sub service data.
         */
        private fun handleResource(fragment: MpChartDayFragment, it: Resource<*>?) {
            try {
                // The binding's resource status only follows main dashboard calls; sub service
                // calls never change it.
                if (it != null && !fragment.subServiceSelected) {
                    fragment.getRoundedChartBinding().resource = it.status
                }
                // A null resource counts as a failure: a generic error dialog is shown and the
                // status is cleared.
                if (it == null) {
                    showAlertDialog(
                            fragment,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    if (!fragment.subServiceSelected)
                        fragment.getRoundedChartBinding().resource = null
                    return
                }
                if (it.status === Status.ERROR) {
                    showAlertDialog(
                            fragment,
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it.message.toString()
                    )
                    if (!fragment.subServiceSelected)
                        fragment.getRoundedChartBinding().resource = it.status
                    return
                }
                // A loading or empty response returns here without setting isLoaded.
                if (it.data == null) {
                    return
                }
                fragment.isLoaded = true

                if (!fragment.subServiceSelected) {
                    fragment.getRoundedChartBinding().relProgress.visibility = View.GONE
                    val updateMudraModel = it.data as EarningDashboardModel
                    fragment.earningDashboardModel = updateMudraModel
                    // "SU" is compared ignoring case, and a missing status is treated as "" so it
                    // falls through to the logout or error branches.
                    if ((updateMudraModel?.responseStatus ?: "").equals(
                            "SU",
                            ignoreCase = true
                        )
                    ) {
                        fragment.setDailyChartView()
                        val subService = fragment.earningDashboardModel?.earningDashboardPayload?.subServicesEarning
                        // The sub service section appears only when visibilityFlag is exactly "Y",
                        // which is case sensitive here unlike the status checks.
                        if (subService != null && subService.visibilityFlag.equals("Y")){
                            fragment.getRoundedChartBinding().viewService.visibility = View.VISIBLE
                            fragment.getRoundedChartBinding().textServiceHeader.text = subService.subServiceTitle
                            fragment.getRoundedChartBinding().textServiceHeader.visibility = View.VISIBLE
                            fragment.setSubServiceAdapter(subService.subServiceList)
                            fragment.getRoundedChartBinding().recyclerViewService.visibility = View.VISIBLE
                            // The first sub service is selected automatically. An empty list or
                            // null names make get(0) or !! throw, and the catch only logs it,
                            // leaving the scroll view hidden.
                            val firstSubService = DataItem(
                                subService.subServiceList?.get(0)?.subServiceDisplayName!!,
                                subService.subServiceList.get(0)?.subServiceName!!,
                                true
                            )
                            fragment.getRoundedChartBinding().badgeContainerService.visibility = View.VISIBLE
                            // This sets subServiceSelected to true, so every later response
                            // reaching this handler is treated as sub service data.
                            fragment.onSubServiceListener(firstSubService, 0)
                        }
                        fragment.getRoundedChartBinding().scrollView.visibility = View.VISIBLE
                    } else if ((fragment.earningDashboardModel?.responseCode ?: "").equals(
                            Constants.LOGOUT_RESPONSE_CODE,
                            ignoreCase = true
                        )
                    ) {
                        // A response code equal to LOGOUT_RESPONSE_CODE ends the session instead
                        // of showing an error.
                        fragment.logoutWithClearTask()
                    } else {
                        showAlertDialog(fragment, "", fragment.earningDashboardModel?.responseDescription ?: "")

                    }
                }else{
                    // A safe cast is used here, so a payload of another type leaves the model null
                    // and only the progress view is hidden.
                    fragment.earningSubServiceDashboardModel = it.data as? EarningDashboardModel
                    if ((fragment.earningSubServiceDashboardModel?.responseStatus ?: "").equals("SU", ignoreCase = true)
                    ) {
                        fragment.getRoundedChartBinding().relProgress.visibility = View.GONE
                        fragment.setSubServiceDailyChartView()
                    } else {
                        fragment.getRoundedChartBinding().relProgress.visibility = View.GONE
                    }
                }

            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }

    }
}
