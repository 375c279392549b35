package spice.mudra.fragment

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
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
import spice.mudra.model.EarningSubServices

import unnamed.EarningDiscoverServiceAdapter
import unnamed.EarningInactiveProductAdapter

open class MpChartWeekFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {
    lateinit var mContext: Context
    private var isSubServiceBusinessThere: Boolean = false
    private var isSubServiceTransactionThere: Boolean = false
    private var isSubServiceEarningsThere: Boolean = false
    private var isBusinessThere: Boolean = false
    private var isTransactionThere: Boolean = false
    private var isEarningsThere: Boolean = false
    private var subServiceName = ""
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null

    private fun setGraphValueAndRecordString(
        textTitleTransaction: TextView,
        value: String,
        badgeContainer: ConstraintLayout?,
        textbadgeDescriptionService: TextView,
        recordString: String?
    ) {
        textTitleTransaction.text = value
        // Both null and empty recordString hide the badge, so an empty string from the server
        // never shows an empty badge.
        if (recordString.isNullOrEmpty()) {
            // A null badgeContainer throws here; this is outside the try block, so the exception
            // escapes to the caller rather than being logged.
            badgeContainer!!.visibility = View.GONE
        } else {
            badgeContainer!!.visibility = View.VISIBLE
            try {
                // Show the rupee symbol in place of the "Rs." prefix
                var newStr = recordString.replace("Rs.", mContext.resources.getString(R.string.rupee_symbol))
                textbadgeDescriptionService.text = Html.fromHtml(newStr)
            } catch (e:Exception){
                // Fallback still parses as HTML, so badge text keeps its markup even when the
                // rupee substitution throws.
                textbadgeDescriptionService.text = Html.fromHtml(recordString)
                Crashlytics.logException(e)
            }
        }
    }

    private fun setHideChartTable(type: Int) {
        try{
            // Type 0 means chart mode, any other value means table mode.
            if (type == 0) {
                // Throws ClassCastException if the fragment is hosted by any other activity; the
                // catch below logs it and leaves visibility unchanged.
                when ((mContext as EarningDashboardActivity).selectedItem) {
                    1 -> {
                        // Only the chart for the selected item is made visible; the other two
                        // charts are not hidden in this branch, so switching from a different
                        // chart relies on earlier state.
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

                // Table is hidden after the chart branch, so in chart mode the table never stays
                // visible whatever selectedItem is.
                roundedChartWeeklyBinding.commonTopChart.constratintTable?.visibility = View.GONE


            } else {

                // Table mode hides all three charts and every title, so the top area shows the
                // table alone.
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


    private fun setHideChartTableService(type: Int) {
        try{
            if (type == 0) {
                // Same scheme as setHideChartTable, but driven by subServiceselectedItem and the
                // sub-service flags for the bottom chart.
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

                // Hidden regardless of the selected item, including values other than 1 to 3,
                // which leave all bottom charts as they were.
                roundedChartWeeklyBinding.commonBottomChart.constratintTableService?.visibility = View.GONE


            } else {

                // Table mode hides every bottom chart and title, mirroring the top chart's table
                // mode.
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
    private fun setInactiveLayoutManager() {
        try{
            val inactiveList=ArrayList<DataItemInactive>()
            // Fixed list of four entries, matched by the grid span of 4 so they fit in one row.
            inactiveList.add(DataItemInactive("Yes Bank\nDMT","Earn Upto 40K",R.drawable.inactive_prize))
            inactiveList.add(DataItemInactive("Cash-In\n Cash-Out","Earn Upto 20K",R.drawable.inactive_transfer))
            inactiveList.add(DataItemInactive("MPOS+","Earn Upto 10K",R.drawable.inactive_prize))
            inactiveList.add(DataItemInactive("Flights","Earn Upto 40K",R.drawable.inactive_prize))

            var mLayoutManager1: GridLayoutManager? = null
            mLayoutManager1= GridLayoutManager(activity,4)
            roundedChartWeeklyBinding.recyclerInactiveProduct.layoutManager = mLayoutManager1
            // With no attached activity the adapter is null and the recycler shows nothing.
            val adapter = activity?.let { EarningInactiveProductAdapter(it, inactiveList) }
            activity?.let {
                // A new decoration is added on every call, so calling this twice doubles the item
                // offsets.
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
     * Every click target routes to this fragment's onClick, which must tell them apart by view.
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

    private fun setSubChartDetailView() {
        // The adapter is set before the badge text and chart visibility so the sub-service views
        // exist when they are updated.
        setAdapter(true)
        // A missing model or payload falls back to an empty list, so the badge text is built from
        // no statistics rather than failing.
        var earningStatistics =
            earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics
                ?: ArrayList()
        createSubServiceBadgeText(earningStatistics)
        // Always opens the bottom section in chart mode after loading sub-service data.
        setHideChartTableService(0)
    }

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
                // Counts items so only index 0 is marked selected, e.g. three sub-services give
                // true, false, false.
                serviceCount++
            }
            // Horizontal list, so sub-services scroll sideways.
            val mLayoutManagerService = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL, false
            )
            roundedChartWeeklyBinding.recyclerViewService?.layoutManager = mLayoutManagerService
            // Passing this registers the fragment as the SubServiceInterface callback for
            // selection changes.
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

 }
