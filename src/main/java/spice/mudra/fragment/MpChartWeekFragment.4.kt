package spice.mudra.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.custom_bar_chart.DataTableItem
import spice.mudra.model.EarningDashboardModel
import unnamed.EarningDiscoverServiceAdapter
import unnamed.TableViewEarningAdapter

open class MpChartWeekFragment : Fragment(), View.OnClickListener,
    EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {
    
    private var earningSubServiceDashboardModel: EarningDashboardModel? = null
    lateinit var mContext: Context
    private var data: Any? = 40

    // Fills the weekly earning table and its labels, for the sub-service chart or the main chart.
    private fun setAdapter(isSubService: Boolean) {
        // Any null along these !! chains, a list shorter than the chosen index, or a context that
        // is not an EarningDashboardActivity throws. The exception is only logged, and the steps
        // after it are skipped. The labels can already be updated while the table keeps its
        // previous adapter.
        try {
            var dataTableItemArrayList: ArrayList<DataTableItem> = ArrayList()
            if (isSubService) {
                val subServiceselectedItem:Int=
                    (mContext as EarningDashboardActivity).getSubServiceselectedItem()
                // The selected item 1, 2 or 3 picks earningStatistics index 0, 1 or 2. Any other
                // value matches no branch, so the labels keep their old text and the table is
                // given an empty list.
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

                        // The loop variable data hides the data property for the whole loop body.
                        // Here data means one graph entry.
                        for (data in (earningSubServiceDashboardModel?.earningDashboardPayload?.earningStatistics)?.get(0)!!.graphDataList!!) {
                            // Each row needs txnDate, txnCount and highestFlag. If any one of them
                            // is null, the table is not filled and the exception is logged.
                            dataTableItemArrayList.add(
                                DataTableItem(
                                    data.txnDate!!,
                                    data.txnCount!!,
                                    data.highestFlag!!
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
                                    data.highestFlag!!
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
                                    data.highestFlag!!
                                )
                            )

                        }

                    }
                }
                // A new layout manager is set on every call, so calling setAdapter again replaces
                // the previous one.
                var mLayoutManager: LinearLayoutManager? = null
                var adapter: TableViewEarningAdapter? = null
                mLayoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                roundedChartWeeklyBinding.commonBottomChart.recyclerTableViewService?.layoutManager = mLayoutManager
                // When the fragment has no activity, adapter stays null. The assignment below then
                // clears the table instead of keeping the old rows.
                activity?.let {
                    adapter = TableViewEarningAdapter(
                        it,
                        dataTableItemArrayList
                    )
                }
                roundedChartWeeklyBinding.commonBottomChart.recyclerTableViewService?.adapter =
                    adapter
            } else {
                // The main chart follows getSelectedItem, and the sub-service chart follows
                // getSubServiceselectedItem. The two selections are read separately, so each chart
                // can show a different period.
                val selectedItem: Int =
                    (mContext as EarningDashboardActivity).getSelectedItem()
                when (selectedItem) {
                    1 -> {
                        // Unlike the sub-service model, earningDashboardModel and its payload are
                        // read without a null check. Only earningStatistics is allowed to be null
                        // here.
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
                                    data.highestFlag!!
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
                            // Only cases 2 and 3 of the main chart put the rupee symbol in front
                            // of the count. Case 1 and every sub-service case show the bare count,
                            // so a count of 120 appears as "120" in case 1 and as the symbol
                            // followed by "120" in cases 2 and 3.
                            dataTableItemArrayList.add(
                                DataTableItem(
                                    data.txnDate!!,
                                    mContext.getResources().getString(R.string.rupee_symbol) + data.txnCount!!,
                                    data.highestFlag!!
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
                                    data.highestFlag!!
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
                // Same rule as the sub-service table: if there is no activity, a null adapter is
                // set and the rows are cleared.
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

}
