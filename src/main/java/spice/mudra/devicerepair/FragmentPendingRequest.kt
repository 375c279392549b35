/*
 * Shows a list of pending device repair requests fetched through DeviceRepairViewModel, with a
 * filter bar whose only entry is a date range. onCreateView builds the binding and view model,
 * registers the LiveData observer, then builds the filter list and both adapters and sends the
 * first request; each result reaches the observer, which switches between the list and an
 * empty-state text. Tapping a filter chip opens a date or text dialog, whose result returns
 * through onDialogClick to update fromDate, toDate or filterArray and the badge count before
 * requesting again. Tapping a row hands the item to DeviceRepairPendingRequestActivity through a
 * static field before starting it.
 */
package spice.mudra.devicerepair

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentPendingRequestBinding
import spice.mudra.activity.requestdistributor.FilterHistoryProductClick
import spice.mudra.activity.requestdistributor.adapter.FilterRevampedAdapter
import spice.mudra.activity.requestdistributor.dialogs.DateFilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.EditTextFilterNewDialog
import spice.mudra.application.MudraApplication
import spice.mudra.devicerepair.adapter.AdapterPendingRequests
import spice.mudra.devicerepair.model.ModelPendingRequests
import spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ItemOffsetDecoration
import spice.mudra.utils.defPref
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.responses.FilterProductModel
import spice.mudra.wallethistorynew.responses.FilterProductValue

class FragmentPendingRequest : Fragment(), FilterHistoryProductClick, DialogClickListener {

    /**
     * Number of active filters shown on tvBadge by setCountBadge; setFiltersItems resets it, and
     * the filter callbacks raise or lower it.
     */
    var countBadge = 0
    lateinit var binding: FragmentPendingRequestBinding
    lateinit var mViewModel: DeviceRepairViewModel
    /**
     * Same list instance handed to filterAdapter, so setFiltersItems must fill it before the
     * adapter is built; onDialogClick searches it by filterIndex.
     */
    var filterListArray = ArrayList<FilterProductModel>()
    lateinit var filterAdapter: FilterRevampedAdapter
    /**
     * Non-date filters as objects with keys "n" (filter index) and "c" (value); onDialogClick
     * toggles entries, so each index appears at most once.
     */
    var filterArray: JsonArray = JsonArray()
    /**
     * Empty fromDate and toDate mean no date range, and the first request sends them as empty
     * strings.
     */
    var fromDate = ""
    var toDate = ""
    /**
     * Sent unchanged as recordNo in every request.
     */
    var recordNumber = 100
    lateinit var adapterRequestListing: AdapterPendingRequests

