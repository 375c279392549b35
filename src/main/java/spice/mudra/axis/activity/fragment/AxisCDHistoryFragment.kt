/*
 * Shows the agent's cash-deposit history: it builds a request from stored preferences, sends it
 * through the view model, and shows either the returned rows or an empty view. A horizontal row of
 * four filter chips opens dialogs. Their callbacks either fetch again with the date range or
 * account number, or narrow the list on screen in memory by transaction ID or status. Tapping a
 * row checks storage permission where needed and requests a receipt. The returned data is decoded
 * into a cache file on an IO coroutine and announced by a toast and a notification. Shared fields
 * carry filter values, the badge count and a receipt waiting on a permission answer between these
 * callbacks.
 */
package spice.mudra.axis.activity.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.AxisDepositHistoryFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import spice.mudra.application.MudraApplication
import spice.mudra.axis.adapter.AxisCDHistoryAdapter
import spice.mudra.axis.model.cashdeposit.CDHistoryList
import spice.mudra.axis.model.cashdeposit.CDHistoryResponse
import spice.mudra.axis.model.cashdeposit.CDReceiptResponse
import spice.mudra.axis.viewmodel.AxisCashDepositViewModel
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.ItemOffsetDecoration
import spice.mudra.utils.addGA
import spice.mudra.utils.appString
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleAxisHttpCodes
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.materialAlert
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.wallethistorynew.adapter.TransactionFIlterAdapter
import spice.mudra.wallethistorynew.fragment.DateFilterDialog
import spice.mudra.wallethistorynew.fragment.EditTextFilterDialog
import spice.mudra.wallethistorynew.fragment.FilterDialog
import spice.mudra.wallethistorynew.fragment.RadioFilterDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.FilterModel
import spice.mudra.wallethistorynew.responses.FilterValue
import spice.mudra.wallethistorynew.responses.WalletHistoryList
import java.io.File

/**
 * Acts as the listener for both the filter dialogs (onDialogClick) and the chip row
 * (onFilterListener), so every filter action comes back through this fragment's shared fields.
 */
class AxisCDHistoryFragment : Fragment(), DialogClickListener, FilterHistoryClick {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    var _binding: AxisDepositHistoryFragmentBinding? = null
    private val binding get() = _binding!!

    lateinit var mContext: Context
    lateinit var viewModel: AxisCashDepositViewModel
    /**
     * Row count from the last successful fetch; zero selects the empty view in displayEmptyView,
     * and both filter callbacks reset it to zero.
     */
    private var recordNumber = 0
    lateinit var filterAdapter: TransactionFIlterAdapter
    lateinit var transactonAdapter: AxisCDHistoryAdapter
    /**
     * Number of active filters shown on the badge: raised when a filter first becomes active,
     * lowered when a chip is cleared with type "-2".
     */
    var countBadge = 0
    /**
     * Set in doInBackground to the name of the receipt just written, then handed by
     * showDownloadFile to onDownloadCompleted.
     */
    var fileName = ""
    var filterListArray: ArrayList<FilterModel> = arrayListOf()

    var isEof = true
    /**
     * The current date range and account number are kept here so each new fetch resends the
     * filters that are still active.
     */
    var fromDate = ""
    var toDate = ""
    var mobileNo = ""
    var walletHistoryList: ArrayList<WalletHistoryList> = arrayListOf()
    /**
     * Key/value entries for non-date filters; applying a key that is already present removes its
     * entry instead of replacing it.
     */
    var filterArray: JsonArray = JsonArray()
    /**
     * Passed to fetchApplicationHistory as serviceName, which does not add it to the request.
     */
    var searchType = ""
    /**
     * The row whose receipt waits on a permission answer; set in requestAppPermissions and taken
     * and cleared in onRequestPermissionsResult.
     */
    private var pendingReceipt: CDHistoryList? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the view model outlives a view rebuild; it must exist before
        // init, because the observers and the first fetch use it.
        viewModel = ViewModelProvider(this).get(AxisCashDepositViewModel::class.java)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            _binding = AxisDepositHistoryFragmentBinding.inflate(inflater, container, false)
            // Gives the layout's binding expressions a lifecycle, so bound observable values
            // update on screen.
            _binding?.lifecycleOwner = this
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held, since the
        // fragment object can outlive its view.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun getInstance(serviceName: String, position: Int): Fragment {
            val bundle = Bundle()
            bundle.putString("serviceName", serviceName)
            bundle.putInt("position", position)
            val fragment = AxisCDHistoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Observers are registered before the first fetch, which sends empty filters. The history
     * observer uses transactonAdapter, so a result must not be delivered before addHistoryAdapter
     * has run.
     */
    fun init() {
        displayEmptyView()
        initiateObservers()
        fetchApplicationHistory("", "", "", "")
        addFilterController()
        addHistoryAdapter()
    }

