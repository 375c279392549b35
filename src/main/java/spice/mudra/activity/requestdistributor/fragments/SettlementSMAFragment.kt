/*
 * Shows a distributor's settlement data in two tabs, settlement history and requested history,
 * with paging, filter chips, a PDF download of a date range, creation of a new settlement request
 * and a detail screen per row. The first visible onResume builds the view model, its observers and
 * both adapters, then asks for distributor details and page 0 of the history. Tab clicks, filter
 * dialogs and chip removals change the shared request state (serviceName, recordNumber,
 * filterArray, fromDate and toDate) and then call setHistoryRequest. Results come back through
 * LiveData observers: history pages are merged into one list, and detail, download and create
 * results each start their own screen, file or dialog.
 */
package spice.mudra.activity.requestdistributor.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.SettlementSmaActivityBinding

import java.io.File

import spice.mudra.activity.NewSettlementHistoryDetails
import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.activity.requestdistributor.FilterHistoryProductClick
import spice.mudra.activity.requestdistributor.SMASettlementDialog
import spice.mudra.activity.requestdistributor.ScreenRequestDistributor
import spice.mudra.activity.requestdistributor.adapter.FilterRevampedAdapter
import spice.mudra.activity.requestdistributor.adapter.SettlementHistoryAdapter
import spice.mudra.activity.requestdistributor.dialogs.DateFilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.EditTextFilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.FilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.RadioFilterNewDialog
import spice.mudra.activity.requestdistributor.model.SettlementDataModel
import spice.mudra.activity.requestdistributor.model.SettlementDetailsModel
import spice.mudra.activity.requestdistributor.model.SettlementHistoryResponse
import spice.mudra.activity.requestdistributor.model.WalletSettlementDistDetails
import spice.mudra.activity.requestdistributor.model.WalletSettlementResponse
import spice.mudra.wallethistorynew.responses.DownloadResponse
import spice.mudra.activity.requestdistributor.viewmodels.RequestDistributorViewModel
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ItemOffsetDecoration
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.responses.AdditionalDetails
import spice.mudra.wallethistorynew.responses.FilterProductModel
import spice.mudra.wallethistorynew.responses.FilterProductValue
import spice.mudra.wallethistorynew.responses.ImagesData
import spice.mudra.wallethistorynew.responses.PreviewDoc
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistorySummaryDetail
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnDetails
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

/**
 * Listens to several sources: the filter chips, the filter dialogs, the four buttons, the
 * settlement creation dialog and the history list, which reports row clicks and requests for the
 * next page.
 */
class SettlementSMAFragment : Fragment(),FilterHistoryProductClick, DialogClickListener, View.OnClickListener, SMASettlementDialog.SMASettlementDialogListener, SettlementHistoryAdapter.OnSettlementHistoryListener {

    /**
     * Set in onCreateView. Every later access goes through the safe-call operator, so UI updates
     * are skipped while it is null.
     */
    var binding: SettlementSmaActivityBinding? = null
    /**
     * Holds the context from onAttach. Several methods cast it to ScreenRequestDistributor to get
     * request headers, so the host activity must be of that type.
     */
    var mContext: Context? = null
    /**
     * Created only on the first run of onResume's setup block. Any view model call that runs
     * earlier would hit an uninitialised lateinit.
     */
    private lateinit var mViewModel: RequestDistributorViewModel
    /**
     * The settlement dialog currently shown, if any. Image results and the success result only
     * reach it while it is visible.
     */
    var smaSettlementDialog: SMASettlementDialog? = null

    /**
     * Enabled filter definitions for the current serviceName, refilled by setFiltersItems and
     * handed to filterAdapter.
     */
    var filterListArray: ArrayList<FilterProductModel> = ArrayList()
    lateinit var filterAdapter: FilterRevampedAdapter
    /**
     * Number of active filters shown on tvBadge. It is recounted by setFiltersItems and adjusted
     * by onDialogClick and chip removal.
     */
    var countBadge: Int = 0
    lateinit var settlemetAdapter: SettlementHistoryAdapter
    /**
     * Product key sent as "product" in history and detail requests. It is switched between the two
     * tab values and also chooses which detail screen filterDetailResponse opens.
     */
    var serviceName: String = "SMA_SETTLEMENT_HISTORY"
    /**
     * One JSON object per active non-date filter, shaped as {"n": filter index, "c": chosen
     * value}. A date filter is kept in fromDate and toDate instead.
     */
    var filterArray = JsonArray()
    /**
     * Page index sent as "rcdNum". A value of 0 means the next response replaces the list;
     * onLoadMore raises it by one for each further page.
     */
    var recordNumber: Int = 0
    /**
     * Rows from every page loaded so far for the current tab and filters, submitted to
     * settlemetAdapter as a whole.
     */
    val mDataList = java.util.ArrayList<SettlementDataModel>()
    /**
     * Starts as true, so onLoadMore asks for nothing until a history response reports eof other
     * than "Y".
     */
    var isEof: Boolean = true
    /**
     * Distributor id taken from the settlement details response and sent with every
     * create-settlement request. It stays empty if that response had no details.
     */
    var destId: String = ""

