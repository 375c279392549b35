/*
 * Shows a service's earnings dashboard as a top card and, when the payload lists sub-services, a
 * bottom card for the chosen one. Each card has three tabs for the statistics identified T, B and
 * E, drawn as a bar chart or a table. Replies from WalletHistoryViewModel.earningDashboardApi
 * reach one observer, which sends them to the top or bottom card by the subServiceSelected flag.
 * The selected tabs live on the host EarningDashboardActivity, so mContext, set in onAttach, must
 * be that activity. Clicks and sub-service picks update that state and rerun the configure,
 * setChart and select methods; onResume builds milestone offer pagers.
 */
package spice.mudra.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.RoundedChartBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.model.EarningDashboardModel
import spice.mudra.model.EarningStatistics
import spice.mudra.model.GraphData
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel
import unnamed.EarningDiscoverServiceAdapter
import spice.mudra.activity.DashboardActivity
import spice.mudra.activity.EarningDashboardActivity
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import `in`.calnoria.R
import kotlinx.coroutines.launch
import spice.mudra.application.MudraApplication
import spice.mudra.custom_bar_chart.DataItem
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import spice.mudra.custom_bar_chart.DataItemInactive
import spice.mudra.custom_bar_chart.ItemOffsetDecoration
import spice.mudra.model.EarningSubServices
import unnamed.EarningInactiveProductAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import spice.mudra.custom_bar_chart.DataTableItem
import unnamed.TableViewEarningAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import java.util.ArrayList
import spice.mudra.custom_bar_chart.BarChart
import spice.mudra.utils.defPref
import spice.mudra.utils.preCampaignBanner
import spice.mudra.utils.serviceOfferDisplay
import android.view.animation.AnimationUtils
import spice.mudra.utils.aws.Util
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import spice.mudra.milestones.model.MilestoneofferModel
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import android.preference.PreferenceManager
import kotlin.jvm.internal.Ref
import spice.mudra.custom_bar_chart.AxisBase
import spice.mudra.custom_bar_chart.BarData
import spice.mudra.custom_bar_chart.BarDataSet
import spice.mudra.custom_bar_chart.ChartAnimator
import spice.mudra.custom_bar_chart.ComponentBase
import spice.mudra.custom_bar_chart.CustomBarDayChartRender
import spice.mudra.custom_bar_chart.CustomXAxisRenderer
import spice.mudra.custom_bar_chart.IBarDataSet
import spice.mudra.custom_bar_chart.MyXAxisFormatter
import spice.mudra.custom_bar_chart.Transformer
import spice.mudra.custom_bar_chart.ViewPortHandler
import spice.mudra.custom_bar_chart.XAxis
import spice.mudra.custom_bar_chart.YAxis
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import spice.mudra.milestones.MilestoneFrag

/**
 * Handles every tab, toggle and sub-service click itself: setListener registers this fragment on
 * ten views, and setSubServiceAdapter hands it to the sub-service adapter as its
 * SubServiceInterface. Most methods cast mContext to EarningDashboardActivity and wrap their body
 * in a try that logs to Crashlytics, so a failure leaves the view partly updated instead of ending
 * the screen.
 */
class MpChartDayFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {
    /**
     * Bar entries of the top card's three charts, one list per identifier: T fills
     * transactionChartValue, B fills businessChartValues and E fills earningChartValues. setChart
     * clears and refills the list for its identifier, giving entry i the x value i, and then wraps
     * the list in a BarDataSet.
     */
    private val transactionChartValue = ArrayList<BarEntry>()
    private val businessChartValues = ArrayList<BarEntry>()
    private val earningChartValues = ArrayList<BarEntry>()

    /**
     * Sub-service series are kept apart from the main series, so drawing a sub-service chart never
     * overwrites the top-level data.
     */
    // Services Sub Chart
    private val transactionSubServiceChartValue = ArrayList<BarEntry>()
    private val businessSubServiceChartValues = ArrayList<BarEntry>()
    private val earningSubServiceChartValues = ArrayList<BarEntry>()

    /**
     * Axis labels for the top card's charts, kept index-aligned with the bar lists above:
     * MyXAxisFormatter receives the list, so label i names bar i. setChart and addChartLabel both
     * clear and refill them per identifier.
     */
    private var businessChartLabel: ArrayList<String> = arrayListOf()
    private var earningChartLabel: ArrayList<String> = arrayListOf()
    private var transactionChartLabel: ArrayList<String> = arrayListOf()

    /**
     * Axis labels for the bottom card's charts, index-aligned with the sub-service bar lists in
     * the same way as the top-card labels.
     */
    private var businessSubServiceChartLabel: ArrayList<String> = arrayListOf()
    private var earningSubServiceChartLabel: ArrayList<String> = arrayListOf()
    private var transactionSubServiceChartLabel: ArrayList<String> = arrayListOf()


    /**
     * Set when a reply is stored, by the observer, by handleResource or by the ALL shortcut in
     * onViewCreated; setDataInView does nothing until this and the host activity's isLoaded are
     * both true.
     */
    private var isLoaded = false
    private var isExecuted = false
    /**
     * True when the last setChart call for that identifier on the top card found at least one
     * count above zero. The configure methods and setHideChartTable show a tab's graph title only
     * while its flag is true, so a tab whose counts are all zero shows no title.
     */
    private var isBusinessThere: Boolean = false
    private var isEarningsThere: Boolean = false
    private var isTransactionThere: Boolean = false
    /**
     * Bottom-card counterparts of the flags above, written by setChart when isSubService is true
     * and read by the sub-service configure methods and setHideChartTableService.
     */
    private var isSubServiceBusinessThere: Boolean = false
    private var isSubServiceEarningsThere: Boolean = false
    private var isSubServiceTransactionThere: Boolean = false

    /**
     * Set by onSubServiceListener before it sends the sub-service request; while true, the next
     * reply is treated as sub-service data and drawn in the bottom card. The observer clears it
     * once that reply, success or error, has been handled, so later replies go to the top card
     * again.
     */
    private var subServiceSelected = false
    /**
     * Last top-level payload; setDailyChartView, setTableAdapter and setChartDetailsView all read
     * it, so it must be assigned before they run.
     */
    private var earningDashboardModel: EarningDashboardModel? = null
    /**
     * Last sub-service payload, read by setSubServiceDailyChartView, setSubChartDetailView and the
     * sub-service branch of setTableAdapter. A reply that is not an EarningDashboardModel leaves
     * it null, because it is assigned through a safe cast.
     */
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    /**
     * Host context from onAttach. The code casts it to EarningDashboardActivity to read and write
     * selectedItem, subServiceselectedItem and isLoaded, so under any other host those casts
     * throw, and the surrounding try blocks log the failure.
     */
    lateinit var mContext: Context

    private var data: Any? = 40
    
    /**
     * Inflated in onCreateView; being lateinit, any access before that throws
     * UninitializedPropertyAccessException. The companion's handleResource and several methods
     * reach it through the getter below.
     */
    private lateinit var roundedChartBinding: RoundedChartBinding
    private fun getRoundedChartBinding(): RoundedChartBinding {
        return roundedChartBinding
    }

    /**
     * Obtained in onCreateView. Its earningDashboardApi LiveData is observed there, and the
     * earningDashboardApi function is called with a service name, a sub-service code and a period
     * to request data.
     */
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    /**
     * Tab (1 to 3) last highlighted on the top card by blueBackgroundDrawable; 0 means none yet.
     * blueBackgroundDrawable compares the new tab with it, both to skip repeats and to choose the
     * slide animation. addChartLabel resets it to 0.
     */
    private var animationType = 0
    /**
     * Same tracker for the bottom card, read and written by blueBackgroundDrawableSecond.
     */
    private var animationTypeSecond = 0
    /**
     * Read from the arguments in onCreateView and sent with every request and analytics event of
     * this fragment.
     */
    private var serviceName = ""
    /**
     * Code of the sub-service picked last in onSubServiceListener; it appears only in analytics
     * event names.
     */
    private var subServiceName = ""

    /**
     * Counts sub-service picks. setSubServiceDailyChartView scrolls down to the sub-service
     * section only when the count is above 1, so the first pick leaves the scroll position alone
     * and every later pick scrolls.
     */
    private var scrollCount = 0
    private var tableChartViewType = 0
    /**
     * Current listeners on the lower and upper milestone pagers, kept so setupViewPager can remove
     * the previous one before adding a new one.
     */
    private var milestonePageListener: ViewPager.OnPageChangeListener? = null
    private var topMilestonePageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Pager adapter built by setupViewPager. For services other than ALL it is reused across
     * calls, so each onTop offer adds a page to the same adapter; onResume sets it to null before
     * its offer loop, so pages do not carry over from an earlier resume.
     */
    private var milestoneAdapter: ViewPagerAdapter? = null

