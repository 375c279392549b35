/*
 * Shows one page of an earnings dashboard. A top panel has three tabs, one per statistic with
 * identifier T, B or E, and each tab has its own bar chart and table view. A bottom panel repeats
 * this for a sub-service the user picks from a horizontal list. onResume asks
 * WalletHistoryViewModel for the dashboard data and observes its LiveData once.
 * handleDashboardResource sends each reply to the top panel, or to the bottom panel once
 * subServiceSelected is set; setDailyChartView or setSubServiceDailyChartView then fill the tabs,
 * build the charts through setChart and choose the chart or table view. The selected tab numbers
 * live on the host EarningDashboardActivity, tab highlights slide using animationType and
 * animationTypeSecond, and milestone offers from the parent fragment appear in one of two tabbed
 * pagers.
 */
package spice.mudra.fragment

import android.os.Bundle
import android.text.Html
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RoundedChartWeeklyBinding

import java.util.ArrayList

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.model.EarningDashboardModel
import spice.mudra.model.EarningStatistics
import spice.mudra.model.GraphData
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

import unnamed.EarningDiscoverServiceAdapter
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.custom_bar_chart.DataItem
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import spice.mudra.custom_bar_chart.DataTableItem
import unnamed.TableViewEarningAdapter
import android.graphics.Color
import androidx.core.content.ContextCompat
import spice.mudra.custom_bar_chart.BarChart
import spice.mudra.custom_bar_chart.BarData
import spice.mudra.custom_bar_chart.BarDataSet
import spice.mudra.custom_bar_chart.CustomBarChartRender
import spice.mudra.custom_bar_chart.CustomBarDayChartRender
import spice.mudra.custom_bar_chart.CustomXAxisRenderer
import spice.mudra.custom_bar_chart.IBarDataSet
import spice.mudra.custom_bar_chart.MyXAxisFormatter
import spice.mudra.custom_bar_chart.XAxis
import spice.mudra.custom_bar_chart.YAxis
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import spice.mudra.custom_bar_chart.DataItemInactive
import spice.mudra.custom_bar_chart.ItemOffsetDecoration
import spice.mudra.model.EarningSubServices
import unnamed.EarningInactiveProductAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import spice.mudra.milestones.MilestoneActivity
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import spice.mudra.utils.defPref
import spice.mudra.utils.preCampaignBanner
import spice.mudra.utils.serviceOfferDisplay
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import spice.mudra.utils.aws.Util
import android.graphics.PorterDuff
import android.preference.PreferenceManager
import spice.mudra.milestones.model.MilestoneofferModel
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import spice.mudra.milestones.MilestoneFrag

/**
 * Implements three callbacks: View.OnClickListener for the tab and chart/table toggle views that
 * setListener registers, SubServiceInterface for taps in the sub-service list built by
 * setSubServiceAdapter, and AddaPollCallBack for redrawing the offer banner. Almost every method
 * wraps its work in try/catch and logs to Crashlytics, so a bad field in a reply leaves that part
 * of the screen unfilled rather than stopping the fragment. The host must be an
 * EarningDashboardActivity, since mContext is cast to it for selectedItem, subServiceselectedItem
 * and isLoaded.
 */
