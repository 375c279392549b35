/*
 * Shows settlement records for one SMA in two modes, settlement history and requested history,
 * switched by tvHistory and tvRequested, with filter chips, paging, a PDF download, a dial action,
 * approve/reject actions and a detail screen. Every server call goes through FundRequestViewModel,
 * and each result comes back through one of four LiveData observers registered in
 * observeViewModel, which set binding.resource and then update the list or open the next dialog or
 * screen. Shared fields carry state between calls: serviceName picks the product, recordNumber the
 * page, filterArray plus fromDate/toDate the active filters, and mTransationId/mActionClicked the
 * pending approve or reject. onCreate must run initViews and observeViewModel before
 * initialisationProperties, because that sends the first request with mSmaId taken from the
 * Intent.
 */
package spice.mudra.activity.fundrequests

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySelectedSmaSettlementBinding
import java.io.File
import spice.mudra.activity.NewSettlementHistoryDetails
import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.activity.fundrequests.adapter.SettlementHistoryAdapterD
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.fragments.DialogApproveSettlementRequest
import spice.mudra.activity.fundrequests.fragments.DialogRejectSettlementRequest
import spice.mudra.activity.fundrequests.fragments.FragmentSettlement
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.activity.fundrequests.viewmodel.FundRequestViewModel
import spice.mudra.activity.requestdistributor.FilterHistoryProductClick
import spice.mudra.activity.requestdistributor.adapter.FilterRevampedAdapter
import spice.mudra.activity.requestdistributor.dialogs.DateFilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.EditTextFilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.FilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.RadioFilterNewDialog
import spice.mudra.activity.requestdistributor.model.SettlementDataModel
import spice.mudra.activity.requestdistributor.model.SettlementDetailsModel
import spice.mudra.activity.requestdistributor.model.SettlementHistoryResponse
import spice.mudra.wallethistorynew.responses.DownloadPdfResponse
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ItemOffsetDecoration
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.responses.AdditionalDetails
import spice.mudra.wallethistorynew.responses.FileFormat
import spice.mudra.wallethistorynew.responses.FilterProductModel
import spice.mudra.wallethistorynew.responses.FilterProductValue
import spice.mudra.wallethistorynew.responses.PreviewDoc
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistorySummaryDetail
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnDetails
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

const val MONEY_SENT = "MONEY_SENT"
const val MONEY_RECEIVED = "MONEY_RECEIVED"
/**
 * The approve/reject paths in this class compare against the literals "APPROVED" and "REJECTED",
 * which equal these two values.
 */
const val ACTION_REJECTED = "REJECTED"
const val ACTION_APPROVED = "APPROVED"

