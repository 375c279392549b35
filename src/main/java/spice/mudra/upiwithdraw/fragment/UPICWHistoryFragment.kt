/*
 * Shows a paged, filterable history list for the product named in the "UPI_CW_PRODUCT_NAME"
 * preference, using an activity-scoped WalletHistoryViewModel whose LiveData is handled by the
 * historyResponse observer. setMenuVisibility builds the filter chips from the "history_filter"
 * preference and starts the first load. Scrolling to the end asks for the next page, while filter
 * dialogs, chip removal and swipe-to-refresh restart from page 0. Every request is built from
 * shared state: recordNumber as the offset, fromDate/toDate and filterArray as criteria.
 * mNoMoreLoad gates paging, and countBadge drives the filter badge. The binding and view model
 * must exist before a request can show loaders or be sent; until then, calls throw and are logged,
 * or are skipped.
 */
package spice.mudra.upiwithdraw.fragment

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
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.NewHitoryUpdateFragmentBinding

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

/**
 * Receives chip clicks through FilterHistoryClick, dialog results through DialogClickListener and
 * pull-to-refresh through OnRefreshListener, and feeds all of them into
 * callingApiWhenVisibleFragment.
 */
class UPICWHistoryFragment : Fragment(), FilterHistoryClick, DialogClickListener, CallBackClick, SwipeRefreshLayout.OnRefreshListener {

    lateinit var request: JsonObject
    lateinit var newHistoryFragmentBinding: NewHitoryUpdateFragmentBinding
    private var mVisibleItemCount: Int = 0
    private var mTotalItemCount: Int = 0
    private var mPastVisibleItems: Int = 0
    lateinit var mAdapter: AdapterNewHistory
    var walletHistoryViewModel: WalletHistoryViewModel? = null
    /**
     * Offset of the next page, equal to the number of rows loaded so far; 0 means the next
     * response replaces mList instead of appending to it.
     */
    var recordNumber = 0
    /**
     * Empty toDate and fromDate mean no date range; both are set together from one date dialog
     * result and cleared together when the date chip is removed.
     */
    var toDate: String = ""
    var fromDate: String = ""
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The same list instance is handed to AdapterNewHistory, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    var mList: ArrayList<WalletHistoryList> = ArrayList()
    lateinit var filterAdapter: TransactionFIlterAdapter
    lateinit var mContext: Context
    /**
     * While true, scrolling never requests a page. It starts true, so paging stays off until a
     * successful response copies its eof flag here.
     */
    private var mNoMoreLoad = true
    /**
     * Holds one {"key","value"} object per applied non-date filter and is sent unchanged with
     * every request.
     */
    var filterArray = com.google.gson.JsonArray()
    var filterListArray = ArrayList<FilterModel>()
    /**
     * Set on a successful response or a filter change, so later visible calls of setMenuVisibility
     * do not reload; a visible call that fails before data arrives leaves it false and is retried
     * next time.
     */
    var apiCalled = false
    /**
     * Number of active filters shown on tvBadge; it is hidden at 0 or below.
     */
    var countBadge = 0

