/*
 * Shows a paged, filterable transaction history for the product name stored under
 * "UPI_PRODUCT_NAME" in default preferences. The first time the fragment becomes visible,
 * setMenuVisibility builds filter chips from the stored "history_filter" JSON and asks the
 * activity-scoped WalletHistoryViewModel for the first page. Results come back through the
 * historyResponse observer, which fills mList and updates recordNumber (the next offset) and
 * mNoMoreLoad (the end-of-data flag). The scroll listener, the filter dialogs (through
 * onDialogClick and onFilterListener) and pull-to-refresh all issue further requests through
 * callingApiWhenVisibleFragment. They share the offset, the filter array, the date range and the
 * badge count.
 */
package spice.mudra.upipos.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.NewHitoryUpdateFragmentBinding
import kotlin.jvm.JvmStatic
import spice.mudra.addtools.CallBackClick
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CheckInternetConnection
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.wallethistorynew.adapter.TransactionFIlterAdapter
import spice.mudra.wallethistorynew.fragment.AdapterNewHistory
import spice.mudra.wallethistorynew.fragment.DateFilterDialog
import spice.mudra.wallethistorynew.fragment.EditTextFilterDialog
import spice.mudra.wallethistorynew.fragment.FilterDialog
import spice.mudra.wallethistorynew.fragment.RadioFilterDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.FilterModel
import spice.mudra.wallethistorynew.responses.FilterResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryList
import spice.mudra.wallethistorynew.responses.WalletHistoryModel
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