    companion object {
        /**
         * Stores position, serviceName and actionType in the arguments. onCreateView reads them
         * back with requireArguments, which throws when a fragment was created without arguments.
         */
        fun getInstance(position: Int, actionType:String, serviceName: String): Fragment {
            val bundle = Bundle()
            bundle.putInt("position",position)
            bundle.putString("serviceName",serviceName)
            bundle.putString("actionType",actionType)
            val fragment = MpChartDayFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Applies one dashboard Resource to the fragment: null or ERROR shows a dialog, a resource
         * with no data is ignored, and data goes to the top card or, while subServiceSelected is
         * true, to the bottom card. Unlike the observer in onCreateView, this path leaves
         * subServiceSelected set after handling a sub-service reply.
         */
        private fun handleResource(fragment: MpChartDayFragment, it: Resource<*>?) {
            try {
                // Only top-level requests write the status into the binding's resource field;
                // sub-service loads leave it as it was.
                if (it != null && !fragment.subServiceSelected) {
                    fragment.getRoundedChartBinding().resource = it.status
                }
                // A null resource shows the generic error dialog and clears the binding's
                // resource, again only for top-level requests.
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
                // ERROR shows the timeout title with the resource's message; toString turns a null
                // message into the text null.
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
                // A resource with no data returns here, before isLoaded is set, so setDataInView
                // keeps doing nothing for it.
                if (it.data == null) {
                    return
                }
                // Set for sub-service replies as well as for top-level ones.
                fragment.isLoaded = true

                if (!fragment.subServiceSelected) {
                    fragment.getRoundedChartBinding().relProgress.visibility = View.GONE
                    // A payload of any other type throws ClassCastException here, which the outer
                    // catch logs; the progress view has already been hidden by then.
                    val updateMudraModel = it.data as EarningDashboardModel
                    fragment.earningDashboardModel = updateMudraModel
                    // A responseStatus of SU, in any letter case, counts as success; a null status
                    // is compared as an empty string and fails.
                    if ((updateMudraModel?.responseStatus ?: "").equals(
                            "SU",
                            ignoreCase = true
                        )
                    ) {
                        fragment.setDailyChartView()
                        val subService = fragment.earningDashboardModel?.earningDashboardPayload?.subServicesEarning
                        // The sub-service section appears only when the payload has
                        // subServicesEarning with visibilityFlag exactly Y. It then fills the
                        // horizontal list and picks the first entry through onSubServiceListener,
                        // which sends a request of its own.
                        if (subService != null && subService.visibilityFlag.equals("Y")){
                            fragment.getRoundedChartBinding().viewService.visibility = View.VISIBLE
                            // The section header text comes from subServiceTitle.
                            fragment.getRoundedChartBinding().textServiceHeader.text = subService.subServiceTitle
                            fragment.getRoundedChartBinding().textServiceHeader.visibility = View.VISIBLE
                            fragment.setSubServiceAdapter(subService.subServiceList)
                            fragment.getRoundedChartBinding().recyclerViewService.visibility = View.VISIBLE
                            // The first list entry becomes the selected DataItem. A null list, an
                            // empty list or null names throw here, and the outer catch then skips
                            // the rest of this branch, including showing the scroll view.
                            val firstSubService = DataItem(
                                subService.subServiceList?.get(0)?.subServiceDisplayName!!,
                                subService.subServiceList.get(0)?.subServiceName!!,
                                true
                            )
                            // The badge container is shown here, but onSubServiceListener hides it
                            // again right away until the sub-service reply is drawn.
                            fragment.getRoundedChartBinding().badgeContainerService.visibility = View.VISIBLE
                            // Index 0 matches the entry setSubServiceAdapter marks as selected.
                            fragment.onSubServiceListener(firstSubService, 0)
                        }
                        // Reached after the sub-service steps finish or are skipped because the
                        // flag is not Y.
                        fragment.getRoundedChartBinding().scrollView.visibility = View.VISIBLE
                    } else if ((fragment.earningDashboardModel?.responseCode ?: "").equals(
                            Constants.LOGOUT_RESPONSE_CODE,
                            ignoreCase = true
                        )
                    ) {
                        // Reached when responseStatus is not SU but responseCode matches
                        // Constants.LOGOUT_RESPONSE_CODE, ignoring case.
                        fragment.logoutWithClearTask()
                    } else {
                        // Any other failed reply shows responseDescription, or an empty message
                        // when it is null, with an empty title.
                        showAlertDialog(fragment, "", fragment.earningDashboardModel?.responseDescription ?: "")

                    }
                }else{
                    // as? yields null for a payload of any other type; the status check then fails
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
    private var mPosition:Int = 0
    private var actionType = ""

    private var daylist: ArrayList<String> = arrayListOf()

    /**
     * Rebuilds the label list for the statistic's identifier, top or bottom card, from the txnDate
     * values. Unlike setChart it keeps only dates that contain a comma and replaces a comma
     * followed by a space with a line break: "05 Jan, Mon" becomes "05 Jan\nMon", while a date
     * with no comma gets no label, so the list can be shorter than the bar list. Any other
     * identifier changes no list.
     */
    private fun addChartLabel(
        graphDataList: ArrayList<GraphData>?,
        statics: EarningStatistics,
        isSubService: Boolean
    ) {
        try {


            val identifier = statics.identifier
            when (identifier) {
                "T" -> {
                    if (isSubService) {
                        transactionSubServiceChartLabel.clear()
                        // graphDataList and each txnDate are asserted non-null; a null throws, and
                        // the catch logs it, leaving the list cleared or partly filled.
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) transactionSubServiceChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    } else {
                        transactionChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) transactionChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }

                    }
                }
                "B" -> {
                    if (isSubService) {
                        businessSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) businessSubServiceChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    } else {
                        businessChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) businessChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    }
                }
                "E" -> {
                    if (isSubService) {
                        earningSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) earningSubServiceChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    } else {
                        earningChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains(",")) earningChartLabel.add(
                                data.txnDate!!.replace(
                                    ", ",
                                    "\n"
                                )
                            )
                        }
                    }
                }
            }
            // Both trackers go back to 0, so the next highlight call on either card passes the
            // repeat check; showAnimationType has no branch for a previous value of 0, so that
            // call swaps the background without a slide.
            animationType = 0
            animationTypeSecond = 0

        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Highlights a top-card tab box and slides the shared animation layer toward it. Nothing
     * happens when type equals the tab already highlighted. The layer is made opaque and the slide
     * starts at once, while the blue background is put on the box 130 ms later through a posted
     * Handler. Example: moving from tab 1 to tab 3 calls showAnimationType(3, layer, 1), which
     * plays moveThird, and then stores 3.
     */
    fun blueBackgroundDrawable(view: ConstraintLayout, type: Int) {
        try {
            if (animationType != type) {
                roundedChartBinding.commonTopChart.constraintAnimation.alpha = 1f
                Handler().postDelayed({ view.background = ContextCompat.getDrawable(view.context, R.drawable.round_background_earing) }, 130)
                showAnimationType(type, roundedChartBinding.commonTopChart.constraintAnimation, animationType)
                animationType = type
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Bottom-card twin of blueBackgroundDrawable, using the constraintAnimationSecond layer and
     * the animationTypeSecond tracker.
     */
    fun blueBackgroundDrawableSecond(view: ConstraintLayout, type: Int) {
        try {
            if (animationTypeSecond != type) {
                roundedChartBinding.commonBottomChart.constraintAnimationSecond.alpha = 1f
                Handler().postDelayed({ view.background = ContextCompat.getDrawable(view.context, R.drawable.round_background_earing) }, 130)
                showAnimationType(type, roundedChartBinding.commonBottomChart.constraintAnimationSecond, animationTypeSecond)
                animationTypeSecond = type
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /* Highlights the business tab and shows the weekly chart */
    private fun configureBusinessView() {
        try {
            val topChartView = roundedChartBinding.commonTopChart
            // Tabs one and three go back to white and tab two is highlighted as type 2; the text
            // colours below follow the same split.
            val collapsingToolbarFirst = topChartView.constraintFirst
            whiteBackgroundDrawable(collapsingToolbarFirst)
            val collapsingToolbarThird = topChartView.constraintThird
            whiteBackgroundDrawable(collapsingToolbarThird)
            val collapsingToolbarSecond = topChartView.constraintSecond
            blueBackgroundDrawable(collapsingToolbarSecond, 2)

            val textFirstTabTitle = topChartView.textFirstTabTitle
            val textFirstTabAmount = topChartView.textFirstTabAmount
            val textFirstTabDes = topChartView.textFirstTabDes
            val textFirstTabYes = topChartView.textFirstTabYes
            changeUnselectText(textFirstTabTitle, textFirstTabAmount, textFirstTabDes,textFirstTabYes)

            val textSecondTabTitle = topChartView.textSecondTabTitle
            val textSecondTabAmount = topChartView.textSecondTabAmount
            val textSecondTabDes = topChartView.textSecondTabDes
            val textSecondTabYes = topChartView.textSecondTabYes
            changeSelectText(textSecondTabTitle, textSecondTabAmount, textSecondTabDes,textSecondTabYes)

            val textThirdTabTitle = topChartView.textThirdTabTitle
            val textThirdTabAmount = topChartView.textThirdTabAmount
            val textThirdTabDes = topChartView.textThirdTabDes
            val textThirdTabYes = topChartView.textThirdTabYes
            changeUnselectText(textThirdTabTitle, textThirdTabAmount, textThirdTabDes,textThirdTabYes)

            // Only the B chart stays visible; the T and E charts are hidden, along with their
            // titles below.
            topChartView.chart.visibility = View.GONE
            topChartView.montlychart.visibility = View.GONE
            topChartView.weeklychart.visibility = View.VISIBLE

            topChartView.textTitleTransaction.visibility = View.GONE
            // The B title is shown only when setChart found a count above zero for B.
            if (isBusinessThere) {
                topChartView.textTitleBusiness.visibility = View.VISIBLE
            } else {
                topChartView.textTitleBusiness.visibility = View.GONE
            }
            topChartView.textTitleEarning.visibility = View.GONE


        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /* Highlights the earnings tab and shows the monthly chart */
    private fun configureEarningsView() {

        try {
            // Same steps as configureBusinessView, with tab three highlighted as type 3 and the E
            // chart shown instead.
            val topChartView = roundedChartBinding.commonTopChart

            val collapsingToolbarFirst = topChartView.constraintFirst
            whiteBackgroundDrawable(collapsingToolbarFirst)
            val collapsingToolbarSecond = topChartView.constraintSecond
            whiteBackgroundDrawable(collapsingToolbarSecond)
            val collapsingToolbarThird = topChartView.constraintThird
            blueBackgroundDrawable(collapsingToolbarThird, 3)

            val textFirstTabTitle = topChartView.textFirstTabTitle
            val textFirstTabAmount = topChartView.textFirstTabAmount
            val textFirstTabDes = topChartView.textFirstTabDes
            val textFirstTabYes = topChartView.textFirstTabYes
            changeUnselectText(textFirstTabTitle, textFirstTabAmount, textFirstTabDes,textFirstTabYes)

            val textSecondTabTitle = topChartView.textSecondTabTitle
            val textSecondTabAmount = topChartView.textSecondTabAmount
            val textSecondTabDes = topChartView.textSecondTabDes
            val textSecondTabYes = topChartView.textSecondTabYes
            changeUnselectText(textSecondTabTitle, textSecondTabAmount, textSecondTabDes,textSecondTabYes)

            val textThirdTabTitle = topChartView.textThirdTabTitle
            val textThirdTabAmount = topChartView.textThirdTabAmount
            val textThirdTabDes = topChartView.textThirdTabDes
            val textThirdTabYes = topChartView.textThirdTabYes
            changeSelectText(textThirdTabTitle, textThirdTabAmount, textThirdTabDes,textThirdTabYes)


            topChartView.chart.visibility = View.GONE
            topChartView.weeklychart.visibility = View.GONE
            topChartView.montlychart.visibility = View.VISIBLE


            topChartView.textTitleTransaction.visibility = View.GONE
            topChartView.textTitleBusiness.visibility = View.GONE
            // The E title is shown only while setChart has marked earnings data present.
            if (isEarningsThere) {
                topChartView.textTitleEarning.visibility = View.VISIBLE
            } else {
                topChartView.textTitleEarning.visibility = View.GONE

            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }


    private fun configureSubServiceBusinessView() {
        // Highlights the second bottom tab as type 2, greys the other two, and shows only the B
        // sub-service chart, with its title when isSubServiceBusinessThere is true. The T and E
        // titles are hidden.
        try {

            whiteBackgroundDrawable(roundedChartBinding.commonBottomChart.constraintServiceFirst)
            whiteBackgroundDrawable(roundedChartBinding.commonBottomChart.constraintThirdService)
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

    private fun configureSubServiceEarningView() {
        // Highlights the third bottom tab as type 3, greys the other two, and shows only the E
        // sub-service chart, with its title when isSubServiceEarningsThere is true.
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

    private fun configureSubServiceTransactionView() {
        try {
            // The tab boxes and text colours are set by selectedFirstItem, which has no try of its
            // own, so a failure there lands in this method's catch and the chart visibility below
            // is not applied.
            selectedFirstItem()


            roundedChartBinding.commonBottomChart.chartService.visibility = View.VISIBLE
            roundedChartBinding.commonBottomChart.weeklychartService.visibility = View.GONE
            roundedChartBinding.commonBottomChart.montlychartService.visibility = View.GONE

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

    private fun configureTransactionView() {
        // Highlights the first top tab as type 1, greys tabs two and three, and shows only the T
        // chart, with its title when isTransactionThere is true.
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


            if (isTransactionThere){
                roundedChartBinding.commonTopChart.textTitleTransaction.visibility =
                    View.VISIBLE
            }else{
                roundedChartBinding.commonTopChart.textTitleTransaction.visibility =
                    View.GONE
            }

            roundedChartBinding.commonTopChart.textTitleBusiness.visibility =
                View.GONE
            roundedChartBinding.commonTopChart.textTitleEarning.visibility =
                View.GONE


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Sets the top card's graph title and badge from the statistic whose identifier matches
     * selectedItem: 1 is T, 2 is B, 3 is E, and any other value changes nothing. return@forEach
     * only ends the current element, so the loop continues, and when two statistics share an
     * identifier the later one wins.
     */
    private fun createBadgeText(earningStatistics: ArrayList<EarningStatistics>){
       try {
           run loop@ {
               earningStatistics.forEach {
                   when ((mContext as EarningDashboardActivity).selectedItem) {
                       1 -> {
                           if (it.identifier.equals("T")) {
                               setGraphValueAndRecordString(getRoundedChartBinding().commonTopChart.textTitleTransaction,it.graphLabel,getRoundedChartBinding().badgeContainer,getRoundedChartBinding().textbadgeDescription,it.recordString)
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

    /**
     * Marks the chart half of a chart/table toggle as selected and highlights the box of the
     * selected tab: on the top card, keyed by selectedItem, when isSubService is false, and on the
     * bottom card, keyed by subServiceselectedItem, when it is true.
     */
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
                when((mContext as EarningDashboardActivity).subServiceselectedItem){
                    1 -> blueBackgroundDrawableSecond(getRoundedChartBinding().commonBottomChart.constraintServiceFirst,1)
                    2 -> blueBackgroundDrawableSecond(getRoundedChartBinding().commonBottomChart.constraintServiceSecond,2)
                    3 -> blueBackgroundDrawableSecond(getRoundedChartBinding().commonBottomChart.constraintServiceFirst,3)
                }
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Uses the same mapping as createBadgeText, 1 to T, 2 to B and 3 to E, but reads
     * subServiceselectedItem and writes the bottom card's title view and badge.
     */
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
     * Puts graphLabel in the title view and shows the badge only when recordString has text. The
     * badge text is read as HTML after each "Rs." is replaced by the rupee_symbol string, so
     * "Rs.500" becomes that symbol followed by 500; if the replacement throws, the raw string is
     * parsed instead. A null badgeContainer throws before the inner try, so the caller's catch
     * handles it.
     */
    private fun setGraphValueAndRecordString(textTitleTransaction: TextView,graphLabel: String?, badgeContainer: ConstraintLayout?, textbadgeDescriptionService: TextView, recordString: String?){
        textTitleTransaction.text = graphLabel
        if (recordString.isNullOrEmpty()) { badgeContainer!!.visibility = View.GONE }
        else {
            badgeContainer!!.visibility = View.VISIBLE
            try {
                val rupeeSymbol = mContext.resources.getString(R.string.rupee_symbol)
                textbadgeDescriptionService.text = Html.fromHtml(recordString.replace("Rs.",rupeeSymbol))
            }catch (ex: Exception){
                textbadgeDescriptionService.text = Html.fromHtml(recordString)
                Crashlytics.logException(ex)
            }
        }
    }

    /**
     * Refreshes the top card around the current payload: the badge for the selected tab, the click
     * listeners, the table for the selected tab, then chart mode through setHideChartTable(0). A
     * null payload or statistics list skips only the badge step.
     */
    private fun setChartDetailsView(){
        try {
            isExecuted = true
            earningDashboardModel?.let { if (it.earningDashboardPayload != null) {
                it.earningDashboardPayload?.earningStatistics?.let { it1 ->
                    createBadgeText(it1)
                } } }
            // setOnClickListener replaces any earlier listener on a view, so calling this on every
            // refresh does not stack handlers.
            setListener()
            setTableAdapter(false)
            setHideChartTable(0)
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Switches the top card between chart and table. With 0 it shows the selected tab's chart and
     * only that tab's title, when its data flag is set, and hides the table; it does not hide the
     * other tabs' charts, which the configure methods take care of. Any other value shows the
     * table and hides all three charts and titles.
     */
    private fun setHideChartTable(tableType: Int){
        try {
            if (tableType == 0){
                when((mContext as EarningDashboardActivity).selectedItem){
                    1 -> {getRoundedChartBinding().commonTopChart.chart?.visibility = View.VISIBLE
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

    /**
     * Runs when a sub-service is picked in the list, and for the first entry when handleResource
     * shows the list. It records the code for analytics, counts the pick, hides the bottom card
     * and its badge, sets subServiceSelected and shows the progress view, then asks for data of
     * serviceName plus the picked code. The flag is set before the request so that the reply is
     * routed to the bottom card.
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
            // setSubServiceDailyChartView scrolls only once this count is above 1.
            scrollCount++

            try {
                roundedChartBinding.commonBottomChart.chartService.setVisibility(View.GONE)
                roundedChartBinding.commonBottomChart.weeklychartService.setVisibility(View.GONE)
                roundedChartBinding.commonBottomChart.montlychartService.setVisibility(View.GONE)
                // Puts the bottom toggle back into chart mode while the card is hidden, so a table
                // left open for the previous sub-service does not come back with the new data.
                selectServiceChartView()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            // The card stays hidden until the reply arrives; setSubServiceDailyChartView or the
            // observer's error branch shows it again.
            roundedChartBinding.commonBottomChart.root.setVisibility(View.GONE)
            roundedChartBinding.badgeContainerService.setVisibility(View.GONE)
            subServiceSelected = true
            roundedChartBinding.relProgress.setVisibility(View.VISIBLE)
            // The period is DAILY here, while the top-level request in onViewCreated passes
            // actionType.
            walletHistoryViewModel.earningDashboardApi(serviceName, subServiceData.serviceCode, "DAILY")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fills the bottom card from earningSubServiceDashboardModel: unhides it, applies the selected
     * bottom tab, fills the three tabs and their charts by identifier, then sets the toggle, the
     * table, the badge and chart mode.
     */
    private fun setSubServiceDailyChartView() {
        try {
            roundedChartBinding.commonBottomChart.root.visibility = View.VISIBLE
            roundedChartBinding.commonBottomChart.chartService.visibility = View.VISIBLE
            roundedChartBinding.badgeContainerService.visibility = View.VISIBLE

            // The tab layout is applied only while a sub-service reply is being handled; the
            // observer clears the flag after this method returns.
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
                // Example: the first pick makes scrollCount 1 and nothing scrolls; the second
                // makes it 2, so after 300 ms scrollY animates over 300 ms to the bottom of
                // viewService, read when the delayed block runs.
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
            // A null payload or statistics list throws here, and the outer catch logs it, leaving
            // the card visible but not filled.
            for (earnningStatics in earningStatistics!!) {
                when (earnningStatics.identifier) {
                    "T" -> {
                        roundedChartBinding.commonBottomChart.textFirstTabServiceTitle.text = earnningStatics.label
                        // T values are shown as sent, with no rupee replacement, unlike B and E.
                        roundedChartBinding.commonBottomChart.textFirstTabServiceAmount.text = earnningStatics.todayCount
                        roundedChartBinding.commonBottomChart.textFirstTabServiceDes.text =
                            Html.fromHtml(earnningStatics.yesterdayCount)
                        roundedChartBinding.commonBottomChart.textFirstTabServiceYes.text = earnningStatics.yesterdayTotalText
                        // The graph data comes from position 0 of the list rather than from the
                        // matched statistic, so the payload is expected to list T, B and E at
                        // positions 0, 1 and 2; a missing position yields an empty list and no
                        // bars.
                        graphDataList =
                            earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.graphDataList
                                ?: ArrayList<GraphData>()
                        setChart(roundedChartBinding.commonBottomChart.chartService, 0, graphDataList,earnningStatics,true)
                        roundedChartBinding.commonBottomChart.textTitleService.text = earnningStatics.graphLabel
                    }
                    "B" -> {
                        roundedChartBinding.commonBottomChart.textSecondTabServiceTitle.text = earnningStatics.label
                        try {
                            // Each "Rs." becomes the rupee_symbol string; a null todayCount or
                            // yesterdayCount throws, and the catch writes the raw values instead.
                            roundedChartBinding.commonBottomChart.textSecondTabServiceAmount.text = earnningStatics.todayCount!!.replace("Rs." , mContext.resources.getString(R.string.rupee_symbol))
                            roundedChartBinding.commonBottomChart.textSecondTabServiceDes.text = Html.fromHtml(earnningStatics.yesterdayCount!!.replace("Rs." , mContext.resources.getString(R.string.rupee_symbol)))

                        }catch (e: Exception){
                            roundedChartBinding.commonBottomChart.textSecondTabServiceAmount.text = earnningStatics.todayCount
                            roundedChartBinding.commonBottomChart.textSecondTabServiceDes.text =
                                Html.fromHtml(earnningStatics.yesterdayCount)
                            Crashlytics . logException (e)
                        }
                        roundedChartBinding.commonBottomChart.textSecondTabServiceYes.text = earnningStatics.yesterdayTotalText
                        graphDataList =
                            earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(1)?.graphDataList
                                ?: ArrayList<GraphData>()
                        // The chart view named weekly holds the B series, and the one named
                        // monthly holds the E series.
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

    /**
     * Fills the top card from earningDashboardModel: the update time, then for each statistic its
     * tab texts, chart and graph title by identifier, then the details, the selected tab's layout
     * and chart mode. B and E amounts get the rupee symbol; T values are shown as sent.
     */
    fun setDailyChartView() {
        try{
            // lastUpdateTime is read as HTML; a null value shows an empty text.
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
                        // Chart data is taken by list position, 0 for T, 1 for B and 2 for E, the
                        // same order setTableAdapter relies on; a missing position passes null,
                        // which setChart rejects by throwing inside its own try.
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
                        try{
                            roundedChartBinding.commonTopChart.textSecondTabAmount.text = it.todayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            roundedChartBinding.commonTopChart.textSecondTabDes.text =
                                Html.fromHtml(it.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))
                        }catch (e:Exception)
                        {
                            roundedChartBinding.commonTopChart.textSecondTabAmount.text = it.todayCount
                            roundedChartBinding.commonTopChart.textSecondTabDes.text =
                                Html.fromHtml(it.yesterdayCount)
                            Crashlytics.logException(e)
                        }
                        roundedChartBinding.commonTopChart.textSecondTabYes.text =
                            it.yesterdayTotalText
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
                        setChart(
                            roundedChartBinding.commonTopChart.montlychart, 0,
                            earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(
                                2
                            )?.graphDataList, it, false
                        )
                        roundedChartBinding.commonTopChart.textTitleEarning.text=it.graphLabel
                    }
                }
                // These two run once per statistic, inside the loop; with no statistics neither
                // runs and the footer keeps its old text.
                createSpannabel(false)
                roundedChartBinding.textBottomView.text =
                    earningDashboardModel?.earningDashboardPayload?.footerText ?: ""
            }
            // Runs after the loop, so the data flags written by setChart are current when
            // setHideChartTable and the configure methods read them.
            setChartDetailsView()
            when (((mContext as EarningDashboardActivity).selectedItem)) {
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
            Crashlytics.logException(e)
        }
    }

    /**
     * Set the Table/Chart View and Icons respectively
     */
    private fun setHideChartTableService(type: Int) {
        try {
            // Bottom-card twin of setHideChartTable, keyed by subServiceselectedItem: 0 shows the
            // selected sub-service chart, with its title when its flag is set, and hides the
            // table; any other value shows the table and hides all charts and titles.
            if (type == 0) {
                when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                    1 -> {
                        roundedChartBinding.commonBottomChart.chartService?.visibility = View.VISIBLE
                        if (isSubServiceTransactionThere) {
                            roundedChartBinding.commonBottomChart.textTitleService?.visibility = View.VISIBLE
                        } else {
                            roundedChartBinding.commonBottomChart.textTitleService?.visibility = View.GONE
                        }
                        roundedChartBinding.commonBottomChart.textTitleBusinessService?.visibility = View.GONE
                        roundedChartBinding.commonBottomChart.textTitleEarningService?.visibility = View.GONE
                    }
                    2 -> {
                        roundedChartBinding.commonBottomChart.weeklychartService?.visibility = View.VISIBLE
                        roundedChartBinding.commonBottomChart.textTitleService?.visibility = View.GONE
                        if (isSubServiceBusinessThere) {
                            roundedChartBinding.commonBottomChart.textTitleBusinessService?.visibility = View.VISIBLE
                        } else {
                            roundedChartBinding.commonBottomChart.textTitleBusinessService?.visibility = View.GONE
                        }
                        roundedChartBinding.commonBottomChart.textTitleEarningService?.visibility = View.GONE
                    }
                    3 -> {
                        roundedChartBinding.commonBottomChart.montlychartService?.visibility = View.VISIBLE
                        roundedChartBinding.commonBottomChart.textTitleService?.visibility = View.GONE
                        roundedChartBinding.commonBottomChart.textTitleBusinessService?.visibility = View.GONE

                        if(isSubServiceEarningsThere) {
                            roundedChartBinding.commonBottomChart.textTitleEarningService?.visibility = View.VISIBLE
                        } else {
                            roundedChartBinding.commonBottomChart.textTitleEarningService?.visibility = View.GONE
                        }
                    }
                }
                roundedChartBinding.commonBottomChart.constratintTableService?.visibility = View.GONE
            } else {
                roundedChartBinding.commonBottomChart.constratintTableService?.visibility = View.VISIBLE
                roundedChartBinding.commonBottomChart.chartService?.visibility = View.GONE
                roundedChartBinding.commonBottomChart.weeklychartService?.visibility = View.GONE
                roundedChartBinding.commonBottomChart.montlychartService?.visibility = View.GONE
                roundedChartBinding.commonBottomChart.textTitleService?.visibility = View.GONE
                roundedChartBinding.commonBottomChart.textTitleBusinessService?.visibility = View.GONE
                roundedChartBinding.commonBottomChart.textTitleEarningService?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Inactive Product layout manager
     */
    private fun setInactiveLayoutManager() {
        try {
            val gridLayoutManager: GridLayoutManager
            var euarningInactiveProductAdapter: EarningInactiveProductAdapter? = null
            // Four fixed sample products, each with a title, an earn-up-to text and an icon, are
            // laid out in a four-column grid; with no activity attached the adapter is null and
            // the grid shows nothing.
            gridLayoutManager = GridLayoutManager(activity, 4)
            roundedChartBinding.recyclerInactiveProduct.layoutManager = gridLayoutManager

            var mDataItemList = ArrayList<DataItemInactive>()
            var mDataItem = DataItemInactive("Yes Bank\nDMT","Earn Upto 40K", R.drawable.inactive_prize)
            var mDataItem1 = DataItemInactive("Cash-In\n Cash-Out","Earn Upto 20K", R.drawable.inactive_transfer)
            var mDataItem2 = DataItemInactive("MPOS+","Earn Upto 10K", R.drawable.inactive_prize)
            var mDataItem3 = DataItemInactive("Flights","Earn Upto 40K", R.drawable.inactive_prize)
            mDataItemList.add(mDataItem)
            mDataItemList.add(mDataItem1)
            mDataItemList.add(mDataItem2)
            mDataItemList.add(mDataItem3)
            euarningInactiveProductAdapter = activity?.let { EarningInactiveProductAdapter(it, mDataItemList) }

            //Added for offset
            activity?.let {
                val itemOffsetDecoration = ItemOffsetDecoration(it, R.dimen.item_offset)
                roundedChartBinding.recyclerInactiveProduct.addItemDecoration(itemOffsetDecoration)
            }
            roundedChartBinding.recyclerInactiveProduct.adapter = euarningInactiveProductAdapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Add click listener
     */
    private fun setListener() {
        // onClick tells these ten views apart by id, so the layout ids must stay the ones matched
        // there.
        try {
            roundedChartBinding.commonTopChart.constraintFirst.setOnClickListener(this)
            roundedChartBinding.commonTopChart.constraintSecond.setOnClickListener(this)
            roundedChartBinding.commonTopChart.constraintThird.setOnClickListener(this)
            roundedChartBinding.commonTopChart.constraintChartSelect.setOnClickListener(this)
            roundedChartBinding.commonTopChart.constraintTableSelect.setOnClickListener(this)
            roundedChartBinding.commonBottomChart.constraintTableSelectService.setOnClickListener(this)
            roundedChartBinding.commonBottomChart.constraintChartSelectService.setOnClickListener(this)
            roundedChartBinding.commonBottomChart.constraintServiceFirst.setOnClickListener(this)
            roundedChartBinding.commonBottomChart.constraintServiceSecond.setOnClickListener(this)
            roundedChartBinding.commonBottomChart.constraintThirdService.setOnClickListener(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Set Sub-Chart data according to recycler view selection
     */
    private fun setSubChartDetailView() {
        // The table is built first, then the badge, then chart mode; a null sub-service payload
        // gives an empty statistics list, which leaves the badge as it was.
        try {
            var earningStatistics: ArrayList<EarningStatistics>

            setTableAdapter(true)
            earningStatistics = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics ?: ArrayList()
            createSubServiceBadgeText(earningStatistics)


            setHideChartTableService(0)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Setting sub services recycler adapter
     */
    private fun setSubServiceAdapter(subServiceList: ArrayList<EarningSubServices>?) {
        // Builds one DataItem per sub-service with display name, code and a selected flag that is
        // true only for index 0, then shows them in a horizontal list whose adapter receives this
        // fragment as its SubServiceInterface. A null list or a null name throws, and the catch
        // leaves the previous adapter in place.
        try {
            var mSubServiceAdapter: EarningDiscoverServiceAdapter?
            var mDataItemList = ArrayList<DataItem>()
            for ((counter , services) in subServiceList!!.iterator().withIndex()) {
                if (counter == 0) {
                    mDataItemList.add(DataItem(services.subServiceDisplayName!!, services.subServiceName!!, true))
                }else {
                    mDataItemList.add(DataItem(services.subServiceDisplayName!!, services.subServiceName!!, false))
                }
            }
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            roundedChartBinding.recyclerViewService?.layoutManager = layoutManager
            // With no activity attached the adapter is null and the list shows nothing.
            mSubServiceAdapter = activity?.let { EarningDiscoverServiceAdapter(it, mDataItemList, this) }
            roundedChartBinding.recyclerViewService?.adapter = mSubServiceAdapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    // Selected item 1..3 picks earning statistics entry 0..2 for the table.
    private fun setTableAdapter(isSubService: Boolean)
    {
        // Builds the table rows for the selected tab from that statistic's graphDataList: date,
        // value and highestFlag, with null fields turned into empty strings. Item 1 uses the count
        // as sent; items 2 and 3 put the rupee_symbol string in front, so a count of 1200 shows as
        // that symbol followed by 1200.
        try {

            val dataTableItems = arrayListOf<DataTableItem>()

            if(isSubService)
            {
                when((mContext as EarningDashboardActivity).subServiceselectedItem)
                {
                    1->
                    {
                          // The bottom card falls back to empty strings when the statistic or its
                          // labels are missing.
                          roundedChartBinding.commonBottomChart.textTimePeriodService.text = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.tableLabel ?: ""
                          roundedChartBinding.commonBottomChart.textTimeTransactionCountService.text = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.graphLabel ?: ""

                          earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.graphDataList?.let { graphDataList ->
                            graphDataList.forEach {data->
                                dataTableItems.add(DataTableItem(data.txnDate?:"",data.txnCount?:"",data.highestFlag?:""))
                            }
                        }
                    }
                    2->
                    {
                          roundedChartBinding.commonBottomChart.textTimePeriodService.text = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(1)?.tableLabel ?: ""
                          roundedChartBinding.commonBottomChart.textTimeTransactionCountService.text = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(1)?.graphLabel ?: ""

                           earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(1)?.graphDataList?.let { graphDataList ->
                            graphDataList.forEach {data->
                                dataTableItems.add(DataTableItem(data.txnDate?:"",mContext.resources.getString(R.string.rupee_symbol) + (data.txnCount?:""),data.highestFlag?:""))
                            }
                        }
                    }
                    3->
                    {
                          roundedChartBinding.commonBottomChart.textTimePeriodService.text = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.tableLabel ?: ""
                          roundedChartBinding.commonBottomChart.textTimeTransactionCountService.text = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.graphLabel ?: ""

                           earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.graphDataList?.let { graphDataList ->
                            graphDataList.forEach {data->
                                dataTableItems.add(DataTableItem(data.txnDate?:"",mContext.resources.getString(R.string.rupee_symbol) + (data.txnCount?:""),data.highestFlag?:""))
                            }
                        }
                    }

                }

                // A new layout manager and adapter replace the old ones on each call; with no
                // activity attached the adapter is null and the table shows nothing.
                val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                 roundedChartBinding.commonBottomChart.recyclerTableViewService?.layoutManager = linearLayoutManager

                 var adapter: TableViewEarningAdapter? = null
                activity?.let {
                    adapter = TableViewEarningAdapter(it, dataTableItems)
                }
                 roundedChartBinding.commonBottomChart.recyclerTableViewService?.adapter = adapter
            }
            else
            {
                when((mContext as EarningDashboardActivity).selectedItem)
                {
                    1->
                    {
                          roundedChartBinding.commonTopChart.textTimePeriod.text = earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.tableLabel
                          roundedChartBinding.commonTopChart.textTimeTransactionCount.text = earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.graphLabel

                          earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.graphDataList?.let { graphDataList ->
                            graphDataList.forEach {data->
                                dataTableItems.add(DataTableItem(data.txnDate?:"",data.txnCount?:"",data.highestFlag?:""))
                            }
                        }
                    }
                    2->
                    {
                          roundedChartBinding.commonTopChart.textTimePeriod.text = earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(1)?.tableLabel
                          roundedChartBinding.commonTopChart.textTimeTransactionCount.text = earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(1)?.graphLabel

                          earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(1)?.graphDataList?.let { graphDataList ->
                            graphDataList.forEach {data->
                                dataTableItems.add(DataTableItem(data.txnDate?:"",mContext.resources.getString(R.string.rupee_symbol) + (data.txnCount?:""),data.highestFlag?:""))
                            }
                        }
                    }
                    3->
                    {
                          roundedChartBinding.commonTopChart.textTimePeriod.text = earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.tableLabel
                          roundedChartBinding.commonTopChart.textTimeTransactionCount.text = earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.graphLabel

                           earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.graphDataList?.forEach{data->
                            dataTableItems.add(DataTableItem(data.txnDate?:"",mContext.resources.getString(R.string.rupee_symbol) + (data.txnCount?:""),data.highestFlag?:""))
                        }
                    }
                }

                val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                 roundedChartBinding.commonTopChart.recyclerTableView?.layoutManager = linearLayoutManager

                var adapter: TableViewEarningAdapter? = null
                activity?.let {
                    adapter = TableViewEarningAdapter(it, dataTableItems)
                }
                 roundedChartBinding.commonTopChart.recyclerTableView?.adapter = adapter
            }
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private fun showOffers() {
        try {
            // With campaignFlag set to Y, preCampaignBanner fills two offer slots and gets this
            // fragment as its callback; otherwise, including when the key is missing,
            // serviceOfferDisplay fills three slots.
            if ("Y" == defPref().getString("campaignFlag", "N")) {
                // The campaign branch runs only with an activity attached; the other branch calls
                // requireActivity, which throws when detached, and the catch logs it.
                if(activity!=null)preCampaignBanner("spiceHistory_offers",requireActivity().localClassName,mContext,"", roundedChartBinding.offerServices,roundedChartBinding.serviceOfferOne,roundedChartBinding.offerTxtOne,roundedChartBinding.offerKnowMore,roundedChartBinding.serviceOfferTwo,roundedChartBinding.offerTxtTwo,roundedChartBinding.offerKnowMoreTwo, this)
            } else {
                serviceOfferDisplay("spiceHistory_offers",requireActivity().localClassName,mContext,"", roundedChartBinding.offerServices,roundedChartBinding.serviceOfferOne,roundedChartBinding.serviceOfferTwo,roundedChartBinding.serviceOfferThree,roundedChartBinding.offerTxtOne,roundedChartBinding.offerTxtTwo,roundedChartBinding.offerTxtThree)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun animateFirstChart(chart: BarChart) {
        // Starts a 1000 ms Y-axis animation on a top-card chart and redraws it; the top tab clicks
        // call it.
        try {
            chart.animateY(1000)
            chart.invalidate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun animateSEcondChart(chartService: BarChart) {
        // Same 1000 ms Y-axis animation for a bottom-card chart; the bottom tab clicks call it.
        try {
            chartService.animateY(1000)
            chartService.invalidate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun changeSelectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView, textFirstTabYes: TextView) {
        // Colours all four texts of the selected tab white.
        try {
            textViewFirst.setTextColor(Color.WHITE)
            textViewSecond.setTextColor(Color.WHITE)
            textViewThird.setTextColor(Color.WHITE)
            textFirstTabYes.setTextColor(Color.WHITE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun changeUnselectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView, textSecondTabYes: TextView) {
        // Colours an unselected tab's texts: the amount in light_black_low, the other three in
        // grey_text_earning. Nothing changes while no activity is attached.
        try {
            if (activity != null) {
                textViewFirst.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_text_earning))
                textViewSecond.setTextColor(ContextCompat.getColor(activity!!, R.color.light_black_low))
                textViewThird.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_text_earning))
                textSecondTabYes.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_text_earning))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    fun chartTableSelect(view: ConstraintLayout) {
        // Paints one half of a chart/table toggle as selected. The background must be a
        // LayerDrawable: the two table views use the layer gradientDrawbleRight and any other view
        // the layer gradientDrawbleLeft, which gets a light blue fill and a 2 px stroke. mutate
        // keeps the change off other views that share the drawable. Other background types are
        // ignored; a missing layer throws and is logged.
        try {
            if (activity != null) {
                val background = view.background.mutate()
                if (background is LayerDrawable) {
                    (background.mutate() as LayerDrawable)
                            .apply {
                                if (view == roundedChartBinding.commonBottomChart.constraintChartSelectService || view == roundedChartBinding.commonBottomChart.constraintTableSelectService) {
                                    if (view == roundedChartBinding.commonBottomChart.constraintTableSelectService) {
                                        (findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                        }
                                    } else {
                                        (findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                        }
                                    }
                                } else {
                                    if (view == roundedChartBinding.commonTopChart.constraintTableSelect) {
                                        (findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                        }
                                    } else {
                                        (findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.blue_background_light))
                                        }
                                    }
                                }
                                invalidateSelf()
                            }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun chartTableUnSelect(view: ConstraintLayout) {
        // Reverse of chartTableSelect: the same layer choice, with a white fill and an
        // earning_border_tab stroke.
        try {
            if (activity != null) {
                val background = view.background.mutate()
                if (background is LayerDrawable) {
                    (background.mutate() as LayerDrawable)
                            .apply {
                                if (view == roundedChartBinding.commonBottomChart.constraintChartSelectService || view == roundedChartBinding.commonBottomChart.constraintTableSelectService) {
                                    if (view == roundedChartBinding.commonBottomChart.constraintTableSelectService) {
                                        (findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.white))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.earning_border_tab))
                                        }
                                    } else {
                                        (findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.white))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.earning_border_tab))
                                        }
                                    }
                                } else {
                                    if (view == roundedChartBinding.commonTopChart.constraintTableSelect) {
                                        (findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.white))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.earning_border_tab))
                                        }
                                    } else {
                                        (findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable).apply {
                                            setColor(ContextCompat.getColor(activity!!, R.color.white))
                                            setStroke(2, ContextCompat.getColor(activity!!, R.color.earning_border_tab))
                                        }
                                    }
                                }
                                invalidateSelf()
                            }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveFive(view: ConstraintLayout) {
        // showAnimationType plays this when tab 1 is highlighted after tab 2.
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_center_first
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveThird(view: ConstraintLayout) {
        // showAnimationType plays this when tab 3 is highlighted after tab 1.
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_start_end
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveSecond(view: ConstraintLayout) {
        // showAnimationType plays this when tab 3 is highlighted after tab 2.
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_center_end
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveFour(view: ConstraintLayout) {
        // showAnimationType plays this when tab 2 is highlighted after tab 3.
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_end_center
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveSix(view: ConstraintLayout) {
        // showAnimationType plays this when tab 1 is highlighted after tab 3.
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_end_start
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveFirst(view: ConstraintLayout) {
        // showAnimationType plays this when tab 2 is highlighted after tab 1.
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_start_center
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is set here, before onCreateView, which inflates the layout with it.
        mContext = context
    }

    /**
     * Routes clicks by view id. Top and bottom tab clicks both set selectedItem and
     * subServiceselectedItem to the same number, so a tab picked on one card moves the other
     * card's selection too. Tab changes run only when Util.multiClick() returns true, while toggle
     * clicks always switch mode. Each branch first logs an analytics event built from serviceName,
     * actionType and, for the bottom card, subServiceName.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.constraintFirst -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$actionType-Transactions clicked chart",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    (mContext as EarningDashboardActivity).selectedItem = 1
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 1
                    if (Util.multiClick()) {
                        // setDataInView applies the new tab to the loaded cards; the chart is then
                        // animated and the details and chart mode applied once more.
                        setDataInView()
                        animateFirstChart(roundedChartBinding.commonTopChart.chart)
                        setChartDetailsView()
                        selectChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            R.id.constraintSecond -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$actionType-Business clicked chart",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    (mContext as EarningDashboardActivity).selectedItem = 2
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 2
                    if (Util.multiClick()) {
                        setDataInView()
                        animateFirstChart(roundedChartBinding.commonTopChart.weeklychart)
                        setChartDetailsView()
                        selectChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            R.id.constraintThird -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$actionType-Earnings clicked chart",
                        "clicked",
                        "Earning Transaction"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    (mContext as EarningDashboardActivity).selectedItem = 3
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 3
                    if (Util.multiClick()) {
                        setDataInView()
                        animateFirstChart(roundedChartBinding.commonTopChart.montlychart)
                        setChartDetailsView()
                        selectChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            R.id.constraintServiceFirst -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$subServiceName-$actionType-Transactions subservice clicked",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    (mContext as EarningDashboardActivity).selectedItem = 1
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 1
                    if (Util.multiClick()) {
                        // Bottom tab: setDataInView refreshes the top card for the same number,
                        // then the bottom chart is animated and its details and chart mode
                        // applied.
                        setDataInView()
                        animateSEcondChart(roundedChartBinding.commonBottomChart.chartService)

                        setSubChartDetailView()
                        selectServiceChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            R.id.constraintServiceSecond -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$subServiceName-$actionType-Business clicked chart",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                (mContext as EarningDashboardActivity).selectedItem = 2
                (mContext as EarningDashboardActivity).subServiceselectedItem = 2
                if (Util.multiClick()) {
                    setDataInView()
                    animateSEcondChart(roundedChartBinding.commonBottomChart.weeklychartService)

                    setSubChartDetailView()
                    selectServiceChartView()
                }
            }
            R.id.constraintThirdService -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$subServiceName-$actionType-Earning clicked chart",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    (mContext as EarningDashboardActivity).selectedItem = 3
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 3
                    if (Util.multiClick()) {
                        setDataInView()
                        animateSEcondChart(roundedChartBinding.commonBottomChart.montlychartService)

                        setSubChartDetailView()
                        selectServiceChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // The chart icon logs an event for the selected tab, then switches the top card to
            // chart mode whatever the tab.
            R.id.constraintChartSelect -> {
                when ((mContext as EarningDashboardActivity).selectedItem) {
                    1 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType-Transactions clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    2 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType-Business clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType-Earning clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

                selectChartView()
            }
            // The table icon logs an event for the selected tab, then switches the top card to
            // table mode.
            R.id.constraintTableSelect -> {
                when ((mContext as EarningDashboardActivity).selectedItem) {
                    1 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType-Transactions clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    2 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType Business clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType Earning clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

                selectTableView()
            }
            // Bottom chart icon: an event keyed by subServiceselectedItem, then chart mode on the
            // bottom card.
            R.id.constraintChartSelectService -> {
                when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                    1 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Transaction subservice clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    2 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Business subservice clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Earning subservice clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

                selectServiceChartView()
            }


            // Bottom table icon: an event keyed by subServiceselectedItem, then table mode on the
            // bottom card.
            R.id.constraintTableSelectService -> {
                when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                    1 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Transaction subservice clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    2 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Business subservice clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Earning subservice clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

                selectTableServiceView()
            }
        }
    }

    override fun onAddaPollItemClickListener(position: Int) {
        // Places the campaign banner again when campaignFlag is Y and an activity is attached;
        // CommonUtil gets this fragment as its AddaPollCallBack in setupViewPager.
        try {
            if ("Y" == defPref(this).getString("campaignFlag", "N")) {
                activity?.let {
                    preCampaignBanner("spiceHistory_offers", requireActivity().localClassName, mContext, "",  roundedChartBinding.offerServices,  roundedChartBinding.serviceOfferOne,  roundedChartBinding.offerTxtOne,  roundedChartBinding.offerKnowMore,
                        roundedChartBinding.serviceOfferTwo,  roundedChartBinding.offerTxtTwo,  roundedChartBinding.offerKnowMoreTwo, this)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflater comes from mContext, so onAttach must have run first.
        roundedChartBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rounded_chart, container, false)

        // The arguments written by getInstance are read here; missing strings become empty.
        mPosition = requireArguments().getInt("position")
        serviceName = requireArguments().getString("serviceName") ?: ""

        actionType = requireArguments().getString("actionType") ?: ""

        // ViewModelProviders.of(this) scopes the view model to this fragment, so each instance has
        // its own requests and LiveData.
        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)

        roundedChartBinding.loadingView.framelayout.setBackgroundColor(resources.getColor(R.color.white))

        // The one observer for all dashboard replies, tied to the view lifecycle; success and
        // error are routed by subServiceSelected.
        walletHistoryViewModel.earningDashboardApi.observe(
            viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The progress view is hidden for both top-level and sub-service replies.
                        roundedChartBinding.relProgress.visibility = View.GONE
                        // This is set only by onSubServiceListener. setSubServiceDailyChartView
                        // restores the bottom chart views hidden there, and the flag is reset so a
                        // later plain reload does not redo this.
                        if (subServiceSelected) {
                            earningSubServiceDashboardModel = it.data as? EarningDashboardModel
                            // The bottom card is drawn only while the fragment is added; the flag
                            // is cleared and the top toggle put back in chart mode either way.
                            if (isAdded) {
                                setSubServiceDailyChartView()
                            }
                            subServiceSelected = false

                            selectChartView()
                        } else {
                            // A top-level reply replaces earningDashboardModel and marks this
                            // fragment loaded; drawing the card then needs isAdded.
                            earningDashboardModel = it.data as EarningDashboardModel
                            isLoaded = true
                            if (isAdded) {
                                setDailyChartView()
                                setDataInView()
                            }
                        }
                    }
                    // The LOADING state changes nothing.
                    Status.ERROR -> {
                        // An error hides the progress view; for a pending sub-service request it
                        // also shows the bottom card again, clears the flag and resets the bottom
                        // toggle. Every error ends in a dialog with the message.
                        roundedChartBinding.relProgress.visibility = View.GONE
                        if (subServiceSelected) {
                            roundedChartBinding.commonBottomChart.root.visibility = View.VISIBLE
                            subServiceSelected = false
                            selectServiceChartView()
                        }
                        showAlertDialog(this, resources.getString(R.string.timeout_error_title), it.message.toString())
                    }

                    Status.LOADING -> {

                    }
                }
            }
        )

        // Offers are placed once per view creation; onAddaPollItemClickListener can place the
        // campaign variant again later.
        showOffers()

        return roundedChartBinding.root
    }

    /**
     * On each resume: the screen name and an analytics event, then milestone pagers when
     * milestone_visibility is exactly Y (case-sensitive, a missing key reads as empty), then
     * setDataInView to reapply the selected tabs.
     */
    override fun onResume() {
        super.onResume()
        try {
            MudraApplication.setScreenName(
                activity,
                "ChartFragment_"+actionType,
                "ChartFragment_"+actionType
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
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
        if (defaultSP.getString(
                "milestone_visibility",
                ""
            ).equals("Y", ignoreCase = false)
        ) {
            try {
                // An Int result from checkAndGetMilestone skips the milestone setup; any other
                // value is cast to OfferTag. A missing parent or a parent of another type throws,
                // and the outer catch logs it.
                val mMileStoneModel =
                    (parentFragment as EarningMainFragment?)!!.checkAndGetMilestone(serviceName)
                if (mMileStoneModel !is Int) {
                    mMileStoneModel as MilestoneofferModel.OfferTag
                    var location = ""
                    var mname = ""
                    try {
                        // earningPlacement decides which pager setupViewPager fills, and name
                        // titles the page; if reading them throws, both stay empty, which hides
                        // both pagers.
                        location = mMileStoneModel.earningPlacement
                        mname = mMileStoneModel.name
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    // Only offers flagged onTop get a page, all in one pager. Each one is wrapped
                    // on its own, so one bad offer does not stop the rest.
                    milestoneAdapter = null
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

        setDataInView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Position 0 of the service ALL, matched exactly, reuses the model the host activity
            // already holds and draws at once, marking this fragment and the activity loaded;
            // every other case requests data with an empty sub-service code and actionType as the
            // period.
            if (mPosition == 0 && serviceName.equals("ALL")) {
                earningDashboardModel = (mContext as EarningDashboardActivity?)?.earningDashboardModel

                setDailyChartView()
                roundedChartBinding.scrollView.setVisibility(View.VISIBLE)
                (mContext as EarningDashboardActivity).isLoaded = true

                isLoaded = true
            } else {
                walletHistoryViewModel.earningDashboardApi(serviceName, "", actionType)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Chart mode for the top card: the table half turns white, the chart half blue,
     * setHideChartTable(0) shows the chart, the table icon is tinted grey by multiply and the
     * chart icon white.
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
     * Bottom-card twin of selectChartView, ending in setHideChartTableService(0).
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
     * Table mode for the bottom card: the chart half turns white, the table half blue, the table
     * is shown, and the icons are tinted the opposite way to chart mode.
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
     * Table mode for the top card, the mirror of selectChartView, ending with the chart icon
     * tinted grey.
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
     * Highlights the first bottom tab as type 1 and colours its texts white, while tabs two and
     * three get white boxes and grey text. It has no try of its own, so a failure reaches the
     * caller's catch.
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

    // Fills the values and labels for the identifier of the statistics (T, B or E),
    // for the main or the sub-service chart, and draws them as bars.
    fun setChart(
        chart: BarChart,
        type: Int,
        graphDataList: java.util.ArrayList<GraphData>?,
        statics: EarningStatistics,
        isSubService: Boolean
    ){

        // isAnyDataAvailable turns true at the first count above zero; isHighestPresent records
        // whether any point has highestFlag Y; index is the x position given to the next bar.
        var isAnyDataAvailable = false
        var isHighestPresent = false
        var index = 0

        try {
            // The series and labels for this identifier start empty on each call, so a redraw
            // never appends to old bars; an identifier other than T, B or E clears nothing.
            if (isSubService){
                if (statics.identifier.equals("T")){
                    transactionSubServiceChartValue.clear()
                    transactionSubServiceChartLabel.clear()
                }else if (statics.identifier.equals("B")){
                    businessSubServiceChartValues.clear()
                    businessSubServiceChartLabel.clear()
                }else if (statics.identifier.equals("E")){
                    earningSubServiceChartValues.clear()
                    earningSubServiceChartLabel.clear()
                }

            }else{
                if (statics.identifier.equals("T")){
                    transactionChartValue.clear()
                    transactionChartLabel.clear()
                }else if (statics.identifier.equals("B")){
                    businessChartValues.clear()
                    businessChartLabel.clear()
                }else if (statics.identifier.equals("E")){
                    earningChartValues.clear()
                    earningChartLabel.clear()
                }
            }
            try{
                // The chart's own data and formatter are reset in a separate try, so a failure
                // there still lets the configuration below run.
                chart.clearValues()
                chart.xAxis.valueFormatter = null
                chart.notifyDataSetChanged()
                chart.clear()
                chart.invalidate()
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
           chart.description.text = ""
            chart.setNoDataText(resources.getString(R.string.no_chart_data))
            chart.legend.isEnabled = false
            chart.setPinchZoom(false)
            chart.axisRight.isEnabled = false
            chart.axisRight.maxWidth = 0f
            chart.axisRight.minWidth = 0f
            chart.axisLeft.setDrawAxisLine(false)
            chart.axisLeft.granularity = 1f
            chart.axisLeft.isGranularityEnabled = true
            // The left axis starts at 0 and steps by at least 1, so small counts get whole-number
            // ticks.
            chart.axisLeft.axisMinimum = 0f
            chart.axisLeft.textSize = 10f
            chart.axisLeft.xOffset = 8f
            // Axis colours fall back to Color.GRAY while no activity is attached.
            chart.axisLeft.textColor = activity?.let { ContextCompat.getColor(it,R.color.chart_text_color)} ?: Color.GRAY
            chart.axisLeft.gridColor = activity?.let { ContextCompat.getColor(it,R.color.new_grey)} ?: Color.GRAY
            chart.axisLeft.gridLineWidth = 1f
            // Touch and pinch zoom are off, so bars cannot be highlighted or scaled.
            chart.setTouchEnabled(false)
            chart.setFitBars(true)
            val xAxis = chart.xAxis
            xAxis.textSize = 9f
            xAxis.yOffset = 6f
            xAxis.textColor = activity?.let { ContextCompat.getColor(it,R.color.chart_text_color)} ?: Color.GRAY
            chart.extraBottomOffset = 12f
            chart.extraTopOffset = 25f
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            // Every call in this fragment passes 0, so each chart gets CustomXAxisRenderer on the
            // left-axis transformer.
            if (type == 0) {
                chart.xAxisRenderer = CustomXAxisRenderer(
                    chart.viewPortHandler,
                    chart.xAxis,
                    chart.getTransformer(YAxis.AxisDependency.LEFT)
                )
            }

            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            // Extra room of 0.1 x units before the first bar and 0.09 after the last.
            xAxis.spaceMin = 0.1f
            xAxis.spaceMax = 0.09f

            // The axis line is drawn in the grey colour when an activity is attached
            activity?.let {
                xAxis.axisLineColor =
                ContextCompat.getColor(it, R.color.new_grey)
            }
            xAxis.axisLineWidth = 1f
            chart.axisRight.setDrawGridLines(false)
           chart.setMinOffset(0f)

        val colors =
            java.util.ArrayList<Int>()
        val chartData: BarData
        val animator= chart.animator


            val viewPortHandler =
                chart.viewPortHandler
            // A new CustomBarDayChartRender with radius 3 replaces the renderer on every call.
            val render =
                CustomBarDayChartRender(chart, animator, viewPortHandler)
            render.setRadius(3)
            chart.renderer = render
            // A null list throws here; the catch logs it and the chart stays cleared with the
            // no-data text.
            for (data in graphDataList!!) {

                // txnCount is parsed as a float; a null or non-numeric count throws and ends the
                // chart setup. One count above zero is enough to mark data present.
                if (data.txnCount?.toFloat()!! > 0) {
                    isAnyDataAvailable = true
                }


                // A point whose highestFlag is exactly Y gets the chart_badge_third icon and a
                // green colour; every other point gets a grey colour and no icon. Colours are
                // appended in bar order while an activity is attached, so colour i belongs to bar
                // i.
                if (data.highestFlag.equals("Y")) {

                    // The highest bar carries a badge icon and a green colour
                    if (isSubService){
                        when (statics.identifier) {
                            "T" -> {
                                transactionSubServiceChartValue?.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )
                                // Each comma becomes a line break, so "05 Jan,Mon" turns into "05
                                // Jan\nMon"; a comma followed by a space leaves that space at the
                                // start of the second line.
                                if (data.txnDate?.contains(",")!!) {
                                    transactionSubServiceChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    transactionSubServiceChartLabel?.add(data.txnDate!!)
                                }
                            }
                            "B" -> {
                                businessSubServiceChartValues?.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )

                                if (data.txnDate?.contains(",")!!) {
                                    businessSubServiceChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    businessSubServiceChartLabel?.add(data.txnDate!!)
                                }
                            }
                            "E" -> {
                                earningSubServiceChartValues.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )

                                if (data.txnDate?.contains(",")!!) {
                                    earningSubServiceChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    earningSubServiceChartLabel?.add(data.txnDate!!)
                                }
                            }
                        }
                    }else{
                        when (statics.identifier) {
                            "T" -> {
                                transactionChartValue.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )
                                if (data.txnDate?.contains(",")!!) {
                                    transactionChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    transactionChartLabel?.add(data.txnDate!!)
                                }
                            }
                            "B" -> {
                                businessChartValues. add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )

                                if (data.txnDate?.contains(",")!!) {
                                    businessChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    businessChartLabel?.add(data.txnDate!!)
                                }
                            }
                            "E" -> {
                                earningChartValues.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )

                                if (data.txnDate?.contains(",")!!) {
                                    earningChartLabel.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    earningChartLabel.add(data.txnDate!!)
                                }
                            }
                        }
                    }
                    activity?.let {
                        colors?.add(
                            ContextCompat.getColor(
                                it,
                                R.color.green_bar
                            )
                        )
                    }
                    // index rises by one per point in both branches, so bars sit at x = 0, 1, 2
                    // and so on and line up with the label positions that MyXAxisFormatter reads.
                    index++
                    isHighestPresent = true
                } else {
                    activity?.let {
                        colors?.add(
                            ContextCompat.getColor(
                                it,
                                R.color.grey_bar
                            )
                        )
                    }

                    if (isSubService){
                        when (statics.identifier) {
                            "T" -> {

                                // Grey points use txnCount and txnDate directly; a null in either
                                // throws and ends the chart setup.
                                transactionSubServiceChartValue?.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))
                                transactionSubServiceChartLabel?.add(data.txnDate!!.replace(",","\n"))
                            }
                            "B" -> {
                                businessSubServiceChartValues?.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))

                                businessSubServiceChartLabel?.add(data.txnDate!!.replace(",","\n"))
                            }
                            "E" -> {
                                earningSubServiceChartValues?.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))

                                earningSubServiceChartLabel?.add(data.txnDate!!.replace(",","\n"))
                            }
                        }
                    }else{
                        when (statics.identifier) {
                            "T" -> {
                                transactionChartValue.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))
                                transactionChartLabel?.add(data.txnDate!!.replace(",","\n"))
                            }
                            "B" -> {
                                businessChartValues.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))

                                businessChartLabel?.add(data.txnDate!!.replace(",","\n"))
                            }
                            "E" -> {
                                earningChartValues.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))

                                earningChartLabel?.add(data.txnDate!!.replace(",","\n"))
                            }
                        }
                    }

                    index++
                }
            }

            // The data flag for this identifier is rewritten on every call, so a reload with only
            // zero counts hides that tab's title again.
            if (isAnyDataAvailable){
                if (isSubService){
                    when (statics.identifier) {
                        "T" -> {
                            isSubServiceTransactionThere = true
                        }
                        "B" -> {
                            isSubServiceBusinessThere = true
                        }
                        "E" -> {
                            isSubServiceEarningsThere = true
                        }
                    }
                }else{
                    when (statics.identifier) {
                        "T" -> {
                            isTransactionThere = true
                        }
                        "B" -> {
                            isBusinessThere = true
                        }
                        "E" -> {
                            isEarningsThere = true
                        }
                    }
                }

            }else{
                if (isSubService){
                    when (statics.identifier) {
                        "T" -> {
                            isSubServiceTransactionThere = false
                        }
                        "B" -> {
                            isSubServiceBusinessThere = false
                        }
                        "E" -> {
                            isSubServiceEarningsThere = false
                        }
                    }
                }else{
                    when (statics.identifier) {
                        "T" -> {
                            isTransactionThere = false
                        }
                        "B" -> {
                            isBusinessThere = false
                        }
                        "E" -> {
                            isEarningsThere = false
                        }
                    }
                }

            }

            // Only charts with a count above zero get data. Example: counts 0, 0 and 0 leave the
            // chart cleared, so it shows the no_chart_data text, and the flag set above hides its
            // title.
            if (isAnyDataAvailable){
                if (isSubService){
                    when (statics.identifier) {
                        "T" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(transactionSubServiceChartLabel)
                        }
                        "B" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(businessSubServiceChartLabel)
                        }
                        "E" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(earningSubServiceChartLabel)
                        }
                    }
                }else{
                    when (statics.identifier) {
                        "T" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(transactionChartLabel)
                        }
                        "B" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(businessChartLabel)
                        }
                        "E" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(earningChartLabel)
                        }
                    }
                }

                // With an identifier other than T, B or E, set1 stays null and set1!! below
                // throws, which the catch logs.
                var set1: BarDataSet? = null
                if (isSubService){
                    when (statics.identifier) {
                        "T" -> {
                            set1 = BarDataSet(transactionSubServiceChartValue, "")
                        }
                        "B" -> {
                            set1 = BarDataSet(businessSubServiceChartValues, "")
                        }
                        "E" -> {
                            set1 = BarDataSet(earningSubServiceChartValues, "")
                        }
                    }
                }else{
                    when (statics.identifier) {
                        "T" -> {
                            set1 = BarDataSet(transactionChartValue, "")
                        }
                        "B" -> {
                            set1 = BarDataSet(businessChartValues, "")
                        }
                        "E" -> {
                            set1 = BarDataSet(earningChartValues, "")
                        }
                    }
                }

            // The 2000 ms rise is started before the data is assigned at the end of this block.
            chart.animateY(2000)
            val dataSets =
                java.util.ArrayList<IBarDataSet>()
            dataSets.add(set1!!)
            chartData = BarData(dataSets)
            // Each bar takes 0.55 of the one-unit slot between x positions.
            chartData.setBarWidth(0.55f)
            set1.setColors(colors)
            set1.barBorderWidth=2f
            // Border colour 0 is fully transparent ARGB, so the 2-unit border adds no visible
            // edge.
            set1.setBarBorderColor(0)
            set1.setDrawValues(false) //for drawing of bar values


                //For the drawing of the drawable for the bar
            if (isHighestPresent){
                // Icons are drawn only when some point is flagged highest, and only those entries
                // carry a drawable.
                set1.setDrawIcons(true)
            }else{
                set1.setDrawIcons(false)
            }
                set1.iconsOffset.y = -8f
            // Assigning the data last makes the chart draw the configured set with its colours and
            // formatter.
            chart.data = chartData
        }

    } catch (e: Exception) {
            Crashlytics.logException(e)
    }
    }


    /**
     * Reapplies the selected tabs once data exists: both this fragment's and the host activity's
     * isLoaded must be true, else nothing happens. It resets the top card to the selected tab in
     * chart mode and, while subServiceSelected is set, the bottom card too. onResume, the observer
     * and the tab clicks call it.
     */
    fun setDataInView()
    {
        if(isLoaded)
        {
            if((mContext as EarningDashboardActivity).isLoaded)
            {
                when (((mContext as EarningDashboardActivity).selectedItem)) {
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
                setChartDetailsView()
                selectChartView()

                if(subServiceSelected)
                {
                    when(((mContext as EarningDashboardActivity).subServiceselectedItem))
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


    /**
     * Fills a milestone pager with MilestoneFrag pages and shows it by placement. For ALL a fresh
     * adapter gets a page for every onTop offer in the stored milestone_response JSON, titled with
     * its tag name; for other services the shared milestoneAdapter gains one page for the given
     * offer. An empty place hides both pagers, top in any letter case uses the upper pager, and
     * anything else the lower one.
     */
    fun setupViewPager(earningservice : String, mytype : MilestoneofferModel.OfferTag.Offer, mservice : String, place: String) {

        try {
            // Example for a service other than ALL with two onTop offers: onResume nulls
            // milestoneAdapter, the first call creates an adapter with one page, and the second
            // reuses it and ends with two pages. For ALL each call starts over, so the last call's
            // adapter is the one shown.
            var viewPagerAdapter: ViewPagerAdapter = if (earningservice.equals("ALL")) ViewPagerAdapter(childFragmentManager) else milestoneAdapter ?: ViewPagerAdapter(childFragmentManager)
            milestoneAdapter = viewPagerAdapter
            if (earningservice.equals("ALL")) {
                // With no stored response the default is an empty string, so no pages are added
                // and the pager gets an empty adapter.
                val milestonemodel = PreferenceManager.getDefaultSharedPreferences(activity).getString("milestone_response", "")
                if (milestonemodel!!.length > 0) {
                    val milestonesmodel = Gson().fromJson(milestonemodel, MilestoneofferModel::class.java)

                    for (j in milestonesmodel.offerTags.indices) {
                        for (i in milestonesmodel.offerTags[j].offers.indices) {
                            if (milestonesmodel.offerTags[j].offers[i].onTop) {
                                try {
                                    viewPagerAdapter.addFragment(MilestoneFrag.getInstance(earningservice, milestonesmodel.offerTags[j].offers.get(i)), milestonesmodel.offerTags[j].name)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    }
                }
            } else {
                // Any service other than "ALL" gets one page for the offer passed in, titled with
                // mservice, added to the pages of the earlier offers of this resume.
                viewPagerAdapter.addFragment(MilestoneFrag.getInstance(earningservice, mytype), mservice)
            }


            if (place.isEmpty()) {
                roundedChartBinding.milestoneView.visibility = View.GONE
                roundedChartBinding.milestoneViewTop.visibility=View.GONE

            } else {
                // Placement top is matched ignoring case.
                if (place.equals("top", ignoreCase = true)) {
                    roundedChartBinding.milestoneViewTop.visibility = View.VISIBLE
                    try {
                        roundedChartBinding.tviewPager.adapter = viewPagerAdapter
                        roundedChartBinding.ttabLayout.setupWithViewPager(roundedChartBinding.tviewPager)
                        // Up to 10 pages on each side of the current one are kept alive instead of
                        // being destroyed.
                        roundedChartBinding.tviewPager.offscreenPageLimit=10
                        roundedChartBinding.ttabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                        roundedChartBinding.ttabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.light_white_tab),ContextCompat.getColor(mContext, R.color.white))

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // The tap on tviewMoreLL acts only when saved app settings hold an app model.
                    // It looks up a URL keyed by mservice, and a missing or empty entry shows an
                    // error. When the URL contains the marker string checked below and no user
                    // data is saved, a login check starts; otherwise the nav_link of the first
                    // earning service whose name matches goes to
                    // DashboardActivity.openEmployeeServiceScreen with quick_earn.
                    roundedChartBinding.tviewMoreLL.setOnClickListener { view ->

                        if (savedAppSettings!!.savedAPPModel != null) {
                            val getApiURL = savedAppSettings!!.savedAPPModel.urls[mservice]
                            // A service with no URL entry, or an empty one, shows this
                            // message.
                            if (getApiURL.isNullOrEmpty()) {
                                showErrorLoading("Url not available")
                            } else {

                                if (getApiURL!!.contains("nucleussoftware") && savedAppSettings!!.userModel.userData == null) {
                                    // This fragment's onAddaPollItemClickListener is the callback
                                    // handed to CommonUtil before the login check.
                                    addaPollCallBack = this@MpChartDayFragment
                                    CommonUtil().setAddAPollCallBack(addaPollCallBack)
                                    CommonUtil().checkUserLogin(activity)
                                } else {
                                    val all_items = savedAppSettings!!.earningServices
                                    for (my in all_items.items.indices) {
                                        // Services are matched on the first five characters of the
                                        // item name, case-insensitively. A name shorter than five
                                        // characters is matched whole.
                                        if (mservice.lowercase().startsWith(all_items.items[my].name.lowercase().take(5))) {
                                            val main_icon = all_items.items[my].nav_link
                                            // An empty nav_link opens nothing, but the loop still
                                            // stops at the first name match.
                                            if (main_icon.isNotEmpty()) {
                                                (activity as DashboardActivity).openEmployeeServiceScreen(DashboardUtils.getServiceClassPath(main_icon),"quick_earn")
                                            }
                                            break
                                        }
                                    }

                                }
                            }
                        }

                    }

                    // This listener replaces the previous one on the top pager. The lower pager
                    // gets its own listener after the branch.
                    topMilestonePageListener?.let { roundedChartBinding.tviewPager.removeOnPageChangeListener(it) }
                    // The new listener receives the adapter through a Ref.ObjectRef holder.
                    topMilestonePageListener = MpChartDayTopMilestonePageListener(Ref.ObjectRef<ViewPagerAdapter>().apply { element = viewPagerAdapter })
                    roundedChartBinding.tviewPager.addOnPageChangeListener(topMilestonePageListener!!)

                } else {


                    // Any placement other than empty or top uses the lower pager and its tabs.
                    roundedChartBinding.milestoneView.visibility = View.VISIBLE



                    try {
                        roundedChartBinding.viewPager.adapter = viewPagerAdapter
                        roundedChartBinding.tabLayout.setupWithViewPager(roundedChartBinding.viewPager)
                        roundedChartBinding.viewPager.offscreenPageLimit=10
                        roundedChartBinding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                        roundedChartBinding.tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.light_white_tab),ContextCompat.getColor(mContext, R.color.white))

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // Same tap handling as the upper pager's tviewMoreLL, with the same URL lookup
                    // and name matching.
                    roundedChartBinding.viewMoreLL.setOnClickListener { view ->

                        if (savedAppSettings!!.savedAPPModel != null) {
                            val getApiURL = savedAppSettings!!.savedAPPModel.urls[mservice]
                            if (getApiURL.isNullOrEmpty()) {
                                showErrorLoading("Url not available")
                            } else {

                                if (getApiURL!!.contains("nucleussoftware") && savedAppSettings!!.userModel.userData == null) {
                                    addaPollCallBack = this@MpChartDayFragment
                                    CommonUtil().setAddAPollCallBack(addaPollCallBack)
                                    CommonUtil().checkUserLogin(activity)
                                } else {
                                    val all_items = savedAppSettings!!.earningServices
                                    for (my in all_items.items.indices) {
                                        if (mservice.lowercase().startsWith(all_items.items[my].name.lowercase().take(5))) {
                                            val main_icon = all_items.items[my].nav_link
                                            if (main_icon.isNotEmpty()) {
                                                (activity as DashboardActivity).openEmployeeServiceScreen(DashboardUtils.getServiceClassPath(main_icon),"quick_earn",)
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // This runs for every place value. The listener from the previous call is removed
            // first, so the lower pager holds only one.
            milestonePageListener?.let { roundedChartBinding.viewPager.removeOnPageChangeListener(it) }
            milestonePageListener = MpChartDayMilestonePageListener(Ref.ObjectRef<ViewPagerAdapter>().apply { element = viewPagerAdapter })
            roundedChartBinding.viewPager.addOnPageChangeListener(milestonePageListener!!)

        }catch (e : Exception){
            Crashlytics.logException(e)
        }


    }

    /**
     * Keeps pages and titles in two parallel lists filled by addFragment, so title i belongs to
     * page i. getItemPosition returns POSITION_NONE, which makes the pager drop and rebuild its
     * pages whenever notifyDataSetChanged is called. A null manager throws on construction.
     */
    class ViewPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {

        private val mFragmentList: MutableList<Fragment> = mutableListOf()
        private val mFragmentTitleList: MutableList<String> = mutableListOf()
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
        override fun getCount(): Int {
            return mFragmentList.size
        }
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }


    /** Picks the move animation for the given type and animation type. */
    fun showAnimationType(
        type: Int,
        constraintLayoutAnimation: ConstraintLayout,
        animationType: Int
    ) {

        // type is the tab being highlighted and animationType the one before it. Moves: to 1 from
        // 2 is moveFive and from 3 moveSix; to 2 from 1 is moveFirst and from 3 moveFour; to 3
        // from 1 is moveThird and from 2 moveSecond. A previous value of 0 or the same tab plays
        // nothing.
        when (type) {
            1 -> when (animationType) {

                2 -> try{
                    moveFive(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
                3 -> try{
                    moveSix(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
            }

            2 -> when (animationType) {

                1 -> try{
                    moveFirst(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
                3 -> try{
                    moveFour(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
            }


            3 -> when (animationType) {

                1 -> try{
                    moveThird(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }

                2 -> try{
                    moveSecond(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
            }

        }
    }




    /** Hides the animation layout and tints the box background light blue. */
    fun showHideAnimationImage(view: ConstraintLayout, constraintLayout: ConstraintLayout) {
        // The animation layer becomes fully transparent first; the box then gets a light blue fill
        // and stroke, on a GradientDrawable directly or on the gradientDrawble layer of a
        // LayerDrawable. Other backgrounds, or no attached activity, leave the box as it was.
        try {
            constraintLayout.alpha = 0f
            val gui = activity
            if (gui != null) {
                if (view.background.mutate() is GradientDrawable)
                {
                    val border = view.background.mutate() as GradientDrawable
                    border.setColor(ContextCompat.getColor(gui, R.color.blue_background_light))
                    border.setStroke(2, ContextCompat.getColor(gui, R.color.blue_background_light))
                    border.invalidateSelf()
                }
                else if (view.background.mutate() is LayerDrawable)
                {
                    val bb = view.background.mutate() as LayerDrawable
                    val border = bb.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    border.setStroke(2, ContextCompat.getColor(gui, R.color.blue_background_light))
                    border.setColor(ContextCompat.getColor(gui, R.color.blue_background_light))
                    bb.invalidateSelf()
                }
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }


    fun whiteBackgroundDrawable(view: ConstraintLayout) {
        // Resets a tab box to a white fill with an earning_border_tab stroke, handling the same
        // two background types as showHideAnimationImage; mutate keeps the change on this view
        // only. Nothing changes while no activity is attached.
        try {
            val gui = activity
            if (gui != null) {
                if (view.background.mutate() is GradientDrawable)
                {
                    val border = view.background.mutate() as GradientDrawable
                    border.setColor(ContextCompat.getColor(gui, R.color.white))
                    border.setStroke(2, ContextCompat.getColor(gui, R.color.earning_border_tab))
                    border.invalidateSelf()
                } else if (view.background.mutate() is LayerDrawable) {
                    val bb = view.background.mutate() as LayerDrawable
                    val border = bb.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    border.setColor(ContextCompat.getColor(gui, R.color.white))
                    border.setStroke(2, ContextCompat.getColor(gui, R.color.earning_border_tab))
                    bb.invalidateSelf()
                }
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }


}
