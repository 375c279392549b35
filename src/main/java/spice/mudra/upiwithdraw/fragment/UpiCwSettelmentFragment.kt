/*
 * Shows a paged, filterable settlement history for the UPI product name stored under
 * "upiProductNameSel" in preferences. Filter chips built from the "history_filter" preference JSON
 * open dialogs, and their results update filterArray, fromDate, toDate and the badge before a
 * reload from record 0. Every request goes through callingApiWhenVisibleFragment to the
 * activity-scoped WalletHistoryViewModel, and its results come back through the historyResponse
 * observer, which replaces mList on a first page and appends to it otherwise. Scrolling to the end
 * pages on with recordNumber as the offset while mNoMoreLoad is false, and a swipe restarts from
 * zero. setMenuVisibility serves as the page-shown hook, and each step in it that touches views
 * waits until mBinding exists.
 */
package spice.mudra.upiwithdraw.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import `in`.calnoria.databinding.FragmentUpiCwSettelmentBinding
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
 * Acts as its own listener for the chip adapter (FilterHistoryClick), the filter dialogs
 * (DialogClickListener) and the swipe layout.
 */
class UpiCwSettelmentFragment : Fragment(), CallBackClick,FilterHistoryClick,
    DialogClickListener, SwipeRefreshLayout.OnRefreshListener {

    lateinit var mBinding: FragmentUpiCwSettelmentBinding
    lateinit var mContext : Context
    /**
     * Gates the first load in setMenuVisibility; it becomes true after a filter change or a
     * successful response.
     */
    var apiCalled = false
    lateinit var request : JsonObject
    /**
     * Offset sent with the next request. Zero marks a first page, which makes a success replace
     * the list instead of appending, and after each success it equals the number of rows held.
     */
    var recordNumber : Int = 0
    lateinit var linearLayoutManager: LinearLayoutManager
    var walletHistoryViewModel : WalletHistoryViewModel? = null
    private var mTotalItemCount = 0
    private var mVisibleItemCount = 0
    private var mPastVisibleItems = 0
    /**
     * Starts true, so scrolling fetches nothing until a response arrives. Success copies eof into
     * it, and any failure clears it so the next scroll can retry.
     */
    private var mNoMoreLoad = true
    var mList : ArrayList<WalletHistoryList> = ArrayList()
    /**
     * Kept only to recognise a result delivered again by identity in historyResponse.
     */
    private var lastHistoryResource: Resource<WalletHistoryModel>? = null
    lateinit var mAdapter: AdapterNewHistory
    /**
     * Number of active filters shown on the badge; a date range counts as one however often it
     * changes.
     */
    var countBadge = 0
    /**
     * Empty means no date range. Both ends are always set or cleared together.
     */
    var fromDate:String = ""
    var toDate:String = ""
    lateinit var filterAdapter: TransactionFIlterAdapter
    /**
     * One {"key","value"} object per non-date filter index, sent with every request.
     */
    var filterArray: JsonArray = JsonArray()
    /**
     * Enabled chips for the selected product. They are rebuilt only while this list is empty, so
     * selections survive later visibility calls.
     */
    var filterListArray: ArrayList<FilterModel> = ArrayList()

    companion object {
        @JvmStatic
        fun getInstance(serviceName :String, position :Int): Fragment {

            val bundle = Bundle()
            bundle.putString("serviceName",serviceName)
            bundle.putInt("position",position)
            val instance = UpiCwSettelmentFragment()
            instance.arguments = bundle
            return instance
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Kept so setMenuVisibility can read preferences before or without a view; it checks
        // isInitialized before use.
        mContext = activity
    }

    override fun onClickListener(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        try {
            mBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_upi_cw_settelment, container, false
            )
            mBinding.lifecycleOwner = this
            // Scoped to the activity, so the ViewModel and its LiveData outlive this view and are
            // shared with anything else in the activity that asks for WalletHistoryViewModel.
            walletHistoryViewModel = activity?.let { ViewModelProviders.of(it).get(WalletHistoryViewModel::class.java) }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        return mBinding.root

    }

    /**
     * Receives a dialog's chosen value. The block runs once per chip whose index matches, so no
     * match means no reload and a duplicated index reloads more than once.
     */
    override fun onDialogClick(filterIndex: String, filterValue: String, filterInputType: String) {
        try {
            recordNumber = 0
            val result = filterListArray.filter(fun(item: FilterModel): Boolean {
                return item.filterIndex == filterIndex
            })

            for (i in result.indices) {
                val filterModel = result[i]

                if (filterModel.filterIndex == filterIndex) {
                    // When the adapter returns true, the chip strip is scrolled back to its first
                    // position.
                    val pos = filterAdapter.setViewSelected(filterIndex, filterValue)
                    if (pos) {
                        mBinding.recylerviewFilter.scrollToPosition(0)
                    }
                    // The badge counts active filters: it rises when a date range is first set or
                    // a filter is added.
                    if (filterInputType == "date") {
                        // The value has the form "A|B", giving fromDate "A" and toDate "B". A
                        // value without "|" throws here, and the catch leaves the filters
                        // unchanged and sends no reload.
                        val dateArray = filterValue.split("|")

                        if (fromDate.isEmpty() && toDate.isEmpty()) countBadge++
                        fromDate = dateArray[0]
                        toDate = dateArray[1]

                    } else {
                        var valueFound = false
                        var jsonValue: JsonObject
                        // Example: with filterArray [{"key":"a","value":"1"}], choosing "2" for
                        // "a" rewrites that entry with the badge unchanged, while choosing for "b"
                        // appends a new entry and raises the badge by one. An empty array takes
                        // the append path directly.
                        if (filterArray.size() != 0) {
                            for (element in filterArray) {
                                jsonValue = element.asJsonObject
                                // Matching the key gives that entry the new value; a new entry is
                                // only added when no entry has this key.
                                if (jsonValue.getAsJsonPrimitive("key").asString == filterIndex) {
                                    jsonValue.addProperty("value", filterValue)
                                    valueFound = true
                                    break
                                }
                            }

                            if (!valueFound) {
                                countBadge++
                                jsonValue = JsonObject()
                                jsonValue.addProperty("key", filterIndex)
                                jsonValue.addProperty("value", filterValue)
                                filterArray.add(jsonValue)
                            }

                        } else {
                            countBadge++
                            jsonValue = JsonObject()
                            jsonValue.addProperty("key", filterIndex)
                            jsonValue.addProperty("value", filterValue)
                            filterArray.add(jsonValue)
                        }
                    }
                    setCountBadge()
                    // recordNumber was reset to 0 above, so the response replaces the list; type 2
                    // shows the full-screen loader.
                    apiCalled = true
                    callingApiWhenVisibleFragment(2, fromDate, toDate, recordNumber, filterArray)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Opens the dialog matching the chip's input type, compared without case except for "-2". The
     * date dialog gets the model itself and the others get it as JSON, and all of them report back
     * to onDialogClick. Any other type does nothing.
     */
    override fun onFilterListener(filterInputType: String, filterInnerModel: FilterModel) {
        try {
            val gSon = Gson()
            val jsonString = gSon.toJson(filterInnerModel)
            if (filterInputType.equals("checkbox", true)) {
                FilterDialog.newInstance(
                    jsonString, "", this
                ).show(
                    requireActivity().supportFragmentManager,
                    "FilterAdapter"
                )
            } else if (filterInputType.equals("radio", true)) {
                RadioFilterDialog.newInstance(
                    jsonString, "", this
                ).show(
                    requireActivity().supportFragmentManager,
                    "FilterAdapter"
                )
            } else if (filterInputType.equals("date", true)) {
                DateFilterDialog.newInstance(
                    filterInnerModel,
                    this@UpiCwSettelmentFragment
                ).show(requireActivity().supportFragmentManager, "DateFilterAdapter")
            } else if (filterInputType.equals("input", true) || filterInputType.equals(
                    "Numeric",
                    true
                ) || filterInputType.equals("alphanumeric", true)
            ) {
                EditTextFilterDialog.newInstance(
                    jsonString, this
                ).show(
                    requireActivity().supportFragmentManager,
                    "FilterAdapter"
                )
            } else if (filterInputType == "-2") {

                // "-2" removes the given filter and reloads the history
                try {
                    recordNumber = 0
                    // The badge drops by one whether or not a matching entry is found below.
                    countBadge--
                    setCountBadge()
                    if (!filterInnerModel.filterInputType.equals("date", ignoreCase = true)) {
                        for (element in filterArray) {
                            val jsonValue = element.asJsonObject
                            if (jsonValue.getAsJsonPrimitive("key").asString == filterInnerModel.filterIndex) {
                                // Only the first entry with this key is removed. Breaking right
                                // after the removal keeps the loop from advancing over the changed
                                // array.
                                filterArray.remove(jsonValue)
                                break
                            }
                        }
                    } else {
                        // Emptying both ends lets the next date choice count on the badge again.
                        fromDate = ""
                        toDate = ""
                    }

                    apiCalled = true
                    callingApiWhenVisibleFragment(2, fromDate, toDate, recordNumber, filterArray)
                }catch (e:Exception){Crashlytics.logException(e)}
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    override fun onRefresh() {
        // Without a connection the call is skipped and the swipe spinner is stopped.
        if (CheckInternetConnection.haveNetworkConnection(activity)) {
            recordNumber = 0
            // Type 3 leaves the loaders hidden because the swipe spinner already shows progress.
            // Offset 0 makes the result replace the list.
            callingApiWhenVisibleFragment(3, fromDate, toDate, 0, filterArray)
        } else {
            mBinding.swipe.isRefreshing = false
        }
    }
    /**
     * The type picks the progress view: 1 shows the bottom load-more bar, 2 the full-screen frame,
     * and 3 or any other value neither. The observer hides both again. The result is not returned
     * here; it arrives through the ViewModel's LiveData.
     */
    private fun callingApiWhenVisibleFragment(type: Int, fromDate: String, toDate: String, recordNumber: Int,  filterArray : JsonArray){
        try{
            // Read on every call, so a change of the selected product applies to the next request;
            // a missing key sends an empty name.
            val product:String = defPref()?.getString("upiProductNameSel","").orEmpty()
            when (type) {
                1 -> {
                    mBinding.progressLoadmore.isVisible = true
                }
                2 -> {
                    mBinding.framelayout.isVisible = true
                }
                3 ->{
                }
            }
            walletHistoryViewModel?.fetchSettlementHistory(product, fromDate, toDate, recordNumber, filterArray)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Statuses other than SUCCESS and ERROR only reach mBinding.resource below.
     */
    private val historyResponse = Observer<Resource<WalletHistoryModel>> {
        // A recreated view is handed the last result again; its rows are already in mList.
        val replay = it === lastHistoryResource
        lastHistoryResource = it
        try {
            when (it.status) {
                Status.SUCCESS -> {
                    mBinding.framelayout.isVisible = false
                    mBinding.progressLoadmore.isVisible = false
                    mBinding.swipe.isRefreshing = false
                    (it.data as? WalletHistoryModel)?.let { it1 ->
                        when (it1.responseStatus) {
                            "S",
                            "SU" -> {

                                apiCalled = true

                                // Example: a first page of 20 rows leaves recordNumber at 20, the
                                // next scroll requests from 20, and 20 more rows raise it to 40.
                                if (recordNumber == 0) {
                                    mList.clear()
                                    mList.addAll(it1.WalletHistoryPayload.walletHistoryList)
                                    recordNumber = it1.WalletHistoryPayload.walletHistoryList.size

                                } else if (!replay) {
                                    mList.addAll(it1.WalletHistoryPayload.walletHistoryList)
                                    recordNumber += it1.WalletHistoryPayload.walletHistoryList.size
                                }
                                if (mList.size == 0){
                                    mBinding.noDataFound.visibility = View.VISIBLE
                                }else{
                                    mBinding.noDataFound.visibility = View.GONE
                                }
                                try {
                                    // Any failure in passing notClickableMsg to the adapter is
                                    // swallowed, so the list still updates.
                                    mAdapter.clickableMsg(it1.WalletHistoryPayload.notClickableMsg)
                                } catch (e: Exception) {
                                    StringBuilder().append(e.message)
                                }
                                // eof true stops paging, and false lets the next scroll to the end
                                // fetch from recordNumber.
                                mNoMoreLoad = it1.WalletHistoryPayload.eof
                                mAdapter.notifyDataSetChanged()
                            }
                            "F",
                            "FL" -> {
                                mBinding.framelayout.isVisible = false
                                mBinding.progressLoadmore.isVisible = false
                                CommonUtility.handleError(activity,it1.responseDesc)
                                mBinding.swipe.isRefreshing = false
                                // Both failure statuses show the no-data view and reopen paging,
                                // so the next scroll to the end retries from the same offset.
                                mBinding.noDataFound.visibility = View.VISIBLE
                                mNoMoreLoad = false
                            }
                            else -> {
                                mBinding.framelayout.isVisible = false
                                mBinding.progressLoadmore.isVisible = false
                                // Any other responseStatus shows the error but leaves the no-data
                                // view as it was.
                                CommonUtility.handleError(activity, it1.responseDesc)
                                mBinding.swipe.isRefreshing = false
                                mNoMoreLoad = false
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    mBinding.framelayout.isVisible = false
                    mBinding.progressLoadmore.isVisible = false
                    CommonUtility.handleError(activity, it.message)
                    mBinding.swipe.isRefreshing = false
                    mNoMoreLoad = false
                }
                else -> {}
            }
            // A null status shows the generic error alert.
            it.status ?: somethingWrongAlert()
            // Passes the status to the layout's binding variable.
            mBinding.resource = it.status
        } catch (e: Exception) {
            StringBuilder().append(e.message)
        }
    }
    private fun loadMore() {
        try {
            // Offline, nothing is sent and mNoMoreLoad stays false, so a later scroll tries again.
            if (CheckInternetConnection.haveNetworkConnection(activity)) {
                // Set before the request so repeated scroll events cannot start a second page load
                // while this one is in flight; a successful page resets it from eof, and a failure
                // clears it.
                mNoMoreLoad = true
                callingApiWhenVisibleFragment(1, fromDate, toDate, recordNumber, filterArray)
            }
        }catch (e:Exception){}
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and observer must exist before the scroll listener can page.
        setAdapter()
        setListenerRecycler()
    }
    fun setAdapter() {
        // Bound to the view's lifecycle, so it is removed when the view is destroyed. LiveData
        // delivers only once the owner is started, which is after mAdapter is assigned below, and
        // a recreated view gets the last value again.
        walletHistoryViewModel?.settlementViewModel?.observe(
            viewLifecycleOwner,
            historyResponse
        )
        try {
            linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            mBinding.recyclerMain.layoutManager = linearLayoutManager
            // The adapter holds this same mList instance, so the observer's clear and add calls
            // followed by notifyDataSetChanged are what it shows.
            mAdapter = AdapterNewHistory(activity, mList,  this)
            mBinding.recyclerMain.adapter = mAdapter
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(e)
        }
    }
    fun setListenerRecycler() {
        try {
            mBinding.recyclerMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls are checked.
                    if (dy > 0) {
                        mVisibleItemCount = linearLayoutManager.childCount
                        mTotalItemCount = linearLayoutManager.itemCount
                        mPastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                        // The sum reaches the total when the last row is on screen. Example: 20
                        // items, first visible at 14 and 6 visible gives 20 >= 20, so a page
                        // loads.
                        if (!mNoMoreLoad && mVisibleItemCount + mPastVisibleItems >= mTotalItemCount) {
                            loadMore()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            StringBuilder().append(e.message)
        }
    }

    private fun hitInitialApi(){
        try {
            // Uses the current recordNumber, which is 0 before any success, with the full-screen
            // loader.
            callingApiWhenVisibleFragment(2, fromDate, toDate, recordNumber, filterArray)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Used as the visibility hook for this page: each time it becomes the shown menu the summary
     * amounts are refreshed and the filter chips and badge are shown again; the filters are built
     * from preferences only while none are held, and the first load starts only once.
     */
    override fun setMenuVisibility(isvisible: Boolean) {
        super.setMenuVisibility(isvisible)
        try{
            // This hook can run before the view exists, so views are touched only after inflation.
            // Each amount is the rupee symbol followed by a preference string, and a missing key
            // shows the symbol alone.
            if(::mBinding.isInitialized){
                mBinding.swipe.setOnRefreshListener(this)
                mBinding.tvSettelAmount.text = "${resources.getString(R.string.rupee_symbol)}${defPref()?.getString("mtdSettlement","")}"
                mBinding.tvAmountToSettel.text = "${resources.getString(R.string.rupee_symbol)}${defPref()?.getString("currentBalance","")}"
                mBinding.tvMthAmount.text = "${resources.getString(R.string.rupee_symbol)}${defPref()?.getString("mtdAmount","")}"
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        try{
            val historyFilter: String?
            if(::mContext.isInitialized){
                historyFilter =
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString("history_filter", "")
            }else{
                historyFilter = spice.mudra.utils.defPref()?.getString("history_filter","")
            }
            val gSon = Gson()
            val filterResponse = gSon.fromJson(historyFilter, FilterResponse::class.java)
            var filterModelList: List<FilterModel>
            var i = 0
            while (i < filterResponse.filterPayload.size) {

                // Only the first payload whose product matches the selected product is used; the
                // badge and filter list are built from it once, so filters applied since are kept.
                if (filterListArray.isEmpty() && spice.mudra.utils.defPref()?.getString("upiProductNameSel","").equals(filterResponse.filterPayload[i].product, true)) {
                    // The badge is recounted from the chips that come preselected.
                    countBadge = 0
                    filterListArray.clear()
                    val filterPayload = filterResponse.filterPayload[i]
                    filterModelList = filterPayload.filterModelList

                    for (k in filterModelList.indices) {
                        val newFilterModel = filterModelList[k]
                        if (newFilterModel.filterEnableFlag.equals("Y", ignoreCase = true)) {
                            filterListArray.add(newFilterModel)
                        }
                    }
                    if (filterPayload.dwldEnabled != null) {
                        if (filterPayload.dwldEnabled.equals("Y", ignoreCase = true)) {
                            val textFilterModel: FilterModel = FilterModel(filterPayload.dwldText,"Y","-1","-1","","","","",null,false,"")
                            // An extra chip labelled with dwldText is appended after the enabled
                            // filters.
                            filterListArray.add(textFilterModel)
                        }
                    }

                    // Reusing i is harmless because the break below leaves the outer loop.
                    i = 0
                    while (i < filterListArray.size) {
                        val model = filterListArray[i]
                        if (model.selected == true) {
                            countBadge++
                        }
                        i++
                    }

                    break
                }
                i++
            }

            // Runs even when no payload matched, so the badge reflects whatever count is held.
            setCountBadge()
            if(::mBinding.isInitialized){
                mBinding.recylerviewFilter.layoutManager = LinearLayoutManager(
                    mBinding.recylerviewFilter.context, RecyclerView.HORIZONTAL, false)
            }
            if (::mContext.isInitialized && ::mBinding.isInitialized) {
                // A new adapter is built on each call over the same filterListArray, so chip state
                // held in that list carries over.
                filterAdapter = TransactionFIlterAdapter(mContext,activity, filterListArray, this@UpiCwSettelmentFragment,spice.mudra.utils.defPref()?.getString("upiProductNameSel","").orEmpty())
                mBinding.recylerviewFilter.adapter = filterAdapter
                (mBinding.recylerviewFilter.adapter as TransactionFIlterAdapter).notifyDataSetChanged()
            } else if(::mBinding.isInitialized) {
                filterAdapter = TransactionFIlterAdapter(requireContext(), activity, filterListArray, this@UpiCwSettelmentFragment, spice.mudra.utils.defPref()?.getString("upiProductNameSel","").orEmpty())
                mBinding.recylerviewFilter.adapter = filterAdapter
                (mBinding.recylerviewFilter.adapter as TransactionFIlterAdapter).notifyDataSetChanged()
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        try {
            // Because apiCalled turns true only after a success or a filter change, each visible
            // call before then sends this request again.
            if (isvisible && !apiCalled){
                hitInitialApi()
            }

        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * A positive count shows its number, while zero or a negative count hides the badge. Before
     * the view exists it does nothing.
     */
    private fun setCountBadge() {
        try {
            if (::mBinding.isInitialized) {
                if (countBadge > 0) {
                    mBinding.tvBadge.visibility = View.VISIBLE
                    mBinding.tvBadge.text = "" + countBadge
                } else {
                    mBinding.tvBadge.visibility = View.GONE
                }
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }
}