class NewHistoryFragmentQRNew : Fragment(), FilterHistoryClick, DialogClickListener,
    CallBackClick, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scratch values for the scroll listener: index of the first visible row, rows on screen and
     * total rows in the adapter.
     */
    private var mPastVisibleItems = 0
    private var mVisibleItemCount = 0
    private var mTotalItemCount = 0
    /**
     * Becomes true after a successful response or any filter-driven reload; while false, a visible
     * setMenuVisibility call triggers the initial request.
     */
    var apiCalled = false
    /**
     * Starts true, so paging is off until the first response sets it from eof. loadMore sets it
     * true again so a page still in flight is not requested twice.
     */
    private var mNoMoreLoad = true
    /**
     * Offset sent with each request and the count of rows already loaded. Setting it to 0 makes
     * the next response replace the list instead of appending.
     */
    var recordNumber = 0
    /**
     * The same list object is handed to AdapterNewHistory, so it is only cleared and refilled in
     * place and then notifyDataSetChanged is called.
     */
    var mList: ArrayList<WalletHistoryList> = ArrayList<WalletHistoryList>()
    var walletHistoryViewModel: WalletHistoryViewModel? = null
    /**
     * Non-date filters as {"key","value"} objects, one per filter index, sent with every request.
     */
    var filterArray = JsonArray()
    /**
     * Empty strings mean no date filter. Both are set together from a "from|to" dialog value and
     * cleared together when the date chip is removed.
     */
    var fromDate = ""
    var toDate = ""
    lateinit var request: JsonObject
    lateinit var filterAdapter: TransactionFIlterAdapter
    /**
     * Chips shown in the horizontal filter list: enabled filters from the stored JSON, plus an
     * optional download chip.
     */
    var filterListArray = ArrayList<FilterModel>()
    /**
     * Number of active filters shown on the badge. It is changed by selections, removals and the
     * selected flags in the stored JSON.
     */
    var countBadge = 0

    override fun onClickListener(position: Int) {
        // A row tap opens nothing on this screen; the adapter handles its own rows.
    }

    /**
     * Binding instance for new_hitory_update_fragment
     */
    lateinit var newHistoryFragmentBinding: NewHitoryUpdateFragmentBinding

    lateinit var mContext: Context
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var mAdapter: AdapterNewHistory

    /**
     * Creates a new instance carrying the service name and position as arguments
     */
    companion object {
        @JvmStatic
        fun getInstance(serviceName: String, position: Int): Fragment {
            // Stores the service name and position as fragment arguments, so they are kept when
            // the system recreates the fragment.
            val bundle = Bundle()
            bundle.putString("serviceName", serviceName)
            bundle.putInt("position", position)
            val fragment = NewHistoryFragmentQRNew()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Kept so setMenuVisibility can check that a context exists before building the chip list.
        this.mContext = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            newHistoryFragmentBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.new_hitory_update_fragment,
                container,
                false
            )
            newHistoryFragmentBinding.lifecycleOwner = this
            // The view model comes from the activity's ViewModelProvider, so other fragments of
            // the same activity that ask for WalletHistoryViewModel get the same instance and the
            // same LiveData.
            walletHistoryViewModel = activity?.let { ViewModelProviders.of(it).get(WalletHistoryViewModel::class.java) }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return newHistoryFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setAdapter must run first: it creates linearLayoutManager, which the scroll listener
        // reads on every scroll.
        setAdapter()
        setListenerRecycler()
        try {
            newHistoryFragmentBinding.swipe.setOnRefreshListener(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Applies each history response. SUCCESS hides every loader, then replaces or extends the
     * list. ERROR hides the loaders and hands the message to CommonUtility.handleError. The status
     * is then bound to the layout.
     */
    private val historyResponse = Observer<Resource<WalletHistoryModel>> { resource ->
        try {
            when (resource.status) {
                Status.SUCCESS -> {
                    newHistoryFragmentBinding.framelayout?.setVisibility(View.GONE)
                    newHistoryFragmentBinding.progressLoadmore?.setVisibility(View.GONE)
                    newHistoryFragmentBinding.swipe.setRefreshing(false)
                    val result: WalletHistoryModel?

                    val resultFromJson = (resource.data as WalletHistoryModel)
                    if (resultFromJson != null) {
                        result = resultFromJson as WalletHistoryModel
                        apiCalled = true
                        // For a first page of 20 rows, the list is replaced and recordNumber
                        // becomes 20. A following page of 15 rows is appended and recordNumber
                        // becomes 35, which is the offset of the next request.
                        if (recordNumber == 0) {
                            mList.clear()
                            mList.addAll(result?.WalletHistoryPayload!!.walletHistoryList)
                            recordNumber += mList.size
                        } else {
                            mList.addAll(result?.WalletHistoryPayload!!.walletHistoryList)
                            recordNumber += result?.WalletHistoryPayload!!.walletHistoryList.size
                        }

                        // The empty-state view depends on the whole list, so it shows only when no
                        // rows have been loaded at all.
                        if (mList.size == 0) newHistoryFragmentBinding.noDataFound?.setVisibility(View.VISIBLE) else newHistoryFragmentBinding.noDataFound?.setVisibility(View.GONE)
                        try {
                            mAdapter.clickableMsg(result?.WalletHistoryPayload!!.notClickableMsg)
                        } catch (e: Exception) {
                            e.message
                        }
                        // The response's eof flag controls paging: true stops the scroll listener
                        // from requesting more pages, false allows them.
                        mNoMoreLoad = result.WalletHistoryPayload!!.eof
                        mAdapter.notifyDataSetChanged()

                    }
                }

                Status.ERROR -> {
                    newHistoryFragmentBinding.framelayout?.setVisibility(View.GONE)
                    newHistoryFragmentBinding.progressLoadmore?.setVisibility(View.GONE)
                    CommonUtility.handleError(activity, resource.message)
                    newHistoryFragmentBinding.swipe.setRefreshing(false)
                }
                else -> {

                }
            }
            // A response without a status gets the generic error alert instead of being handled as
            // success or error.
            if (resource.status == null) {
                somethingWrongAlert(this)
            }
            // Passes the status to the layout binding so bound views can follow it.
            newHistoryFragmentBinding.setResource(resource.status)
        } catch (e: Exception) {
            e.message
        }

    }

    private fun loadMore() {
        try {
            val isConnected: Boolean = CheckInternetConnection.haveNetworkConnection(activity)
            if (isConnected) {
                // Paging is blocked until the next response updates mNoMoreLoad. The request uses
                // type 1 (bottom loader) and the current offset and filters.
                mNoMoreLoad = true
                callingApiWhenVisibleFragment(1, fromDate!!, toDate!!, recordNumber, filterArray)
            }
        } catch (e: Exception) {
        }
    }

    fun callingApiWhenVisibleFragment(
        type: Int,
        fromDate: String,
        toDate: String,
        recordNumber: Int,
        filterArray: JsonArray
    ) {
        try {
            // The product name is read from default preferences on every call, so a request always
            // uses the value stored at that moment.
            val service_name: String = defPref(this).getString("UPI_PRODUCT_NAME", "") ?: ""
            // The type only picks the loader: 1 shows the bottom load-more bar, 2 the full-screen
            // frame, and 3 shows nothing because the swipe spinner is already visible.
            when (type) {
                1 -> newHistoryFragmentBinding.progressLoadmore?.setVisibility(View.VISIBLE)
                2 -> newHistoryFragmentBinding.framelayout?.setVisibility(View.VISIBLE)
                3 ->{}
            }
            // The result arrives asynchronously through fetchWalletViewModel, which
            // historyResponse observes.
            walletHistoryViewModel?.fetchServiceWalletHistory(service_name, fromDate, toDate, recordNumber, filterArray)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * This function sets adapter to the view
     */
    fun setAdapter() {
        // The observer is tied to the view's lifecycle, so it stops receiving updates when the
        // view is destroyed and is attached again when a new view is created.
        walletHistoryViewModel?.fetchWalletViewModel?.observe(viewLifecycleOwner, historyResponse)

        try {
            linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            newHistoryFragmentBinding.recyclerMain?.setLayoutManager(linearLayoutManager)
            // The adapter gets this fragment as its CallBackClick, which is why row taps arrive at
            // onClickListener.
            mAdapter = AdapterNewHistory(activity, mList, this)
            newHistoryFragmentBinding.recyclerMain?.adapter = mAdapter
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(e)
        }
    }

    fun setListenerRecycler() {
        try {
            newHistoryFragmentBinding.recyclerMain?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls are checked. With 8 rows on screen, the first visible
                    // at index 12 and 20 rows in total, 8 + 12 >= 20, so the next page is
                    // requested.
                    if (dy > 0) {
                        mVisibleItemCount = linearLayoutManager.childCount
                        mTotalItemCount = linearLayoutManager.itemCount
                        mPastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                        if (!mNoMoreLoad && (mVisibleItemCount + mPastVisibleItems >= mTotalItemCount)) {
                            loadMore()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Visibility changes from the pager are used as the point to show the filter chips and run
     * the first load. Because of the apiCalled guard, the history request goes out only on the
     * first visible call.
     */
    override fun setMenuVisibility(isvisible: Boolean) {
        super.setMenuVisibility(isvisible)
        try {
            // The stored filter configuration JSON. An empty or missing value skips chip building,
            // but the badge and adapter steps below still run.
            val args: String? = defPref(this)?.getString("history_filter", "")
            if (args != null  && args.length > 0) {
                val filterResponse = Gson().fromJson(args, FilterResponse::class.java)
                for (filterPayload in filterResponse.filterPayload) {
                    // Only the payload whose product matches the stored product name is used, and
                    // the loop stops after the first match.
                    if (filterListArray.isEmpty() && defPref(this).getString("UPI_PRODUCT_NAME", "")
                            .equals(filterPayload.product, ignoreCase = true)
                    ) {
                        // The chip list and badge are built from the stored JSON only while none
                        // are held, so filters applied since keep their chips and badge.
                        countBadge = 0
                        filterListArray.clear()
                        for (filterModel in filterPayload.filterModelList) {
                            // A filter becomes a chip only when its filterEnableFlag is "Y",
                            // ignoring case.
                            if (filterModel.filterEnableFlag.equals("Y", ignoreCase = true)) {
                                filterListArray.add(filterModel)
                            }
                        }

                        if (filterPayload.dwldEnabled != null && filterPayload.dwldEnabled.equals("Y", ignoreCase = true)) {
                            // The download chip carries "-1" in two of its fields and is not
                            // selected, so it never adds to the badge count.
                            val downloadText = FilterModel(
                                filterPayload.dwldText,
                                "Y",
                                "-1",
                                "-1",
                                "",
                                "",
                                "",
                                "",
                                null,
                                false,
                                ""
                            )
                            filterListArray.add(downloadText)
                        }

                        // Filters marked selected in the stored JSON start the badge: for example,
                        // two selected chips give a badge of 2.
                        for (filterModels in filterListArray) {
                            if (filterModels.selected) {
                                countBadge += 1
                            }
                        }
                        break
                    }
                }
            }
            // The badge is refreshed even when no chips were rebuilt, so it keeps matching
            // countBadge.
            setCountBadge()
            // setMenuVisibility can be called before onAttach or onCreateView. In that case the
            // lateinit checks skip the chip adapter, which is built on a later call.
            if (this::mContext.isInitialized && this::newHistoryFragmentBinding.isInitialized) {
                newHistoryFragmentBinding.recylerviewFilter.layoutManager = LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false)
                // The chip adapter gets this fragment as its click listener, so chip taps arrive
                // in onFilterListener.
                filterAdapter = TransactionFIlterAdapter(mContext, activity, filterListArray, this,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString("UPI_PRODUCT_NAME", "")?:"")
                newHistoryFragmentBinding.recylerviewFilter.adapter = filterAdapter
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // The initial request goes out only on a visible call and only while apiCalled is
            // false.
            if (isvisible && !apiCalled) {
                hitInitialApi()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    fun hitInitialApi() {
        try {
            // Type 2 shows the full-screen loader and uses the current offset, dates and filters.
            callingApiWhenVisibleFragment(2, fromDate, toDate, recordNumber, filterArray)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the dialog that matches the chip's input type, with this fragment as its listener, so
     * a chosen value comes back through onDialogClick. The input, Numeric and alphanumeric types
     * share the same text dialog.
     */
    override fun onFilterListener(filterInputType: String, filterInnerModel: FilterModel) {
        try {
            val msgDataObject = Gson().toJson(filterInnerModel)
            when {
                filterInputType.equals("checkbox", ignoreCase = true) -> {
                    val filterDialog = FilterDialog.newInstance(msgDataObject, "", this)
                    filterDialog.show(requireActivity().supportFragmentManager, "FilterAdapter")
                }
                filterInputType.equals("radio", ignoreCase = true) -> {
                    val radioFilter = RadioFilterDialog.newInstance(msgDataObject, "", this)
                    radioFilter.show(requireActivity().supportFragmentManager, "FilterAdapter")
                }
                filterInputType.equals("date", ignoreCase = true) -> {
                    val dateFilter = DateFilterDialog.newInstance(filterInnerModel, this)
                    dateFilter.show(requireActivity().supportFragmentManager, "DateFilterAdapter")
                }
                filterInputType.equals("input", ignoreCase = true) -> {
                    val inputFilter = EditTextFilterDialog.newInstance(msgDataObject, this)
                    inputFilter.show(requireActivity().supportFragmentManager, "FilterAdapter")
                }
                filterInputType.equals("Numeric", ignoreCase = true) -> {
                    val inputFilter = EditTextFilterDialog.newInstance(msgDataObject, this)
                    inputFilter.show(requireActivity().supportFragmentManager, "FilterAdapter")
                }
                filterInputType.equals("alphanumeric", ignoreCase = true) -> {
                    val inputFilter = EditTextFilterDialog.newInstance(msgDataObject, this)
                    inputFilter.show(requireActivity().supportFragmentManager, "FilterAdapter")
                }
                // "-2" signals that a chip's filter was removed. The offset and badge go down,
                // either the date range or the matching key is dropped, and the list reloads from
                // the first page.
                filterInputType == "-2" -> {
                    try {
                        recordNumber = 0
                        countBadge -= 1
                        setCountBadge()
                        // A date chip is cleared through the date fields. Any other chip is
                        // cleared by removing the filterArray entry whose key equals its
                        // filterIndex.
                        if (filterInnerModel.filterInputType.equals("date", ignoreCase = true)) {
                            fromDate = ""
                            toDate = ""
                        } else {
                            for (ele in filterArray) {
                                if (ele.asJsonObject.getAsJsonPrimitive("key")
                                        .asString == filterInnerModel.filterIndex
                                ) {
                                    filterArray.remove(ele)
                                    // The loop stops right after the removal, so iteration does
                                    // not continue over the changed array.
                                    break
                                }
                            }
                        }
                        // Marks the data as loaded, so a later visibility change does not send the
                        // initial request again.
                        apiCalled = true
                        callingApiWhenVisibleFragment(2, fromDate, toDate, recordNumber, filterArray)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onDialogClick(
        filterIndex: String,
        filterValue: String,
        filterInputType: String
    ) {
        try {
            // Any new filter value restarts paging from offset 0, so the response replaces the
            // list.
            recordNumber = 0
            var selectedModelList =
                filterListArray.filter { it.filterIndex == filterIndex } as ArrayList<FilterModel>
            for (it in selectedModelList)
                if (it.filterIndex == filterIndex) {
                    // When the chip adapter reports a change, the chip row scrolls back to its
                    // start.
                    if (filterAdapter.setViewSelected(filterIndex, filterValue)) {
                        newHistoryFragmentBinding.recylerviewFilter.scrollToPosition(0)
                    }
                    // The badge counts active filters: it rises when a date range is first set or
                    // a filter is added.
                    if (filterInputType == "date") {
                        // A date value has the form "from|to": for example "A|B" sets fromDate to
                        // A and toDate to B. A value without "|" throws at dateArray[1], and the
                        // exception is logged.
                        val dateArray = filterValue.split("|")
                        // Only the first date range counts toward the badge. Changing an existing
                        // range does not raise it again.
                        if (fromDate.isEmpty() && toDate.isEmpty()) countBadge += 1
                        fromDate = dateArray[0]
                        toDate = dateArray[1]
                    } else {
                        // An empty filterArray goes straight to the add branch below. Otherwise a
                        // matching key is updated in place and the badge is unchanged.
                        if (filterArray != null && filterArray.size() != 0) {
                            var indexContains = false
                            // An existing entry with the same key gets the new value in place, and
                            // no new pair is added in that case. A key not yet present is added as
                            // a key/value pair.
                            for (ele in filterArray) {
                                if (ele.asJsonObject.getAsJsonPrimitive("key")
                                        .asString == filterIndex
                                ) {
                                    ele.asJsonObject.addProperty("value", filterValue)
                                    indexContains = true
                                    break
                                }
                            }
                            if (!indexContains) {
                                countBadge += 1
                                val inner = JsonObject()
                                inner.addProperty("key", filterIndex)
                                inner.addProperty("value", filterValue)
                                filterArray.add(inner)
                            }
                        } else {
                            countBadge += 1
                            val inner = JsonObject()
                            inner.addProperty("key", filterIndex)
                            inner.addProperty("value", filterValue)
                            filterArray.add(inner)
                        }
                    }
                    // The badge is redrawn before the reload, so it shows the new count while the
                    // request is pending.
                    setCountBadge()

                    apiCalled = true
                    callingApiWhenVisibleFragment(2, fromDate, toDate, recordNumber, filterArray)
                }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onRefresh() {
        val isConnected: Boolean = CheckInternetConnection.haveNetworkConnection(activity)
        if (isConnected) {
            // Pull-to-refresh restarts from offset 0 with the current filters and sends type 3.
            // When there is no connection, nothing is requested and the refresh spinner is stopped.
            recordNumber = 0
            // Offset 0 is passed explicitly, and recordNumber is reset so the response replaces
            // the list instead of appending.
            callingApiWhenVisibleFragment(3, fromDate, toDate, 0, filterArray)
        } else {
            newHistoryFragmentBinding.swipe.setRefreshing(false)
        }
    }

    /**
     * Shows the count when it is above zero and hides the badge at zero or below. Before the view
     * exists, it does nothing.
     */
    private fun setCountBadge() {
        try {
            if (this::newHistoryFragmentBinding.isInitialized) {
                if (countBadge > 0) {
                    newHistoryFragmentBinding?.tvBadge?.setVisibility(View.VISIBLE)
                    newHistoryFragmentBinding?.tvBadge?.setText("" + countBadge)
                } else {
                    newHistoryFragmentBinding?.tvBadge?.setVisibility(View.GONE)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }
}