class MpChartWeekFragment : Fragment(), View.OnClickListener,
    EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    /**
     * Both come from the arguments in onCreateView and default to an empty string. They are sent
     * with every dashboard request and built into the analytics event names; actionType also picks
     * the period labels in onViewCreated.
     */
    private var serviceName: String = ""
    private var actionType: String = ""
    /**
     * Created in onCreateView with this fragment as scope. Its earningDashboardApi LiveData
     * carries both the main reply and each sub-service reply, and one observer added in onResume
     * handles both through handleDashboardResource.
     */
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    /**
     * Read from the arguments. onResume only requests dashboard data when this is 1 or 2, so a
     * fragment at any other position never loads its charts.
     */
    var mPosition: Int = 0
    var data: Any? = 40
    val NoOfEmp = ArrayList<BarEntry>()
    var weeklist = ArrayList<String>()
    var daylist = ArrayList<String>()
    /**
     * Bar entries and x-axis labels are held per statistic and per panel: the transaction lists go
     * with identifier T, business with B and earning with E, and the SubService lists with the
     * bottom panel. setChart clears and refills one values/labels pair per call and hands them to
     * BarDataSet and MyXAxisFormatter, so a later setChart for the same identifier and panel
     * replaces that chart's data.
     */
    var transactionChartValue = ArrayList<BarEntry>()
    var businessChartValues = ArrayList<BarEntry>()
    var earningChartValues = ArrayList<BarEntry>()
    var transactionChartLabel = ArrayList<String>()
    var businessChartLabel = ArrayList<String>()
    var earningChartLabel = ArrayList<String>()
    var transactionSubServiceChartLabel = ArrayList<String>()
    var businessSubServiceChartLabel = ArrayList<String>()
    var earningSubServiceChartLabel = ArrayList<String>()
    var transactionSubServiceChartValue = ArrayList<BarEntry>()
    var businessSubServiceChartValues = ArrayList<BarEntry>()
    var earningSubServiceChartValues = ArrayList<BarEntry>()
    /**
     * The top tab (1 to 3) that blueBackgroundDrawable last highlighted; animationTypeSecond does
     * the same for the bottom tabs, and 0 means none yet. A call with the same number is ignored,
     * and the old number picks the slide in showAnimationType. Example: going from tab 3 to tab 1
     * plays moveSix and then stores 1.
     */
    var animationType = 0
    var animationTypeSecond = 0
    /**
     * Assigned from the first non-null main reply in handleDashboardResource, together with
     * isLoaded. The configure*View methods and setAdapter(false) read it, so setDataInView checks
     * isLoaded before calling them; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var earningDashboardModel: EarningDashboardModel
    /**
     * Holds the latest sub-service reply and is null until the first one arrives. The bottom panel
     * methods read it with ?. and !!, so a null here throws into their catch blocks.
     */
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    /**
     * Set by setChart: true when that statistic had at least one day with a positive count, or a
     * positive projected count. The configure and setHideChartTable methods show a chart's graph
     * title only when its flag is true. The SubService flags do the same for the bottom panel.
     */
    var isTransactionThere = false
    var isBusinessThere = false
    var isEarningsThere = false
    var isSubServiceTransactionThere = false
    var isSubServiceBusinessThere = false
    var isSubServiceEarningsThere = false
    /**
     * Inflated in onCreateView. Every view access goes through it, so no method that touches the
     * UI may run before onCreateView.
     */
    lateinit var roundedChartWeeklyBinding: RoundedChartWeeklyBinding
    /**
     * Counts sub-service selections. The first one is made automatically from
     * handleDashboardResource, so setSubServiceDailyChartView only scrolls down to the bottom
     * panel when the count is above 1, that is, after a user tap.
     */
    var scrollCount = 0
    /**
     * Set in onAttach. Most methods cast it to EarningDashboardActivity to read or write the
     * selected tab numbers, so the fragment only works inside that activity; elsewhere the cast
     * throws and the surrounding catch logs it.
     */
    lateinit var mContext: Context
    private var tableChartViewType = 0
    /**
     * The serviceCode of the sub-service last picked, used only in analytics event names.
     */
    var subServiceName = ""
    /**
     * Set to true by onSubServiceListener and never set back to false in this class. From then on,
     * handleDashboardResource treats every reply it observes as bottom-panel data, and
     * setDataInView also refreshes the bottom panel.
     */
    var subServiceSelected = false
    /**
     * True once the first non-null main reply has arrived; setDataInView does nothing before that.
     */
    private var isLoaded = false
    /**
     * Stops onResume from requesting the dashboard again. It is set when a non-null main reply is
     * handled, whatever its status, and again by setChartViewDetails.
     */
    private var isExecuted = false
    /**
     * True while a main request is waiting for its reply, so a second onResume does not send
     * another. A null or error reply resets it, letting the next onResume try again.
     */
    private var isDashboardRequested = false
    /**
     * Ensures the LiveData observer is added only once, however many times onResume sends a
     * request.
     */
    private var isDashboardObserved = false
    /**
     * Pager adapter shared by the setupViewPager calls of one onResume pass. onResume sets it to
     * null first, the first call creates a new adapter, and later calls for the same service add
     * their pages to it.
     */
    private var milestoneAdapter: ViewPagerAdapter? = null
    /**
     * The listeners setupViewPager last added to the top and bottom pagers. They are kept so each
     * can be removed before its replacement is added, which stops listeners from piling up across
     * resumes.
     */
    private var topPageChangeListener: ViewPager.OnPageChangeListener? = null
    private var bottomPageChangeListener: ViewPager.OnPageChangeListener? = null

    companion object {
        /**
         * Creates the fragment with its arguments; onCreateView reads them back under the same
         * keys, with 0 and empty strings for any that are missing.
         */
        fun getInstance(position: Int, actionType: String, serviceName: String): Fragment {
            val fragment: Fragment = MpChartWeekFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Builds the x-axis labels, breaking each date after its dash
    private fun addChartLabel(
        graphDataList: ArrayList<GraphData>?,
        statics: EarningStatistics,
        isSubService: Boolean
    ) {
        try {
            // Only the list for the statistic's identifier and panel is cleared and refilled; an
            // identifier other than T, B or E changes nothing. Dates without a dash are dropped,
            // so the label list can be shorter than graphDataList, unlike setChart, which keeps
            // them. A null list or date throws at !!, and the catch logs it after the list was
            // already cleared.
            when (statics.identifier) {
                "T" -> {
                    if (isSubService) {
                        transactionSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                transactionSubServiceChartLabel.add(
                                    data.txnDate!!.replace(
                                        "-",
                                        "-\n"
                                    )
                                )
                            }
                        }
                    } else {
                        transactionChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                transactionChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    }
                }
                "B" -> {
                    if (isSubService) {
                        businessSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                businessSubServiceChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    } else {
                        businessChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                businessChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    }
                }
                "E" -> {
                    if (isSubService) {
                        earningSubServiceChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                earningSubServiceChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    } else {
                        earningChartLabel.clear()
                        for (data in graphDataList!!) {
                            if (data.txnDate!!.contains("-")) {
                                earningChartLabel.add(data.txnDate!!.replace("-", "-\n"))
                            }
                        }
                    }
                }
            }
            // Resetting both to 0 means the next blueBackgroundDrawable or
            // blueBackgroundDrawableSecond call runs for any tab. Since showAnimationType has no
            // case for a previous value of 0, that first highlight comes without a slide.
            animationType = 0
            animationTypeSecond = 0
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Selects the second top tab: tabs one and three turn white with grey text, tab two gets the
     * blue highlight and white text, and the business chart (weeklychart) is shown alone. With
     * autoSelected, the chart replays its animation and the tab descriptions are redrawn.
     */
    private fun configureBusinessView(autoSelected: Boolean) {
        try {
            whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintFirst)
            whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintThird)

            blueBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintSecond, 2)

            changeUnselectText(
                roundedChartWeeklyBinding.commonTopChart.textFirstTabTitle,
                roundedChartWeeklyBinding.commonTopChart.textFirstTabAmount,
                roundedChartWeeklyBinding.commonTopChart.textFirstTabDes,
                roundedChartWeeklyBinding.commonTopChart.textFirstTabYes
            )

            changeSelectText(
                roundedChartWeeklyBinding.commonTopChart.textSecondTabTitle,
                roundedChartWeeklyBinding.commonTopChart.textSecondTabAmount,
                roundedChartWeeklyBinding.commonTopChart.textSecondTabDes,
                roundedChartWeeklyBinding.commonTopChart.textSecondTabYes
            )

            changeUnselectText(
                roundedChartWeeklyBinding.commonTopChart.textThirdTabTitle,
                roundedChartWeeklyBinding.commonTopChart.textThirdTabAmount,
                roundedChartWeeklyBinding.commonTopChart.textThirdTabDes,
                roundedChartWeeklyBinding.commonTopChart.textThirdTabYes
            )

            // setDailyChartView puts the B statistic into weeklychart, T into chart and E into
            // montlychart, so these view names do not follow actionType; the second tab always
            // shows weeklychart.
            roundedChartWeeklyBinding.commonTopChart.chart.visibility = View.GONE
            roundedChartWeeklyBinding.commonTopChart.montlychart.visibility = View.GONE
            roundedChartWeeklyBinding.commonTopChart.weeklychart.visibility = View.VISIBLE
            roundedChartWeeklyBinding.commonTopChart.textTitleTransaction.visibility = View.GONE
            // The title is hidden when setChart found no positive bar or projection for B, because
            // the chart is then left without data.
            if (isBusinessThere) {
                roundedChartWeeklyBinding.commonTopChart.textTitleBusiness.visibility =
                    View.VISIBLE
            } else {
                roundedChartWeeklyBinding.commonTopChart.textTitleBusiness.visibility = View.GONE
            }
            roundedChartWeeklyBinding.commonTopChart.textTitleEarning.visibility = View.GONE

            // Only setDataInView passes true; setDailyChartView passes false because it has just
            // written the descriptions itself.
            if (autoSelected) {
                animateFirstChart(roundedChartWeeklyBinding.commonTopChart.weeklychart)
                // An empty first-tab description means no reply has filled the tabs yet, so the
                // text refresh is skipped.
                if (roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text.toString().length > 0) {
                    // The selected tab's description is taken from what the TextView shows now,
                    // wrapped in a white span and parsed again, while the other two tabs are
                    // rebuilt from the model.
                    val text =
                        "<span style='color:#ffffff;'>${roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text}</span>"
                    // Tab one is refilled from earningStatistics[0] and tab three from [2], so
                    // this assumes the list arrives in T, B, E order. Only tab three gets the Rs.
                    // replacement, as setDailyChartView does for T when it is not selected.
                    roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text =
                        Html.fromHtml(
                            earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                0
                            )!!.yesterdayCount
                        )
                    roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text =
                        Html.fromHtml(
                            text.replace(
                                "Rs.",
                                mContext.resources.getString(R.string.rupee_symbol)
                            )
                        )
                    roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text =
                        Html.fromHtml(
                            earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                2
                            )!!.yesterdayCount!!.replace(
                                "Rs.",
                                mContext.resources.getString(R.string.rupee_symbol)
                            )
                        )
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Bottom-panel version of configureBusinessView. It highlights the second sub-service tab
     * through blueBackgroundDrawableSecond, which tracks animationTypeSecond, and shows
     * weeklychartService. The descriptions are refilled from earningSubServiceDashboardModel, so a
     * null model throws at !! and is logged.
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
            // Only the second tab's chart stays visible; the graph title follows
            // isSubServiceBusinessThere.
            roundedChartWeeklyBinding.commonBottomChart.chartService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.montlychartService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.weeklychartService.visibility = View.VISIBLE

            roundedChartWeeklyBinding.commonBottomChart.textTitleService.visibility = View.GONE

            if (isSubServiceBusinessThere) {
                roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService.visibility = View.VISIBLE
            } else {
                roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService.visibility = View.GONE
            }


            roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService.visibility = View.GONE

            // Called with true only from setDataInView, once a sub-service has been selected.
            if (autoSelected) {
                animateSEcondChart(roundedChartWeeklyBinding.commonBottomChart.weeklychartService)
                if (roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text.toString().isNotEmpty()) {

                    val text = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.text + "</span>"

                    // Tab one shows earningStatistics[0].yesterdayCount as is, and tab three shows
                    // [2] with Rs. replaced; the positions again stand for T and E.
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.setText(Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(0)!!.yesterdayCount))
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.setText(Html.fromHtml(text.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol), false)))
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.setText(Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(2)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol), false)))
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Highlights the third sub-service tab and shows montlychartService, the chart
     * setSubServiceDailyChartView fills from the E statistic. It mirrors
     * configureSubServiceBusinessView with tabs two and three swapped.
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
                // With autoSelected and filled tabs, tab three keeps its shown text inside a white
                // span, and tabs one and two are rebuilt from earningStatistics[0] and [1].
                if (roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text.toString().isNotEmpty()) {
                    val text = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.text + "</span>"
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.setText(Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(0)!!.yesterdayCount))
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.setText(Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(1)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol), false)))
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.setText(Html.fromHtml(text.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol), false)))
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Highlights the first sub-service tab through selectedFirstItem and shows chartService, which
     * holds the T chart.
     */
    private fun configureSubServiceTransactionView(autoSelected: Boolean) {
        try {
            // selectedFirstItem has no catch of its own; a failure there skips the visibility
            // changes below and is logged here.
            selectedFirstItem()
            roundedChartWeeklyBinding.commonBottomChart.chartService.visibility = View.VISIBLE
            roundedChartWeeklyBinding.commonBottomChart.weeklychartService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.montlychartService.visibility = View.GONE
            if (isSubServiceTransactionThere) {
                roundedChartWeeklyBinding.commonBottomChart.textTitleService.visibility = View.VISIBLE
            } else {
                roundedChartWeeklyBinding.commonBottomChart.textTitleService.visibility = View.GONE
            }
            roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService.visibility = View.GONE
            roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService.visibility = View.GONE
            if (autoSelected) {
                animateSEcondChart(roundedChartWeeklyBinding.commonBottomChart.chartService)
                // Tab one keeps its shown text in a white span, and tabs two and three are rebuilt
                // from earningStatistics[1] and [2] with Rs. replaced. A null model or a null
                // yesterdayCount throws at !! and is logged.
                if (roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text.toString().isNotEmpty()) {
                    var text = "<span style='color:#ffffff;'>${roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text}</span>"
                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text =
                            Html.fromHtml(text)
                    roundedChartWeeklyBinding.commonBottomChart.textSecondTabServiceDes.text =Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(1)?.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))
                    roundedChartWeeklyBinding.commonBottomChart.textThirdTabServiceDes.text =Html.fromHtml(earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.get(2)?.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fills the top graph title and the badge for the selected top tab: selected item 1, 2 or 3
     * looks for the first statistic with identifier T, B or E. If none matches, nothing changes.
     */
    private fun createBadgeText(earningStatistics: ArrayList<EarningStatistics>) {
        try {
            for (stat in earningStatistics) {
                // The selection is read on each pass. break leaves the for loop at the first
                // match, so only one statistic is used.
                when ((mContext as EarningDashboardActivity).selectedItem) {
                    1 -> {
                        if (stat.identifier.equals("T")) {
                            // All three cases write into textTitleTransaction, overwriting the T
                            // label setDailyChartView put there; the title is only visible while
                            // tab one is shown.
                            setGraphValueAndRecordString(roundedChartWeeklyBinding.commonTopChart.textTitleTransaction,stat.graphLabel,roundedChartWeeklyBinding.badgeContainer,roundedChartWeeklyBinding.textbadgeDescription,stat.recordString)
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

    /**
     * Marks the chart toggle of one panel as selected and gives the selected tab the blue
     * highlight. For the top panel, every case passes type 1 to blueBackgroundDrawable, which acts
     * only when animationType is not 1; the bottom panel passes the tab's own number.
     */
    private fun createSpannabel(isSubService:Boolean) {
        try {
            if(isSubService){
                chartTableSelect(roundedChartWeeklyBinding.commonBottomChart.constraintChartSelectService)
                // subServiceselectedItem comes from the host activity; a value other than 1 to 3
                // only selects the toggle.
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

    /**
     * Bottom-panel copy of createBadgeText. The selected sub-service tab picks the first statistic
     * with T, B or E, and its graphLabel and recordString fill textTitleService and the
     * sub-service badge.
     */
    private fun createSubServiceBadgeText(earningStatistics: ArrayList<EarningStatistics>) {
        try {
            for (stat in earningStatistics) {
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
        // The layout's resource variable gets the status only while no sub-service is selected.
        // Sub-service loading therefore never changes the main panel's bound state; the bottom
        // panel uses relProgress instead.
        if (null != resource && !subServiceSelected) {
            roundedChartWeeklyBinding.resource = resource.status
        }
        // A null resource shows a generic error dialog. On the main side, the bound status is
        // cleared and isDashboardRequested is reset so the next onResume retries; on the
        // sub-service side, only the progress view is hidden.
        if (resource == null) {
            showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
            if (!subServiceSelected) {
                roundedChartWeeklyBinding.resource = null
                isDashboardRequested = false
            } else {
                roundedChartWeeklyBinding.relProgress.visibility = View.GONE
            }
        }else if (resource.status == Status.ERROR) {
            showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString())
            if (!subServiceSelected) {
                roundedChartWeeklyBinding.resource = resource.status
                isDashboardRequested = false
            } else {
                roundedChartWeeklyBinding.relProgress.visibility = View.GONE
            }
        } else {
            // Any other status with null data does nothing here beyond the bound status set above.
            try {
                if(resource.data!=null) {
                    if(!subServiceSelected){
                        // Both flags are set before responseStatus is checked, so even a failed or
                        // logout reply stops onResume from requesting again and lets setDataInView
                        // run.
                        isExecuted = true
                        isLoaded = true
                        earningDashboardModel = resource.data as EarningDashboardModel
                        // "SU", compared ignoring case, is the only status that draws the charts.
                        // The logout code clears the task through logoutWithClearTask, and
                        // anything else shows the reply's description.
                        if (null != earningDashboardModel.responseStatus && earningDashboardModel.responseStatus.equals("SU", ignoreCase = true)) {
                            setDailyChartView()
                            val subServiceEarning= earningDashboardModel.earningDashboardPayload.subServicesEarning
                            // The sub-service section appears only when visibilityFlag is exactly
                            // "Y"; the comparison is case-sensitive, since ignoreCase is false.
                            if(subServiceEarning!=null && subServiceEarning.visibilityFlag.equals("Y",false)){
                                roundedChartWeeklyBinding.viewService.visibility=View.VISIBLE
                                roundedChartWeeklyBinding.textServiceHeader.text=subServiceEarning.subServiceTitle
                                roundedChartWeeklyBinding.textServiceHeader.visibility=View.VISIBLE
                                setSubServiceAdapter(subServiceEarning.subServiceList)
                                roundedChartWeeklyBinding.recyclerViewService.visibility=View.VISIBLE
                                // The first sub-service is chosen automatically. An empty or null
                                // list, or a null name or code, throws here after the list adapter
                                // was set, and the catch logs it, so no bottom chart loads.
                                var item = DataItem(subServiceEarning.subServiceList?.get(0)?.subServiceDisplayName!!,subServiceEarning.subServiceList.get(0)?.subServiceName!!,true)
                                roundedChartWeeklyBinding.badgeContainerServiceSubService.visibility=View.VISIBLE
                                // This starts the second request and sets subServiceSelected, so
                                // the next reply on the same LiveData is handled by the else
                                // branch below.
                                onSubServiceListener(item,0)
                            }
                            // The scroll view becomes visible only after a successful main reply.
                            roundedChartWeeklyBinding.scrollView.visibility=View.VISIBLE
                        } else if (earningDashboardModel.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                            logoutWithClearTask(this)
                        } else {
                            showAlertDialog(this, "", earningDashboardModel.responseDescription)
                        }
                    }else{
                        // Sub-service branch: a successful reply hides the progress and draws the
                        // bottom panel, while any other status just hides the progress, without a
                        // message.
                        earningSubServiceDashboardModel = resource.data as EarningDashboardModel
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

    // Fills the weekly earning table and its labels, for the sub-service chart or the main chart.
    private fun setAdapter(isSubService: Boolean) {
        // Builds the rows of the table view for the selected tab and sets the period label and
        // graph label above it. Selected item n reads earningStatistics[n-1], so the table relies
        // on the list order T, B, E, while the charts are matched by identifier. The isSubService
        // flag picks the bottom panel and its model.
        try {
            var dataTableItemArrayList: ArrayList<DataTableItem> = ArrayList()
            if (isSubService) {
                val subServiceselectedItem:Int=
                    (mContext as EarningDashboardActivity).subServiceselectedItem
                // A selection outside 1 to 3 fills no rows, and the table is given an empty
                // adapter.
                when (subServiceselectedItem) {
                    1 -> {
                        roundedChartWeeklyBinding.commonBottomChart.textTimePeriodService.text =
                            ((earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(
                                0
                            ))!!.tableLabel

                        roundedChartWeeklyBinding.commonBottomChart.textTimeTransactionCountService.text =
                            ((earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(
                                0
                            ))!!.graphLabel

                        for (data in (earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(0)!!.graphDataList!!) {
                            // Each row needs txnDate and txnCount. If either is null, the table is
                            // not filled and the exception is logged; a missing highestFlag is "".
                            dataTableItemArrayList.add(
                                DataTableItem(
                                    data.txnDate!!,
                                    data.txnCount!!,
                                    data.highestFlag ?: ""
                                )
                            )
                        }

                    }
                    2 -> {
                        roundedChartWeeklyBinding.commonBottomChart.textTimePeriodService.text =
                            ((earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(
                                1
                            ))!!.tableLabel

                        roundedChartWeeklyBinding.commonBottomChart.textTimeTransactionCountService.text =
                            ((earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(
                                1
                            ))!!.graphLabel

                        for (data in (earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(
                            1
                        )!!.graphDataList!!) {
                            dataTableItemArrayList.add(
                                DataTableItem(
                                    data.txnDate!!,
                                    data.txnCount!!,
                                    data.highestFlag ?: ""
                                )
                            )

                        }

                    }
                    3 -> {
                        roundedChartWeeklyBinding.commonBottomChart.textTimePeriodService.text =
                            ((earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(
                                2
                            ))!!.tableLabel

                        roundedChartWeeklyBinding.commonBottomChart.textTimeTransactionCountService.text =
                            ((earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(
                                2
                            ))!!.graphLabel

                        for (data in (earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(
                            2
                        )!!.graphDataList!!) {
                            dataTableItemArrayList.add(
                                DataTableItem(
                                    data.txnDate!!,
                                    data.txnCount!!,
                                    data.highestFlag ?: ""
                                )
                            )

                        }

                    }
                }
                // A new layout manager and adapter are set on every call, replacing the earlier
                // rows rather than updating them.
                var mLayoutManager: LinearLayoutManager? = null
                var adapter: TableViewEarningAdapter? = null
                mLayoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                roundedChartWeeklyBinding.commonBottomChart.recyclerTableViewService?.layoutManager = mLayoutManager
                // The adapter is only built while the fragment is attached; otherwise the
                // RecyclerView gets a null adapter and shows nothing.
                activity?.let {
                    adapter = TableViewEarningAdapter(
                        it,
                        dataTableItemArrayList
                    )
                }
                roundedChartWeeklyBinding.commonBottomChart.recyclerTableViewService?.adapter =
                    adapter
            } else {
                val selectedItem: Int =
                    (mContext as EarningDashboardActivity).selectedItem
                when (selectedItem) {
                    1 -> {
                        roundedChartWeeklyBinding.commonTopChart.textTimePeriod.text =
                            (earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                0
                            ))!!.tableLabel

                        roundedChartWeeklyBinding.commonTopChart.textTimeTransactionCount.text =
                            (earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                0
                            ))!!.graphLabel

                        for (data in (earningDashboardModel.earningDashboardPayload.earningStatistics)?.get(
                            0
                        )!!.graphDataList!!) {
                            dataTableItemArrayList.add(
                                DataTableItem(
                                    data.txnDate!!,
                                    data.txnCount!!,
                                    data.highestFlag ?: ""
                                )
                            )
                        }
                    }
                    2 -> {
                        roundedChartWeeklyBinding.commonTopChart.textTimePeriod.text =
                            (earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                1
                            ))!!.tableLabel

                        roundedChartWeeklyBinding.commonTopChart.textTimeTransactionCount.text =
                            (earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                1
                            ))!!.graphLabel

                        for (data in (earningDashboardModel.earningDashboardPayload.earningStatistics)?.get(
                            1
                        )!!.graphDataList!!) {
                            // Main tabs two and three prefix each count with the rupee_symbol
                            // string; for example, "1500" becomes that symbol followed by "1500".
                            // Tab one and all sub-service rows show the count as sent.
                            dataTableItemArrayList.add(
                                DataTableItem(
                                    data.txnDate!!,
                                    mContext.getResources().getString(R.string.rupee_symbol) + data.txnCount!!,
                                    data.highestFlag ?: ""
                                )
                            )

                        }
                    }
                    3 -> {
                        roundedChartWeeklyBinding.commonTopChart.textTimePeriod.text =
                            (earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                2
                            ))!!.tableLabel

                        roundedChartWeeklyBinding.commonTopChart.textTimeTransactionCount.text =
                            (earningDashboardModel.earningDashboardPayload.earningStatistics?.get(
                                2
                            ))!!.graphLabel

                        for (data in (earningDashboardModel.earningDashboardPayload.earningStatistics)?.get(
                            2
                        )!!.graphDataList!!) {
                            dataTableItemArrayList.add(
                                DataTableItem(
                                    data.txnDate!!,
                                    mContext.getResources().getString(R.string.rupee_symbol) + data.txnCount!!,
                                    data.highestFlag ?: ""
                                )
                            )

                        }
                    }
                }
                var mLayoutManager: LinearLayoutManager? = null
                var adapter: TableViewEarningAdapter? = null
                mLayoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                roundedChartWeeklyBinding.commonTopChart.recyclerTableView?.layoutManager = mLayoutManager
                activity?.let {
                    adapter = TableViewEarningAdapter(
                        it,
                        dataTableItemArrayList,
                    )

                }
                roundedChartWeeklyBinding.commonTopChart.recyclerTableView?.adapter = adapter
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
     
    /**
     * Method to insert bar in chart
     */
    private fun setChart(chart: BarChart, type: Int, graphDataList: ArrayList<GraphData>?, statics: EarningStatistics, isSubService : Boolean) {
        // Rebuilds one bar chart from a statistic's day list. It clears the stored entries and
        // labels for the statistic's identifier in the chosen panel, resets and restyles the
        // chart, and turns each day into entries, a colour and a label. It then sets the matching
        // There flag and gives the chart data only when some bar or projection is positive.
        try{
            // Clearing first keeps entries from an earlier reply out of the new chart. An
            // identifier other than T, B or E clears nothing and later leaves set1 null.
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


            // The old data and formatter are dropped before restyling, so a chart with no bars
            // this time shows the no-data text rather than old bars. Failures here are logged on
            // their own so the styling below still runs.
            try {
                chart.clearValues()
                chart.xAxis.valueFormatter = null
                chart.notifyDataSetChanged()
                chart.clear()
                chart.invalidate()
            } catch (exception: Exception) {
                Crashlytics.logException(exception)
            }


            // The chart is static: no touch, no pinch zoom, no legend or description, and no right
            // axis. The left axis starts at 0 with a step of 1.
            chart.description.text = ""
            chart.setNoDataText(resources.getString(R.string.no_chart_data))
            chart.legend.isEnabled = false
            chart.setPinchZoom(false)
            chart.axisRight.isEnabled = false
            chart.axisRight.maxWidth = 0.0f
            chart.axisRight.minWidth = 0.0f
            chart.axisLeft.setDrawAxisLine(false)
            chart.axisLeft.granularity = 1.0f
            chart.axisLeft.isGranularityEnabled = true
            chart.axisLeft.axisMinimum = 0f
            chart.axisLeft.textSize = 10f
            chart.axisLeft.xOffset=8f

            // Colours come from resources only while the fragment is attached; otherwise grey is
            // used, because requireActivity would throw.
            chart.axisLeft.textColor = if (activity != null) ContextCompat.getColor(requireActivity(), R.color.chart_text_color) else Color.GRAY
            chart.axisLeft.gridColor = if (activity != null) ContextCompat.getColor(requireActivity(), R.color.new_grey) else Color.GRAY

            chart.axisLeft.gridLineWidth = 1.0f
            chart.setTouchEnabled(false)
            chart.setFitBars(true)
            val xAxis = chart.xAxis
            xAxis.textSize = 9f
            xAxis.setYOffset(6f)
            xAxis.textColor = if (activity != null) ContextCompat.getColor(requireActivity(), R.color.chart_text_color) else Color.GRAY
            chart.setExtraBottomOffset(12f)
            chart.setExtraTopOffset(25f)
            xAxis.position = XAxis.XAxisPosition.BOTTOM



            // CustomXAxisRenderer draws the labels, which carry a line break after the date's
            // dash.
            chart.xAxisRenderer = CustomXAxisRenderer(chart.viewPortHandler,chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT));
            xAxis.setDrawGridLines(false)

            // One label per bar index, with padding of 0.1 and 0.09 of a step before the first and
            // after the last bar.
            xAxis.granularity = 1f
            xAxis.spaceMin = 0.1f
            xAxis.spaceMax = 0.09f
            if (activity != null) {
                xAxis.axisLineColor = ContextCompat.getColor(requireActivity(), R.color.new_grey)
            }
            xAxis.axisLineWidth = 1f

            chart.axisRight.setDrawGridLines(false)
            chart.setMinOffset(0f)

            // Colours are pushed one per entry, in the same order as the entries, and the list is
            // given to the data set below.
            val colors = ArrayList<Int>()
            // Stays -1 unless the first day carries highestFlag "Y", in which case
            // CustomBarDayChartRender is used below.
            var higherbarPositon =-1
            var currentIndex = 0
            var isHighThere : Boolean = false
            var isBarThere : Boolean = false
            // Example, three days: day 0 has count 5, is not highest and has projection 8; day 1
            // has count 12 and is flagged Y; day 2 has count 3. Entries are (0,8), (0,5), (1,12
            // with badge icon) and (2,3); colours are 0, light blue, green and grey; there are
            // three labels. isBarThere and isHighThere become true, and higherbarPositon stays -1.
            // A null list throws at !!, and the catch logs it.
            for (dayWiseData in graphDataList!!){
                // The projection is the statistic's projectedTxnCount, the same for every day, and
                // 0 when it is null.
                val orginalTxncount: Float =
                    statics.projectedTxnCount?.toFloat() ?: 0f
                // A null txnCount throws here. The outer catch logs it, and the chart keeps
                // whatever entries were already added without getting data.
                val txnCount: Float = dayWiseData.txnCount!!.toFloat()

                // A single positive count, or a positive projection, makes the statistic count as
                // having bars. A list of all zeros with no projection leaves the chart empty.
                if (txnCount > 0 || orginalTxncount>0){
                    isBarThere = true
                }

                // A day flagged "Y" is drawn green with the chart_badge_third drawable as its
                // icon, and only one entry is added for it, even on day 0.
                if (dayWiseData.highestFlag == "Y"){//high value
                    // Only day 0 sets this flag; a highest day anywhere else still uses
                    // CustomBarChartRender.
                    if (currentIndex==0){// flag for 1 day bar
                        higherbarPositon =0
                    }
                    val barColor: Int = ContextCompat.getColor(
                        mContext,
                        R.color.green_bar
                    )
                    colors.add(barColor)

                    if (isSubService){
                        when(statics.identifier){
                            "T"->{
                                transactionSubServiceChartValue.add(
                                    BarEntry(
                                       currentIndex.toFloat(),
                                       dayWiseData.txnCount!!.toFloat(),
                                       ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )
                                // Dates with a dash get a line break after it, as in
                                // addChartLabel, but dates without one are kept unchanged, so
                                // there is always one label per day. Within these branches, the
                                // local xAxis is the label text, not the chart axis.
                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    transactionSubServiceChartLabel.add(xAxis)
                                }else{
                                    transactionSubServiceChartLabel.add(dayWiseData.txnDate)
                                }
                            }
                            "E"->{
                                earningSubServiceChartValues.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    earningSubServiceChartLabel.add(xAxis)
                                }else{
                                    earningSubServiceChartLabel.add(dayWiseData.txnDate)
                                }

                            }
                            "B"->{
                                businessSubServiceChartValues.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    businessSubServiceChartLabel.add(xAxis)
                                }else{
                                    businessSubServiceChartLabel.add(dayWiseData.txnDate)
                                }

                            }
                        }
                    }else{
                        when(statics.identifier){
                            "T"->{
                                transactionChartValue.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    transactionChartLabel.add(xAxis)
                                }else{
                                    transactionChartLabel.add(dayWiseData.txnDate)
                                }
                            }
                            "E"->{
                                earningChartValues.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    earningChartLabel.add(xAxis)
                                }else{
                                    earningChartLabel.add(dayWiseData.txnDate)
                                }

                            }
                            "B"->{
                                businessChartValues.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    businessChartLabel.add(xAxis)
                                }else{
                                    businessChartLabel.add(dayWiseData.txnDate)
                                }

                            }
                        }
                    }

                    isHighThere = true

                }else{
                    if (currentIndex==0){// first day: projected bar behind the actual bar
                        // Day 0, when not flagged, gets two entries at x=0: the projection first
                        // with colour value 0 (fully transparent in ARGB), then the actual count
                        // in light blue. A projection of 0 still adds an entry of height 0, so the
                        // colours stay paired with their entries.
                        colors.add(0)
                        val barColor: Int = ContextCompat.getColor(
                            mContext,
                            R.color.blue_background_light
                        )
                        colors.add(barColor)

                        if (isSubService){
                            when(statics.identifier){
                                "T"->{
                                    transactionSubServiceChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )
                                    transactionSubServiceChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        transactionSubServiceChartLabel.add(xAxis)
                                    }else{
                                        transactionSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }
                                }
                                "E"->{
                                    earningSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    earningSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        earningSubServiceChartLabel.add(xAxis)
                                    }else{
                                        earningSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                                "B"->{
                                    businessSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    businessSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        businessSubServiceChartLabel.add(xAxis)
                                    }else{
                                        businessSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                            }
                        }else{
                            when(statics.identifier){
                                "T"->{
                                    transactionChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    transactionChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        transactionChartLabel.add(xAxis)
                                    }else{
                                        transactionChartLabel.add(dayWiseData.txnDate)
                                    }
                                }
                                "E"->{
                                    earningChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    earningChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        earningChartLabel.add(xAxis)
                                    }else{
                                        earningChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                                "B"->{
                                    businessChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    businessChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        businessChartLabel.add(xAxis)
                                    }else{
                                        businessChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                            }
                        }
                    }else{
                        // Every later day that is not flagged is a single grey bar with no icon.
                        val barColor: Int = ContextCompat.getColor(
                            mContext,
                            R.color.grey_bar
                        )
                        colors.add(barColor)

                        if (isSubService){
                            when(statics.identifier){
                                "T"->{
                                    transactionSubServiceChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        transactionSubServiceChartLabel.add(xAxis)
                                    }else{
                                        transactionSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }
                                }
                                "E"->{
                                    earningSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        earningSubServiceChartLabel.add(xAxis)
                                    }else{
                                        earningSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                                "B"->{
                                    businessSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        businessSubServiceChartLabel.add(xAxis)
                                    }else{
                                        businessSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                            }
                        }else{
                            when(statics.identifier){
                                "T"->{
                                    transactionChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        transactionChartLabel.add(xAxis)
                                    }else{
                                        transactionChartLabel.add(dayWiseData.txnDate)
                                    }
                                }
                                "E"->{
                                    earningChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        earningChartLabel.add(xAxis)
                                    }else{
                                        earningChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                                "B"->{
                                    businessChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        businessChartLabel.add(xAxis)
                                    }else{
                                        businessChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                            }
                        }


                    }
                }

                // The x position counts days, not entries, so day 0's two entries share x=0 and
                // each later day has its own x.
                currentIndex++
            }


            // The There flag for this identifier and panel is overwritten on every call, true or
            // false, so it always reflects the latest reply.
            if (isBarThere){

                if (isSubService){
                    if (statics.identifier.equals("T")){
                        isSubServiceTransactionThere=true
                    }else if (statics.identifier.equals("B")){
                        isSubServiceBusinessThere=true
                    }else if (statics.identifier.equals("E")){
                        isSubServiceEarningsThere=true
                    }
                }else{
                    if (statics.identifier.equals("T")){
                        isTransactionThere=true
                    }else if (statics.identifier.equals("B")){
                        isBusinessThere=true
                    }else if (statics.identifier.equals("E")){
                        isEarningsThere=true
                    }
                }

            }else{
                if (isSubService){
                    if (statics.identifier.equals("T")){
                        isSubServiceTransactionThere=false
                    }else if (statics.identifier.equals("B")){
                        isSubServiceBusinessThere=false
                    }else if (statics.identifier.equals("E")){
                        isSubServiceEarningsThere=false
                    }
                }else{
                    if (statics.identifier.equals("T")){
                        isTransactionThere=false
                    }else if (statics.identifier.equals("B")){
                        isBusinessThere=false
                    }else if (statics.identifier.equals("E")){
                        isEarningsThere=false
                    }
                }

            }


            // Without any positive bar, the chart keeps no data and shows the no-data text set
            // above; the data set below is only built when there is something to draw.
            if (isBarThere){

                // The renderer depends on whether day 0 is the highest day. Both use a corner
                // radius of 3, and only CustomBarChartRender receives the activity.
                if (higherbarPositon==0){
                    chart.renderer =
                        CustomBarDayChartRender(
                            chart,
                            chart.animator,
                            chart.viewPortHandler,
                        ).apply {
                            setRadius(3)
                        }
                }else{
                    chart.renderer =
                        CustomBarChartRender(
                            chart,
                            chart.animator,
                            chart.viewPortHandler
                        ).apply {
                            setRadius(3, activity)
                        }
                }


                // Picks the stored list for the identifier and panel and points the x-axis
                // formatter at the matching labels.
                var set1: BarDataSet? = null



                if (isSubService){

                    when(statics.identifier){
                        "T"->{
                            set1 = BarDataSet(transactionSubServiceChartValue, "")
                            xAxis.valueFormatter = MyXAxisFormatter(transactionSubServiceChartLabel)
                        }
                        "E"->{
                            set1 = BarDataSet(earningSubServiceChartValues, "")
                            xAxis.valueFormatter = MyXAxisFormatter(earningSubServiceChartLabel)
                        }
                        "B"->{
                            set1 = BarDataSet(businessSubServiceChartValues, "")
                            xAxis.valueFormatter = MyXAxisFormatter(businessSubServiceChartLabel)
                        }
                    }

                }else{
                    when(statics.identifier){
                        "T"->{
                            set1 = BarDataSet(transactionChartValue, "")
                            xAxis.valueFormatter = MyXAxisFormatter(transactionChartLabel)
                        }
                        "E"->{
                            set1 = BarDataSet(earningChartValues, "")
                            xAxis.valueFormatter = MyXAxisFormatter(earningChartLabel)
                        }
                        "B"->{
                            set1 = BarDataSet(businessChartValues, "")
                            xAxis.valueFormatter = MyXAxisFormatter(businessChartLabel)
                        }
                    }

                }




                // The two-second Y animation is set up before setData; animateFirstChart and
                // animateSEcondChart later replay it for one second.
                chart.animateY(2000)
                val dataSets = ArrayList<IBarDataSet>()
                // An identifier other than T, B or E leaves set1 null, so this throws and the
                // chart keeps no data.
                dataSets.add(set1!!)

                val dataBar = BarData(dataSets)
                // Bars take 0.55 of each x step, leaving room between days.
                dataBar.barWidth = 0.55f

                // Colours are applied by entry order from the list built in the loop.
                set1.setColors(colors)
                // A border colour of 0 with width 2 adds no visible border, and values are not
                // written above the bars.
                set1.barBorderWidth = 2f
                set1.barBorderColor = 0
                set1.setDrawValues(false)
                // Icons are drawn only when some day was flagged, and are then offset upward by 8.
                if (isHighThere){
                    set1.setDrawIcons(true)
                }else{
                    set1.setDrawIcons(false)
                }
                set1.iconsOffset.y = -8f
                chart.setData(dataBar)
            }


        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Puts the graph label into the given title view and shows the badge only for a non-empty
     * recordString. Its "Rs." is replaced by the rupee_symbol string before it is parsed as HTML;
     * for example, "Best: Rs.500" shows the symbol followed by 500. A null badgeContainer throws
     * at !!, which the callers catch.
     */
    private fun setGraphValueAndRecordString(
        textTitleTransaction: TextView,
        value: String?,
        badgeContainer: ConstraintLayout?,
        textbadgeDescriptionService: TextView,
        recordString: String?
    ) {
        textTitleTransaction.text = value
        if (recordString.isNullOrEmpty()) {
            badgeContainer!!.visibility = View.GONE
        } else {
            badgeContainer!!.visibility = View.VISIBLE
            try {
                // Show the rupee symbol in place of the "Rs." prefix
                var newStr = recordString.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol))
                textbadgeDescriptionService.text = Html.fromHtml(newStr)
            } catch (e:Exception){
                // If the replacement or parsing fails, the raw record string is parsed instead.
                textbadgeDescriptionService.text = Html.fromHtml(recordString)
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Switches the top panel between chart (type 0) and table (any other type). In chart mode, it
     * only makes the selected tab's chart visible and hides the table. Hiding the other two charts
     * is left to the configure*View methods and to table mode, which hides all three charts and
     * titles.
     */
    private fun setHideChartTable(type: Int) {
        try{
            if (type == 0) {
                when ((mContext as EarningDashboardActivity).selectedItem) {
                    1 -> {
                        roundedChartWeeklyBinding.commonTopChart.chart?.visibility = View.VISIBLE
                        if (isTransactionThere) {
                            roundedChartWeeklyBinding.commonTopChart.textTitleTransaction?.visibility = View.VISIBLE
                        } else {
                            roundedChartWeeklyBinding.commonTopChart.textTitleTransaction?.visibility = View.GONE
                        }
                        roundedChartWeeklyBinding.commonTopChart.textTitleBusiness?.visibility = View.GONE
                        roundedChartWeeklyBinding.commonTopChart.textTitleEarning?.visibility = View.GONE

                    }
                    2 -> {
                        roundedChartWeeklyBinding.commonTopChart.weeklychart?.visibility = View.VISIBLE
                        roundedChartWeeklyBinding.commonTopChart.textTitleTransaction?.visibility = View.GONE
                        if (isBusinessThere) {
                            roundedChartWeeklyBinding.commonTopChart.textTitleBusiness?.visibility = View.VISIBLE
                        } else {
                            roundedChartWeeklyBinding.commonTopChart.textTitleBusiness?.visibility = View.GONE
                        }
                        roundedChartWeeklyBinding.commonTopChart.textTitleEarning?.visibility = View.GONE

                    }
                    3 -> {
                        roundedChartWeeklyBinding.commonTopChart.montlychart?.visibility = View.VISIBLE
                        roundedChartWeeklyBinding.commonTopChart.textTitleTransaction?.visibility = View.GONE
                        roundedChartWeeklyBinding.commonTopChart.textTitleBusiness?.visibility = View.GONE
                        if (isEarningsThere) {
                            roundedChartWeeklyBinding.commonTopChart.textTitleEarning?.visibility = View.VISIBLE
                        } else {
                            roundedChartWeeklyBinding.commonTopChart.textTitleEarning?.visibility = View.GONE
                        }
                    }
                }

                roundedChartWeeklyBinding.commonTopChart.constratintTable?.visibility = View.GONE


            } else {

                roundedChartWeeklyBinding.commonTopChart.constratintTable?.visibility = View.VISIBLE
                roundedChartWeeklyBinding.commonTopChart.chart?.visibility = View.GONE
                roundedChartWeeklyBinding.commonTopChart.weeklychart?.visibility = View.GONE
                roundedChartWeeklyBinding.commonTopChart.montlychart?.visibility = View.GONE
                roundedChartWeeklyBinding.commonTopChart.textTitleTransaction?.visibility = View.GONE
                roundedChartWeeklyBinding.commonTopChart.textTitleBusiness?.visibility = View.GONE
                roundedChartWeeklyBinding.commonTopChart.textTitleEarning?.visibility = View.GONE
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

    }


    /**
     * Same switch for the bottom panel, driven by subServiceselectedItem and the SubService There
     * flags.
     */
    private fun setHideChartTableService(type: Int) {
        try{
            if (type == 0) {
                when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                    1 -> {
                        roundedChartWeeklyBinding.commonBottomChart.chartService?.visibility = View.VISIBLE
                        if (isSubServiceTransactionThere) {
                            roundedChartWeeklyBinding.commonBottomChart.textTitleService?.visibility = View.VISIBLE
                        } else {
                            roundedChartWeeklyBinding.commonBottomChart.textTitleService?.visibility = View.GONE
                        }
                        roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService?.visibility = View.GONE
                        roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService?.visibility = View.GONE

                    }
                    2 -> {
                        roundedChartWeeklyBinding.commonBottomChart.weeklychartService?.visibility = View.VISIBLE
                        roundedChartWeeklyBinding.commonBottomChart.textTitleService?.visibility = View.GONE
                        if (isSubServiceBusinessThere) {
                            roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService?.visibility =
                                View.VISIBLE
                        } else {
                            roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService?.visibility =
                                View.GONE
                        }
                        roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService?.visibility = View.GONE

                    }
                    3 -> {
                        roundedChartWeeklyBinding.commonBottomChart.montlychartService?.visibility = View.VISIBLE
                        roundedChartWeeklyBinding.commonBottomChart.textTitleService?.visibility = View.GONE
                        roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService?.visibility = View.GONE
                        if (isSubServiceEarningsThere) {
                            roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService?.visibility =
                                View.VISIBLE
                        } else {
                            roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService?.visibility =
                                View.GONE
                        }
                    }
                }

                roundedChartWeeklyBinding.commonBottomChart.constratintTableService?.visibility = View.GONE


            } else {

                roundedChartWeeklyBinding.commonBottomChart.constratintTableService?.visibility = View.VISIBLE
                roundedChartWeeklyBinding.commonBottomChart.chartService?.visibility = View.GONE
                roundedChartWeeklyBinding.commonBottomChart.weeklychartService?.visibility = View.GONE
                roundedChartWeeklyBinding.commonBottomChart.montlychartService?.visibility = View.GONE
                roundedChartWeeklyBinding.commonBottomChart.textTitleService?.visibility = View.GONE
                roundedChartWeeklyBinding.commonBottomChart.textTitleBusinessService?.visibility = View.GONE
                roundedChartWeeklyBinding.commonBottomChart.textTitleEarningService?.visibility = View.GONE
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    /**
     * Fills the inactive-product grid with four fixed items, four columns wide. The adapter and
     * the offset decoration are only created while the fragment is attached; otherwise the grid
     * gets no adapter.
     */
    private fun setInactiveLayoutManager() {
        try{
            val inactiveList=ArrayList<DataItemInactive>()
            inactiveList.add(DataItemInactive("Yes Bank\nDMT","Earn Upto 40K",R.drawable.inactive_prize))
            inactiveList.add(DataItemInactive("Cash-In\n Cash-Out","Earn Upto 20K",R.drawable.inactive_transfer))
            inactiveList.add(DataItemInactive("MPOS+","Earn Upto 10K",R.drawable.inactive_prize))
            inactiveList.add(DataItemInactive("Flights","Earn Upto 40K",R.drawable.inactive_prize))

            var mLayoutManager1: GridLayoutManager? = null
            mLayoutManager1= GridLayoutManager(activity,4)
            roundedChartWeeklyBinding.recyclerInactiveProduct.layoutManager = mLayoutManager1
            val adapter = activity?.let { EarningInactiveProductAdapter(it, inactiveList) }
            activity?.let {
                val itemDecoration = ItemOffsetDecoration(it, R.dimen.item_offset)
                roundedChartWeeklyBinding.recyclerInactiveProduct.addItemDecoration(itemDecoration)
            }
            roundedChartWeeklyBinding.recyclerInactiveProduct.adapter = adapter

        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    /**
     * Routes taps on the three top tabs, the three bottom tabs and both panels' chart and table
     * toggles to onClick. setOnClickListener replaces any earlier listener, so repeated calls from
     * setChartViewDetails do not stack.
     */
    private fun setListener() {
        try{
            roundedChartWeeklyBinding.commonTopChart.constraintFirst.setOnClickListener(this)
            roundedChartWeeklyBinding.commonTopChart.constraintSecond.setOnClickListener(this)
            roundedChartWeeklyBinding.commonTopChart.constraintThird.setOnClickListener(this)
            roundedChartWeeklyBinding.commonTopChart.constraintChartSelect.setOnClickListener(this)
            roundedChartWeeklyBinding.commonTopChart.constraintTableSelect.setOnClickListener(this)
            roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService.setOnClickListener(this)
            roundedChartWeeklyBinding.commonBottomChart.constraintChartSelectService.setOnClickListener(this)
            roundedChartWeeklyBinding.commonBottomChart.constraintServiceFirst.setOnClickListener(this)
            roundedChartWeeklyBinding.commonBottomChart.constraintServiceSecond.setOnClickListener(this)
            roundedChartWeeklyBinding.commonBottomChart.constraintThirdService.setOnClickListener(this)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Refreshes the bottom panel's table, badge and title after its chart is drawn, then shows the
     * chart view. A null sub-service model gives an empty statistics list, so the badge step does
     * nothing, while setAdapter(true) throws and logs.
     */
    private fun setSubChartDetailView() {
        setAdapter(true)
        var earningStatistics =
            earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics
                ?: ArrayList()
        createSubServiceBadgeText(earningStatistics)
        setHideChartTableService(0)
    }

    /**
     * Builds the horizontal sub-service chooser. A null list throws at !! and is logged with no
     * adapter set; a null display name or code does the same.
     */
    private fun setSubServiceAdapter(subServiceList: ArrayList<EarningSubServices>?) {
        try {
            var serviceCount = 0
            var subServiceArrayList = ArrayList<DataItem>()
            // Only the first sub-service starts out selected
            subServiceList!!.forEach { item ->
                if (serviceCount == 0) {
                    subServiceArrayList.add(
                        DataItem(
                            item.subServiceDisplayName!!,
                            item.subServiceName!!,
                            true
                        )
                    )
                } else {
                    subServiceArrayList.add(
                        DataItem(
                            item.subServiceDisplayName!!,
                            item.subServiceName!!,
                            false
                        )
                    )
                }
                serviceCount++
            }
            val mLayoutManagerService = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL, false
            )
            roundedChartWeeklyBinding.recyclerViewService?.layoutManager = mLayoutManagerService
            // This fragment is passed as the SubServiceInterface, so a tap in the list comes back
            // to onSubServiceListener.
            val serviceAdapter = activity?.let {
                EarningDiscoverServiceAdapter(
                    it,
                    subServiceArrayList, this
                )
            }
            roundedChartWeeklyBinding.recyclerViewService?.adapter = serviceAdapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Draws the bottom panel from earningSubServiceDashboardModel. It shows the panel, applies the
     * selected sub-service tab without animation, scrolls to it after a user tap and fills the
     * three tabs and charts. It then sets the highlight, table, badge and chart view, in that
     * order.
     */
    private fun setSubServiceDailyChartView() {
                roundedChartWeeklyBinding.commonBottomChart.root.visibility = View.VISIBLE
                roundedChartWeeklyBinding.commonBottomChart.chartService.visibility = View.VISIBLE
                roundedChartWeeklyBinding.badgeContainerServiceSubService.visibility = View.VISIBLE

        // subServiceSelected is already true whenever a sub-service reply arrives, because
        // onSubServiceListener sets it before requesting.
        if (subServiceSelected) {
            when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                1 -> configureSubServiceTransactionView(false)
                2 -> configureSubServiceBusinessView(false)
                3 -> configureSubServiceEarningView(false)
            }
        }

        val earningStatistics =
            earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics
                try {

                    // The scroll starts 300 ms later and takes 300 ms, animating scrollY to the
                    // bottom of viewService; the first, automatic selection (count 1) does not
                    // scroll.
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
                            // The selected tab's description is parsed, then wrapped in a white
                            // span and parsed again; the other tabs get the parsed text only. A
                            // null yesterdayCount clears the description.
                            if (stats.yesterdayCount != null) {
                                if ((mContext as EarningDashboardActivity).subServiceselectedItem == 1) {
                                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.apply {
                                        text = Html.fromHtml(stats.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))

                                    }
                                    val serviceDes = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text + "</span>"
                                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text =Html.fromHtml(serviceDes)
                                } else {
                                    roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text = Html.fromHtml(stats.yesterdayCount)
                                }
                            } else {
                                roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceDes.text = ""
                            }
                            roundedChartWeeklyBinding.commonBottomChart.textFirstTabServiceYes.text = stats.yesterdayTotalText

                            // The T chart is fed from earningStatistics[0] while its texts come
                            // from the matched statistic, so both must be the same entry; the B
                            // and E charts use [1] and [2] the same way.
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
                            // B and E amounts and totals get the Rs. replacement; T's amount and
                            // total are shown as sent.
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
               // The highlight is set after all tabs are filled, and selectServiceChartView comes
               // last, so the chart view, not the table, is shown after each new sub-service
               // reply.
               createSpannabel(true)
                setSubChartDetailView()
                selectServiceChartView()
    }
    /**
     * Opens MilestoneActivity with the service in the "mservice" extra, then logs a
     * MILESTONE_VIEWALL event for it. Each step has its own catch, so the event is logged even if
     * the activity fails to start.
     */
    private fun onFirstMilestoneViewAllClick(mservice: String, view: View) {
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

    /**
     * Same as onFirstMilestoneViewAllClick.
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

    /**
     * Fills the offer area. With campaignFlag "Y" in the default preferences, preCampaignBanner
     * draws two offers with know-more links and gets this fragment as its callback, only while
     * attached; otherwise, serviceOfferDisplay draws into three offer slots. It is called from
     * onCreateView, after the binding exists.
     */
    private fun showOffers() {

        try {
            if ("Y" == defPref().getString("campaignFlag", "N")) {
                if (activity != null) {
                    preCampaignBanner(
                        "spiceHistory_offers",
                        requireActivity().localClassName,
                        mContext,
                        "",
                        roundedChartWeeklyBinding.offerServices,
                        roundedChartWeeklyBinding.serviceOfferOne,
                        roundedChartWeeklyBinding.offerTxtOne,
                        roundedChartWeeklyBinding.offerKnowMore,
                        roundedChartWeeklyBinding.serviceOfferTwo,
                        roundedChartWeeklyBinding.offerTxtTwo,
                        roundedChartWeeklyBinding.offerKnowMoreTwo,
                        this
                    )
                }
            } else {
                // requireActivity throws when the fragment is detached; the catch below logs it,
                // and no offers are drawn.
                serviceOfferDisplay(
                    "spiceHistory_offers",
                    requireActivity().localClassName,
                    mContext,
                    "",
                    roundedChartWeeklyBinding.offerServices,
                    roundedChartWeeklyBinding.serviceOfferOne,
                    roundedChartWeeklyBinding.serviceOfferTwo,
                    roundedChartWeeklyBinding.serviceOfferThree,
                    roundedChartWeeklyBinding.offerTxtOne,
                    roundedChartWeeklyBinding.offerTxtTwo,
                    roundedChartWeeklyBinding.offerTxtThree
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Replays a one-second Y animation on a top chart; it is used when a tab is shown again
     * through setDataInView.
     */
    fun animateFirstChart(chart: BarChart) {
        try {
            chart.animateY(1000)
            chart.invalidate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The same for a bottom chart.
     */
    fun animateSEcondChart(chartService: BarChart) {
        try {
            chartService.animateY(1000)
            chartService.invalidate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Moves the top panel's highlight to a tab. When the tab differs from animationType, the
     * sliding overlay is made opaque and the slide from the old tab is started. 130 ms later,
     * blueBackgroundDrawableRunnable gives the tab the highlighted background, and the new tab
     * number is stored. A call for the tab already highlighted does nothing, not even restoring
     * its background.
     */
    fun blueBackgroundDrawable(view: ConstraintLayout, type: Int) {

        try {

            if (animationType != type) {
                roundedChartWeeklyBinding.commonTopChart.constraintAnimation.alpha = 1F
                // Handler() uses the calling thread's looper; these calls come from click and
                // LiveData callbacks on the UI thread, so the delayed swap runs there too.
                Handler().postDelayed({
                    blueBackgroundDrawableRunnable(this, view)
                }, 130)
                // The old animationType is passed before it is overwritten, since the slide
                // depends on where the highlight came from.
                showAnimationType(type, roundedChartWeeklyBinding.commonTopChart.constraintAnimation, animationType)
                animationType = type
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * Bottom-panel twin of blueBackgroundDrawable, using constraintAnimationSecond and
     * animationTypeSecond.
     */
    fun blueBackgroundDrawableSecond(view: ConstraintLayout, type: Int) {

        try {

            if (animationTypeSecond != type) {
                roundedChartWeeklyBinding.commonBottomChart.constraintAnimationSecond.alpha = 1F

                Handler().postDelayed({
                    blueBackgroundDrawableSecondRunnable(this, view)
                }, 130)

                showAnimationType(
                    type,
                    roundedChartWeeklyBinding.commonBottomChart.constraintAnimationSecond,
                    animationTypeSecond
                )
                animationTypeSecond = type
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * Turns all four texts of the selected tab white, to stand out against the blue highlight.
     */
    fun changeSelectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView, textViewFour: TextView) {
        try {

            textViewFirst.setTextColor(Color.WHITE)
            textViewSecond.setTextColor(Color.WHITE)
            textViewThird.setTextColor(Color.WHITE)
            textViewFour.setTextColor(Color.WHITE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Gives an unselected tab's texts their normal colours: the amount in light_black_low, the
     * others in grey_text_earning. Nothing changes while the fragment is detached.
     */
    fun changeUnselectText(textViewFirst: TextView, textViewSecond: TextView, textViewThird: TextView, textViewFour: TextView) {
        try {

            activity?.let { ctx ->
                textViewFirst.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.grey_text_earning
                    )
                )
                textViewSecond.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.light_black_low
                    )
                )
                textViewThird.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.grey_text_earning
                    )
                )
                textViewFour.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.grey_text_earning
                    )
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Paints one half of a chart/table toggle blue. The two table-select views colour the layer
     * gradientDrawbleRight, and any other view the layer gradientDrawbleLeft. mutate gives this
     * view its own drawable state, so the change does not spread to other views built from the
     * same resource. Backgrounds that are not a LayerDrawable are left alone.
     */
    fun chartTableSelect(view: ConstraintLayout) {

        try {

            activity?.let { ctx ->

                if (view.background.mutate() is LayerDrawable) {

                    val drawable = view.background.mutate() as LayerDrawable


                    // The top and bottom branches do the same work; only the view that counts as
                    // the table toggle differs.
                    if (view == roundedChartWeeklyBinding.commonBottomChart.constraintChartSelectService ||
                        view == roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService) {


                        if (view == roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService) {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.blue_background_light))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.blue_background_light))

                        } else {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.blue_background_light))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.blue_background_light))

                        }
                    } else {


                        if (view == roundedChartWeeklyBinding.commonTopChart.constraintTableSelect) {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.blue_background_light))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.blue_background_light))

                        } else {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.blue_background_light))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.blue_background_light))

                        }
                    }


                    // Redraws the drawable so the new colours appear at once.
                    drawable.invalidateSelf()

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reverses chartTableSelect: the same layer becomes white with an earning_border_tab stroke of
     * 2.
     */
    fun chartTableUnSelect(view: ConstraintLayout) {

        try {

            activity?.let { ctx ->

                if (view.background.mutate() is LayerDrawable) {
                    val drawable = view.background.mutate() as LayerDrawable

                    if (view == roundedChartWeeklyBinding.commonBottomChart.constraintChartSelectService ||
                        view == roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService) {


                        if (view == roundedChartWeeklyBinding.commonBottomChart.constraintTableSelectService) {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.white))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.earning_border_tab))

                        } else {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.white))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.earning_border_tab))

                        }
                    } else {


                        if (view == roundedChartWeeklyBinding.commonTopChart.constraintTableSelect) {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.white))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.earning_border_tab))

                        } else {

                            val gradientDrawableBlue =
                                drawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                            gradientDrawableBlue.setColor(ContextCompat.getColor(ctx, R.color.white))
                            gradientDrawableBlue.setStroke(2, ContextCompat.getColor(ctx, R.color.earning_border_tab))

                        }
                    }

                    drawable.invalidateSelf()

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * Selects the third top tab: tabs one and two turn white, tab three gets the highlight, and
     * montlychart, which holds the E chart, is shown alone. It has no catch of its own, so
     * failures go to the caller.
     */
    fun configureEarningView(autoSelected: Boolean = false) {
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintFirst)
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintSecond)
        blueBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintThird,3)//Earning

        changeUnselectText(roundedChartWeeklyBinding.commonTopChart.textFirstTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabDes,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabYes)
        changeUnselectText(roundedChartWeeklyBinding.commonTopChart.textSecondTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabDes,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabYes)
        changeSelectText(roundedChartWeeklyBinding.commonTopChart.textThirdTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabDes,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabYes)//Earnings

        roundedChartWeeklyBinding.commonTopChart.chart.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.weeklychart.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.montlychart.visibility = View.VISIBLE
        roundedChartWeeklyBinding.commonTopChart.textTitleTransaction.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.textTitleBusiness.visibility = View.GONE
        if(isEarningsThere){
            roundedChartWeeklyBinding.commonTopChart.textTitleEarning.visibility = View.VISIBLE
        }else{
            roundedChartWeeklyBinding.commonTopChart.textTitleEarning.visibility = View.GONE
        }

        if (autoSelected) {
            animateFirstChart(roundedChartWeeklyBinding.commonTopChart.montlychart)
            // With autoSelected and filled tabs, tab three keeps its shown text inside a white
            // span, and tabs one and two are rebuilt from earningStatistics[0] and [1]; only tab
            // two gets the Rs. replacement.
            if (roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text.toString().isNotEmpty()) {

                val beforeYesterday = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text + "</span>"
                roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text = Html.fromHtml(earningDashboardModel.earningDashboardPayload.earningStatistics?.get(0)!!.yesterdayCount)
                roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text = Html.fromHtml(earningDashboardModel.earningDashboardPayload.earningStatistics?.get(1)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))
                roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text = Html.fromHtml(beforeYesterday.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))

            }
        }
    }

    /**
     * Selects the first top tab and shows chart, which holds the T chart. Like
     * configureEarningView, it has no catch of its own.
     */
    fun configureTransactionView(autoSelected: Boolean = false) {
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintSecond)
        whiteBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintThird)
        blueBackgroundDrawable(roundedChartWeeklyBinding.commonTopChart.constraintFirst,1)//Transaction

        changeSelectText(roundedChartWeeklyBinding.commonTopChart.textFirstTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabDes,
            roundedChartWeeklyBinding.commonTopChart.textFirstTabYes)
        changeUnselectText(roundedChartWeeklyBinding.commonTopChart.textSecondTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabDes,
            roundedChartWeeklyBinding.commonTopChart.textSecondTabYes)
        changeUnselectText(roundedChartWeeklyBinding.commonTopChart.textThirdTabTitle,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabAmount,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabDes,
            roundedChartWeeklyBinding.commonTopChart.textThirdTabYes)

        roundedChartWeeklyBinding.commonTopChart.chart.visibility = View.VISIBLE
        roundedChartWeeklyBinding.commonTopChart.weeklychart.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.montlychart.visibility = View.GONE
        if(isTransactionThere){
            roundedChartWeeklyBinding.commonTopChart.textTitleTransaction.visibility = View.VISIBLE
        }else{
            roundedChartWeeklyBinding.commonTopChart.textTitleTransaction.visibility = View.GONE
        }
        roundedChartWeeklyBinding.commonTopChart.textTitleBusiness.visibility = View.GONE
        roundedChartWeeklyBinding.commonTopChart.textTitleEarning.visibility = View.GONE
        if (autoSelected) {
            animateFirstChart(roundedChartWeeklyBinding.commonTopChart.chart)
            // Tab one keeps its shown text in a white span, and tabs two and three are rebuilt
            // from earningStatistics[1] and [2].
            if (roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text.toString().isNotEmpty()) {
                val yesterday = "<span style='color:#ffffff;'>" + roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text + "</span>"
                roundedChartWeeklyBinding.commonTopChart.textFirstTabDes.text = Html.fromHtml(yesterday)
                roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text = Html.fromHtml(earningDashboardModel.earningDashboardPayload.earningStatistics?.get(1)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))
                roundedChartWeeklyBinding.commonTopChart.textThirdTabDes.text = Html.fromHtml(earningDashboardModel.earningDashboardPayload.earningStatistics?.get(2)!!.yesterdayCount!!.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol)))


            }
        }
    }

    /**
     * Keeps the context for the casts to EarningDashboardActivity. onAttach runs before
     * onCreateView, so mContext is set by the time the binding is inflated from it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Inflates the binding with mContext, reads the arguments, creates the view model and draws
     * the offers; data loading waits for onResume.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        roundedChartWeeklyBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rounded_chart_weekly, container, false)
        roundedChartWeeklyBinding.loadingView.framelayout.setBackgroundColor(resources.getColor(R.color.white))
        mPosition = arguments?.getInt("position") ?: 0
        serviceName = arguments?.getString("serviceName") ?: ""
        actionType = arguments?.getString("actionType") ?: ""


        // ViewModelProviders.of(this) scopes the view model to this fragment, so each page has its
        // own request and LiveData.
        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)
        showOffers()

        return roundedChartWeeklyBinding.root
    }

    /**
     * moveFirst to moveSix each start one slide animation on the highlight overlay, and
     * showAnimationType picks one from the previous and the new tab. moveFirst is used for tab 1
     * to tab 2.
     */
    fun moveFirst(view: ConstraintLayout) {
        try {
            val top = AnimationUtils.loadAnimation(activity, R.anim.animate_move_start_center)
            view.startAnimation(top)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Used for tab 2 to tab 3.
     */
    fun moveSecond(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_center_end)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Used for tab 1 to tab 3.
     */
    fun moveThird(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_start_end)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Used for tab 3 to tab 2.
     */
    fun moveFour(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_end_center)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Used for tab 2 to tab 1.
     */
    fun moveFive(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_center_first)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Used for tab 3 to tab 1.
     */
    fun moveSix(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_end_start)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Banner callback: when campaignFlag is "Y" and the fragment is attached, the campaign banner
     * is drawn again with this fragment as its callback; otherwise nothing happens.
     */
    override fun onAddaPollItemClickListener(position: Int) {

        try {
            val defPref = defPref(this)
            if ("Y"==defPref.getString("campaignFlag", "N")) {
                if(activity !=null) {
                    val localClassName : String = requireActivity().localClassName
                    preCampaignBanner("spiceHistory_offers", localClassName, mContext, "", roundedChartWeeklyBinding!!.offerServices,
                            roundedChartWeeklyBinding!!.serviceOfferOne, roundedChartWeeklyBinding!!.offerTxtOne,roundedChartWeeklyBinding!!.offerKnowMore, roundedChartWeeklyBinding!!.serviceOfferTwo,roundedChartWeeklyBinding!!.offerTxtTwo,roundedChartWeeklyBinding!!.offerKnowMoreTwo,this)
                }
            }
        }
        catch (e : Exception)
        {
            Crashlytics.logException(e)
        }

    }
    /**
     * Dispatches taps by view id. The six tab ids log an event, write the tab number into both
     * selectedItem and subServiceselectedItem of the host activity, and redraw through
     * setDataInView when Util.multiClick() allows it. The four toggle ids log an event for the
     * current selection and switch their panel between chart and table.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null && id == R.id.constraintFirst) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$actionType-Transactions clicked chart", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Both numbers are set together, so picking a top tab also moves the bottom panel to
            // the same tab, and picking a bottom tab moves the top panel.
            try {
                (mContext as EarningDashboardActivity).selectedItem = 1
                (mContext as EarningDashboardActivity).subServiceselectedItem = 1
                // setDataInView does nothing until the first reply has arrived, so early taps only
                // change the stored selection.
                if (Util.multiClick()) {
                    setDataInView()
                }
            }catch (e : Exception){
                Crashlytics.logException(e)
            }

        }else if (id != null && id == R.id.constraintSecond) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$actionType-Business clicked chart", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                (mContext as EarningDashboardActivity).selectedItem = 2
                (mContext as EarningDashboardActivity).subServiceselectedItem = 2
                if (Util.multiClick())
                    setDataInView()
            }catch (e: Exception){
                Crashlytics.logException(e)
            }

        }else if (id != null && id == R.id.constraintThird) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$actionType-Earnings clicked chart", "clicked", "Earning Transaction")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                (mContext as EarningDashboardActivity).selectedItem = 3
                 (mContext as EarningDashboardActivity).subServiceselectedItem = 3
                if (Util.multiClick())
                    setDataInView()
            }catch (e: Exception){
                Crashlytics.logException(e)
            }

        }else if (id != null && id == R.id.constraintServiceFirst) {
            // A bottom tab tap changes the top selection as well, and subServiceName goes into the
            // event name.
            try {
                MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Transactions subservice clicked", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
                try {
                    (mContext as EarningDashboardActivity).selectedItem = 1
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 1
                    if (Util.multiClick())
                        setDataInView()
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }

            }else if (id != null && id == R.id.constraintServiceSecond) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Business clicked chart", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
                (mContext as EarningDashboardActivity).selectedItem = 2
                (mContext as EarningDashboardActivity).subServiceselectedItem = 2
                if (Util.multiClick()) try {
                    setDataInView()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }else if (id != null && id == R.id.constraintThirdService) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Earning clicked chart", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                (mContext as EarningDashboardActivity).selectedItem = 3
                (mContext as EarningDashboardActivity).subServiceselectedItem = 3
                if (Util.multiClick())
                    setDataInView()
            }catch (e : Exception){
                Crashlytics.logException(e)
            }

            }else if (id != null && id == R.id.constraintChartSelect) {

                // The event depends on the tab selected now; the view switch below happens in
                // every case.
                when((mContext as EarningDashboardActivity).selectedItem){
                    1->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType-Transactions clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    2->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType-Business clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType-Earning clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            // selectChartView shows the selected top chart and marks the chart toggle.
            selectChartView()

            }else if (id != null && id == R.id.constraintChartSelectService) {

                when((mContext as EarningDashboardActivity).subServiceselectedItem){
                    1->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Transaction subservice clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            }catch (e : Exception){
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    2->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Business subservice clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Earning subservice clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            // Shows the selected bottom chart and marks its chart toggle.
            selectServiceChartView()

            }else if (id != null && id == R.id.constraintTableSelect) {
                when((mContext as EarningDashboardActivity).selectedItem){
                    1->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType-Transactions clicked Table icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    2->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType Business clicked Table icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType Earning clicked Table icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            // Shows the top table and hides all top charts.
            selectTableView()

            }else if (id != null && id == R.id.constraintTableSelectService) {
                  when((mContext as EarningDashboardActivity).subServiceselectedItem){
                      1->{
                          try {
                              MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Transaction subservice clicked Table icon", "clicked", "Earning Dashboard")
                          } catch (e: Exception) {
                              try {
                                  Crashlytics.logException(e)
                              }catch (e : Exception){
                                  Crashlytics.logException(e)
                              }
                          }
                      }
                      2->{
                          try {
                              MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Business subservice clicked Table icon", "clicked", "Earning Dashboard")
                          } catch (e: Exception) {
                              Crashlytics.logException(e)
                          }
                      }
                      3->{
                          try {
                              MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Earning subservice clicked Table icon", "clicked", "Earning Dashboard")
                          } catch (e: Exception) {
                              Crashlytics.logException(e)
                          }
                      }
                  }
            // Shows the bottom table and hides all bottom charts.
            selectTableServiceView()

            }
        }


    /**
     * On every resume, this logs the screen and an event, rebuilds the milestone pagers when
     * milestone_visibility is "Y", requests the dashboard if needed, and then redraws the current
     * selection.
     */
    override fun onResume() {
        super.onResume()
        try {
            MudraApplication.setScreenName(activity, "ChartFragment_" + actionType, "ChartFragment_" + actionType)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            try {
                // The event name always says Business selected, whichever tab is selected.
                MudraApplication.setGoogleEvent(serviceName + "-" + actionType + "-Business selected", "Selected", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Read from the default shared preferences; anything but "Y" leaves the milestone
            // pagers as they are.
            val milestoneVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("milestone_visibility", "")
            try {
                if (milestoneVisibility.equals("Y")) {
                    try {
                        // The parent returns an Int when there is no milestone for this service
                        val milestone = (parentFragment as EarningMainFragment).checkAndGetMilestone(serviceName)
                        // Any non-Int result is cast to OfferTag; a result of another type makes
                        // the cast throw, which the catch logs.
                        if (milestone !is Int) {
                            val offerTag = milestone as MilestoneofferModel.OfferTag
                            var earningPlacement = ""
                            var tagName = ""
                            try {
                                // A failure reading these leaves both empty, and setupViewPager
                                // then hides both pagers for an empty placement.
                                earningPlacement = offerTag.earningPlacement
                                tagName = offerTag.name
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            // Clearing the shared adapter makes this pass build a fresh one
                            // instead of adding to the pages of the previous resume.
                            milestoneAdapter = null
                            // Each offer marked onTop adds one page through setupViewPager; offers
                            // without it are skipped.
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

            // The request is only made for positions 1 and 2, until setChartViewDetails sets
            // isExecuted, and not while an earlier request still awaits its reply. The observer
            // is attached once with this fragment as owner.
            if ((mPosition == 1 || mPosition == 2) && !isExecuted && !isDashboardRequested) {
                isDashboardRequested = true
                // The empty second argument is where onSubServiceListener passes a sub-service
                // code.
                walletHistoryViewModel.earningDashboardApi(serviceName, "", actionType)
                if (!isDashboardObserved) {
                    isDashboardObserved = true
                    // The fragment is the lifecycle owner, so replies are delivered while it is
                    // started; the same observer also receives the sub-service replies.
                    walletHistoryViewModel.earningDashboardApi.observe(this) { resource ->
                        handleDashboardResource(resource)
                    }
                }
            }
            // Runs whether or not a request was sent, and returns at once until the first reply
            // has set isLoaded.
            setDataInView()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sets the period legends of both panels for MONTHLY or WEEKLY, compared ignoring case; other
     * action types keep the layout's own text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try{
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
     * Called for the automatic first choice and for each tap in the sub-service list. It records
     * the code, marks a sub-service as selected, hides the bottom charts and panel, shows the
     * progress view and requests the sub-service data. handleDashboardResource hides the progress
     * and draws the panel when the reply arrives.
     */
    override fun onSubServiceListener(subServiceData: DataItem, position: Int) {

        try {
            subServiceName = subServiceData.serviceCode
            try{
                MudraApplication.setGoogleEvent(serviceName+"-"+subServiceName+"-"+actionType+"-subservice selected","selected","Earning Dashboard")

            }catch (ex:Exception){
                Crashlytics.logException(ex)

            }
            // Must be set before the request, because handleDashboardResource routes the reply by
            // this flag.
            subServiceSelected = true
            // The count lets setSubServiceDailyChartView scroll only for taps after the automatic
            // first selection.
            scrollCount++
               try{
                   // Hiding all three charts and resetting to chart mode means the old
                   // sub-service's bars are never shown under the new name.
                   roundedChartWeeklyBinding.commonBottomChart.chartService.visibility = View.GONE
                   roundedChartWeeklyBinding.commonBottomChart.weeklychartService.visibility = View.GONE
                   roundedChartWeeklyBinding.commonBottomChart.montlychartService.visibility = View.GONE
                   selectServiceChartView()
               }catch (e:Exception){
                   Crashlytics.logException(e)
               }
            roundedChartWeeklyBinding.commonBottomChart.root.visibility = View.GONE
            roundedChartWeeklyBinding.badgeContainerServiceSubService.visibility = View.GONE

            // Stays visible until handleDashboardResource handles the sub-service reply, whatever
            // its outcome.
            roundedChartWeeklyBinding.relProgress.visibility = View.VISIBLE
            // The sub-service code goes in as the second argument, where onResume passes an empty
            // string.
            walletHistoryViewModel.earningDashboardApi(
                serviceName,
                subServiceData.serviceCode,
                actionType
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }






    /**
     * Marks the chart toggle, unmarks the table toggle, shows the selected top chart and tints the
     * icons: the chart icon white, the table icon grey.
     */
    fun selectChartView() {
        try {
            chartTableUnSelect(roundedChartWeeklyBinding.commonTopChart.constraintTableSelect)
            chartTableSelect(roundedChartWeeklyBinding.commonTopChart.constraintChartSelect)
            setHideChartTable(0)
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
     * Bottom-panel version of selectChartView.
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
     * Bottom-panel version of selectTableView.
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
     * Marks the table toggle, unmarks the chart toggle, shows the top table and tints the table
     * icon white and the chart icon grey.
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
     * Gives the first sub-service tab the highlight and white text and resets tabs two and three.
     * It has no catch of its own.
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
     * Fills the top panel's badge, listeners, table and chart view for the selected tab, in that
     * order; the table and badge read earningDashboardModel.
     */
    fun setChartViewDetails() {
        try {
            isExecuted = true
            val earningStatistics = earningDashboardModel.earningDashboardPayload.earningStatistics
            // A null statistics list throws here, skipping the listeners, table and chart view,
            // and is logged.
            createBadgeText(earningStatistics!!)
            setListener()
            setAdapter(false)
            setHideChartTable(0)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
    /**
     * Draws the top panel from earningDashboardModel. It fills the update time, then each
     * statistic's tab texts and chart by identifier, then the footer, badge and table. It then
     * applies the selected tab's look without animation and finally shows the chart view.
     */
    fun setDailyChartView() {
        try {
            val topTextStr: String? = earningDashboardModel.earningDashboardPayload.lastUpdateTime
            // The update-time row is hidden for a null or empty lastUpdateTime; otherwise, the
            // time is parsed as HTML.
            if (topTextStr == null || topTextStr.isEmpty()){
                roundedChartWeeklyBinding.constratnt1.visibility = View.GONE

            }else{
                roundedChartWeeklyBinding.constratnt1.visibility = View.VISIBLE
                roundedChartWeeklyBinding.textTopTime.text = Html.fromHtml(topTextStr)

            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
                // A null statistics list throws at !! and skips the whole tab fill.
                val earningList: ArrayList<EarningStatistics> = earningDashboardModel.earningDashboardPayload.earningStatistics!!
                for (model in earningList){
                    when(model.identifier){
                        "B" -> {
                            roundedChartWeeklyBinding.commonTopChart.textSecondTabTitle.text = model.label
                            roundedChartWeeklyBinding.commonTopChart.textSecondTabAmount.text = model.todayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol))
                            if (model.yesterdayCount != null){
                                // The selected tab's description is parsed, then wrapped in a
                                // white span and parsed again; the others are only parsed. A null
                                // yesterdayCount clears the description.
                                if((mContext as EarningDashboardActivity).selectedItem == 2){
                                    roundedChartWeeklyBinding.commonTopChart.textSecondTabDes.text = Html.fromHtml(model.yesterdayCount!!.replace("Rs.",mContext.resources.getString(R.string.rupee_symbol)))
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
                                if((mContext as EarningDashboardActivity).selectedItem == 3){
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
                            // T's amount, total and unselected description are shown without the
                            // Rs. replacement, unlike B and E.
                            roundedChartWeeklyBinding.commonTopChart.textFirstTabAmount.text = model.todayCount
                            if (model.yesterdayCount != null){
                                if((mContext as EarningDashboardActivity).selectedItem == 1){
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

                    // Runs once per statistic, inside the loop. After the first call, the toggle
                    // is already marked and blueBackgroundDrawable ignores repeats of the same
                    // type.
                    createSpannabel(false)
                    roundedChartWeeklyBinding.textBottomView.text = earningDashboardModel.earningDashboardPayload.footerText
                }

            // After the tabs are filled, the badge and table come from setChartViewDetails, then
            // the selected tab's look is applied, then chart mode, so each new reply opens on the
            // chart.
            setChartViewDetails()
            when((mContext as EarningDashboardActivity).selectedItem){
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
     * Redraws the current selection with animation: the top tab, its badge and table, chart mode,
     * and, once a sub-service has been chosen, the same for the bottom panel. It needs both this
     * fragment's isLoaded and the host activity's isLoaded.
     */
    fun setDataInView(){
        if (isLoaded){
            if ((mContext as EarningDashboardActivity).isLoaded){
                when((mContext as EarningDashboardActivity).selectedItem){
                    1 -> {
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

                // The bottom panel uses the model of the last sub-service reply; before that reply
                // arrives, the model is null and the steps below log their failures.
                if (subServiceSelected){
                    when((mContext as EarningDashboardActivity).subServiceselectedItem){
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

    /**
     * Adds milestone offer pages to a pager adapter and shows them in the top or bottom pager. An
     * earningservice of "ALL" builds a new adapter from the saved milestone_response, holding
     * every onTop offer of every tag. Any other service adds the one given offer, titled mservice,
     * to the shared milestoneAdapter. place decides where the pages appear.
     */
    fun setupViewPager(earningservice: String, mytype: MilestoneofferModel.OfferTag.Offer, mservice: String, place: String) {
        try {
            // For "ALL", a new adapter replaces milestoneAdapter; otherwise, the adapter from this
            // onResume pass is reused, or created if it is null.
            val adapter = if (earningservice == "ALL") ViewPagerAdapter(childFragmentManager) else milestoneAdapter ?: ViewPagerAdapter(childFragmentManager)
            milestoneAdapter = adapter
            if (earningservice == "ALL") {

                // A null saved value throws at !! and is logged; an empty one adds no pages.
                var getResponse = PreferenceManager.getDefaultSharedPreferences(activity).getString("milestone_response", "")

                if (getResponse!!.isNotEmpty()) {
                    val gson = Gson()
                    // Gson maps the saved JSON onto MilestoneofferModel; a malformed string
                    // throws, and the outer catch logs it.
                    val json2 = gson.fromJson(getResponse, MilestoneofferModel::class.java)
                    for (i in 0 until json2.offerTags.size) {
                        for (j in 0 until json2.offerTags[i].offers.size) {
                            if (json2.offerTags[i].offers[j].onTop) {
                                try {
                                    adapter.addFragment(MilestoneFrag.getInstance(earningservice, json2.offerTags[i].offers[j]), json2.offerTags[i].name)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    }
                }

            } else {
                adapter.addFragment(MilestoneFrag.getInstance(earningservice, mytype), mservice)
            }

            // An empty placement hides both pagers; "top", ignoring case, uses the top pager; any
            // other value uses the bottom one.
            if (place.isEmpty()) {
                roundedChartWeeklyBinding.milestoneView.visibility = View.GONE
                roundedChartWeeklyBinding.milestoneViewTop.visibility = View.GONE
            } else if (place.equals("top", true)) {
                roundedChartWeeklyBinding.milestoneViewTop.visibility = View.VISIBLE
                try {

                    // setupWithViewPager takes the tab titles from getPageTitle, which holds the
                    // tag names or mservice.
                    roundedChartWeeklyBinding.tviewPager.adapter = adapter

                    roundedChartWeeklyBinding.ttabLayout.setupWithViewPager(roundedChartWeeklyBinding.tviewPager)
                    // Up to 10 pages on each side of the current one are kept alive, so milestone
                    // pages are not rebuilt while swiping.
                    roundedChartWeeklyBinding.tviewPager.offscreenPageLimit = 10
                    roundedChartWeeklyBinding.ttabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                    roundedChartWeeklyBinding.ttabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.light_white_tab), ContextCompat.getColor(mContext, R.color.white))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // View more opens DashboardEarnMoneyActivity with the offer name. For the offer
                // named "add a vehicle" (compared in lower case), the tap does nothing.
                roundedChartWeeklyBinding.tviewMoreLL.setOnClickListener {
                    if (mservice!!.lowercase() == "add a vehicle") {

                    }else{
                        val intent = Intent(mContext, DashboardEarnMoneyActivity::class.java)
                        intent.putExtra("oldConstraints", true)
                        intent.putExtra("onboarding", 1)
                        intent.putExtra("offer_name", mservice)

                        activity?.let {
                            it.startActivity(intent)
                            Utility().onActivityTransition(it, false, false, true)
                        }
                    }
                }

                // The previous top listener is removed first, so each call leaves exactly one.
                topPageChangeListener?.let { roundedChartWeeklyBinding.tviewPager.removeOnPageChangeListener(it) }
                topPageChangeListener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(p0: Int) {

                    }

                    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {


                    }

                    // Selecting a page calls reshh on it when it is a MilestoneFrag.
                    override fun onPageSelected(p0: Int) {
                        try {
                            val fragment = adapter.getItem(p0)
                            if (fragment is MilestoneFrag) {
                                (fragment).reshh()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
                roundedChartWeeklyBinding.tviewPager.addOnPageChangeListener(topPageChangeListener!!)

            } else {

                // Any placement other than empty or "top" shows the bottom pager.
                roundedChartWeeklyBinding.milestoneView.visibility = View.VISIBLE
                try {

                    roundedChartWeeklyBinding.viewPager.adapter = adapter
                    roundedChartWeeklyBinding.tabLayout.setupWithViewPager(roundedChartWeeklyBinding.viewPager)
                    roundedChartWeeklyBinding.viewPager.offscreenPageLimit = 10
                    roundedChartWeeklyBinding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                    roundedChartWeeklyBinding.tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.light_white_tab), ContextCompat.getColor(mContext, R.color.white))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                roundedChartWeeklyBinding.viewMoreLL.setOnClickListener {
                    if (mservice!!.lowercase() == "add a vehicle") {

                    }else{
                        val intent = Intent(mContext, DashboardEarnMoneyActivity::class.java)
                        intent.putExtra("oldConstraints", true)
                        intent.putExtra("onboarding", 1)
                        intent.putExtra("offer_name", mservice)

                        activity?.let {
                            it.startActivity(intent)
                            Utility().onActivityTransition(it, false, false, true)
                        }
                    }
                }
            }

            // The bottom pager's listener is replaced on every call, whichever pager was used this
            // time.
            bottomPageChangeListener?.let { roundedChartWeeklyBinding.viewPager.removeOnPageChangeListener(it) }
            bottomPageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {


                }

                override fun onPageSelected(p0: Int) {
                    try {
                        // Pages are only looked up when the adapter has at least one.
                        if (adapter?.count!! > 0) {

                            val fragment = adapter.getItem(p0)
                            if (fragment is MilestoneFrag) {
                                (fragment).reshh()
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            roundedChartWeeklyBinding.viewPager.addOnPageChangeListener(bottomPageChangeListener!!)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Starts the slide of the highlight overlay from the previous tab to the new one. The pairs
     * (previous to new) are: 2 to 1 moveFive, 3 to 1 moveSix, 1 to 2 moveFirst, 3 to 2 moveFour, 1
     * to 3 moveThird, 2 to 3 moveSecond. A previous value of 0, or the same tab, starts no slide.
     */
    fun showAnimationType(type: Int, constraintLayoutAnimation: ConstraintLayout, animationType: Int) {
        try {
            when (type) {
                1 -> {
                    when (animationType) {
                        2 -> {
                            moveFive(constraintLayoutAnimation)
                        }
                        3 -> {
                            moveSix(constraintLayoutAnimation)
                        }
                    }
                }
                2 -> {
                    when (animationType) {
                        1 -> {
                            moveFirst(constraintLayoutAnimation)
                        }
                        3 -> {
                            moveFour(constraintLayoutAnimation)
                        }
                    }
                }
                3 -> {
                    when (animationType) {
                        1 -> {
                            moveThird(constraintLayoutAnimation)
                        }
                        2 -> {
                            moveSecond(constraintLayoutAnimation)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Makes the overlay transparent and paints the given view blue. It handles both a plain
     * GradientDrawable background and a LayerDrawable with a gradientDrawble layer; other
     * backgrounds only get the transparent overlay.
     */
    fun showHideAnimationImage(view: ConstraintLayout, constraintLayout: ConstraintLayout) {
        try {
            constraintLayout.alpha = 0.0f
            activity?.let {
                if (view.background.mutate() is GradientDrawable) {
                    val bgShape = view.background.mutate() as GradientDrawable
                    bgShape.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                    bgShape.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                    bgShape.invalidateSelf()
                } else if (view.background.mutate() is LayerDrawable) {
                    // cast to 'LayerDrawable'
                    val layerDrawable = view.background.mutate() as LayerDrawable
                    // get the reference of item
                    val gradientDrawable: GradientDrawable = layerDrawable.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    // change the color
                    gradientDrawable.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                    gradientDrawable.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                    layerDrawable.invalidateSelf()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Resets a tab to white with an earning_border_tab stroke of 2. It handles a plain
     * GradientDrawable or a LayerDrawable whose gradientDrawble layer is a GradientDrawable; other
     * backgrounds are left alone, and nothing happens while detached.
     */
    fun whiteBackgroundDrawable(view: ConstraintLayout) {
        try {

            activity?.let {
                // mutate gives this view its own copy of the drawable state, so recolouring one
                // tab does not recolour others inflated from the same resource.
                if (view.background.mutate() is GradientDrawable) {
                    val bgShape = view.background.mutate() as GradientDrawable
                    bgShape.setColor(ContextCompat.getColor(it, R.color.white))
                    bgShape.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                    bgShape.invalidateSelf()
                } else if (view.background.mutate() is LayerDrawable) {
                    // cast to 'LayerDrawable'
                    val layerDrawable = view.background.mutate() as LayerDrawable
                    // get the reference of item
                    val gradientDrawable: GradientDrawable = layerDrawable.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    // change the color
                    gradientDrawable.setColor(ContextCompat.getColor(it, R.color.white))
                    gradientDrawable.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                    layerDrawable.invalidateSelf()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Pager adapter for the milestone pages, built on FragmentStatePagerAdapter with the child
     * fragment manager. Pages and titles sit in two lists that addFragment keeps in step; a null
     * manager throws at construction.
     */
    class ViewPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()

        /**
         * Each page must be added with its title so both lists stay the same length.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * Returns the stored instance; an index past the end throws.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList.get(position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList.get(position)
        }

        // Makes the pager rebuild its pages whenever the data set changes
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

}

/**
 * The delayed half of MpChartWeekFragment.blueBackgroundDrawable: the tapped top tab takes the
 * highlighted background once the slide has started.
 */
private fun blueBackgroundDrawableRunnable(fragment: MpChartWeekFragment, view: ConstraintLayout) {
    // The whole background is swapped for a fresh round_background_earing drawable;
    // whiteBackgroundDrawable later recolours that drawable in place rather than swapping it back.
    view.background = ContextCompat.getDrawable(view.context, R.drawable.round_background_earing)
}

/** The same for the bottom chart's tabs (blueBackgroundDrawableSecond). */
private fun blueBackgroundDrawableSecondRunnable(fragment: MpChartWeekFragment, view: ConstraintLayout) {
    // Same swap for a bottom tab.
    view.background = ContextCompat.getDrawable(view.context, R.drawable.round_background_earing)
}
