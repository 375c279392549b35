package spice.mudra.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RoundedChartBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.custom_bar_chart.DataItem
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.model.EarningDashboardModel
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel
import unnamed.EarningDiscoverServiceAdapter

/**
 * Chart screen for one service and period. The host activity supplies the preloaded dashboard for
 * the first "ALL" page, and every other page fetches through WalletHistoryViewModel.
 */
open class MpChartDayFragment() : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface,
    AddaPollCallBack {
    lateinit var roundedChartBinding: RoundedChartBinding

    private var scrollCount = 0

    private var earningDashboardModel: EarningDashboardModel? = null

    var isBusinessThere: Boolean = false

    var businessChartLabel: ArrayList<String?> =
        ArrayList<String?>()

    var businessSubServiceChartLabel: ArrayList<String?> =
        ArrayList<String?>()

    var animationType: Int = 0
    var animationTypeSecond: Int = 0

    private var isLoaded = false

    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    private var subServiceSelected = false

    private var mPosition = 0
    private var serviceName = ""
    private var subServiceName = ""
    lateinit var mContext: Context

    var actionType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated with mContext, not the inflater parameter. mContext is lateinit
        // and is not set in this class, so it has to be assigned before onCreateView runs or this
        // line throws.
        roundedChartBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rounded_chart, container, false)

        // requireArguments() throws if the fragment was created without a Bundle. A missing
        // "serviceName" or "actionType" becomes "", and a missing "position" reads as 0.
        mPosition = requireArguments().getInt("position")
        serviceName = requireArguments().getString("serviceName") ?: ""

        actionType = requireArguments().getString("actionType") ?: ""

        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)

        roundedChartBinding.loadingView.framelayout.setBackgroundColor(resources.getColor(R.color.white))

        // One observer handles both the first load and every sub-service reload.
        // subServiceSelected tells the two apart when a SUCCESS arrives.
        walletHistoryViewModel.earningDashboardApi.observe(
            viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        roundedChartBinding.relProgress.visibility = View.GONE
                        // This is set only by onSubServiceListener. It restores the bottom chart
                        // views hidden there and resets the flag, so a later plain reload does not
                        // redo this.
                        if (subServiceSelected) {
                            roundedChartBinding.badgeContainerService.visibility = View.VISIBLE
                            roundedChartBinding.commonBottomChart.root.visibility = View.VISIBLE
                            subServiceSelected = false
                            roundedChartBinding.commonBottomChart.chartService.setVisibility(
                                View.VISIBLE
                            )
                            roundedChartBinding.commonBottomChart.weeklychartService.setVisibility(
                                View.VISIBLE
                            )
                            roundedChartBinding.commonBottomChart.montlychartService.setVisibility(
                                View.VISIBLE
                            )

                            selectChartView()
                        }
                        // The unchecked cast throws ClassCastException if the payload is not an
                        // EarningDashboardModel. The model is stored even when the fragment is
                        // detached, but the views are only refreshed while it is added.
                        earningDashboardModel = it.data as EarningDashboardModel
                        if (isAdded) {
                            setDailyChartView()
                            setDataInView()
                        }
                    }
                    // The ERROR and LOADING states change nothing. After a failed sub-service
                    // request, relProgress stays visible and the bottom chart stays hidden.
                    Status.ERROR -> {

                    }

                    Status.LOADING -> {

                    }
                }
            }
        )

        showOffers()

        return roundedChartBinding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Analytics calls are each wrapped on their own, so a failure in screen tracking still
            // lets the business-selected event and the milestone setup run.
            MudraApplication.setScreenName(
                activity,
                "ChartFragment_"+actionType,
                "ChartFragment_"+actionType
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // serviceName is non-null and defaults to "", so this check always takes the first
            // branch.
            val businessTitle = if (serviceName != null) serviceName else ""
            MudraApplication.setGoogleEvent(
                businessTitle + "-"+ actionType +"-Business selected",
                "Selected",
                "Earning Dashboard"
            )
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        val defaultSP = PreferenceManager.getDefaultSharedPreferences(mContext)
        // The comparison is case-sensitive, so only an exact "Y" enables milestone offers. A
        // missing key reads as "" and skips the block.
        if (defaultSP.getString(
                "milestone_visibility",
                ""
            ).equals("Y", ignoreCase = false)
        ) {
            try {
                val mMileStoneModel =
                    (parentFragment as EarningMainFragment?)!!.checkAndGetMilestone(serviceName)
                // checkAndGetMilestone returns an Int when there is no offer tag, and an OfferTag
                // otherwise. Any other type fails the cast on the next line and is caught by the
                // outer catch.
                if (mMileStoneModel !is Int) {
                    mMileStoneModel as MilestoneofferModel.OfferTag
                    var location = ""
                    var mname = ""
                    // If placement or name cannot be read, they stay "" and the offers are still
                    // set up.
                    try {
                        location = mMileStoneModel.earningPlacement
                        mname = mMileStoneModel.name
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    // Only offers flagged onTop get a pager. Each one is wrapped on its own, so
                    // one bad offer does not stop the rest.
                    for (mmodel in mMileStoneModel.offers) {
                        if (mmodel.onTop) {
                            try {
                                setupViewPager(serviceName, mmodel, mname, location)
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }

        // This runs on every resume, not only after data arrives, so setDataInView must cope with
        // earningDashboardModel still being null.
        setDataInView()
    }

    /**
     * Called when a sub-service is tapped. The bottom chart is hidden and a progress view is
     * shown. A DAILY request for that sub-service is then sent, and the observer restores the
     * chart when it succeeds.
     */
    override fun onSubServiceListener(subServiceData: DataItem, position: Int) {

        try {
            subServiceName = subServiceData.serviceCode

            val businessTitle = if (serviceName != null) serviceName else ""

            val subServiceTitle = if (subServiceName != null) subServiceName else ""

            try {
                MudraApplication.setGoogleEvent(
                    businessTitle + "-" + subServiceTitle + "-DAILY-subservice selected",
                    "selected",
                    "Earning Dashboard"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            // scrollCount is only incremented in this class.
            scrollCount++

            try {
                roundedChartBinding.commonBottomChart.chartService.setVisibility(View.GONE)
                roundedChartBinding.commonBottomChart.weeklychartService.setVisibility(View.GONE)
                roundedChartBinding.commonBottomChart.montlychartService.setVisibility(View.GONE)
                // Resetting the bottom toggle to chart mode here keeps it consistent when the
                // views are shown again after the reload.
                selectServiceChartView()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            roundedChartBinding.commonBottomChart.root.setVisibility(View.GONE)
            roundedChartBinding.badgeContainerService.setVisibility(View.GONE)
            // This flag must be set before the request is sent. Otherwise the SUCCESS branch would
            // not restore the hidden views.
            subServiceSelected = true
            roundedChartBinding.relProgress.setVisibility(View.VISIBLE)
            // The period is always "DAILY" here, whatever actionType this page was created with.
            walletHistoryViewModel.earningDashboardApi(serviceName, subServiceData.serviceCode, "DAILY")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Only the first page for "ALL" reuses the activity's model instead of making a
            // network call. setLoaded(true) tells the activity that page has been drawn.
            if (mPosition == 0 && serviceName.equals("ALL")) {
                earningDashboardModel = (mContext as EarningDashboardActivity?)?.earningDashboardModel

                setDailyChartView()
                roundedChartBinding.scrollView.setVisibility(View.VISIBLE)
                (mContext as EarningDashboardActivity).setLoaded(true)

                isLoaded = true
            } else {
                walletHistoryViewModel.earningDashboardApi(serviceName, "", actionType)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Puts the top toggle into chart mode. The table control is drawn unselected and its icon is
     * tinted grey, and the chart control is selected and its icon tinted white.
     * setHideChartTable(0) shows the chart.
     */
    fun selectChartView() {
        try {
            val constraintTableSelect =
                roundedChartBinding.commonTopChart.constraintTableSelect
            chartTableUnSelect(constraintTableSelect)
            val constraintChartSelect =
                roundedChartBinding.commonTopChart.constraintChartSelect
            chartTableSelect(constraintChartSelect)
            setHideChartTable(0)


            // The grey tint needs a Context. While the fragment is detached it is skipped, and the
            // icon keeps its previous tint.
            activity?.let {
                roundedChartBinding.commonTopChart.tableImage.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_text_earning
                    ), PorterDuff.Mode.MULTIPLY
                )
            }

            roundedChartBinding.commonTopChart.chartImage.setColorFilter(Color.WHITE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * This is the same as selectChartView, but for the sub-service toggle in the bottom chart.
     */
    fun selectServiceChartView() {
        try {
            val constraintTableSelect =
                roundedChartBinding.commonBottomChart.constraintTableSelectService
            chartTableUnSelect(constraintTableSelect)
            val constraintChartSelect =
                roundedChartBinding.commonBottomChart.constraintChartSelectService
            chartTableSelect(constraintChartSelect)
            setHideChartTableService(0)

            activity?.let {
                roundedChartBinding.commonBottomChart.tableImageService.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_text_earning
                    ), PorterDuff.Mode.MULTIPLY
                )
            }

            roundedChartBinding.commonBottomChart.chartImageService.setColorFilter(Color.WHITE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Puts the bottom toggle into table mode. This is the mirror of selectServiceChartView, with
     * index 1 passed to setHideChartTableService.
     */
    fun selectTableServiceView() {
        try {
            val constraintChartSelect =
                roundedChartBinding.commonBottomChart.constraintChartSelectService
            chartTableUnSelect(constraintChartSelect)
            val constraintTableSelect =
                roundedChartBinding.commonBottomChart.constraintTableSelectService
            chartTableSelect(constraintTableSelect)

            roundedChartBinding.commonBottomChart.tableImageService.setColorFilter(Color.WHITE)

            setHideChartTableService(1)

            activity?.let {
                roundedChartBinding.commonBottomChart.chartImageService.setColorFilter(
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
     * Puts the top toggle into table mode. This is the mirror of selectChartView.
     */
    fun selectTableView() {
        try {
            val constraintChartSelect =
                roundedChartBinding.commonTopChart.constraintChartSelect
            chartTableUnSelect(constraintChartSelect)
            val constraintTableSelect =
                roundedChartBinding.commonTopChart.constraintTableSelect
            chartTableSelect(constraintTableSelect)

            roundedChartBinding.commonTopChart.tableImage.setColorFilter(Color.WHITE)

            setHideChartTable(1)

            activity?.let {
                roundedChartBinding.commonTopChart.chartImage.setColorFilter(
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
     * Highlights the first of the three bottom service tabs. The other two get white backgrounds
     * and unselected text styling. Unlike its neighbours this method has no try/catch, so a
     * failure here propagates to the caller.
     */
    fun selectedFirstItem() {

        val constraintServiceSecond = roundedChartBinding.commonBottomChart.constraintServiceSecond
        whiteBackgroundDrawable(constraintServiceSecond)
        val constraintThirdService = roundedChartBinding.commonBottomChart.constraintThirdService
        whiteBackgroundDrawable(constraintThirdService)
        val constraintServiceFirst = roundedChartBinding.commonBottomChart.constraintServiceFirst
        blueBackgroundDrawableSecond(constraintServiceFirst, 1)

        val textFirstTabTitle =
            roundedChartBinding.commonBottomChart.textFirstTabServiceTitle
        val textFirstTabAmount =
            roundedChartBinding.commonBottomChart.textFirstTabServiceAmount
        val textFirstTabDes =
            roundedChartBinding.commonBottomChart.textFirstTabServiceDes
        val textFirstTabYes =
            roundedChartBinding.commonBottomChart.textFirstTabServiceYes
        changeSelectText(textFirstTabTitle, textFirstTabAmount, textFirstTabDes, textFirstTabYes)

        val textSecondTabTitle =
            roundedChartBinding.commonBottomChart.textSecondTabServiceTitle
        val textSecondTabAmount =
            roundedChartBinding.commonBottomChart.textSecondTabServiceAmount
        val textSecondTabDes =
            roundedChartBinding.commonBottomChart.textSecondTabServiceDes
        val textSecondTabYes =
            roundedChartBinding.commonBottomChart.textSecondTabServiceYes
        changeUnselectText(textSecondTabTitle, textSecondTabAmount, textSecondTabDes, textSecondTabYes)

        val textThirdTabTitle =
            roundedChartBinding.commonBottomChart.textThirdTabServiceTitle
        val textThirdTabAmount =
            roundedChartBinding.commonBottomChart.textThirdTabServiceAmount
        val textThirdTabDes =
            roundedChartBinding.commonBottomChart.textThirdTabServiceDes
        val textThirdTabYes =
            roundedChartBinding.commonBottomChart.textThirdTabServiceYes
        changeUnselectText(textThirdTabTitle, textThirdTabAmount, textThirdTabDes, textThirdTabYes)
    }

}