    private fun addHistoryAdapter() {
        transactonAdapter = AxisCDHistoryAdapter()
        binding.recTransaction.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(ItemOffsetDecoration(mContext, R.dimen.spacing))
            adapter = transactonAdapter
        }
        // A row tap hands that row to downloadPDF, which starts the permission check and the
        // receipt request.
        transactonAdapter.setCallback {
            downloadPDF(it)
        }
    }

    /**
     * Rebuilds the chips and resets the badge to zero. The index strings "0" to "3" match the
     * branches of onDialogClick, and the type strings match the dialog choice in onFilterListener.
     */
    private fun addFilterController() {
        countBadge = 0
        filterListArray = arrayListOf()
        // The date chip carries two values, one for the start of the range and one for the end.
        val fromDateValue = FilterValue(filterDisplayName = "From date", filterDisplayCode = "0")
        val toDateValue = FilterValue(filterDisplayName = "To date", filterDisplayCode = "0")

        val fFilterData =
            FilterModel(
                "Date",
                "Y",
                "0",
                "date",
                "12",
                "Filter by date",
                "Apply filter",
                "string",
                arrayListOf(fromDateValue, toDateValue)
            )

        val sFilterData = FilterModel(
            "Transaction ID",
            "Y",
            "1",
            "alphanumeric",
            "64",
            "Filter by Transaction ID",
            "Apply filter",
            "Enter Transaction ID",
            arrayListOf()
        )

        val tFilterData = FilterModel(
            "Account Number",
            "Y",
            "2",
            "alphanumeric",
            "15",
            "Filter by Account Number",
            "Apply filter",
            "Enter Account Number",
            arrayListOf()
        )

        val successValue = FilterValue(filterDisplayCode = "Successful", filterDisplayName = "Successful")
        val pendingValue = FilterValue(filterDisplayCode = "Pending", filterDisplayName = "Pending")
        val failedValue = FilterValue(filterDisplayName = "Failed", filterDisplayCode = "Failed")

        val fourthFilter = FilterModel(
            "Status",
            "Y",
            "3",
            "radio",
            "10",
            "Filter by status",
            "Apply filter",
            "string",
            arrayListOf(successValue, pendingValue, failedValue)
        )

        // Chips appear in insertion order: date, account number, transaction ID, status. This is
        // not index order, since account number is "2" and transaction ID is "1".
        filterListArray.add(fFilterData)
        filterListArray.add(tFilterData)
        filterListArray.add(sFilterData)
        filterListArray.add(fourthFilter)

        // The fragment is passed as the listener, so chip taps come back to onFilterListener.
        filterAdapter = TransactionFIlterAdapter(mContext, activity, filterListArray, this, "")
        binding.recylerviewFilter.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
        }
    }

    /**
     * A zero recordNumber shows the empty view and hides the list; any other value does the
     * reverse. It runs in init and after each successful fetch.
     */
    private fun displayEmptyView() {
        try {
            if (recordNumber == 0) {
                binding.empty.visibility = View.VISIBLE
                binding.recTransaction.visibility = View.GONE
            } else {
                binding.empty.visibility = View.GONE
                binding.recTransaction.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Builds on CommonUtility.commonParam with the auth token and the stored agent and client ids;
     * empty strings mean no filter, as in the first call from init. The filterValue argument
     * travels as accountNo, and the result arrives later through historyDataDataObserver.
     */
    private fun fetchApplicationHistory(
        serviceName: String,
        fromDate: String,
        toDate: String,
        filterValue: String
    ) {
        val obj = CommonUtility.commonParam()
        obj.apply {
            addProperty("token", CommonUtility.getAuth())
            addProperty("bcAgentId", defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            addProperty(
                "clientId", defPref().getString(
                    "client_id", ""
                )
            )
            addProperty("clientType", "APP")
            addProperty("mode", "app")
            addProperty("accountNo", filterValue)
            addProperty("fromDate", fromDate)
            addProperty("toDate", toDate)
        }
        viewModel.fetchApplicationHistory(obj)
    }

    /**
     * The receipt is identified only by the row's partnerReferenceId; the answer arrives through
     * generateReceiptDataObserver.
     */
    private fun generateCDHistoryReceipt(cdHistoryList: CDHistoryList) {
        try {
            val obj = CommonUtility.commonParam()
            obj.apply {
                addProperty("token", CommonUtility.getAuth())
                addProperty(
                    "bcAgentId",
                    defPref().getString(Constants.BC_AGENT_ID_KEY, "")
                )
                addProperty("clientId", defPref().getString("client_id", ""))
                addProperty("clientType", "APP")
                addProperty("partnerReferenceId", cdHistoryList.partnerReferenceId)
            }
            viewModel.generateCDHistoryReceipt(obj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
     * this needs a created view and so runs from onViewCreated.
     */
    private fun initiateObservers() {
        try {
            viewModel.fetchApplicationHistoryStatus()
                .observe(viewLifecycleOwner, historyDataDataObserver)
            viewModel.generateCDHistoryReceiptStatus()
                .observe(viewLifecycleOwner, generateReceiptDataObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A success whose responseCode equals RESPONSE_C replaces the list. A success with any other
     * code goes to failureCaseHandler, and ERROR goes to handleAxisHttpCodes. Every status,
     * loading included, also reaches the layout through setResource.
     */
    private val historyDataDataObserver: Observer<Resource<CDHistoryResponse>> =
        Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    (resource.data as? CDHistoryResponse)?.let {
                        if (it is CDHistoryResponse && it.responseCode == DmtConstants.RESPONSE_C) {
                            // The count is set before displayEmptyView runs, so a response with 3
                            // rows shows the list and an empty one shows the empty view.
                            recordNumber = it.applicationHistoryList.size
                            displayEmptyView()
                            transactonAdapter.submitList(it.applicationHistoryList)
                        } else {
                            failureCaseHandler(
                                this,
                                (it as? CDHistoryResponse)?.responseCode
                                    ?: "", (it as? CDHistoryResponse)?.responseMessage ?: ""
                            )
                        }


                    }
                }
                Status.ERROR -> handleAxisHttpCodes(this, resource?.message)
                else -> {}
            }
            binding.setResource(resource.status)
        }

    /**
     * Turns a receipt response into a file write, or into the matching alert when the response has
     * no usable receipt data.
     */
    private val generateReceiptDataObserver: Observer<Resource<CDReceiptResponse>> =
        Observer { resource ->
            var isFileCaseHandled = false
            when (resource.status) {
                Status.SUCCESS -> {
                    (resource.data as? CDReceiptResponse)?.let {

                        if (it is CDReceiptResponse && it.responseCode == DmtConstants.RESPONSE_C) {
                            it.receiptData?.let { value ->
                                if (!isInsideCacheDir(it.fileName ?: "")) {
                                    materialAlert(
                                        message = appString(R.string.share_unable_invoice)
                                    )
                                } else {
                                    val file =
                                        File(requireContext().cacheDir?.absolutePath, it.fileName ?: "")
                                    // A leftover file of the same name is removed first, and
                                    // deleteRecursively also removes a directory of that name.
                                    if (file.exists()) {
                                        file.deleteRecursively()
                                    }
                                    // Empty receipt data gets an alert instead of producing an
                                    // empty file.
                                    if (value.isNotEmpty() == true) {
                                        execute(it.fileName ?: "", value)
                                    } else {
                                        materialAlert(
                                            message = appString(R.string.share_unable_invoice)
                                        )
                                    }
                                }
                                isFileCaseHandled = true
                            }
                        }

                        // Reached on a success with another code or null receiptData. A
                        // responseStatus of "FAILED", in any letter case, shows the server's
                        // message; anything else shows the generic message.
                        if (!isFileCaseHandled) {
                            try {
                                if ((it as? CDReceiptResponse)?.responseStatus?.equals(
                                        "FAILED",
                                        true
                                    ) == true
                                ) {
                                    failureCaseHandler(
                                        this,
                                        it?.responseCode ?: "",
                                        it.responseMessage ?: ""
                                    )
                                } else {
                                    failureCaseHandler(
                                        this,
                                        it?.responseCode ?: "",
                                        getString(R.string.something_wrong)
                                    )
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
                // Receipt errors use handleHttpCodes, while history errors use
                // handleAxisHttpCodes.
                Status.ERROR -> handleHttpCodes(this, resource?.message)
                else -> {}
            }
            // A response with no status at all still produces a generic alert.
            if (resource.status == null) {
                somethingWrongAlert()
            }
            binding.setResource(resource.status)
        }


    /**
     * Callback from the filter dialogs. It logs the choice, updates the chip highlight and badge,
     * records the value, and then either fetches again or narrows the list already shown.
     */
    override fun onDialogClick(filterIndex: String, filterValue: String, filterInputType: String) {
        try {
            recordNumber = 0
            // Indices in filterListArray are distinct, so this list holds at most one model.
            val list = ArrayList<FilterModel>()
            for (data in filterListArray) {
                if (data.filterIndex.equals(filterIndex)) {
                    list.add(data)
                }
            }
            list.forEach {
                if (it.filterIndex.equals(filterIndex)) {
                    try {
                        MudraApplication.setGoogleEvent(
                            "${AxisCDHistoryFragment::class.java.simpleName} ${filterInputType} Filter selected ${it.filterName}",
                            "Clicked",
                            "Filter selected"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // A chip that is already selected is an active filter being applied again.
                    val alreadyActive = it.selected
                    val isHighlightFilterEnabled =
                        filterAdapter.setViewSelected(filterIndex, filterValue)
                    if (isHighlightFilterEnabled) {
                        binding.recylerviewFilter.scrollToPosition(0)
                    }
                    // The badge goes up only when a filter becomes active, not when an active one
                    // is applied again.
                    if (!alreadyActive) ++countBadge
                    setCountBadge()

                    if (filterInputType.equals("date")) {
                        // The date value is "from|to"; for example "a|b" sets fromDate "a" and
                        // toDate "b".
                        val dateArray = filterValue.split("|")

                        fromDate = dateArray[0]
                        toDate = dateArray[1]
                    } else {
                        if (filterIndex == "2") {
                            // The account number is kept so that a later date filter or clear
                            // sends it again.
                            mobileNo = filterValue
                        }
                        //select, unselect options from arraylist
                        if (filterArray.size() == 0) {
                            val filterObject = JsonObject()
                            filterObject.addProperty("key", filterIndex)
                            filterObject.addProperty("value", filterValue)
                            filterArray.add(filterObject)

                        } else {
                            var filterFlag = true
                            for (jsonElement in filterArray) {
                                val type: String =
                                    jsonElement.asJsonObject.getAsJsonPrimitive("key").asString
                                if (type == filterIndex) {
                                    filterArray.remove(jsonElement)
                                    filterFlag = false
                                    break
                                }
                            }
                            if (filterFlag) {
                                val filterObject = JsonObject()
                                filterObject.addProperty("key", filterIndex)
                                filterObject.addProperty("value", filterValue)
                                filterArray.add(filterObject)
                            }
                        }
                    }
                }
            }
            // Only the exact lowercase type "numeric" gives "mobile"; every other type gives
            // "date".
            searchType = if (filterInputType.equals("numeric")) {
                "mobile"

            } else {
                "date"
            }
            when (filterIndex) {
                "0" -> {
                    // The current account number is sent as accountNo along with the new dates.
                    fetchApplicationHistory(
                        searchType,
                        fromDate,
                        toDate,
                        mobileNo
                    )
                }
                "1" -> {
                    // Transaction ID filtering is local: it keeps rows from the list shown now
                    // whose transactionId equals the value exactly, so repeated filters narrow an
                    // already narrowed list. No server call is made.
                    val list = ArrayList<CDHistoryList>()
                    for (data in transactonAdapter.currentList) {
                        if (data.transactionId.equals(filterValue)) {
                            list.add(data)
                        }
                    }
                    transactonAdapter.submitList(list)
                }
                "2" -> {
                    // An account number filter fetches again, sending the value as accountNo with
                    // the current dates.
                    fetchApplicationHistory(
                        searchType,
                        fromDate,
                        toDate,
                        filterValue
                    )
                }
                "3" -> {
                    // Status filtering is local and ignores letter case, so "Failed" matches
                    // "FAILED". A row with a null status is treated as "" and kept only when the
                    // value is empty.
                    val list = ArrayList<CDHistoryList>()
                    for (data in transactonAdapter.currentList) {
                        if ((data.status ?: "").contains(filterValue, true)) {
                            list.add(data)
                        }
                    }
                    transactonAdapter.submitList(list)
                }
                else -> {
                    fetchApplicationHistory(
                        searchType,
                        fromDate,
                        toDate,
                        filterValue
                    )
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called for chip taps. The type picks a dialog: "checkbox", "radio", "date", or the
     * text-entry types "input", "Numeric" and "alphanumeric", all matched ignoring case. The date
     * dialog gets the model itself, and the others get it as JSON. The type "-2" clears a filter
     * instead.
     */
    override fun onFilterListener(filterInputType: String, filterInnerModel: FilterModel) {
        try {
            MudraApplication.setGoogleEvent(
                "${AxisCDHistoryFragment::class.java.simpleName} ${filterInputType} Filter clicked ${filterInnerModel.filterName}",
                "Clicked",
                "Filter clicked"
            )
        } catch (e: Exception) {
            // If logging the analytics failure throws as well, the method returns without opening
            // any dialog.
            try {
                Crashlytics.logException(e)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
                return
            }
        }
        try {
            val listFilter = Gson().toJson(filterInnerModel)
            if (filterInputType.equals("checkbox", true)) {
                val fm = FilterDialog.newInstance(listFilter, "", this)
                fm.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("radio", true)) {
                val fm = RadioFilterDialog.newInstance(listFilter, "", this)
                fm.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("date", true)) {
                val fm = DateFilterDialog.newInstance(filterInnerModel, this)
                fm.show(requireActivity().supportFragmentManager, "DateFilterAdapter")
            } else if (filterInputType.equals("input", true) || filterInputType.equals(
                    "Numeric",
                    true
                ) || filterInputType.equals("alphanumeric", true)
            ) {
                val fm =
                    EditTextFilterDialog.newInstance(listFilter, this@AxisCDHistoryFragment)
                fm.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType == "-2") {

                try {
                    // Clearing lowers the badge and empties either the dates or, for every
                    // non-date filter, the account number. The fetch that follows reloads from the
                    // server, which also drops any local transaction ID or status narrowing.
                    recordNumber = 0
                    --countBadge
                    setCountBadge()
                    if (filterInnerModel.filterInputType.equals("date", true)) {
                        fromDate = ""
                        toDate = ""
                    } else {
                        mobileNo = ""
                    }
                    fetchApplicationHistory(
                        searchType,
                        fromDate,
                        toDate,
                        mobileNo
                    )

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A positive count shows the badge with its number; zero or a negative count hides it.
     */
    private fun setCountBadge() {
        try {
            if (countBadge > 0) {
                binding.tvBadge.apply {
                    visibility = View.VISIBLE
                    text = countBadge.toString()
                }
            } else {

                binding.tvBadge.apply {
                    visibility = View.GONE
                }

            }


        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * On API 24 and above the receipt is requested only once the read/write permissions from
     * CommonUtility are held; otherwise a request with code 101 is made. Below API 24 the receipt
     * is requested at once.
     */
    private fun downloadPDF(cdHistoryList: CDHistoryList) {
        addGA(
            context = context,
            eventName = "Axis invoice generated",
            action = "Axis invoice generated",
            label = "Clicked"
        )
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (CommonUtility.hasPermissions(
                        requireActivity(),
                        CommonUtility.permissionsReadWriteValues()
                    )
                ) {
                    generateCDHistoryReceipt(cdHistoryList)
                } else {
                    requestAppPermissions(
                        CommonUtility.permissionsReadWriteValues(),
                        cdHistoryList,
                        101
                    )
                }
            } else {
                generateCDHistoryReceipt(cdHistoryList)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts from PERMISSION_GRANTED (0) and adds each check result. A denial is -1, so with two
     * permissions and one denied the sum is -1, which is not granted. The row is stored before
     * asking, and both rationale branches make the same request.
     */
    private fun requestAppPermissions(
        requestedPermissions: Array<String>,
        cdHistoryList: CDHistoryList,
        requestCode: Int
    ) {
        try {
            var permissionCheck = PackageManager.PERMISSION_GRANTED
            var shouldShowRequestPermissionRationale = false

            for (permission in requestedPermissions) {
                permissionCheck += ContextCompat.checkSelfPermission(
                    mContext,
                    permission
                )
                shouldShowRequestPermissionRationale =
                    shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(
                        activity as AppCompatActivity, permission
                    )
            }
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                pendingReceipt = cdHistoryList
                if (shouldShowRequestPermissionRationale) {
                    requestPermissions(requestedPermissions, requestCode)
                } else {
                    requestPermissions(requestedPermissions, requestCode)
                }
            } else {
                // With everything already granted, only code 101 leads to the receipt request.
                if (requestCode == 101) {
                    generateCDHistoryReceipt(cdHistoryList)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The pending row is taken and cleared first, so a second answer cannot request the
        // receipt twice. An empty result array, as from a cancelled request, drops the row.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            val receipt = pendingReceipt
            pendingReceipt = null
            if (receipt != null && grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            ) {
                generateCDHistoryReceipt(receipt)
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The target must start with the cache path
     * plus a separator, so "sub/r.pdf" passes while "../r.pdf" and "" fail, since "" resolves to
     * the cache directory itself. Any exception gives false.
     */
    private fun isInsideCacheDir(name: String): Boolean {
        return try {
            val base = requireContext().cacheDir.canonicalFile
            val target = File(base, name).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            false
        }
    }

    /**
     * Runs on the view lifecycle scope, so the job is cancelled when the view is destroyed
     * and the loading view is not touched afterwards.
     */
    fun execute(fileName: String, base64Str: String): Job = viewLifecycleOwner.lifecycleScope.launch {
        // Shows loading on the main thread, writes the file on IO, then hands the result back on
        // the main thread.
        onPreExecute()
        val output = doInBackground(fileName, base64Str)
        onPostExecute(output)
    }

    private fun onPreExecute() {
        binding.loadingView.setResource(Status.LOADING)
    }

    /**
     * Waits one second on the IO dispatcher, records the name in fileName, decodes base64Str and
     * writes the bytes. onDownloadCompleted later looks for the file under cacheDir by this name.
     */
    private suspend fun doInBackground(_fileName: String, base64Str: String): File {
        return withContext(Dispatchers.IO) {
            delay(1000L)
            fileName = _fileName
            val decodedDataString = CommonUtility.decodeToBytes(base64Str)
            CommonUtility.createFile(requireContext(), decodedDataString, _fileName)
        }
    }

    private fun onPostExecute(outputFile: File?) {
        // Loading is cleared before the file check, so the progress view ends even when an alert
        // follows.
        binding.loadingView.setResource(Status.SUCCESS)
        if (outputFile != null && outputFile.exists()) {
            showDownloadFile(outputFile)
        } else {
            materialAlert(message = appString(R.string.share_unable_invoice))
        }
    }

    /**
     * Looks the file up again in cacheDir by name; if it is there, it shows a toast and posts a
     * notification for it, and otherwise it shows a failure toast.
     */
    private fun onDownloadCompleted(uri: Uri, fileName: String = "CashDepositReceipt.pdf") {
        try {
            val file = File(requireContext().cacheDir?.absolutePath, fileName)
            if (file.exists() == true) {
                Toast.makeText(requireContext(), "Download Completed", Toast.LENGTH_LONG).show()
                CommonUtility.pushNotification(
                    requireContext(),
                    file,
                    fileName,
                    true,
                    false
                )
            } else {
                Toast.makeText(requireContext(), "Not able to download file", Toast.LENGTH_LONG)
                    .show()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun showDownloadFile(outputFile: File) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    if (outputFile.exists()) {
                        // The authority must match a FileProvider declared by the app, and the
                        // file must lie under one of its configured paths; otherwise getUriForFile
                        // throws, and the exception is logged.
                        val mUri = FileProvider.getUriForFile(
                            requireContext(),
                            "in.calnoria.fileprovider",
                            outputFile
                        )
                        onDownloadCompleted(mUri, fileName)
                    } else {
                        materialAlert(
                            message = appString(R.string.share_unable_invoice)
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                if (outputFile.exists() == true) {
                    // Below API 24 a plain file URI is used instead of a content URI.
                    val mUri: Uri = Uri.fromFile(outputFile)
                    onDownloadCompleted(mUri, fileName)
                } else {
                    materialAlert(message = appString(R.string.share_unable_invoice))
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