    private val mCallback = object : AdapterPendingRequests.OnItemRequestClick {
        override fun onItemRequestClick(modelData: ModelPendingRequests.HistoryDetails?) {
            try {
                MudraApplication.setGoogleEvent("View pending request selected","Clicked","View pending request selected")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The item travels through a static field on the activity rather than as an Intent
            // extra, so it is set before the activity is started.
            DeviceRepairPendingRequestActivity.mApiData = modelData
            startActivityForResult(
                Intent(requireContext(), DeviceRepairPendingRequestActivity::class.java),
                1011
            )
        }
    }

    /**
     * Filters are built before filterAdapter, and apiRequest runs last so adapterRequestListing
     * exists before any result reaches setupPendingRequests; any failure is only logged, leaving
     * the screen without adapters.
     */
    private fun initialisationProperties() {
        try {
            setFiltersItems()
            filterAdapter = FilterRevampedAdapter(
                requireContext(),
                requireActivity(),
                filterListArray,
                this,
                "Service Name"
            )
            binding.recylerviewFilter.adapter = filterAdapter

            adapterRequestListing = AdapterPendingRequests(mCallback)
            binding.recTransaction.addItemDecoration(
                ItemOffsetDecoration(
                    requireContext(),
                    R.dimen.spacing
                )
            )
            binding.recTransaction.adapter = adapterRequestListing
            apiRequest()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A null result shows a generic error dialog, an ERROR result goes to
     * CommonUtility.handleError, and a result carrying data fills the list; any other result only
     * sets binding.resource.
     */
    private fun observers() {
        mViewModel.livePendingRequests.observe(viewLifecycleOwner, Observer {
            // Status is copied to the binding before the branches so every non-null state, loading
            // included, reaches the layout.
            it?.let { it1 ->
                binding.resource = it1.status
            }
            when {
                // Null is checked first so the later branches can read status and data without
                // null checks.
                it == null -> {
                    showAlertDialog(this,
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                    binding.resource = null
                }

                it.status == Status.ERROR -> {
                    CommonUtility.handleError(requireContext(), it.message)
                    binding.resource = it.status
                }

                it.data != null -> {
                    // Clearing the shared flag stops setMenuVisibility from fetching again until
                    // something sets it back to true.
                    isNeedToRefresh = false
                    setupPendingRequests(it.data)
                }
            }

        })
    }

    /**
     * Rebuilds the filter bar with one Date model holding "From date" and "To date" values of "0";
     * countBadge ends as the number of models whose selected is true.
     */
    private fun setFiltersItems() {
        countBadge = 0
        filterListArray.clear()
        val filterInnerArray = arrayListOf<FilterProductValue>()
        filterInnerArray.add(FilterProductValue("From date", "0"))
        filterInnerArray.add(FilterProductValue("To date", "0"))
        val filterInnerModel = FilterProductModel(
            "Date",
            "true",
            "1",
            "date",
            "12",
            "Filter by date",
            "Apply Filter",
            "string",
            filterInnerArray
        )
        filterListArray.add(filterInnerModel)
        for (model in filterListArray) {
            if (model.selected == true) {
                countBadge++
            }
        }
    }

    /**
     * A null response leaves the view as it is; a null or empty list shows the empty-state text
     * instead of the list.
     */
    private fun setupPendingRequests(apiData: ModelPendingRequests?) {
        if (apiData != null) {
            if (apiData.historyDetailsList == null || (apiData.historyDetailsList?.isEmpty() == true)) {
                showDataList(false)
            } else {
                showDataList(true)
                adapterRequestListing.submitList(apiData.historyDetailsList)
            }
        }
    }

    /**
     * With the default false, the empty-state text is shown and the list hidden.
     */
    private fun showDataList(isDataHas: Boolean = false) {
        try {
            if (isDataHas) {
                binding.recTransaction.visibility = View.VISIBLE
                binding.tvNorecord.visibility = View.GONE
            } else {
                binding.recTransaction.visibility = View.GONE
                binding.tvNorecord.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The body carries four properties: startDate, endDate, recordNo and clientId; clientId falls
     * back to an empty string when the preference or defPref is missing.
     */
    fun apiRequest() {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("startDate", fromDate)
            jsonObject.addProperty("endDate", toDate)
            jsonObject.addProperty("recordNo", recordNumber)
            jsonObject.addProperty(
                "clientId", defPref(this)?.getString("client_id", "") ?: ""
            )
            mViewModel.fetchPendingRequests(jsonObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * The view model must exist before observers registers on it, and the observer is registered
     * before initialisationProperties sends the first request.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pending_request,
            container,
            false
        )
        // Passing this as owner scopes the view model to the fragment, so it is shared with
        // nothing outside it.
        mViewModel = ViewModelProviders.of(this, activity?.let {
            DeviceRepairViewModel.Factory(
                it
            )
        })
            .get(DeviceRepairViewModel::class.java)
        // Lets LiveData bound in the layout update with the fragment's lifecycle.
        binding.lifecycleOwner = this
        observers()
        initialisationProperties()
        return binding.root
    }

    companion object {
        /**
         * Shared by all instances: cleared when data arrives and checked in setMenuVisibility to
         * decide on a new fetch.
         */
        var isNeedToRefresh = false
        var isNeedToRefreshHistory = false

        @JvmStatic
        fun newInstance() = FragmentPendingRequest()
    }

    /**
     * Chooses by filterInputType: "date" opens the date dialog, "input", "Numeric" or
     * "alphanumeric" (any case) open the text dialog with the model as JSON, and "-2" clears a
     * filter; both dialogs get this fragment as listener, so their result arrives in
     * onDialogClick.
     */
    override fun onFilterListener(
        filterInputType: String,
        filterInnerModel: FilterProductModel
    ) {
        try {
            MudraApplication.setGoogleEvent(
                FragmentPendingRequest::class.java.simpleName + " Filter clicked " + filterInnerModel.filterName,
                "Clicked",
                "Filter clicked"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Serialised for every type but used only by the text dialog.
            val json: String = Gson().toJson(filterInnerModel)
            if (filterInputType.equals("date", true)) {
                val filterBottomSheet = DateFilterNewDialog.newInstance(filterInnerModel, this)
                filterBottomSheet.show(childFragmentManager, "DateFilterAdapter")
            } else if (filterInputType.equals("input", true) || filterInputType.equals(
                    "Numeric",
                    true
                ) || filterInputType.equals(
                    "alphanumeric",
                    true
                )
            ) {
                val filterBottomSheet = EditTextFilterNewDialog.newInstance(json, this)
                filterBottomSheet.show(childFragmentManager, "FilterAdapter")
            } else if (filterInputType == "-2") {   // clear filter
                try {
                    countBadge--
                    setCountBadge()
                    if (filterInnerModel.filterInputType.equals("date", true)) {
                        fromDate = ""
                        toDate = ""
                    } else {
                        // The loop breaks straight after remove, so iteration never continues over
                        // the changed array.
                        for (accounts in filterArray) {
                            val filterName =
                                accounts.asJsonObject.getAsJsonPrimitive("n").asString
                            if (filterName == filterInnerModel.filterIndex) {
                                filterArray.remove(accounts)
                                break
                            }
                        }
                    }
                    apiRequest()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (filterInputType.equals("-1")) {

            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles a dialog result: the list is emptied first so old rows are not shown while the new
     * request runs, then each filter model with the matching index updates state, the badge and
     * fetches.
     */
    override fun onDialogClick(
        filterIndex: String,
        filterValue: String,
        filterInputType: String
    ) {
        try {
            hideKeyboard(this)
            adapterRequestListing.submitList(null)
            filterListArray.forEach {
                if (it.filterIndex == filterIndex) {
                    try {
                        MudraApplication.setGoogleEvent(FragmentPendingRequest::class.java.simpleName + " Filter selected " + it.filterName,"Clicked","Filter selected")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // When setViewSelected returns true the filter bar scrolls back to its first
                    // chip.
                    if (filterAdapter.setViewSelected(filterIndex, filterValue)) {
                        binding.recylerviewFilter.scrollToPosition(0)
                    }
                    // The badge counts active filters: it rises when a date range is first set or
                    // a non-date filter is added, and falls when the toggle below removes one.
                    if (filterInputType.equals("date", true)) {
                        // A date value has the form "A|B", giving fromDate A and toDate B; a value
                        // without "|" throws after fromDate is set, and the outer catch skips the
                        // badge update and the fetch.
                        val filterValueArray = filterValue.split("|")
                        if (fromDate.isEmpty() && toDate.isEmpty()) countBadge++
                        fromDate = filterValueArray[0]
                        toDate = filterValueArray[1]
                    }  else {
                        // Worked example: with filterArray empty, index "5" with value "x" is
                        // added and countBadge goes to 1; a second result for index "5", whatever
                        // its value, removes it and countBadge returns to 0.
                        if (filterArray.size() != 0) {
                            var isNeedToAdd = true
                            for (accounts in filterArray) {
                                val filterName = accounts.asJsonObject.getAsJsonPrimitive("n").asString

                                // a filter already set under the same key is removed instead of added
                                if (filterName == filterIndex) {
                                    filterArray.remove(accounts)
                                    countBadge--
                                    isNeedToAdd = false
                                    break
                                }
                            }
                            if (isNeedToAdd) {
                                countBadge++
                                val jsonObject = JsonObject()
                                jsonObject.addProperty("n", filterIndex)
                                jsonObject.addProperty("c", filterValue)
                                filterArray.add(jsonObject)
                            }
                        } else {
                            // An empty array takes the same add path as an unmatched index.
                            countBadge++
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("n", filterIndex)
                            jsonObject.addProperty("c", filterValue)
                            filterArray.add(jsonObject)
                        }
                    }
                    setCountBadge()
                    apiRequest()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * When the fragment's menu becomes visible and the shared flag is set, the list is requested
     * again; if the view model is not initialised yet, apiRequest's catch logs the exception.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            if (isNeedToRefresh) {
                apiRequest()
            }
        }
    }

    /**
     * Zero or a negative count hides the badge; a positive count is shown as its number.
     */
    private fun setCountBadge() {
        try {
            if (countBadge > 0) {
                binding.tvBadge.visibility = View.VISIBLE
                binding.tvBadge.text = countBadge.toString() + ""
            } else
                binding.tvBadge.visibility = View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