    var fromDate: String = ""
    var toDate: String = ""
    /**
     * Path of the image attached in the settlement dialog, stored by setImage, sent with the next
     * create request and then cleared.
     */
    var fileImage: String = ""
    /**
     * Amount from the last submitted settlement, kept until the success dialog puts it into its
     * message.
     */
    var amount: String = ""
    /**
     * transactionID and moneySentReceive are set on a row click and read later, when the detail
     * response arrives, to fill the detail screen's extras.
     */
    var transactionID:String=""
    var moneySentReceive: String = "MONEY_SENT"

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
        // A fragment restored with the activity takes back the settlement dialog restored with it.
        if (smaSettlementDialog == null) {
            smaSettlementDialog = parentFragmentManager.findFragmentByTag("SmaSettlementAdapter") as? SMASettlementDialog
        }
    }

    /**
     * Routes the four tab and action buttons to their handlers. Clicks from any other view id fall
     * through and do nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvHistory -> onSettlementHistory()
            R.id.tvRequested -> onRequestedHistory()
            R.id.btnDownlaod -> onDownload()
            R.id.btnSettlement -> onSettlementCreate()
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments, so it starts on the settlement history tab
         * with no filters.
         */
        fun getInstance(): SettlementSMAFragment {
            val myFragment = SettlementSMAFragment()
            return myFragment
        }
    }

    /**
     * Only inflates the layout and wires the buttons. The view model, observers and adapters are
     * attached later, on the first qualifying onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.settlement_sma_activity, container, false)
        binding?.let {
            // Giving the binding a lifecycle owner lets LiveData bound in the layout update the
            // views.
            it.lifecycleOwner = this

            it.tvHistory.setOnClickListener(this)
            it.tvRequested.setOnClickListener(this)
            it.btnDownlaod.setOnClickListener(this)
            it.btnSettlement.setOnClickListener(this)
        }

        return binding?.root
    }

    /**
     * Called by the filter dialogs with the filter index, the chosen value and the input type.
     * Date values arrive as "from|to", so "X|Y" gives fromDate "X" and toDate "Y". Index "-10"
     * belongs to the download dialog built in onDownload: it starts a PDF download for that range
     * and returns without touching the list or the filters.
     */
    override fun onDialogClick(filterIndex: String, filterValue: String, filterInputType: String) {
        try {
            hideKeyboard(this)
            if (filterIndex.equals("-10")) {
                try {
                    val selectedDate = filterValue.split("|")

                    val mJsonParams = JsonObject().apply {
                        addProperty("fromDate",selectedDate[0] )
                        addProperty("toDate", selectedDate[1])
                    }

                    // The download result is handled by the getDownloadHistoryApi observer in
                    // observeViewModel.
                    mViewModel.downloadHistoryApi((mContext as ScreenRequestDistributor).getHeaderMap(), mJsonParams)

                } catch (e: Exception){
                    Crashlytics.logException(e)
                }
                return
            }
            // Any real filter change resets paging to page 0 and empties the list. If no
            // definition in filterListArray matches filterIndex, no new request is sent after
            // this.
            settlemetAdapter.submitList(null)
            recordNumber = 0
            for (subDetail in filterListArray) {
                if (subDetail.filterIndex == filterIndex) {
                    try {
                        MudraApplication.setGoogleEvent(SettlementSMAFragment::class.java.simpleName + " " + serviceName + " " + "Filter selected " + subDetail.filterName, "Clicked", "Filter selected")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // When the adapter reports true, the chip row scrolls back to its first
                    // position.
                    if (filterAdapter.setViewSelected(filterIndex, filterValue)) {
                        binding?.recylerviewFilter?.scrollToPosition(0)
                    }
                    // The badge goes up only when a filter becomes active, not when an existing
                    // entry in filterArray below is updated.
                    val alreadyActive = if (filterInputType.equals("date")) fromDate.isNotEmpty()
                    else filterArray.any { it.asJsonObject.getAsJsonPrimitive("n").asString == filterIndex }
                    // Example: choosing a date range twice raises the badge once, because fromDate
                    // is already non-empty on the second pick.
                    if (!alreadyActive) countBadge++
                    setCountBadge()

                    // Date filters go into fromDate and toDate, which setHistoryRequest sends as
                    // separate fields, not inside "filters".
                    if (filterInputType.equals("date")) {
                        val selectedDate = filterValue.split("|")
                        fromDate = selectedDate[0]
                        toDate = selectedDate[1]
                    } else {
                        if (filterArray.size() != 0) {
                            var itemFound = false
                            // If an entry with the same "n" index is already present, its value
                            // is replaced with the newly picked one.
                            run loop@{
                                filterArray.forEach { filterKeys ->
                                    if (filterKeys.asJsonObject.getAsJsonPrimitive("n").asString.equals(filterIndex)) {
                                        filterKeys.asJsonObject.addProperty("c", filterValue)
                                        itemFound = true
                                        // Iteration stops once the matching entry is updated.
                                        return@loop
                                    }
                                }
                            }
                            // No entry with this index was found, so a new {"n","c"} pair is
                            // appended.
                            if (!itemFound) {
                                val filterObject = JsonObject()
                                filterObject.addProperty("n", filterIndex)
                                filterObject.addProperty("c", filterValue)
                                filterArray.add(filterObject)
                            }
                        } else {
                            // When the array is empty, the first pair is simply added.
                            val filterObject = JsonObject()
                            filterObject.addProperty("n", filterIndex)
                            filterObject.addProperty("c", filterValue)
                            filterArray.add(filterObject)
                        }
                    }
                    // Asks for page 0 with the updated filters. The result lands in the settlement
                    // history observer.
                    setHistoryRequest(filterArray)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles a tap on a filter chip. The input type picks the dialog, and each dialog reports its
     * choice back through onDialogClick. The value "-2" means the chip's active value was removed;
     * "-1" is ignored.
     */
    override fun onFilterListener(filterInputType: String, filterInnerModel: FilterProductModel) {

        try {
            MudraApplication.setGoogleEvent(SettlementSMAFragment::class.java.simpleName + " " + serviceName + " " + "Filter clicked " + filterInnerModel.filterName, "Clicked", "Filter clicked")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {

            // The checkbox, radio and input dialogs receive the filter as a JSON string, while the
            // date dialog takes the model object itself.
            val mRespFilter = Gson().toJson(filterInnerModel)
            when {
                filterInputType.equals("checkbox", true) -> {
                    FilterNewDialog.newInstance(mRespFilter, this).show(requireActivity().supportFragmentManager, "FilterAdapter")
                }
                filterInputType.equals("radio", true) -> {
                    RadioFilterNewDialog.newInstance(mRespFilter, this).show(requireActivity().supportFragmentManager, "FilterAdapter")
                }
                filterInputType.equals("date", true) -> {
                    DateFilterNewDialog.newInstance(filterInnerModel, this).show(requireActivity().supportFragmentManager, "DateFilterAdapter")
                }
                filterInputType.equals("input", true) || filterInputType.equals("Numeric", true) || filterInputType.equals("alphanumeric", true) -> {
                    /*Dialog box for Input*/
                    EditTextFilterNewDialog.newInstance(mRespFilter, this).show(requireActivity().supportFragmentManager, "FilterAdapter")
                }
                // Removes one active filter. Example: with two filters active, countBadge goes
                // from 2 to 1 and the list reloads from page 0 with the remaining filter.
                filterInputType == "-2" -> {
                    try {
                        recordNumber = 0
                        countBadge--
                        setCountBadge()
                        settlemetAdapter.submitList(null)
                        // The callback type here is "-2", so the model's own input type decides
                        // whether the value lives in filterArray or in the date fields.
                        if (!filterInnerModel.filterInputType.equals("date", true)) {
                            run loop@{
                                filterArray.forEach { filterKeys ->
                                    val nValue = filterKeys.asJsonObject.getAsJsonPrimitive("n").asString.equals(filterInnerModel.filterIndex)
                                    if (nValue) {
                                        // At most one entry is removed, because return@loop ends
                                        // the iteration right after it.
                                        filterArray.remove(filterKeys)
                                        return@loop
                                    }
                                }
                            }
                        } else {
                            fromDate = ""
                            toDate = ""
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
     * Asks the host activity to pick an image under the "frontImage" type. The picked path is
     * stored through setImage.
     */
    override fun takeImage() {
        (mContext as ScreenRequestDistributor).selectImage("frontImage")
    }

    /**
     * Opens the details of a tapped row. Flow is MONEY_RECEIVED when the row's s is null, blank or
     * "0", and MONEY_SENT otherwise (for example s = "1"). The tid and flow are kept in fields
     * because the request is asynchronous and filterDetailResponse reads them when the
     * getRequestedDetails observer fires.
     */
    override fun settlementHistoryListener(item: SettlementDataModel) {
        try {
            MudraApplication.setGoogleEvent(SettlementSMAFragment::class.java.simpleName + " " + "Item clicked for Requested Detail of Distributor", "Clicked", "Action Clicked")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            var moneyFlow = "MONEY_SENT"
            if (item.s == null || item.s!!.isBlank() || item.s.equals("0", true)) {
                moneyFlow = "MONEY_RECEIVED"
            }

            transactionID = item.tid ?: ""
            moneySentReceive=moneyFlow
            // The header map from the host gets "product" and "tid" added before it is sent as the
            // detail request's parameters.
            val mParams = (mContext as ScreenRequestDistributor).getHeaderMap()
            mParams.put("product", serviceName)
            mParams.put("tid", item.tid ?: "")

            mViewModel.fetchRequestedDetails(mParams)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds a stand-alone date filter with index "-10" and shows the date dialog with it. When
     * the range comes back, onDialogClick sees "-10" and downloads instead of filtering.
     */
    private fun onDownload() {
        try {
            MudraApplication.setGoogleEvent(SettlementSMAFragment::class.java.simpleName + "- Download Settlement History", "clicked", "Download Settlement History")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val subDetails = java.util.ArrayList<FilterProductValue>()
        subDetails.add(FilterProductValue("From date", "0"))
        subDetails.add(FilterProductValue("To date", "0"))
        val mDownloadFilter = FilterProductModel("Date", "true", "-10", "date", "10", "Select Date Range",
            "Download filter", "string", subDetails, false, "")
        DateFilterNewDialog.newInstance(mDownloadFilter, this).show(requireActivity().supportFragmentManager, "DateFilterAdapter")
    }

    /**
     * Switches to the requested-history tab. Paging, list, chips, filterArray and dates are all
     * reset before the request, so nothing carries over from the other tab. The header list and
     * the download button are hidden on this tab.
     */
    private fun onRequestedHistory() {
        try {
            MudraApplication.setGoogleEvent(SettlementSMAFragment::class.java.simpleName + "- " + "Settlement Requested History Listing", "clicked", " Settlement Requested History Listing")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        recordNumber = 0
        settlemetAdapter.submitList(null)
        filterAdapter.clearFilterList()
        // Must be set before setHistoryRequest and setFiltersItems, since both read the product
        // from it.
        serviceName = "SMA_REQUESTED_HISTORY"
        settlemetAdapter.apply {
            setProductName(serviceName)
        }
        binding?.tvRequested?.setBackgroundDrawable(resources.getDrawable(R.drawable.blue_round_background))
        binding?.tvRequested?.setTextColor(resources.getColor(R.color.white))
        binding?.tvHistory?.setBackgroundDrawable(resources.getDrawable(R.drawable.grey_border_round_new))
        //noinspection deprecation
        binding?.tvHistory?.setTextColor(resources.getColor(R.color.black))
        binding?.llHedingList?.visibility = View.GONE
        filterArray = JsonArray()
        fromDate = ""
        toDate = ""
        setHistoryRequest(filterArray)
        // Reloads the filter definitions for the new product after the request is sent. The chips
        // are independent of the request just made, because filterArray is already empty.
        setFiltersItems(serviceName)
        filterAdapter.setFilterArray(filterListArray)
        binding?.btnDownlaod?.visibility = View.GONE
    }

    /**
     * Shows a new settlement dialog under the tag "SmaSettlementAdapter", the same tag onAttach
     * looks up after a restore. The dialog's submit comes back through smaSettlementListener.
     */
    private fun onSettlementCreate() {
        try {
            MudraApplication.setGoogleEvent(SettlementSMAFragment::class.java.simpleName + "- Create Settlement", "clicked", "Create Settlement")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        smaSettlementDialog = SMASettlementDialog.newInstance(this)
        smaSettlementDialog?.show(requireActivity().supportFragmentManager, "SmaSettlementAdapter")
    }

    /**
     * Mirror of onRequestedHistory for the settlement history tab. It also shows the header list
     * and the download button.
     */
    private fun onSettlementHistory() {
        try {
            MudraApplication.setGoogleEvent(SettlementSMAFragment::class.java.simpleName + "- " + "Settlement history Listing", "clicked", " Settlement History Listing")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        recordNumber = 0
        settlemetAdapter.submitList(null)
        filterAdapter.clearFilterList()
        // Set before the request and the filter reload, which both read it.
        serviceName = "SMA_SETTLEMENT_HISTORY"
        settlemetAdapter.apply {
            setProductName(serviceName)
        }
        binding?.tvHistory?.setBackgroundDrawable(resources.getDrawable(R.drawable.blue_round_background))
        binding?.tvHistory?.setTextColor(resources.getColor(R.color.white))
        binding?.tvRequested?.setBackgroundDrawable(resources.getDrawable(R.drawable.grey_border_round_new))
        //noinspection deprecation
        binding?.tvRequested?.setTextColor(resources.getColor(R.color.black))
        binding?.llHedingList?.visibility = View.VISIBLE
        filterArray = JsonArray()
        fromDate = ""
        toDate = ""
        setHistoryRequest(filterArray)
        setFiltersItems(serviceName)
        filterAdapter.setFilterArray(filterListArray)
        binding?.btnDownlaod?.visibility = View.VISIBLE
    }

    /**
     * One-time setup that runs only on the first resume where the fragment is visible to the user.
     * The order matters: the view model must exist before observers are attached, observers are
     * attached before the first requests so their results are caught, and filterListArray is
     * filled before the filter adapter is built on it.
     */
    override fun onResume() {
        super.onResume()

        try {
            if (userVisibleHint && !isNotExecuted) {
                isNotExecuted = true

                mViewModel = ViewModelProviders.of(this).get(RequestDistributorViewModel::class.java)
                binding?.tvDistName?.isSelected = true
                observeViewModel()

                // SETTLEMENT DETAILS API
                mViewModel.fetchSettlementDetailsApi((mContext as ScreenRequestDistributor).getHeaderMap())

                setFiltersItems(serviceName)
                filterAdapter = FilterRevampedAdapter(mContext!!, activity, filterListArray, this, serviceName)
                binding?.recylerviewFilter?.adapter = filterAdapter
                (binding?.recylerviewFilter?.adapter as FilterRevampedAdapter).notifyDataSetChanged()

                // settlemetAdapter must exist before setHistoryRequest, because the history
                // observer submits rows to it.
                settlemetAdapter = SettlementHistoryAdapter(serviceName, this)

                // The decoration is added only once, because this block runs only once.
                binding?.recTransaction?.addItemDecoration(ItemOffsetDecoration(mContext!!, R.dimen.spacing))

                binding?.recTransaction?.adapter = settlemetAdapter
                setHistoryRequest(filterArray)

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Registers five observers with one shared pattern. A non-null resource's status is copied
     * into the binding; a null resource shows a generic error alert; ERROR goes to
     * CommonUtility.handleError; otherwise non-null data gets the handling for that call. A
     * non-error resource with null data only updates the binding status.
     */
    private fun observeViewModel() {
        // Settlement Details Observe
        try {
            mViewModel.getFetchSettlementDetailsApi().observe(viewLifecycleOwner, { resource->

                resource?.let { binding?.resource = it.status }

                when {
                    resource == null -> {
                        showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        binding?.resource = null
                    }
                    resource.status == Status.ERROR -> {
                        binding?.resource = resource.status
                        CommonUtility.handleError(this.context, resource.message)
                    }
                    resource.data != null -> {
                        // Only the first details entry is used. Its distId becomes destId, which
                        // smaSettlementListener needs for the create request.
                        val response = resource.data as WalletSettlementDistDetails
                        if (!response.details.isNullOrEmpty()) {
                            val distData = response.details!![0]

                            destId = distData.distId!!

                            binding?.tvDistName?.text = distData.distName
                            binding?.tvDistId?.text = distData.distId
                            // The pending amount is shown as the rupee symbol, a space, then
                            // penAmt.
                            binding?.tvDistValue?.text =  resources.getString(R.string.rupee_symbol) + " " +distData.penAmt
                        }

                    }
                }
            })
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }

        try {
            // SETTLEMENT HISTORY OBSERVE
            mViewModel.getSettlementHistoryApi().observe(viewLifecycleOwner, { resource ->

                resource?.let { binding?.resource = it.status }

                when {
                    resource == null -> {
                        showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        binding?.resource = null
                    }
                    resource.status == Status.ERROR -> {
                        binding?.resource = resource.status
                        CommonUtility.handleError(this.context, resource.message)
                    }
                    resource.data != null -> {
                        try {
                            val response = resource.data as SettlementHistoryResponse?

                            if (response != null) {
                                // An eof of "Y" (any case) stops further paging. A null response
                                // leaves isEof unchanged.
                                isEof = response.eof.equals("Y", true)
                            }

                            val data = response?.dataList
                            // A non-empty page is replaced or appended by updateListData. An empty
                            // page 0 shows the no-record view; an empty later page keeps the list
                            // already shown, for example when page 3 comes back empty.
                            if (data != null && data.isNotEmpty()) {
                                updateListData(data)
                                binding?.recTransaction?.visibility = View.VISIBLE
                                binding?.tvNorecord?.visibility = View.GONE
                            } else {
                                if (recordNumber == 0) {
                                    binding?.recTransaction?.visibility = View.GONE
                                    binding?.tvNorecord?.visibility = View.VISIBLE
                                } else {
                                    binding?.tvNorecord?.visibility = View.GONE
                                    binding?.recTransaction?.visibility = View.VISIBLE
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            })
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }


        try {
            // Download History API
            mViewModel.getDownloadHistoryApi().observe(viewLifecycleOwner, { resource->

                resource?.let { binding?.resource = it.status }

                when {
                    resource == null -> {
                        showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        binding?.resource = null
                    }
                    resource.status == Status.ERROR -> {
                        binding?.resource = resource.status
                        CommonUtility.handleError(this.context, resource.message)
                    }
                    resource.data != null -> {
                        val response = resource.data as DownloadResponse
                        try {
                            // Any earlier smaHistory.pdf in the cache directory is deleted before
                            // the new file is written under the same name.
                            val file = File(mContext?.cacheDir?.absolutePath, "smaHistory.pdf")
                            if (file.exists())
                                file.deleteRecursively()

                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // The response's pdf field is decoded to bytes and written to a file. A
                        // null file result shows a toast instead of a notification.
                        val byteFile = CommonUtility.decodeToBytes(response.pdf)
                        val fileDetails =
                            CommonUtility.createFile(mContext, byteFile, "smaHistory.pdf")

                        if (fileDetails != null) {
                            CommonUtility.pushNotification(mContext, fileDetails, "smaHistory.pdf", true, false)
                        } else {
                            Toast.makeText(
                                mContext, "Not able to download file",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            })
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }


        try {
            // CREATE SETTLEMENT
            mViewModel.getSettlementCreateApi().observe(viewLifecycleOwner, { resource ->

                resource?.let { binding?.resource = it.status }

                when {
                    resource == null -> {
                        showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        binding?.resource = null
                    }
                    resource.status == Status.ERROR -> {
                        binding?.resource = resource.status
                        CommonUtility.handleError(this.context, resource.message)

                    }
                    resource.data != null -> {
                        /** Dismiss the PopUp **/
                        val response = resource.data as WalletSettlementResponse

                        try {
                            // The settlement dialog is dismissed only if it is still visible, then
                            // a success dialog is built from the response.
                            if (smaSettlementDialog != null) {
                                if (smaSettlementDialog?.isVisible == true) {
                                    smaSettlementDialog?.dismiss()
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        /** Show Dialog for Response **/
                        try {
                            val builder: AlertDialog.Builder = AlertDialog.Builder(mContext!!)
                            builder.setCancelable(true)

                            val inflater = layoutInflater
                            @SuppressLint("InflateParams") val dialogView: View = inflater.inflate(R.layout.repair_sucess_dialog, null)
                            builder.setView(dialogView)
                            val tvTitle = dialogView.findViewById<TextView>(`in`.calnoria.R.id.tvTitle)
                            val ivImage = dialogView.findViewById<ImageView>(`in`.calnoria.R.id.ivImage)
                            ivImage.setImageResource(R.drawable.success_gtick)
                            val tvDesc = dialogView.findViewById<TextView>(`in`.calnoria.R.id.tvDesc)
                            val tvDescSub = dialogView.findViewById<TextView>(`in`.calnoria.R.id.tvTitle)
                            val tvFooter = dialogView.findViewById<TextView>(`in`.calnoria.R.id.tvFooter)
                            val btnProceed = dialogView.findViewById<Button>(`in`.calnoria.R.id.btnProceed)

                            tvFooter.visibility = View.VISIBLE
                            val updateSuccessDialog = builder.create()
                            updateSuccessDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            updateSuccessDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation


                            // The request id from the response is shown as the success
                            // description.
                            tvDesc.text = response.reqId

                            // Message texts come from static config stored as JSON in default
                            // shared preferences under "WALLET_REVAMP_STATIC". For example, v =
                            // "Request of <amt> raised" with amount "500" gives "Request of 500
                            // raised". The "settlementLogReqNote" text fills the footer.
                            val responseStatic = PreferenceManager.getDefaultSharedPreferences(mContext).getString("WALLET_REVAMP_STATIC", "")!!
                            val responseStaticAPI = Gson().fromJson(responseStatic, WalletRevampStaticResponse::class.java)

                            responseStaticAPI.details!!.forEach { item ->
                                when (item.k) {
                                    "settlementLogReqMsg" -> {
                                        val msg = item.v?.replace("<amt>", amount) ?: ""
                                        tvDescSub.text = msg
                                    }
                                    "settlementLogReqNote" -> {
                                        val msg = item.v ?: ""
                                        tvFooter.text = msg
                                    }
                                }
                            }
                            // Cleared so a later success dialog cannot show this amount.
                            amount = ""


                            btnProceed.setOnClickListener {
                                // Proceed switches to the requested-history tab, which reloads
                                // from page 0 and so includes the new request.
                                binding?.tvRequested?.performClick()
                                updateSuccessDialog.dismiss()
                            }

                            try {
                                updateSuccessDialog.show()

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }
            })
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }


        try {
            //Transaction Details
            mViewModel.getRequestedDetails().observe(viewLifecycleOwner, { resource->

                resource?.let { binding?.resource = it.status }

                when {
                    resource == null -> {
                        showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        binding?.resource = null
                    }
                    resource.status == Status.ERROR -> {
                        binding?.resource = resource.status
                        CommonUtility.handleError(this.context, resource.message)
                    }
                    resource.data != null -> {
                        try {
                            val response = resource.data as SettlementDetailsModel?
                            filterDetailResponse(response)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            })
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Turns a settlement detail model into the WalletHistoryDetailResponse shape that the shared
     * detail screens take, then opens one of them. Summary rows and key/value rows are copied with
     * null fields replaced by "". Flags and other fields these settlements lack are filled with
     * fixed "N" or empty values. A null model gives empty summary and detail lists.
     */
    private fun filterDetailResponse(itemSettlemt: SettlementDetailsModel?){
        val summaryDetails = ArrayList<WalletHistorySummaryDetail>()
        itemSettlemt?.summaryDetails?.forEach { summary ->
            summaryDetails.add(WalletHistorySummaryDetail(
                summary?.h?:"",
                summary?.b ?: "",
                summary?.f ?: "",
                summary?.ic?:"",
                "\u20b9" + summary?.amount,
                "",
                ""
            ))
        }

        val detailList = java.util.ArrayList<WalletHistoryTxnPayload>()
        itemSettlemt?.details?.forEach { detail ->
            detailList.add(
                WalletHistoryTxnPayload(
                detail?.k ?: "",
                detail?.v ?: "",
                detail?.bid ?: ""
            ))
        }
        // Key/value rows are wrapped with flag "N" and empty strings for the other fields.
        val mTxnsDetails = WalletHistoryTxnDetails("", "", "N", "", detailList)
        val mReceiptApi = AdditionalDetails("N", "",
            "","")

        // No images are attached to a settlement detail, so an empty list is passed.
        val mListImageData = ArrayList<ImagesData>()
        val mWalletHistoryDetailPayload = WalletHistoryDetailPayload(
            itemSettlemt?.head?:"", "\u20b9" + itemSettlemt?.txnAmount,
            itemSettlemt?.txnMessage?:"", itemSettlemt?.txnMessage?:"", "",
            arrayListOf(), arrayListOf(), "N|Print customer receipt|Y|",
            mReceiptApi, PreviewDoc(), "N|Print customer receipt|Y|", "", "", "", "", "", "",
            "N", "", "", "", mListImageData, summaryDetails, mTxnsDetails)

        // The response is built here with a fixed success code and status; it is not read from the
        // server. It is passed to the next screen as an extra.
        val response = WalletHistoryDetailResponse("00", "S", "SUCCESS", mWalletHistoryDetailPayload)

        // The settlement history tab opens NewSettlementHistoryDetails and also passes moneyFlow.
        // The requested tab opens NewTransactionHistoryDetail without it.
        if (serviceName.equals("SMA_SETTLEMENT_HISTORY", true)) {
            val intent = Intent(mContext, NewSettlementHistoryDetails::class.java).apply {
                putExtra("product", serviceName)
                putExtra("transactionID", transactionID)
                putExtra("position", 0)
                putExtra("walletSharing", true)
                putExtra("walletHistoryDetailResponse", response)
                putExtra("whoComing", "SMA")
                putExtra("moneyFlow", moneySentReceive)
            }
            mContext?.let { pconText ->
                pconText.startActivity(intent)
            }
        } else {
            val intent = Intent(mContext, NewTransactionHistoryDetail::class.java).apply {
                putExtra("product", serviceName)
                putExtra("transactionID", transactionID)
                putExtra("position", 0)
                putExtra("walletSharing", true)
                putExtra("walletHistoryDetailResponse", response)
                putExtra("whoComing", "SMA")
            }
            mContext?.let { pconText ->
                pconText.startActivity(intent)
            }
        }
    }


    /**
     * Called when the settlement dialog submits. The amount is stored for the success message, and
     * the request carries destId from the details response plus any attached image path. fileImage
     * is cleared right after, so a later request does not resend the same image. The result
     * arrives in the getSettlementCreateApi observer.
     */
    override fun smaSettlementListener(amountinside: String, remarks: String, selectedMode: String) {
        try {
            MudraApplication.setGoogleEvent(SettlementSMAFragment::class.java.simpleName + "- Submit Request to create Settlement with Distributor", "clicked", " Submit Request to create Settlement with Distributor")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        amount = amountinside
        mViewModel.settlementCreateApi((mContext as ScreenRequestDistributor).getHeaderMap(), amountinside, remarks, selectedMode, destId, fileImage)
        fileImage = ""

    }

    /**
     * Forwards to the settlement dialog only while it is visible; otherwise nothing happens.
     */
    fun retakeImage(imagetype: String) {
        try {
            if (smaSettlementDialog != null) {
                if (smaSettlementDialog!!.isVisible) {
                    smaSettlementDialog!!.retakeImage()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The path is stored only while the dialog is visible, so a path that arrives with no dialog
     * on screen is dropped.
     */
    fun setImage(imagetype: String, imagePath: String) {
        try {
            if (smaSettlementDialog != null) {
                if (smaSettlementDialog!!.isVisible) {
                    fileImage = imagePath
                    smaSettlementDialog!!.updateUIForImage(imagePath)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called by the history adapter when more rows are needed. Example: after page 0 returns eof
     * "N", recordNumber becomes 1 and the same filters and dates are sent, so updateListData
     * appends the new rows.
     */
    override fun onLoadMore(mPos: Int?) {
        if (!isEof) {
            recordNumber += 1
            setHistoryRequest(filterArray)
        }
    }

    /**
     * Looks up the product entry in the static config whose product matches filterType, ignoring
     * case. It keeps only filters whose enable flag is "true" and counts the preselected ones into
     * countBadge. Only the first match is used. If no product matches, filterListArray and
     * countBadge keep their old values.
     */
    private fun setFiltersItems(filterType: String?) {

        val responseStatic = PreferenceManager.getDefaultSharedPreferences(mContext).getString("WALLET_REVAMP_STATIC", "")
        val responseStaticAPI = Gson().fromJson(responseStatic, WalletRevampStaticResponse::class.java)

        for (item in responseStaticAPI.productFilters) {
            if (filterType.equals(item.product, true)) {
                countBadge = 0
                filterListArray.clear()
                for (filterItems in item.filterModelList) {
                    if (filterItems.filterEnableFlag.equals("true", true)) {
                        filterListArray.add(filterItems)
                    }
                }
                for (detail in filterListArray) {
                    if (detail.selected)
                        countBadge++
                }
                break
            }
        }
    }

    /**
     * Builds every history request from the current fields. Callers set serviceName, dates and
     * recordNumber first. Example first load:
     * {"product":"SMA_SETTLEMENT_HISTORY","fromDate":"","toDate":"","rcdNum":0,"filters":[]}. The
     * response arrives in the getSettlementHistoryApi observer.
     */
    private fun setHistoryRequest(filterObject: JsonArray) {
        try {

            val mRequest = JsonObject()
            mRequest.addProperty("product", serviceName)
            mRequest.addProperty("fromDate", fromDate)
            mRequest.addProperty("toDate", toDate)
            mRequest.addProperty("rcdNum", recordNumber)
            mRequest.add("filters", filterObject)

            mViewModel.settlementHistoryApi((mContext as ScreenRequestDistributor).getHeaderMap(), mRequest, serviceName)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Page 0 replaces the accumulated rows and later pages append to them. Either way the whole
     * accumulated list is submitted, so the adapter always holds every page loaded so far.
     */
    private fun updateListData(newData: List<SettlementDataModel>?) {

        if (recordNumber == 0) {
            mDataList.clear()
            if (newData != null) {
                mDataList.addAll(newData)
            }
            settlemetAdapter.submitList(mDataList)
        } else {
            if (newData != null) {
                mDataList.addAll(newData)
            }
            settlemetAdapter.submitList(mDataList)
        }
    }

    /**
     * Becomes true once onResume's one-time setup has run, and keeps that setup from running
     * again.
     */
    var isNotExecuted = false

    /**
     * The badge shows the count only when it is above zero. Zero or a negative count hides it.
     */
    private fun setCountBadge() {

        try {
            if (countBadge > 0) {
                binding?.tvBadge?.visibility = View.VISIBLE
                binding?.tvBadge?.text = "" + countBadge
            } else {
                binding?.tvBadge?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