class ScreenSelectedSmaSettlement : AppCompatActivity(),
    OnDialogClickCallback,
    FilterHistoryProductClick,
    DialogClickListener,
    View.OnClickListener,
    SettlementHistoryAdapterD.OnSettlementHistoryListener {

    /**
     * Created in onCreate before the observers are registered and before any request is made.
     */
    private lateinit var mViewModel: FundRequestViewModel
    lateinit var binding: ActivitySelectedSmaSettlementBinding
    var mContext: Context? = null
    lateinit var headerMap: HashMap<String, String>

    /**
     * These fields are filled from Intent extras in initViews; each stays "" when its extra is
     * missing.
     */
    private var mSmaMobile = ""
    private var mSmaId = ""
    /**
     * Set by onActionClick from the tapped row and sent as "tid" by hitApiAppRej, so it always
     * refers to the last row acted on.
     */
    private var mTransationId = ""
    private var mDisplayName = ""
    private var mDisplayId = ""

    lateinit var filterAdapter: FilterRevampedAdapter
    lateinit var settlemetAdapter: SettlementHistoryAdapterD
    /**
     * Number of active filters shown on tvBadge; setFiltersItems resets it to the count of
     * preselected filters, onDialogClick raises it and removing a chip lowers it.
     */
    var countBadge = 0

    /**
     * Holds only the enabled filters for the current serviceName; the same list object is handed
     * to filterAdapter and refilled on tab changes.
     */
    var filterListArray = ArrayList<FilterProductModel>()

    /**
     * Either "SMA_SETTLEMENT_HISTORY" or "SMA_REQUESTED_HISTORY"; sent as "product" in every
     * history request and used to pick the detail screen.
     */
    var serviceName = "SMA_SETTLEMENT_HISTORY"
    /**
     * Zero-based page index: onLoadMore raises it, and every filter or tab change resets it to 0;
     * updateListData replaces the list at 0 and appends otherwise.
     */
    var recordNumber = 0
    /**
     * Non-date filters as {"n": index, "c": value} objects; the date filter lives only in fromDate
     * and toDate.
     */
    var filterArray = JsonArray()
    var destId = ""
    var fromDate = ""
    var toDate = ""
    /**
     * Starts true so onLoadMore does nothing until the first response sets it from eof.
     */
    var isEof: Boolean = true

    /**
     * Values handed to the approve and reject dialogs: "an" and "ai" are set in initViews, "sa",
     * "sd" and "sm" per row in onActionClick, and "rejRes" just before the reject dialog opens.
     */
    val mSMADataMap: HashMap<String, String> by lazy { HashMap() }
    /**
     * Last action from onActionClick; the approve/reject observer reads it to choose between the
     * success dialog and a reload.
     */
    private var mActionClicked: String = ""

    override fun onDialogClick(action: String, model: ModelAgentDetails?) {
        // Passes straight to the interface's default behaviour.
        super.onDialogClick(action, model)
    }

    /**
     * Order matters: mViewModel and headerMap must exist and the observers must be registered
     * before initialisationProperties sends the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selected_sma_settlement)
        mViewModel = ViewModelProviders.of(this).get(FundRequestViewModel::class.java)
        mContext = this
        binding.lifecycleOwner = this
        binding.curRef = this
        headerMap = CommonUtility.getCustomHeaderParams(this)
        initViews()
        observeViewModel()
        initialisationProperties()
    }

    private fun initViews() {
        try {
            val intent = intent
            if (intent != null) {
                if (intent.hasExtra("smaMobile")) {
                    mSmaMobile = intent.getStringExtra("smaMobile") ?: ""
                }
                if (intent.hasExtra("smaId")) {
                    mSmaId = intent.getStringExtra("smaId") ?: ""
                }
                if (intent.hasExtra("disp_id")) {
                    mDisplayId = intent.getStringExtra("disp_id") ?: ""
                }
                if (intent.hasExtra("disp_name")) {
                    mDisplayName = intent.getStringExtra("disp_name") ?: ""
                }
                // Written even when the extras are missing, in which case both entries are "".
                mSMADataMap["an"] = mDisplayName
                mSMADataMap["ai"] = mDisplayId
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.tvHistory.setOnClickListener(this)
        binding.tvRequested.setOnClickListener(this)
        binding.btnDownlaod.setOnClickListener(this)
        binding.imgCall.setOnClickListener(this)
        // Shows the amount kept in FragmentSettlement until the first history response replaces
        // it.
        binding.pnAmount = FragmentSettlement.pntAmount
        binding.tvName.text = mDisplayName
        binding.tvId.text = mDisplayId
    }

    private fun initialisationProperties() {
        try {
            // filterListArray must be filled before the adapter is built with it, and the badge
            // count comes from the same pass.
            setFiltersItems(serviceName)
            filterAdapter =
                FilterRevampedAdapter(this, this, filterListArray, this, serviceName)
            binding.recylerviewFilter.adapter = filterAdapter
            settlemetAdapter = SettlementHistoryAdapterD(serviceName, this)
            binding.recTransaction.addItemDecoration(
                ItemOffsetDecoration(
                    mContext!!,
                    R.dimen.spacing
                )
            )
            binding.recTransaction.adapter = settlemetAdapter

            // First page request: recordNumber is 0 and filterArray is still empty.
            setHistoryRequest(filterArray)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reads the saved static JSON, takes the first productFilters entry whose product matches
     * serviceName ignoring case, keeps only filters whose filterEnableFlag is "true" and counts
     * the preselected ones into countBadge. Example: three filters flagged true, false, true with
     * one selected give two chips and countBadge 1. If no entry matches, the list and badge keep
     * their previous contents.
     */
    private fun setFiltersItems(serviceName: String) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext)
        val responseString = sharedPref.getString("FUND_REQUESTS_STATIC_RESPONSE", "")
        val staticResponse =
            Gson().fromJson(responseString, WalletRevampStaticResponse::class.java)
        staticResponse.productFilters.forEach {
            if (serviceName.equals(
                    it.product,
                    ignoreCase = true
                )
            ) {
                countBadge = 0
                filterListArray.clear()
                for (modelTem in it.filterModelList) {
                    if (modelTem.filterEnableFlag.equals("true", true)) {
                        filterListArray.add(modelTem)
                    }
                }
                for (modelTem in filterListArray) {
                    if (modelTem.selected) {
                        countBadge += 1
                    }
                }
                // Leaves the whole function, so later entries with the same product are never
                // read.
                return
            }
        }
    }

    /**
     * The adapter asks for more rows; when isEof is false the next page is requested with the
     * current filters, for example recordNumber going from 0 to 1.
     */
    override fun onLoadMore(mPos: Int?) {
        if (!isEof) {
            recordNumber += 1
            setHistoryRequest(filterArray)
        }
    }

    /**
     * Converts the settlement detail into a WalletHistoryDetailResponse with fixed codes "00",
     * "S", "SUCCESS" so the history detail screens can show it; summary rows and key/value rows
     * are copied with null text turned into "", and amounts get a ₹ prefix.
     */
    private fun filterDetailResponse(itemSettlemt: SettlementDetailsModel?) {
        val summaryDetails: ArrayList<WalletHistorySummaryDetail> = arrayListOf()
        itemSettlemt?.summaryDetails?.let { list ->
            for (detail in list) {
                summaryDetails.add(
                    WalletHistorySummaryDetail(
                        detail?.h ?: "",
                        detail?.b ?: "",
                        detail?.f ?: "",
                        detail?.ic ?: "",
                        "₹" + detail?.amount,
                        "",
                        ""
                    )
                )
            }
        }

        val transaction: ArrayList<WalletHistoryTxnPayload> = arrayListOf()
        for (detail in itemSettlemt?.details ?: listOf()) {
            transaction.add(
                WalletHistoryTxnPayload(
                    detail?.k ?: "",
                    detail?.v ?: "",
                    detail?.bid ?: ""
                )
            )
        }

        val item = WalletHistoryDetailResponse(
            "00",
            "S",
            "SUCCESS",
            WalletHistoryDetailPayload(
                itemSettlemt?.head ?: "",
                "₹" + itemSettlemt?.txnAmount,
                itemSettlemt?.txnMessage ?: "",
                itemSettlemt?.txnMessage ?: "",
                "",
                arrayListOf(),
                arrayListOf(),
                "N|Print customer receipt|Y|",
                AdditionalDetails("N", "", "", ""),
                PreviewDoc(),
                "N|Print customer receipt|Y|",
                "",
                "",
                "",
                "",
                "",
                "",
                "N",
                "",
                "",
                "",
                arrayListOf(),
                summaryDetails,
                WalletHistoryTxnDetails(
                    "",
                    "",
                    "N",
                    "",
                    transaction
                )
            )
        )
        // Settlement history opens NewSettlementHistoryDetails with a moneyFlow extra; any other
        // product opens NewTransactionHistoryDetail without it. transactionID and moneySentReceive
        // were set by settlementHistoryListener before the details call.
        if (serviceName.equals("SMA_SETTLEMENT_HISTORY", true)) {
            val intent = Intent(mContext, NewSettlementHistoryDetails::class.java)
            intent.putExtra("product", serviceName)
            intent.putExtra("transactionID", transactionID)
            intent.putExtra("position", 0)
            intent.putExtra("walletSharing", true)
            intent.putExtra("walletHistoryDetailResponse", item)
            intent.putExtra("whoComing", "DISTRIBUTOR")
            intent.putExtra("moneyFlow", moneySentReceive);
            mContext?.startActivity(intent)
        } else {
            val intent = Intent(mContext, NewTransactionHistoryDetail::class.java)
            intent.putExtra("product", serviceName)
            intent.putExtra("transactionID", transactionID)
            intent.putExtra("position", 0)
            intent.putExtra("walletSharing", true)
            intent.putExtra("walletHistoryDetailResponse", item)
            intent.putExtra("whoComing", "DISTRIBUTOR")
            mContext?.startActivity(intent)
        }
    }

    /**
     * Reads serviceName, dates, recordNumber and mSmaId at call time, so callers must update them
     * first. Example for page 2 with one filter:
     * {"product":"SMA_SETTLEMENT_HISTORY","fromDate":"","toDate":"","rcdNum":2,"smaId":…,"filters":[{"n":"3","c":"X"}]}.
     */
    private fun setHistoryRequest(filterArray: JsonArray) {
        try {
            val requestPair = JsonObject()
            requestPair.addProperty("product", serviceName)
            requestPair.addProperty("fromDate", fromDate)
            requestPair.addProperty("toDate", toDate)
            requestPair.addProperty("rcdNum", recordNumber)
            requestPair.addProperty("smaId", mSmaId)
            requestPair.add("filters", filterArray)
            mViewModel.settlementHistoryApi(headerMap, requestPair, serviceName)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * All four observers follow the same steps: binding.resource gets the status first, a null
     * resource shows a generic error dialog and clears it, ERROR goes to handleError, and
     * otherwise non-null data is handled.
     */
    private fun observeViewModel() {
        try {
            mViewModel.getSettlementHistoryApi().observe(this, Observer { resource ->
                run {
                    if (resource != null) {
                        binding.resource = resource.status
                    }
                    if (resource == null) {
                        showAlertDialog(
                            this,
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.error),
                            MudraApplication.getAppContext().getResources()
                                .getString(R.string.something_wrong)
                        )
                        binding.resource = null
                    } else if (resource.status == Status.ERROR) {
                        binding.resource = resource.status
                        CommonUtility.handleError(mContext, resource.message)
                    } else if (resource.data != null) {
                        try {
                            val data = resource.data as SettlementHistoryResponse?
                            FragmentSettlement.pntAmount = data?.pntAmt ?: "0"
                            binding.pnAmount = FragmentSettlement.pntAmount
                            // Only "Y" in any case ends paging; a missing eof counts as not
                            // finished.
                            isEof = data?.eof.equals("Y", true)
                            val dataList = data?.dataList
                            if (dataList.isNullOrEmpty().not()) {
                                updateListData(dataList)
                                binding.recTransaction.visibility = View.VISIBLE
                                binding.tvNorecord.visibility = View.GONE
                            } else {
                                // An empty page shows the no-record text only on the first page;
                                // an empty later page leaves the rows already loaded visible.
                                if (recordNumber == 0) {
                                    binding.recTransaction.visibility = View.GONE
                                    binding.tvNorecord.visibility = View.VISIBLE
                                } else {
                                    binding.tvNorecord.visibility = View.GONE
                                    binding.recTransaction.visibility = View.VISIBLE
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            })

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mViewModel.getDownloadHistoryApi().observe(this, Observer { resource ->
                run {
                    if (resource != null) {
                        binding.resource = resource.status
                    }
                    if (resource == null) {
                        showAlertDialog(
                            this,
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.error),
                            MudraApplication.getAppContext().getResources()
                                .getString(R.string.something_wrong)
                        )
                        binding.resource = null
                    } else if (resource.status == Status.ERROR) {
                        binding.resource = resource.status
                        CommonUtility.handleError(mContext, resource.message)
                    } else if (resource.data != null) {
                        // Any old SMA_History.pdf in the cache is deleted first, then the decoded
                        // bytes are written to a new file; a notification is pushed when the file
                        // is created and a toast is shown otherwise.
                        val data = resource.data as DownloadPdfResponse
                        try {
                            val file = File(mContext?.cacheDir?.absolutePath, "SMA_History.pdf")
                            if (file.exists())
                                file.deleteRecursively()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        val fileByteArray =
                            CommonUtility.decodeToBytes(data.pdfByteArrayString)
                        val downloadFile =
                            CommonUtility.createFile(mContext, fileByteArray, "SMA_History.pdf")
                        if (downloadFile != null)
                            CommonUtility.pushNotification(
                                mContext,
                                downloadFile,
                                "SMA_History.pdf",
                                true,
                                false
                            )
                        else
                            Toast.makeText(mContext, "Not able to download file", Toast.LENGTH_LONG)
                                .show()

                    }
                }

            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mViewModel.getLiveAppRejResponse().observe(this, Observer { resource ->
                run {
                    if (resource != null) {
                        binding.resource = resource.status
                    }
                    if (resource == null) {
                        showAlertDialog(
                            this,
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.error),
                            MudraApplication.getAppContext().getResources()
                                .getString(R.string.something_wrong)
                        )
                        binding.resource = null
                    } else if (resource.status == Status.ERROR) {
                        binding.resource = resource.status
                        CommonUtility.handleError(mContext, resource.message)
                    } else if (resource.data != null) {
                        try {
                            // APPROVED shows the success dialog, whose OK button reloads the
                            // requested tab; REJECTED reloads it right away. Any other value does
                            // nothing.
                            val data = resource.data as ModelProcessRequest?
                            when {
                                mActionClicked.equals("APPROVED", true) -> {
                                    try {
                                        showSuccessDialog(data)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                                mActionClicked.equals("REJECTED", true) -> {
                                    try {
                                        // performClick goes through onClick to onRequestedTab,
                                        // which resets paging and filters and reloads.
                                        binding.tvRequested.performClick()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mViewModel.getLiveSettlementDetails().observe(this, Observer { resource ->
                run {
                    if (resource != null) {
                        binding.resource = resource.status
                    }
                    if (resource == null) {
                        showAlertDialog(
                            this,
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.error),
                            MudraApplication.getAppContext().getResources()
                                .getString(R.string.something_wrong)
                        )
                        binding.resource = null
                    } else if (resource.status == Status.ERROR) {
                        binding.resource = resource.status
                        CommonUtility.handleError(mContext, resource.message)
                    } else if (resource.data != null) {
                        try {
                            // The details response goes to filterDetailResponse, which opens the
                            // detail screen.
                            val data = resource.data as SettlementDetailsModel?
                            filterDetailResponse(data)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Callback from the filter chips: filterInputType picks the dialog to open, "-2" removes an
     * active filter, and "-1" does nothing. Checkbox, radio and text dialogs get the model as
     * JSON, while the date dialog gets the model object.
     */
    override fun onFilterListener(
        filterInputType: String,
        filterInnerModel: FilterProductModel
    ) {
        try {
            try {
                MudraApplication.setGoogleEvent(
                    ScreenSelectedSmaSettlement::class.java.simpleName + " " + serviceName + " Filter clicked " + filterInnerModel.filterName,
                    "Clicked",
                    "Filter clicked"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            val gson = Gson().toJson(filterInnerModel)
            when {
                filterInputType.equals("checkbox", true) -> {
                    FilterNewDialog.newInstance(gson, this)
                        .show(supportFragmentManager, "FilterAdapter")
                }
                filterInputType.equals("radio", true) -> {
                    RadioFilterNewDialog.newInstance(gson, this)
                        .show(supportFragmentManager, "FilterAdapter")
                }
                filterInputType.equals("date", true) -> {
                    DateFilterNewDialog.newInstance(filterInnerModel, this)
                        .show(supportFragmentManager, "DateFilterAdapter")
                }
                filterInputType.equals("input", true) || filterInputType.equals(
                    "Numeric",
                    true
                ) || filterInputType.equals("alphanumeric", true) -> {
                    EditTextFilterNewDialog.newInstance(gson, this)
                        .show(supportFragmentManager, "FilterAdapter")
                }
                // Removing a chip resets paging, lowers the badge and clears the list; a date chip
                // clears the dates, and any other chip removes the first filterArray entry with
                // the same "n". Example: [{"n":"2"},{"n":"5"}] minus index 5 leaves [{"n":"2"}],
                // then the first page is requested again.
                filterInputType.equals("-2") -> {
                    try {
                        recordNumber = 0
                        countBadge--
                        setCountBadge()
                        settlemetAdapter.submitList(null)
                        if (filterInnerModel.filterInputType.equals("date", true)) {
                            fromDate = ""
                            toDate = ""
                        } else {
                            for (item in filterArray) {
                                val mFilterItem =
                                    item.asJsonObject.getAsJsonPrimitive("n").asString
                                if (mFilterItem == filterInnerModel.filterIndex) {
                                    filterArray.remove(item)
                                    break
                                }
                            }
                        }
                        setHistoryRequest(filterArray)

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                filterInputType.equals("-1") -> {
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The badge is hidden whenever the count is 0 or less.
     */
    private fun setCountBadge() {
        try {
            if (countBadge > 0) {
                binding.tvBadge.visibility = View.VISIBLE
                binding.tvBadge.text = countBadge.toString() + ""
            } else {
                binding.tvBadge.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Index "-10" is the download range from onDownload: the value "from|to" is split into the two
     * dates for downloadHistoryApiD. Any other index applies a filter.
     */
    override fun onDialogClick(filterIndex: String, filterValue: String, filterInputType: String) {
        try {
            hideKeyboard(this, binding.root)
            if (filterIndex == "-10") {
                try {
                    val list = filterValue.split("|")
                    val requestPair = JsonObject()
                    requestPair.addProperty("fromDate", list[0])
                    requestPair.addProperty("toDate", list[1])
                    requestPair.addProperty("smaId", mSmaId)
                    mViewModel.downloadHistoryApiD(headerMap, requestPair)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                settlemetAdapter.submitList(null)
                recordNumber = 0
                for (filterInnerModel in filterListArray) {
                    // Only the chip whose filterIndex matches goes on; if none matches, the list
                    // has already been cleared and recordNumber reset, but no request is sent.
                    if (filterInnerModel.filterIndex == filterIndex) {
                        try {
                            MudraApplication.setGoogleEvent(
                                ScreenSelectedSmaSettlement::class.java.simpleName + " " + serviceName + " Filter selected " + filterInnerModel.filterName,
                                "Clicked",
                                "Filter selected"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // When setViewSelected returns true the chip row scrolls back to its
                        // start.
                        if (filterAdapter.setViewSelected(filterIndex, filterValue))
                            binding.recylerviewFilter.scrollToPosition(0)
                        // The badge goes up only when a filter becomes active, not when the same
                        // index is chosen again.
                        val alreadyActive = if (filterInputType.equals("date")) fromDate.isNotEmpty()
                        else filterArray.any { it.asJsonObject.getAsJsonPrimitive("n").asString == filterIndex }
                        if (!alreadyActive) countBadge++
                        setCountBadge()
                        // The date dialog returns "from|to": the first part becomes fromDate and
                        // the second becomes toDate.
                        if (filterInputType.equals("date")) {
                            val mValue = filterValue.split("|")
                            fromDate = mValue[0]
                            toDate = mValue[1]
                        } else {
                            // For non-date filters, an existing entry with the same "n" index has
                            // its value replaced and no new entry is added. Otherwise a
                            // {"n": index, "c": value} entry is appended.
                            if (filterArray.size() != 0) {
                                var breakOuter = false
                                for (item in filterArray) {
                                    val mFirstFilterItem =
                                        item.asJsonObject.getAsJsonPrimitive("n").asString
                                    if (mFirstFilterItem == filterIndex) {
                                        item.asJsonObject.addProperty("c", filterValue)
                                        breakOuter = true
                                        break
                                    }
                                }
                                if (!breakOuter) {
                                    val filterObject = JsonObject()
                                    filterObject.addProperty("n", filterIndex)
                                    filterObject.addProperty("c", filterValue)
                                    filterArray.add(filterObject)
                                }
                            } else {
                                val filterObject = JsonObject()
                                filterObject.addProperty("n", filterIndex)
                                filterObject.addProperty("c", filterValue)
                                filterArray.add(filterObject)
                            }
                        }
                        // Sends the first page again with the updated filters.
                        setHistoryRequest(filterArray)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun onBackClick() {
        try {
            MudraApplication.setGoogleEvent(
                "" + ScreenSelectedSmaSettlement::class.java.simpleName,
                "clicked",
                "Back to previous screen"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        finish()
    }

    /**
     * Download is matched by resource ID and the other three by the bound views' IDs; any other
     * view is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.imgCall.id -> {
                onCall()
            }
            binding.tvHistory.id -> {
                onHistoryTab()
            }
            binding.tvRequested.id -> {
                onRequestedTab()
            }
            R.id.btnDownlaod -> {
                onDownload()
            }
        }
    }

    /**
     * Builds a date filter model with index "-10" so DateFilterNewDialog calls back into
     * onDialogClick, which treats that index as a download request instead of a list filter.
     */
    private fun onDownload() {
        try {
            MudraApplication.setGoogleEvent(
                ScreenSelectedSmaSettlement::class.java.simpleName + "- Download Settlement History",
                "clicked",
                " Download Settlement History"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val list = ArrayList<FilterProductValue>()
        list.add(FilterProductValue("From date", "0"))
        list.add(FilterProductValue("To date", "0"))
        val modelDate = FilterProductModel(
            "Date",
            "true",
            "-10",
            "date",
            "10",
            "Select Date Range",
            "Download filter",
            "string",
            list,
            false,
            ""
        )
        DateFilterNewDialog.newInstance(
            modelDate,
            this
        )
            .show(supportFragmentManager, "DateFilterAdapter")
    }

    private fun onCall() {
        try {
            MudraApplication.setGoogleEvent(
                ScreenSelectedSmaSettlement::class.java.simpleName + "- Call to SMA",
                "clicked",
                " Call to SMA"
            )
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            // ACTION_DIAL only opens the dialer with mSmaMobile filled in; an empty number opens
            // it with no digits.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mSmaMobile")))
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Switches to requested history: paging and the list are reset and llBottonView is hidden.
     */
    private fun onRequestedTab() {
        try {
            MudraApplication.setGoogleEvent(
                ScreenSelectedSmaSettlement::class.java.simpleName + "- Settlement Requested History Listed",
                "clicked",
                " Settlement Requested History Listed"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        recordNumber = 0
        settlemetAdapter.submitList(null)
        serviceName = "SMA_REQUESTED_HISTORY"
        settlemetAdapter.setProductName(serviceName)

        binding.tvRequested.background = ContextCompat.getDrawable(
            this,
            R.drawable.blue_round_background
        )
        binding.tvRequested.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvHistory.background = ContextCompat.getDrawable(
            this,
            R.drawable.grey_border_round_new
        )
        binding.tvHistory.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.llBottonView.visibility = View.GONE

        // The stored filterArray and date range are cleared, so the request and later pages go
        // out with no filters. The chips are rebuilt for the new product only after the request
        // is sent.
        filterArray = JsonArray()
        fromDate = ""
        toDate = ""
        setHistoryRequest(JsonArray())
        // The filter list is rebuilt for the new product and then pushed to the adapter, which
        // keeps the same list object.
        setFiltersItems(serviceName)
        filterAdapter.updateFilters(filterListArray)
    }

    /**
     * Same reset as onRequestedTab, but for settlement history; it also shows llBottonView again.
     */
    private fun onHistoryTab() {
        try {
            MudraApplication.setGoogleEvent(
                ScreenSelectedSmaSettlement::class.java.simpleName + "- Settlement History listed",
                "clicked",
                " Settlement History Listed"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        recordNumber = 0
        settlemetAdapter.submitList(null)
        filterArray = JsonArray()
        fromDate = ""
        toDate = ""
        serviceName = "SMA_SETTLEMENT_HISTORY"
        settlemetAdapter.setProductName(serviceName)
        binding.tvHistory.background = ContextCompat.getDrawable(
            this,
            R.drawable.blue_round_background
        )
        binding.tvHistory.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvRequested.background = ContextCompat.getDrawable(
            this,
            R.drawable.grey_border_round_new
        )
        binding.tvRequested.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.llBottonView.visibility = View.VISIBLE
        setHistoryRequest(JsonArray())
        setFiltersItems(serviceName)
        filterAdapter.updateFilters(filterListArray)
    }

    /**
     * Result from the approve or reject dialog; any other action value sends nothing.
     */
    override fun onDialogClick(rmk: String?, mAction: String) {
        try {
            hideKeyboard(this, binding.root)
            try {
                MudraApplication.setGoogleEvent(
                    ScreenSelectedSmaSettlement::class.java.simpleName + " " + mAction,
                    "Clicked",
                    "Action selected"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            when {
                mAction.equals("APPROVED", true) -> {
                    hitApiAppRej(rmk, "APPROVED")
                }
                mAction.equals("REJECTED", true) -> {
                    hitApiAppRej(rmk, "REJECTED")
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Example body:
     * {"tid":mTransationId,"rmk":remark,"act":"APPROVED","smaId":…,"udf1":"","udf2":"","udf3":""};
     * a null remark is added by Gson as JSON null.
     */
    private fun hitApiAppRej(mReaon: String?, mAct: String) {
        try {
            val requestPair = JsonObject()
            requestPair.addProperty("tid", mTransationId)
            requestPair.addProperty("rmk", mReaon)
            requestPair.addProperty("act", mAct)
            requestPair.addProperty("smaId", mSmaId)
            requestPair.addProperty("udf1", "")
            requestPair.addProperty("udf2", "")
            requestPair.addProperty("udf3", "")
            hideKeyboard(this, binding.root)
            mViewModel.reqAppRej(headerMap, requestPair)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds a dialog that cannot be cancelled; its text is filled from the response when that is
     * non-null, and OK dismisses it and reloads the requested tab. The isShowing check avoids
     * calling show twice.
     */
    private fun showSuccessDialog(resData: ModelProcessRequest?) {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            val inflater = this.layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_request_approval_success, null)
            builder.setView(dialogLayout)
            val mCustomerDialog = builder.create()
            mCustomerDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wmlp = mCustomerDialog.window?.attributes
            wmlp?.windowAnimations = R.style.DialogAnimation
            val txt_approvalMsg = dialogLayout.findViewById(R.id.txt_approvalMsg) as TextView
            val txt_agentId = dialogLayout.findViewById(R.id.txt_agentId) as TextView
            val txt_req_id = dialogLayout.findViewById(R.id.txt_req_id) as TextView
            val btn_okay = dialogLayout.findViewById(R.id.btn_okay) as Button
            if (resData != null) {
                txt_approvalMsg.text = resData.msg
                txt_agentId.text = resData.adhId
                txt_req_id.text = resData.reqId
            }
            btn_okay.setOnClickListener {
                mCustomerDialog.dismiss()
                binding.tvRequested.performClick()
            }
            try {
                if (!mCustomerDialog.isShowing)
                    mCustomerDialog.show()
            } catch (ignored: Exception) {
                Crashlytics.logException(ignored)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Row action: stores the action and tid for hitApiAppRej and the observer, and copies amount,
     * date and type into mSMADataMap under "sa", "sd" and "sm" for the dialogs.
     */
    override fun onActionClick(actionType: String, filterModel: SettlementDataModel) {
        mActionClicked = actionType
        mTransationId = filterModel.tid ?: ""
        mSMADataMap["sa"] = "₹" + filterModel.amt
        mSMADataMap["sd"] = filterModel.date.toString()
        mSMADataMap["sm"] = filterModel.typ.toString()
        onAction(actionType)
    }

    /**
     * Matches case-sensitively, unlike the ignore-case checks elsewhere; any other value opens no
     * dialog.
     */
    private fun onAction(action: String) {
        when {
            action == "APPROVED" -> {
                DialogApproveSettlementRequest.newInstance(mSMADataMap, this)
                    .show(supportFragmentManager, "ApproveRequest")
            }
            action == "REJECTED" -> {
                mSMADataMap["rejRes"] = filterRejectedReasons()
                DialogRejectSettlementRequest.newInstance(mSMADataMap, this)
                    .show(supportFragmentManager, "RejectRequest")
            }
        }
    }

    /**
     * Scans the saved static response's details; the last entry whose k is "rejRes" wins, and the
     * result is "" when there is none.
     */
    private fun filterRejectedReasons(): String {
        var txt = ""
        val sharedPref: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(mContext)
        val responseString: String? = sharedPref.getString(
            "FUND_REQUESTS_STATIC_RESPONSE",
            ""
        )
        val data =
            Gson().fromJson(responseString, WalletRevampStaticResponse::class.java)
        for (modelTem in data.details ?: listOf()) {
            if ("rejRes".equals(modelTem.k, true))
                txt = modelTem.v ?: ""
        }
        return txt
    }

    override fun onFilterHistoryListener(
        servicesName: String,
        mFileFormat: FileFormat
    ) {
        super.onFilterHistoryListener(servicesName, mFileFormat)
    }

    /**
     * Set on each row tap in settlementHistoryListener and passed as moneyFlow to the settlement
     * detail screen.
     */
    var moneySentReceive = "MONEY_SENT"

    var transactionID = ""

    /**
     * Page 0 replaces mDataList and later pages append to it; the same list instance is submitted
     * each time.
     */
    private fun updateListData(newData: List<SettlementDataModel?>?) {
        if (recordNumber == 0) {
            mDataList.clear()
            if (newData != null)
                mDataList.addAll(newData)
            settlemetAdapter.submitList(mDataList)
        } else {
            if (newData != null)
                mDataList.addAll(newData)
            settlemetAdapter.submitList(mDataList)
        }
    }

    /**
     * Holds every page loaded so far for the current filters and tab.
     */
    val mDataList: ArrayList<SettlementDataModel?> = ArrayList()


    override fun settlementHistoryListener(item: SettlementDataModel) {
        try {
            MudraApplication.setGoogleEvent(
                ScreenSelectedSmaSettlement::class.java.simpleName + " Item clicked for Requested Detail ",
                "Clicked",
                "Action Clicked"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Example: s = "150" gives MONEY_SENT, while "0", blank or null gives MONEY_RECEIVED.
            moneySentReceive = if (!item.s.isNullOrBlank() && !item.s.equals("0", true))
                "MONEY_SENT"
            else
                "MONEY_RECEIVED"
            transactionID = item.tid ?: ""
            // These entries go into the shared headerMap itself, so they remain in it for every
            // later request that passes headerMap.
            headerMap["product"] = serviceName
            headerMap["tid"] = item.tid ?: ""
            headerMap["smaId"] = mSmaId
            mViewModel.fetchSettlementDetailsApi(headerMap)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