    companion object {

        @JvmStatic
        fun getInstance(serviceName: String, position: Int): Fragment {
            // Stores position and serviceName in the arguments bundle so they survive fragment
            // recreation.
            val fragment = UPICWHistoryFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * First load with the full-screen loader, using whatever offset, dates and filters are
     * currently held.
     */
    private fun hitInitialApi() {
        try {
            callingApiWhenVisibleFragment(2, fromDate, toDate, recordNumber, filterArray)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun loadMore() {
        try {
            if (CheckInternetConnection.haveNetworkConnection(activity)) {
                // Blocks further scroll-triggered requests while this one is in flight; the
                // response sets the flag again from eof, or clears it on an error past page 0.
                mNoMoreLoad = true
                callingApiWhenVisibleFragment(1,fromDate, toDate, recordNumber, filterArray)
            }
        }catch (e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // loadType 1 shows the load-more progress, 2 the full-screen loader, anything else no loader
    fun callingApiWhenVisibleFragment(loadType: Int, fromDate: String, toDate: String, recordNumber: Int, filterArray: com.google.gson.JsonArray) {

        try {
            // A missing view model preference or key falls back to an empty product name rather
            // than null.
            val productName = defPref()?.getString("UPI_CW_PRODUCT_NAME", "")?:""
            when (loadType) {
                1 -> {
                    newHistoryFragmentBinding.progressLoadmore.visibility = View.VISIBLE
                }
                2 -> {
                    newHistoryFragmentBinding.framelayout.visibility = View.VISIBLE
                }
                else -> {

                }
            }
            // Returns nothing here; the loaders shown above are hidden by historyResponse when the
            // LiveData posts SUCCESS or ERROR.
            walletHistoryViewModel?.fetchServiceWalletHistory(productName,fromDate,toDate,recordNumber,filterArray)

        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Kept so setMenuVisibility can read preferences and build the chip adapter, and checked
        // with isInitialized there because that method can run before attach.
        this.mContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            newHistoryFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.new_hitory_update_fragment, container, false)
            newHistoryFragmentBinding.lifecycleOwner = this
            // Scoped to the host activity, so other fragments of the same activity that ask for
            // WalletHistoryViewModel this way get the same instance and LiveData.
            walletHistoryViewModel = activity?.let { ViewModelProviders.of(it).get(WalletHistoryViewModel::class.java) }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        return newHistoryFragmentBinding.root
    }


    override fun onClickListener(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setAdapter must run first, because the scroll listener reads linearLayoutManager, which
        // setAdapter creates.
        setAdapter()
        setListenerRecycler()


        try {

            newHistoryFragmentBinding.swipe.setOnRefreshListener(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setAdapter() {
        // Observed with the view lifecycle, so updates stop when the view is destroyed and the
        // observer is not added twice across view recreations of a single view.
        walletHistoryViewModel?.fetchWalletViewModel?.observe(viewLifecycleOwner, historyResponse)
        try {
            linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            newHistoryFragmentBinding.recyclerMain?.layoutManager = linearLayoutManager
            mAdapter = AdapterNewHistory(activity, mList, this)
            newHistoryFragmentBinding.recyclerMain?.adapter = mAdapter

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    private val historyResponse = Observer<Resource<WalletHistoryModel?>> { result ->
        try {
            when (result.status) {
                Status.ERROR -> {
                    // An error on a later page clears mNoMoreLoad so the next scroll to the end
                    // retries that page; an error on page 0 leaves the flag unchanged.
                    if (recordNumber != 0) {
                        mNoMoreLoad = false
                    }
                    newHistoryFragmentBinding.framelayout?.visibility = View.GONE
                    newHistoryFragmentBinding.progressLoadmore?.visibility = View.GONE
                    CommonUtility.handleError(activity, result.message)
                    newHistoryFragmentBinding.swipe.isRefreshing = false

                }
                Status.SUCCESS -> {
                    newHistoryFragmentBinding.framelayout?.visibility = View.GONE
                    newHistoryFragmentBinding.progressLoadmore?.visibility = View.GONE
                    newHistoryFragmentBinding.swipe.isRefreshing = false
                    if ((result.data as WalletHistoryModel?) != null) {
                        apiCalled = true
                        val response = result.data as WalletHistoryModel

                        // With 20 rows on page 0, recordNumber becomes 20; a following page of 15
                        // rows appends them and makes it 35. An empty page leaves recordNumber
                        // unchanged.
                        if (recordNumber == 0) {
                            mList.clear()
                            if (response.WalletHistoryPayload?.walletHistoryList != null && response.WalletHistoryPayload.walletHistoryList.isNotEmpty()) {
                                mList.addAll(response.WalletHistoryPayload.walletHistoryList)
                                recordNumber = response.WalletHistoryPayload.walletHistoryList.size
                            }
                        } else {
                            if (response.WalletHistoryPayload?.walletHistoryList != null && response.WalletHistoryPayload.walletHistoryList.isNotEmpty()) {
                                mList.addAll(response.WalletHistoryPayload.walletHistoryList)
                                recordNumber += response.WalletHistoryPayload.walletHistoryList.size
                            }

                        }
                        // The empty view depends on the whole list, so an empty later page does
                        // not show it while earlier rows are present.
                        if (mList.size == 0) {
                            newHistoryFragmentBinding.noDataFound?.visibility = View.VISIBLE
                        } else {
                            newHistoryFragmentBinding.noDataFound?.visibility = View.GONE
                        }
                        try {
                            mAdapter.clickableMsg(response.WalletHistoryPayload?.notClickableMsg?:"")
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        // eof true stops paging; false lets the next scroll to the bottom call
                        // loadMore.
                        if (response.WalletHistoryPayload != null) {
                            mNoMoreLoad = response.WalletHistoryPayload.eof
                        }

                        mAdapter.notifyDataSetChanged()
                    }
                }
                else -> {
                }
            }
            // Checked after the when so the binding's resource is still set below even for a null
            // status.
            if (result.status == null) {
                somethingWrongAlert()
            }
            // Exposes the latest status to the layout's data binding expressions.
            newHistoryFragmentBinding.resource = result.status
        } catch (e: Exception) {
            e.message
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }


    fun setListenerRecycler() {
        try {
            newHistoryFragmentBinding.recyclerMain?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls are checked. With 8 children shown, first visible
                    // position 12 and 20 items, 8 + 12 >= 20 triggers loadMore if paging is
                    // allowed.
                    if (dy > 0) {
                        mVisibleItemCount = linearLayoutManager.childCount
                        mTotalItemCount = linearLayoutManager.itemCount
                        mPastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                        if (!mNoMoreLoad && mVisibleItemCount + mPastVisibleItems >= mTotalItemCount) {
                            loadMore()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Picks the dialog by filterInputType, ignoring case. Each dialog reports back through
     * onDialogClick; the date dialog gets the model itself, while the others get it as JSON.
     */
    override fun onFilterListener(filterInputType: String, filterInnerModel: FilterModel) {
        try {
            val filterJSONModel = Gson().toJson(filterInnerModel)

            if (filterInputType.equals("checkbox", ignoreCase = true)) {
                FilterDialog.newInstance(filterJSONModel,"",this).show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("radio", ignoreCase = true)) {
                RadioFilterDialog.newInstance(filterJSONModel,"", this).show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("date", ignoreCase = true)) {
                DateFilterDialog.newInstance(filterInnerModel, this).show(requireActivity().supportFragmentManager, "DateFilterAdapter")
            } else if (filterInputType.equals("input", ignoreCase = true) || filterInputType.equals("Numeric", ignoreCase = true) || filterInputType.equals("alphanumeric", ignoreCase = true)) {
                EditTextFilterDialog.newInstance(filterJSONModel, this).show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType == "-2") {
                try {
                    recordNumber = 0
                    countBadge -= 1
                    setCountBadge()
                    // A date chip clears both dates. Any other chip removes only the first
                    // filterArray entry whose key equals its filterIndex, and the loop stops at
                    // once after that removal.
                    if (!filterInnerModel.filterInputType.equals("date", ignoreCase = true)) {
                        for (filterJsonObject in filterArray) {
                            if (filterJsonObject.asJsonObject.getAsJsonPrimitive("key").asString.equals(filterInnerModel.filterIndex)) {
                                filterArray.remove(filterJsonObject)
                                break
                            }
                        }
                    } else {
                        fromDate = ""
                        toDate = ""
                    }

                    apiCalled = true
                    callingApiWhenVisibleFragment(2,fromDate, toDate, recordNumber, filterArray)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Acts only when filterIndex matches a chip in filterListArray; otherwise nothing is changed
     * or requested. Each matching chip triggers its own reload.
     */
    override fun onDialogClick(filterIndex: String, filterValue: String, filterInputType: String) {
        try {
            recordNumber = 0
            val removeFromAdapter = ArrayList<FilterModel>()
            for (filterModel in filterListArray) {
                if (filterModel.filterIndex == filterIndex) {
                    removeFromAdapter.add(filterModel)
                }
            }
            for (filterModel in removeFromAdapter) {
                if (filterModel.filterIndex == filterIndex) {
                    // Marks the chip as selected in the chip adapter and scrolls the chip row to
                    // the start when that call returns true.
                    if (filterAdapter.setViewSelected(filterIndex, filterValue)) {
                        newHistoryFragmentBinding.recylerviewFilter.scrollToPosition(0)
                    }
                    // The badge counts active filters: it rises when a date range is first set or
                    // a filter is added.
                    if (filterInputType== "date") {
                        val dateSplit = filterValue.split("|")
                        // The value is split on "|"; "A|B" gives fromDate "A" and toDate "B". The
                        // badge rises only when no range was set, so changing an existing range
                        // keeps the count.
                        if (fromDate.isEmpty() && toDate.isEmpty()) countBadge += 1
                        fromDate = dateSplit[0]
                        toDate = dateSplit[1]
                    } else {
                        // An existing entry with this filterIndex gets the new value, otherwise a
                        // key/value entry is added. At most one entry per key is kept.
                        if(filterArray.size() != 0) {
                            var isFound = false
                            for (jsonElement in filterArray) {
                                val filterJsonObject = jsonElement.asJsonObject
                                if (filterJsonObject.getAsJsonPrimitive("key").asString == filterIndex) {
                                    filterJsonObject.addProperty("value", filterValue)
                                    isFound = true
                                    break
                                }
                            }
                            if (!isFound) {
                                countBadge += 1
                                val filterJsonObject = JsonObject()
                                filterJsonObject.addProperty("key", filterIndex)
                                filterJsonObject.addProperty("value", filterValue)
                                filterArray.add(filterJsonObject)
                            }

                        } else {
                            countBadge += 1
                            val filterJsonObject = JsonObject()
                            filterJsonObject.addProperty("key", filterIndex)
                            filterJsonObject.addProperty("value", filterValue)
                            filterArray.add(filterJsonObject)
                        }
                    }
                    setCountBadge()

                    apiCalled = true
                    callingApiWhenVisibleFragment(2,fromDate, toDate, recordNumber, filterArray)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Restarts from page 0 with loadType 3, so only the swipe spinner shows. Without a network
     * connection, nothing is requested and the swipe spinner is stopped.
     */
    override fun onRefresh() {

        if (CheckInternetConnection.haveNetworkConnection(activity)) {
            recordNumber = 0
            // Passes 0 directly as the offset, matching the recordNumber reset, so the response
            // replaces the list.
            callingApiWhenVisibleFragment(3,fromDate, toDate, 0,filterArray)
        } else {
            newHistoryFragmentBinding.swipe.isRefreshing = false
        }
    }

    /**
     * Used as the visibility hook. The filter chips and badge are built from the "history_filter"
     * JSON in preferences while none are held, and shown again on each call. The first visible
     * call loads data once, guarded by apiCalled.
     */
    override fun setMenuVisibility(isvisible: Boolean) {
        super.setMenuVisibility(isvisible)
        try {
            try {
                var filterFromPreferences: String?
                if(this::mContext.isInitialized) {
                    filterFromPreferences = PreferenceManager.getDefaultSharedPreferences(mContext).getString("history_filter", "")
                } else {
                    filterFromPreferences = defPref()?.getString("history_filter", "")
                }
                // Gson returns null for an empty string, so with no stored filters the next line
                // throws inside this inner try. The badge and chip adapter setup are then skipped,
                // but the visible-load check below still runs.
                val filterModels = Gson().fromJson(filterFromPreferences, FilterResponse::class.java)
                for (i in filterModels.filterPayload.indices) {
                    // Uses only the first payload whose product matches case-insensitively, and
                    // stops at the break below; filters already held (and applied) are kept.
                    if (filterListArray.isEmpty() && defPref()?.getString("UPI_CW_PRODUCT_NAME", "").equals(filterModels.filterPayload[i].product, ignoreCase = true)) {
                        countBadge = 0
                        filterListArray.clear()
                        for (innerFilterModel: FilterModel in filterModels.filterPayload[i].filterModelList) {
                            if (innerFilterModel.filterEnableFlag.equals("Y", ignoreCase = true)) {
                                filterListArray.add(innerFilterModel)
                            }
                        }
                        if (filterModels.filterPayload[i].dwldEnabled != null && filterModels.filterPayload[i].dwldEnabled.equals("Y", ignoreCase = true)) {
                            // Adds one extra chip built from dwldText, with "-1" in its index
                            // fields, after the enabled filters.
                            filterListArray.add(FilterModel(filterModels.filterPayload[i].dwldText, "Y", "-1", "-1", "", "", "", "", null, false, ""))
                        }
                        // Starts the badge from chips already marked selected in the stored
                        // payload.
                        for (filterInnerModel in filterListArray) {
                            if (filterInnerModel.selected) {
                                countBadge += 1
                            }
                        }
                        break
                    }
                }
                setCountBadge()
                // Chips are bound only once the context and view binding exist; earlier calls only
                // fill filterListArray and countBadge.
                if(this::mContext.isInitialized && this::newHistoryFragmentBinding.isInitialized) {
                    newHistoryFragmentBinding.recylerviewFilter?.setLayoutManager(LinearLayoutManager(newHistoryFragmentBinding.recylerviewFilter?.context, LinearLayoutManager.HORIZONTAL, false))
                    filterAdapter = TransactionFIlterAdapter(mContext, activity, filterListArray, this, defPref()?.getString("UPI_CW_PRODUCT_NAME", "") ?: "")
                    newHistoryFragmentBinding.recylerviewFilter.setAdapter(filterAdapter)
                    (newHistoryFragmentBinding.recylerviewFilter.adapter as TransactionFIlterAdapter).notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Data loads only when the fragment becomes visible and no load has yet completed.
            if (isvisible) {
                if (!apiCalled) {
                    hitInitialApi()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Safe to call before onCreateView, since it does nothing until the binding is initialized.
     */
    private fun setCountBadge() {
        try {
            if (this::newHistoryFragmentBinding.isInitialized) {
                if (countBadge > 0) {
                    newHistoryFragmentBinding.tvBadge.visibility = View.VISIBLE
                    newHistoryFragmentBinding.tvBadge.text = "" + countBadge
                } else {
                    newHistoryFragmentBinding.tvBadge.visibility = View.GONE
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }
}
