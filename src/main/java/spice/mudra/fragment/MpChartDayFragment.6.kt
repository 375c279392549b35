package spice.mudra.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.custom_bar_chart.DataTableItem
import spice.mudra.model.EarningDashboardModel
import unnamed.EarningDiscoverServiceAdapter
import unnamed.TableViewEarningAdapter

/**
 * Fragment that fills an earning table for the top chart or a sub-service chart from the dashboard
 * models; mContext is expected to be an EarningDashboardActivity, since setTableAdapter casts it.
 */
class MpChartDayFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    private var data: Any? = 40
    private var earningDashboardModel: EarningDashboardModel? = null
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    lateinit var mContext: Context


    // Selected item 1..3 picks earning statistics entry 0..2 for the table.
    private fun setTableAdapter(isSubService: Boolean)
    {
        // Any exception thrown while filling the table, including a failed cast of mContext or a
        // null non-null assertion, is logged to Crashlytics and leaves the table as it was.
        try {

            val dataTableItems = mutableListOf<DataTableItem>()

            // The sub-service branch reads subServiceselectedItem and
            // earningSubServiceDashboardModel and writes only to the bottom chart views; the other
            // branch uses selectedItem, earningDashboardModel and the top chart.
            if(isSubService)
            {
                // Any value other than 1, 2 or 3 matches no case, so the list stays empty and the
                // adapter is set with no rows.
                when((mContext as EarningDashboardActivity).subServiceselectedItem)
                {
                    1->
                    {
                          // Missing labels fall back to an empty string here, whereas the top
                          // chart branch assigns null directly.
                          roundedChartBinding.commonBottomChart.textTimePeriodService.text = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.tableLabel ?: ""
                          roundedChartBinding.commonBottomChart.textTimeTransactionCountService.text = earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.graphLabel ?: ""

                          // getOrNull keeps a short statistics list from throwing: a missing entry
                          // simply adds no rows.
                          earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(0)?.graphDataList?.let { graphDataList ->
                            graphDataList.forEach {data->
                                dataTableItems.add(DataTableItem(data.txnDate?:"",data.txnCount?:"",data.highestFlag?:""))
                            }
                        }
                    }
                    // Entries 1 and 2 prefix each count with the rupee symbol; entry 0 shows the
                    // raw count, so for a count of "12" the table shows "12" for item 1 and the
                    // symbol followed by "12" for items 2 and 3.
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

                // A new layout manager is created on every call, since a RecyclerView can't share
                // one manager with another view.
                val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                 roundedChartBinding.commonBottomChart.recyclerTableViewService?.layoutManager = linearLayoutManager

                 // If the fragment is detached, activity is null and the adapter stays null, which
                 // clears the table instead of binding stale rows.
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
                                dataTableItems.add(DataTableItem(data.txnDate?:"",mContext.resources.getString(R.string.rupee_symbol) + (data.txnCount?:""),data.highestFlag!!))
                            }
                        }
                    }
                    3->
                    {
                          roundedChartBinding.commonTopChart.textTimePeriod.text = earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.tableLabel
                          roundedChartBinding.commonTopChart.textTimeTransactionCount.text = earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.graphLabel

                           // Entry 2 iterates graphDataList directly; the rows are the same as
                           // with the let form used above.
                           earningDashboardModel?.earningDashboardPayload?.earningStatistics?.getOrNull(2)?.graphDataList?.forEach{data->
                            dataTableItems.add(DataTableItem(data.txnDate?:"",mContext.resources.getString(R.string.rupee_symbol) + (data.txnCount?:""),data.highestFlag!!))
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
}
