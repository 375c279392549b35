package spice.mudra.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.custom_bar_chart.DataItem
import spice.mudra.custom_bar_chart.DataItemInactive
import spice.mudra.custom_bar_chart.ItemOffsetDecoration
import spice.mudra.model.EarningDashboardModel
import spice.mudra.model.EarningStatistics
import spice.mudra.model.EarningSubServices

import unnamed.EarningDiscoverServiceAdapter
import unnamed.EarningInactiveProductAdapter

class MpChartDayFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    lateinit var mContext: Context

    private var isSubServiceTransactionThere = false
    private var isSubServiceBusinessThere = false
    private var isSubServiceEarningsThere = false

    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    private var subServiceName: String = ""

    /**
     * Set the Table/Chart View and Icons respectively
     */
    private fun setHideChartTableService(type: Int) {
        // Type 0 shows the chart that matches the selected item and hides the table; any other
        // type shows the table and hides all three charts and titles.
        try {
            if (type == 0) {
                // Assumes the host is an EarningDashboardActivity; any other host makes this cast
                // throw, which the catch below swallows so nothing is toggled. The selected item
                // is 1, 2 or 3; any other value changes no chart or title but still hides the
                // table.
                when ((mContext as EarningDashboardActivity).getSubServiceselectedItem()) {
                    1 -> {
                        roundedChartBinding.commonBottomChart.chartService?.visibility = View.VISIBLE
                        // A title is shown only when its series has data, so an empty series shows
                        // a bare chart with no heading.
                        if (isSubServiceTransactionThere) {
                            roundedChartBinding.commonBottomChart.textTitleService?.visibility = View.VISIBLE
                        } else {
                            roundedChartBinding.commonBottomChart.textTitleService?.visibility = View.GONE
                        }
                        roundedChartBinding.commonBottomChart.textTitleBusinessService?.visibility = View.GONE
                        roundedChartBinding.commonBottomChart.textTitleEarningService?.visibility = View.GONE
                    }
                    2 -> {
                        // The chart shown for another item is not hidden in this branch, so
                        // showing a new item relies on the earlier charts already being gone.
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
            // Four columns, matching the four fixed inactive products built below.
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
            // With no attached activity the adapter stays null, and the recycler gets a null
            // adapter and shows nothing.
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
        try {
            // Every clickable area reports to this fragment's onClick, so a new area needs its own
            // case there.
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
        try {
            var earningStatistics: ArrayList<EarningStatistics>

            // The table adapter is set before the badges and the chart toggle so the table holds
            // current rows when the user switches to it.
            setTableAdapter(true)
            // A missing model or payload falls back to an empty list, so badges are built from no
            // statistics and do not throw.
            earningStatistics = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics ?: ArrayList()
            createSubServiceBadgeText(earningStatistics)


            // Each refresh resets to the chart view, whatever the user last chose.
            setHideChartTableService(0)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Setting sub services recycler adapter
     */
    private fun setSubServiceAdapter(subServiceList: ArrayList<EarningSubServices>?) {
        try {
            var mSubServiceAdapter: EarningDiscoverServiceAdapter?
            var mDataItemList = ArrayList<DataItem>()
            // A null list throws here and is caught, which leaves the recycler without a new
            // adapter. Only the first entry starts out selected, so the first sub service is the
            // default.
            for ((counter , services) in subServiceList!!.iterator().withIndex()) {
                if (counter == 0) {
                    // A null display name or service name throws, the catch drops the whole list,
                    // and no entry is shown.
                    mDataItemList.add(DataItem(services.subServiceDisplayName!!, services.subServiceName!!, true))
                }else {
                    mDataItemList.add(DataItem(services.subServiceDisplayName!!, services.subServiceName!!, false))
                }
            }
            // Horizontal and not reversed, so the first, preselected entry sits at the start of
            // the row.
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            roundedChartBinding.recyclerViewService?.layoutManager = layoutManager
            mSubServiceAdapter = activity?.let { EarningDiscoverServiceAdapter(it, mDataItemList, this) }
            roundedChartBinding.recyclerViewService?.adapter = mSubServiceAdapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
