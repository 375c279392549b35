/*
 * Shows a paged, filterable list of transaction history rows for one service tab, with an optional
 * earnings strip and offer banners built from stored preferences. onCreateView reads the stored
 * filter config and builds the filter strip and the list. The tab at position 0 starts its first
 * load at once; other tabs load when setUserVisibleHint reports them visible. Every request goes
 * through WalletHistoryViewModel, and LiveData observers apply the results to the adapter:
 * recordNumber is the next page offset, isEof and isLoading gate scroll paging, and apiCalled
 * marks a request as outstanding. Filter dialogs report back through onDialogClick, which resets
 * paging and refetches, while complaint and ticket actions open a self care page or create a
 * ticket and then refresh the row at mPosition.
 */
package spice.mudra.aob_for_distributor.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.DownloadItemViewBinding
import `in`.calnoria.databinding.NewHistoryFragmentBinding

import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.activity.SelfcareWebActivity
import spice.mudra.adapter.NewTransactionHistoryAdapter
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_DISTRIBUTOR
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_EMPLOYEE
import spice.mudra.aob_for_distributor.common.aobEmployeeAssociteId
import spice.mudra.aob_for_distributor.common.aobEmployeeToken
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.application.MudraApplication
import spice.mudra.devicerepair.response.WalletRaiseComplaintResponse
import spice.mudra.model.EarningRedirectModel
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.ItemOffsetDecoration
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.activity.DownloadTransactionActivity
import spice.mudra.wallethistorynew.activity.WalletSummary
import spice.mudra.wallethistorynew.adapter.TransactionFIlterAdapter
import spice.mudra.wallethistorynew.fragment.DateFilterDialog
import spice.mudra.wallethistorynew.fragment.EditTextFilterDialog
import spice.mudra.wallethistorynew.fragment.FilterDialog
import spice.mudra.wallethistorynew.fragment.RadioFilterDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.FileFormat
import spice.mudra.wallethistorynew.responses.FilterModel
import spice.mudra.wallethistorynew.responses.FilterPayload
import spice.mudra.wallethistorynew.responses.RecordListResponse
import spice.mudra.wallethistorynew.responses.SelfcareCreateSessionResponse
import spice.mudra.wallethistorynew.responses.StatusCheckResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryList
import spice.mudra.wallethistorynew.responses.WalletHistoryModel
import spice.mudra.wallethistorynew.responses.WalletHistoryUpdateResponse
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

/**
 * Hosts one history tab and is the callback target for the filter strip, the filter dialogs and
 * the row actions of NewTransactionHistoryAdapter, so it implements all three interfaces. Most
 * steps are wrapped in try/catch blocks that log to Crashlytics and carry on, so a failing step
 * leaves the screen as it was instead of closing it.
 */
@Suppress("DEPRECATION")
@SuppressLint("NotifyDataSetChanged")
class EMPNewHistoryFragment : Fragment(), FilterHistoryClick, DialogClickListener ,
    NewTransactionHistoryAdapter.RaiseComplaintInterface{

    /**
     * Set in onAttach, so it is usable from onCreateView onward; the preference reads and adapter
     * construction all depend on it.
     */
    lateinit var mContext: Context
    lateinit var newHistoryFragmentBinding: NewHistoryFragmentBinding
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    lateinit var filterAdapter: TransactionFIlterAdapter
    private var transactonAdapter: NewTransactionHistoryAdapter? = null
    /**
     * Tab index read from the arguments. Position 0 loads during onCreateView; any other position
     * waits for callingApiWhenVisibleFragment.
     */
    var position = 0
    /**
     * Enabled filters for this service in config order, with an optional download entry at the
     * end; this same list instance is handed to TransactionFIlterAdapter.
     */
    var filterListArray = java.util.ArrayList<FilterModel>()
    /**
     * showflag and hideFlag record whether the wallet summary button is shown or slid away, so
     * each scroll direction starts its animation once and not on every scroll event.
     */
    var showflag: Boolean = true
    var hideFlag: Boolean = false
    /**
     * Number shown on the filter badge; setCountBadge hides the badge when this is zero or below.
     */
    var countBadge = 0
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Starts true, which keeps scroll paging off until a successful response sets it from the
     * payload's eof flag.
     */
    var isEof: Boolean = true
    /**
     * fromDate and toDate are the two halves of a "from|to" date filter value; both empty means no
     * date range is sent.
     */
    var fromDate = ""
    var toDate = ""
    /**
     * Backing list handed to NewTransactionHistoryAdapter when it is built.
     */
    var walletHistoryList = java.util.ArrayList<WalletHistoryList>()
    /**
     * Non-date filters sent with every request, each as an object with "key" (the filterIndex) and
     * "value".
     */
    var filterArray = JsonArray()
    /**
     * True while a page request is in flight; the scroll listener starts no new page until it is
     * false again, and the success paths clear it one second after the response.
     */
    var isLoading: Boolean = false
    var serviceName = ""
    /**
     * reportId of the matching filter payload, passed to DownloadTransactionActivity as
     * "reportId".
     */
    var recordId = ""
    /**
     * Adapter row that a row action applies to; -1 means none has been chosen, and
     * onActivityResult then skips the refresh.
     */
    var mPosition = -1
    /**
     * Transaction id of the row from the last onTicketRaise; fetchResultOnTransId sends it.
     */
    var mTransactionId = ""
    /**
     * Set once any response with data arrives while apiCalled is true; after that,
     * setUserVisibleHint no longer re-runs the load when the tab becomes visible.
     */
    var isExecutePaid = false
    /**
     * Set by fetchServiceWalletHistory so the next service history response replaces or removes
     * one row instead of appending a page.
     */
    var updateOnly = false
    /**
     * Views of the row whose ticket action is running; the ticket-create and history-update
     * observers switch them back from progress to content.
     */
    var mProgressBar: ProgressBar? = null
    var mllView: LinearLayout? = null
    /**
     * True once the tab has started its first load.
     */
    var isLoaded = false
    /**
     * Offset sent as the next page start. After each appended page it equals the adapter's item
     * count, and 0 means a fresh query.
     */
    var recordNumber = 0



    /**
     * Stores the context before onCreateView runs, which the lateinit mContext needs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    /**
     * Builds the tab in a fixed order: arguments, earnings strip, filter config, offers, badge,
     * the two lists, the first load, the summary button and the scroll listener. serviceName is
     * read first because every later step keys off it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View?
    {
        try {
            newHistoryFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.new_history_fragment, container, false)
            newHistoryFragmentBinding.lifecycleOwner = this
            walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)

            try {
                // A missing serviceName makes the !! throw, which is logged; serviceName then
                // stays empty and position stays 0, so this instance behaves as the first tab.
                serviceName = requireArguments().getString("serviceName")!!
                position = requireArguments().getInt("position")
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

            try {
                // The stored earnings JSON may be empty; Gson then gives null, and the safe call
                // turns that into an empty list, which hides the strip.
                val data = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.EARNING_REDIRECT_RESP, "")
                val earningRedirectModel = Gson().fromJson(data, EarningRedirectModel::class.java)
                val statisticEarnings = earningRedirectModel?.statisticEarnings?:emptyList()
                if (statisticEarnings.isNotEmpty()) {
                    // Takes the first statistic whose showAt equals serviceName exactly and whose
                    // enabled is "Y". Each non-matching entry before it sets the strip to GONE,
                    // and the break stops later entries from hiding it again. If none match, the
                    // strip ends hidden.
                    for (statisticEarning in statisticEarnings){
                        if (serviceName.equals(statisticEarning.showAt) && statisticEarning.enabled.equals("Y")) {
                            newHistoryFragmentBinding.earningsDas.visibility=View.VISIBLE
                            newHistoryFragmentBinding.tvBusinessDone.text = resources.getString(R.string.rupee_symbol) + " " + statisticEarning.bussVal
                            newHistoryFragmentBinding.tvBusiness.text = statisticEarning.bussTxt
                            newHistoryFragmentBinding.tvEarningsDone.text = resources.getString(R.string.rupee_symbol) + " " + statisticEarning.ernVal
                            newHistoryFragmentBinding.tvEarnings.text = statisticEarning.ernTxt
                            newHistoryFragmentBinding.tvUpdatedTime.text = Html.fromHtml(earningRedirectModel.updateTime)
                            newHistoryFragmentBinding.tvUpdatedTime.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.time_earning, 0, 0)

                            // The listener captures this statistic, so the dashboard opens at its
                            // earRedir module.
                            newHistoryFragmentBinding.btnReditect.setOnClickListener {
                                try {
                                    MudraApplication.setGoogleEvent("${javaClass.simpleName} $serviceName Earning redirect",
                                        "Clicked", "Earning redirect")
                                } catch (ex : Exception) {
                                    Crashlytics.logException(ex)
                                }
                                startActivity(Intent(mContext, EarningDashboardActivity::class.java).apply {
                                    putExtra("toModule", statisticEarning.earRedir)
                                })
                            }
                            break
                        } else {
                            newHistoryFragmentBinding.earningsDas.visibility=View.GONE
                        }
                    }
                } else {
                    newHistoryFragmentBinding.earningsDas.visibility = View.GONE
                }
            } catch (ex : Exception) {
                Crashlytics.logException(ex)
            }

            // The stored filter configuration must be a JSON array of FilterPayload objects. If
            // the preference is empty or missing, Gson returns null and no filters are shown.
            val data = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.EMPHISTORY_FILTER,
                "")
            val filterResponse=Gson().fromJson(data,Array<FilterPayload>::class.java)?.toList() ?: emptyList()


            // only the first payload matching this service is applied
            for (filterPayload in filterResponse) {
                // Product matching ignores case. countBadge and filterListArray are reset before
                // filling, so the list holds only this payload's filters.
                if (serviceName.equals(filterPayload.product, true)){
                    countBadge = 0
                    filterListArray.clear()

                    for (filterModel in filterPayload.filterModelList) {
                        if (filterModel.filterEnableFlag.equals("Y", true)) {
                            filterListArray.add(filterModel)
                        }
                    }

                    // Appends a download entry labelled dwldText, carrying "-1" values, when
                    // downloads are enabled; "-1" is also the input type that onFilterListener
                    // handles by opening DownloadTransactionActivity.
                    if (filterPayload.dwldEnabled != null && filterPayload.dwldEnabled.equals("Y", true)) {
                        filterListArray.add(FilterModel(filterPayload.dwldText,"Y","-1","-1","","","","",
                            null,false,""))
                    }

                    recordId = filterPayload.reportId

                    // The badge starts as the count of entries that arrive already marked selected
                    // in the config.
                    for (filterModel in filterListArray) {
                        if (filterModel.selected) {
                            countBadge++
                        }
                    }
                    break
                }
            }

            try
            {
                // Offer texts are stored as a string set under "spiceHistory_offers"; a null set
                // leaves the list empty before it goes to languageOtherOffer together with the
                // three offer slots.
                val offerItem = ArrayList<String>()
                val offerList = CommonUtility.getSetString(mContext, "spiceHistory_offers")
                if (offerList != null) {
                    offerItem.addAll(offerList)
                }

                CommonUtility.languageOtherOffer(requireActivity().localClassName,mContext,offerItem,"",
                    newHistoryFragmentBinding.offerServices,
                    newHistoryFragmentBinding.serviceOfferOne,
                    newHistoryFragmentBinding.serviceOfferTwo,
                    newHistoryFragmentBinding.serviceOfferThree,
                    newHistoryFragmentBinding.offerTxtOne,
                    newHistoryFragmentBinding.offerTxtTwo,
                    newHistoryFragmentBinding.offerTxtThree)
            }
            catch (ex:Exception) {
                try
                {
                    Crashlytics.logException(ex)
                } catch (ex2:Exception) {
                    Crashlytics.logException(ex2)
                }
            }

            setCountBadge()

            // Horizontal strip of filter chips; this fragment is passed to the adapter as its
            // listener.
            newHistoryFragmentBinding.recylerviewFilter.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            filterAdapter = TransactionFIlterAdapter(mContext, this.activity, filterListArray, this,serviceName)
            newHistoryFragmentBinding.recylerviewFilter.adapter = filterAdapter
            (newHistoryFragmentBinding.recylerviewFilter.adapter as TransactionFIlterAdapter).notifyDataSetChanged()

            // The vertical transaction list shares walletHistoryList with its adapter, and this
            // fragment is passed in for the row actions it overrides (onRaiseComplaint,
            // onTicketRaise).
            linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            newHistoryFragmentBinding.recTransaction.layoutManager = linearLayoutManager
            newHistoryFragmentBinding.recTransaction.addItemDecoration(ItemOffsetDecoration(mContext, R.dimen.spacing))
            transactonAdapter = NewTransactionHistoryAdapter(mContext, walletHistoryList, serviceName,this)
            newHistoryFragmentBinding.recTransaction.adapter = transactonAdapter


            try {
                // Only the first tab loads here. Wallet uses its own history call and observer;
                // any other service goes through triggerWalletServiceHistoryApi with empty dates
                // and the current offset, which is 0 on a new view.
                if (position==0){
                    isLoaded=true
                }

                if (isLoaded) {
                    // recordNumber is 0 here, so displayProgressbar shows the full-screen overlay
                    // and not the small bottom bar.
                    displayProgressbar()
                    if (serviceName.equals("Wallet", true)) {
                        triggerWalletHistoryApi()
                    } else {
                        triggerWalletServiceHistoryApi("", "", recordNumber)
                    }

                    try {
                        MudraApplication.setGoogleEvent("${javaClass.simpleName} $serviceName Service Opened",
                            "Service Opened", "Service Opened")
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                    try {
                        // analyseCreateSession attaches the self care session and ticket status
                        // observers. callingApiWhenVisibleFragment then adds the ticket-create and
                        // history-update observers without loading a second time.
                        analyseCreateSession()
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                    if (position == 0) {
                        callingApiWhenVisibleFragment()
                    }
                }

            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

            try {
                // The wallet summary button is shown only for the Wallet service, though its click
                // listener is set in either case.
                if (serviceName.equals("Wallet", true)) {
                    newHistoryFragmentBinding.fabFrame.visibility = View.VISIBLE
                } else {
                    newHistoryFragmentBinding.fabFrame.visibility = View.GONE
                }
                newHistoryFragmentBinding.fabFrame.setOnClickListener {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "Walletsummary Fab",
                            "Clicked","Walletsummary Fab")
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                    try {
                        startActivity(Intent(mContext, WalletSummary::class.java))
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

            try {
                // Each scroll event first moves the summary button by scroll direction, then
                // checks whether the next page should load.
                newHistoryFragmentBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                    try {
                        // The flag pair makes each change of direction start one animation: the
                        // first downward event slides the button 250 px down, further downward
                        // events do nothing, and the first upward event slides it back to 0.
                        if (scrollY > oldScrollY) {
                            if (showflag) {
                                hideFlag = true
                                showflag = false
                                newHistoryFragmentBinding.fabFrame.animate().translationY(250F).start()
                            }
                        } else if (scrollY < oldScrollY) {
                            if (hideFlag) {
                                hideFlag = false
                                showflag = true
                                newHistoryFragmentBinding.fabFrame.animate().translationY(-0.0F).start()
                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                    try {
                        // The bottom counts as reached when scrollY covers the scroll content's
                        // height minus the viewport, and only while moving down. With 3000 px of
                        // content in a 1200 px view, that means scrollY 1800 or more.
                        if (v.getChildAt(v.childCount - 1) != null) {
                            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                                val visibleItemCount = linearLayoutManager.childCount
                                val totalItemCount = linearLayoutManager.itemCount
                                val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()

                                // A page is requested only when no request is running, the server
                                // has not reported eof, and the last loaded row is in view.
                                // isLoading is set first so that the next scroll events do not
                                // request the same offset a second time.
                                if (!isLoading && !isEof && visibleItemCount + pastVisiblesItems >= totalItemCount && pastVisiblesItems >= 0) {
                                    isLoading = true
                                    apiCalled = true
                                    // Same routing as the other fetches: Wallet first, then the
                                    // AOB employee call with headers, else the plain service call,
                                    // all with the current offset and the stored dates and
                                    // filters.
                                    if (!isEof) {
                                        displayProgressbar()
                                        if (serviceName.equals("Wallet", true)) {
                                            walletHistoryViewModel.fetchWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                                        } else {
                                            if (isAOBEmployee()) {
                                                walletHistoryViewModel.fetchEMPServiceWalletHistory(
                                                    serviceName, fromDate,
                                                    toDate, recordNumber,
                                                    filterArray, getAOBHeaders()
                                                )
                                            } else {
                                                walletHistoryViewModel.fetchServiceWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                })
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }


        return newHistoryFragmentBinding.root
    }
    /**
     * Marks a request as outstanding. The history observers ignore values while it is false and
     * clear it after an error or data response, so a value the LiveData already holds is not
     * applied again when no request was sent.
     */
    var apiCalled = false

    /**
     * Sends the first non-Wallet request and attaches the fetchWalletViewModel observer. For
     * non-Wallet services this is the only history observer the fragment attaches, so results of
     * paging, filter, single-row and triggerHistory requests are applied here. Each call adds
     * another observer to the same LiveData.
     */
    fun triggerWalletServiceHistoryApi(fromDate: String, toDate: String, recordNumber: Int) {

        try {
            // Stored first so that displayProgressbar and displayEmptyView, which read the field,
            // agree with the offset just requested.
            this.recordNumber = recordNumber
            apiCalled = true

            if (isAOBEmployee()) {
                walletHistoryViewModel.fetchEMPServiceWalletHistory(serviceName, fromDate, toDate, recordNumber,
                    filterArray, getAOBHeaders())
            } else {
                walletHistoryViewModel.fetchServiceWalletHistory(serviceName, fromDate, toDate, recordNumber,
                    filterArray)
            }



            walletHistoryViewModel.fetchWalletViewModel.observe(viewLifecycleOwner, Observer { response ->
                if (response != null && apiCalled) {
                    displayProgressbar()
                }
                // A null value shows a generic error and hides both loaders; isLoading and
                // apiCalled keep their values on this path.
                if (response == null && apiCalled) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    newHistoryFragmentBinding.progressBar.visibility = View.GONE
                    newHistoryFragmentBinding.framelayout.visibility = View.GONE
                } else if (response!!.status == Status.ERROR && apiCalled) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                        response.message.toString()
                    )
                    newHistoryFragmentBinding.progressBar.visibility = View.GONE
                    newHistoryFragmentBinding.framelayout.visibility = View.GONE
                    isLoading = false
                    apiCalled = false
                } else {

                    try {
                        if (response.data != null && apiCalled) {
                            isExecutePaid = true
                            response.data.let {
                                val walletHistoryModel = response.data as WalletHistoryModel
                                // Status "S", in any case, is success. Any other status logs the
                                // user out on the logout code or else shows responseDesc, and then
                                // shows the empty view or the list for the current offset.
                                if (walletHistoryModel.responseStatus != null && walletHistoryModel.responseStatus.equals("S",true)) {

                                    // Single-row refresh path. The first returned item replaces
                                    // the row at mPosition; an empty or missing list removes that
                                    // row. isEof and recordNumber are left
                                    // untouched so paging continues where it was.
                                    if (updateOnly) {
                                        updateOnly = false
                                        var responseList  = walletHistoryModel.WalletHistoryPayload?.walletHistoryList

                                        if (walletHistoryModel.WalletHistoryPayload!=null && responseList!=null && responseList.size>0) {
                                            transactonAdapter?.updateItemInHistory(
                                                walletHistoryModel.WalletHistoryPayload.walletHistoryList[0],mPosition)
                                        } else {
                                            transactonAdapter?.removeItemInHistory(mPosition)
                                        }
                                        newHistoryFragmentBinding.progressBar.visibility = View.GONE
                                    } else {
                                        // isEof keeps its old value when the payload or its flag
                                        // is missing. For a page of 15 rows added to 20,
                                        // recordNumber becomes 35 and the inserted range starts at
                                        // 20 with 15 items, which assumes addValuesToList appends
                                        // at the end.
                                        isEof = walletHistoryModel.WalletHistoryPayload?.eof ?: isEof
                                        val walletModelList = walletHistoryModel.WalletHistoryPayload?.walletHistoryList
                                        if (walletHistoryModel.WalletHistoryPayload!=null && walletModelList!=null && walletModelList.size>0) {
                                            transactonAdapter?.addValuesToList(walletModelList)
                                            transactonAdapter?.setClickableMessage(walletHistoryModel.WalletHistoryPayload?.notClickableMsg?:"")
                                            this.recordNumber = transactonAdapter?.itemCount ?: 0
                                            transactonAdapter?.notifyItemRangeInserted((transactonAdapter?.itemCount ?: 0) - walletModelList.size, walletModelList.size)
                                        }
                                        // Runs even for an empty page: with recordNumber 0 it
                                        // shows the empty view, otherwise the list.
                                        displayEmptyView()
                                    }

                                } else {

                                    if (walletHistoryModel.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                        logoutWithClearTask()
                                    } else {
                                        showAlertDialog(this, "", walletHistoryModel.responseDesc)
                                    }

                                    displayEmptyView()

                                }

                                // isLoading is released one second after the response rather than
                                // at once, so scroll events that arrive while the new rows lay out
                                // do not start another page; if posting fails, it is released
                                // immediately.
                                try {
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed({ isLoading = false }, 1000)
                                } catch (ex: Exception) {
                                    isLoading = false
                                    Crashlytics.logException(ex)
                                }
                                apiCalled = false

                            }

                        }

                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                }
            })

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Wallet counterpart of triggerWalletServiceHistoryApi. It sends the first request from the
     * stored offset, dates and filters and attaches the fetchViewModel observer, the only history
     * observer for the Wallet tab. This observer always appends and never reads updateOnly.
     */
    private fun triggerWalletHistoryApi() {

        try {
            apiCalled = true
            walletHistoryViewModel.fetchWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)

            walletHistoryViewModel.fetchViewModel.observe(viewLifecycleOwner, Observer { response ->
                if (response != null && apiCalled) {
                    displayProgressbar()
                }
                if (response == null && apiCalled) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    newHistoryFragmentBinding.progressBar.visibility = View.GONE
                    newHistoryFragmentBinding.framelayout.visibility = View.GONE
                } else if (response!!.status == Status.ERROR && apiCalled) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                        response.message.toString()
                    )
                    newHistoryFragmentBinding.progressBar.visibility = View.GONE
                    newHistoryFragmentBinding.framelayout.visibility = View.GONE
                    isLoading = false
                    apiCalled = false
                } else {

                    try {
                        if (response.data != null && apiCalled) {
                            isExecutePaid = true
                            val walletHistoryModel = response.data as WalletHistoryModel
                            if (walletHistoryModel.responseStatus != null && walletHistoryModel.responseStatus.equals("S", true)) {
                                // Same paging rule as the service observer: eof is kept when
                                // missing, recordNumber becomes the adapter count, and the
                                // inserted range starts at the count before the page.
                                isEof = walletHistoryModel.WalletHistoryPayload?.eof ?: isEof
                                if (walletHistoryModel.WalletHistoryPayload != null && walletHistoryModel.WalletHistoryPayload.walletHistoryList != null && walletHistoryModel.WalletHistoryPayload.walletHistoryList.size > 0) {
                                    transactonAdapter?.addValuesToList(walletHistoryModel.WalletHistoryPayload.walletHistoryList)
                                    transactonAdapter?.setClickableMessage(walletHistoryModel.WalletHistoryPayload?.notClickableMsg ?: "")
                                    recordNumber = transactonAdapter?.itemCount ?: 0
                                    transactonAdapter?.notifyItemRangeInserted((transactonAdapter?.itemCount ?: 0) - walletHistoryModel.WalletHistoryPayload.walletHistoryList.size, walletHistoryModel.WalletHistoryPayload.walletHistoryList.size)
                                }
                                displayEmptyView()
                            } else {

                                if (walletHistoryModel.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                    logoutWithClearTask()
                                } else {
                                    showAlertDialog(this, "", walletHistoryModel.responseDesc)
                                }

                                displayEmptyView()
                            }

                            try {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({ isLoading = false }, 1000)
                            } catch (ex: Exception) {
                                isLoading = false
                                Crashlytics.logException(ex)
                            }
                            apiCalled = false
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                }
            })
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Applying a filter always restarts from record 0 after clearing the list. Each application
     * increments the badge, except when the same non-date key is selected again and only its
     * value is replaced in filterArray.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onDialogClick(filterIndex: String, filterValue: String, filterInputType: String)
    {

        try {

            // Clearing the list and setting recordNumber to 0 before the request makes
            // displayProgressbar show the full-screen loader, and the response then fills the list
            // from its first row.
            if (transactonAdapter!=null)
                transactonAdapter?.clearAll()

            recordNumber = 0
            // Only the entry whose filterIndex matches exactly leads to the badge update and the
            // request; with no matching entry, no request is sent.
            for (i in filterListArray.indices) {

                if (filterListArray.get(i).filterIndex.equals(filterIndex)) {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + " " + serviceName + " Filter selected " + filterListArray.get(i).filterName,
                            "Clicked","Filter selected")
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                    // When setViewSelected returns true, the strip scrolls back to its first chip.
                    if (filterAdapter.setViewSelected(filterIndex, filterValue)) {
                        newHistoryFragmentBinding.recylerviewFilter.scrollToPosition(0)
                    }

                    // Counted before the key is looked up; the replace branch below undoes it, so
                    // selecting an already applied key leaves the badge unchanged.
                    countBadge++
                    setCountBadge()

                    // The match on "date" is case-sensitive. A date value must hold "from|to": for
                    // "A|B", fromDate becomes "A" and toDate becomes "B". A value without "|"
                    // makes timeArray[1] throw, the catch logs it, and no request is sent.
                    if (filterInputType.equals("date")) {
                        val timeArray = filterValue.split("|")
                        fromDate = timeArray[0]
                        toDate = timeArray[1]
                    } else {

                        // Non-date filters are keyed by filterIndex in filterArray. Selecting a
                        // key that is already present replaces its value, and a missing key is
                        // appended as {key, value}.
                        if (filterArray.size() != 0) {

                            // an already applied filter with this key takes the new value
                            var found = false
                            for (filterElement in filterArray) {
                                // Keys are compared as the string held in "key", and the new value
                                // is written in place inside filterArray.
                                if (filterElement.asJsonObject.getAsJsonPrimitive("key").asString.equals(filterIndex)) {
                                    filterElement.asJsonObject.addProperty("value", filterValue)
                                    countBadge--
                                    setCountBadge()
                                    found = true
                                    break
                                }
                            }
                            if (!found) {
                                val filterObject = JsonObject()
                                filterObject.addProperty("key", filterIndex)
                                filterObject.addProperty("value", filterValue)
                                filterArray.add(filterObject)
                            }
                        } else {
                            val filterObject = JsonObject()
                            filterObject.addProperty("key", filterIndex)
                            filterObject.addProperty("value", filterValue)
                            filterArray.add(filterObject)
                        }
                    }

                    // The request always starts at offset 0 with the stored dates and the updated
                    // filterArray.
                    displayProgressbar()
                    apiCalled = true
                    if (serviceName.equals("Wallet", true)) {
                        walletHistoryViewModel.fetchWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                    } else {
                        if (isAOBEmployee()) {
                            walletHistoryViewModel.fetchEMPServiceWalletHistory(
                                serviceName, fromDate, toDate,
                                recordNumber, filterArray,
                                getAOBHeaders()
                            )
                        } else {
                            walletHistoryViewModel.fetchServiceWalletHistory(serviceName,
                                fromDate, toDate, recordNumber, filterArray)
                        }

                    }


                }
            }
        } catch (ex: Exception) {

            Crashlytics.logException(ex)
        }

    }


    /**
     * Routes a tap on a filter chip by input type. The four dialog kinds are opened with this
     * fragment, the DialogClickListener, passed in; "-2" removes an applied filter and "-1" opens
     * the download screen. A type that matches none of these does nothing.
     */
    override fun onFilterListener(filterInputType: String, filterInnerModel: FilterModel)
    {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName + " " + serviceName + " Filter clicked " + filterInnerModel.filterName,
                "Clicked","Filter clicked")
        } catch (ex: Exception) {
            // The method ends early only if logging itself throws; otherwise the chip is still
            // handled.
            try {
                Crashlytics.logException(ex)
            } catch (ex2: Exception) {
                Crashlytics.logException(ex2)
                return
            }
        }



        try {
            val gson = Gson()
            // The checkbox, radio and text dialogs get the model as JSON, while the date dialog
            // gets the object itself. Type names are matched ignoring case.
            val filterJsonData = gson.toJson(filterInnerModel)

            if (filterInputType.equals("checkbox", true)) {
                FilterDialog.newInstance(filterJsonData, serviceName, this).show(requireActivity().supportFragmentManager,
                    "FilterAdapter"
                )
            } else if (filterInputType.equals("radio", true)) {
                RadioFilterDialog.newInstance(filterJsonData, serviceName, this).show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("date", true)) {
                DateFilterDialog.newInstance(filterInnerModel, this).show(requireActivity().supportFragmentManager, "DateFilterAdapter")
            } else if (filterInputType.equals("input", true) || filterInputType.equals("Numeric", true) || filterInputType.equals("alphanumeric", true)) {
                EditTextFilterDialog.newInstance(filterJsonData, this).show(requireActivity().supportFragmentManager, "FilterAdapter")
            }

            else if (filterInputType == "-2") {
                // Clearing undoes one filter: the badge drops by one, paging restarts at 0, and
                // the filter's own input type decides whether its filterArray entry is removed or
                // the date range is emptied. Unlike onDialogClick, this path shows no loader
                // before the request.
                try {
                    recordNumber=0
                    countBadge--
                    setCountBadge()
                    if (transactonAdapter!=null)
                        transactonAdapter?.clearAll()


                    if (!filterInnerModel.filterInputType.equals("date", true)) {
                        for (filterElement in filterArray) {
                            if (filterElement.asJsonObject.getAsJsonPrimitive("key").asString.equals(filterInnerModel.filterIndex)) {
                                // The element is removed inside the loop and break follows at
                                // once, so iteration never continues over the changed array.
                                filterArray.remove(filterElement)
                                break
                            }
                        }
                    } else {
                        fromDate = ""
                        toDate = ""
                    }

                    apiCalled = true
                    if (serviceName.equals("Wallet", true)) {
                        walletHistoryViewModel.fetchWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                    } else {
                        if (isAOBEmployee()) {
                            walletHistoryViewModel.fetchEMPServiceWalletHistory(
                                serviceName, fromDate, toDate,
                                recordNumber, filterArray,
                                getAOBHeaders()
                            )
                        } else {
                            walletHistoryViewModel.fetchServiceWalletHistory(
                                serviceName, fromDate, toDate, recordNumber,
                                filterArray)
                        }
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }

            } else if (filterInputType == "-1") {
                // The download screen opens only when the is_report_mdm preference is true;
                // otherwise the tap does nothing.
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_report_mdm", false)) {
                    val transactionIntent = Intent(context, DownloadTransactionActivity::class.java)
                    transactionIntent.putExtra("serviceName", serviceName)
                    transactionIntent.putExtra("reportId", recordId)
                    startActivity(transactionIntent)
                }
            }


            return

        } catch (ex: Exception) {

            Crashlytics.logException(ex)
        }
    }

    /**
     * Picks the loader by offset. recordNumber above 0 means a later page, so only the small
     * progressBar shows; 0 means a fresh load, so the framelayout overlay shows instead. With
     * recordNumber 20, progressBar becomes visible and framelayout is hidden.
     */
    private fun displayProgressbar() {
        try {
            if (recordNumber > 0) {
                newHistoryFragmentBinding.progressBar.visibility = View.VISIBLE
                newHistoryFragmentBinding.framelayout.visibility = View.GONE
            } else {
                newHistoryFragmentBinding.progressBar.visibility = View.GONE
                newHistoryFragmentBinding.framelayout.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    /**
     * Hides both loaders, then shows the empty view when recordNumber is 0 and the list otherwise.
     * recordNumber changes only when rows are appended or a query resets, so a failed first load
     * also ends on the empty view.
     */
    private fun displayEmptyView() {
        try {
            newHistoryFragmentBinding.progressBar.visibility = View.GONE
            newHistoryFragmentBinding.framelayout.visibility = View.GONE

            if (recordNumber == 0) {
                newHistoryFragmentBinding.empty.visibility = View.VISIBLE
                newHistoryFragmentBinding.recTransaction.visibility = View.GONE
                newHistoryFragmentBinding.progressBar.visibility = View.GONE
            } else {
                newHistoryFragmentBinding.empty.visibility = View.GONE
                newHistoryFragmentBinding.recTransaction.visibility = View.VISIBLE
                newHistoryFragmentBinding.progressBar.visibility = View.GONE
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private fun logoutUser() {
        logoutWithClearTask()
    }

    /**
     * needRefresh lives in the companion object, so one flag serves every instance. The first
     * instance to resume after it is set clears it and reloads from offset 0, and instances
     * resuming later see false. This reload always uses the employee request with AOB headers and
     * shows no loader first.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            apiCalled = true
            recordNumber = 0
            transactonAdapter?.clearAll()
            walletHistoryViewModel.fetchEMPServiceWalletHistory(
                serviceName, fromDate, toDate,
                recordNumber, filterArray,
                getAOBHeaders()
            )
        }
    }

    /**
     * Opens a self care session for the row and shows the overlay. The session result arrives in
     * the selfCareViewModel observer from analyseCreateSession, which opens SelfcareWebActivity
     * with request code 2020. mPosition is kept so that onActivityResult knows which row to
     * refresh.
     */
    override fun onRaiseComplaint(walletHistory: WalletHistoryList, position: Int, action: String)
    {
        try {
            mPosition = position
            newHistoryFragmentBinding.framelayout.visibility = View.VISIBLE
            walletHistory.ticketId
            walletHistoryViewModel.createSessionSelfcare(
                walletHistory.product, "", walletHistory.transactionId,
                action,
                ""
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Starts a ticket action for one row and remembers its position, transaction id, and its
     * progress and content views. The row shows its progress bar until an observer attached in
     * callingApiWhenVisibleFragment restores it. action is a "|"-separated string.
     */
    override fun onTicketRaise(
        walletHistory: WalletHistoryList,
        position: Int,
        action: String,
        progressBar: ProgressBar,
        llView: LinearLayout,
        isHelpSection: Boolean
    )
    {
        try {
            mPosition  = position
            mTransactionId = walletHistory.transactionId
            mProgressBar = progressBar
            mllView = llView

            llView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE

            // commit() writes the flag synchronously before the request is sent.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("LOYALTY_POINT_REDEEMED", true).commit()

            // The help path uses fields 1 and 3 of action, so it needs at least four fields; the
            // ticket path uses fields 2 and 4, so it needs five. For "a|b|c|d|e", the help path
            // sends "b" and "d", and the ticket path sends udf1 "c" and reqSource "e". Too few
            // fields make the split index throw, which the catch logs.
            if (isHelpSection) {
                walletHistoryViewModel.createSessionSelfcare(
                    walletHistory.product, if (walletHistory.ticketId == null) "" else walletHistory.ticketId!!, walletHistory.transactionId,
                    action.split("|")[1],
                    action.split("|")[3],
                )
            } else {
                // Builds the common request body with the auth token, a millisecond uniqueId, the
                // stored agent and client ids and the upper-cased language, which defaults to
                // ENG_PREF. The ticket fields are then nested under "payload".
                val walletTicketParam = CommonUtility.commonParam()
                walletTicketParam.addProperty("token", CommonUtility.getAuth())
                walletTicketParam.addProperty("uniqueId", System.currentTimeMillis())
                walletTicketParam.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, ""))
                walletTicketParam.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", ""))
                walletTicketParam.addProperty("lang", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
                walletTicketParam.addProperty("mode", "APP")

                val payload = JsonObject()
                payload.addProperty ("prdId", serviceName)
                payload.addProperty ("udf1", action.split("|")[2])
                payload.addProperty ("txnId", walletHistory.transactionId)
                payload.addProperty ("reqSource", action.split("|")[4])
                walletTicketParam.add("payload", payload)
                walletHistoryViewModel.walletTicketCreateRequest(walletTicketParam)
            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Asks for the current state of the row identified by mTransactionId under this service. The
     * walletHIstoryUpdateRequest observer applies the answer by replacing the row at mPosition. It
     * is called when the self care page returns and when the ticket success dialog's Proceed
     * button is tapped.
     */
    private fun fetchResultOnTransId() {
        try {
            val walletHistoryUpdateParam = CommonUtility.commonParam()
            walletHistoryUpdateParam.addProperty("token", CommonUtility.getAuth())
            walletHistoryUpdateParam.addProperty("uniqueId", System.currentTimeMillis())
            walletHistoryUpdateParam.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, ""))
            walletHistoryUpdateParam.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", ""))
            walletHistoryUpdateParam.addProperty("lang", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
            walletHistoryUpdateParam.addProperty("mode", "APP")

            val payload1 = JsonObject()
            payload1.addProperty ("prdId", serviceName)
            payload1.addProperty ("txnId", mTransactionId)
            walletHistoryUpdateParam.add("payload", payload1)

            walletHistoryViewModel.walletHIstoryUpdateRequest(walletHistoryUpdateParam)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Attaches two observers: the self care session observer, which opens the web page on success,
     * and the ticket status observer, which updates the row at mPosition. Both show the
     * framelayout overlay on any value and hide it once handled. Unlike the history observers,
     * neither checks apiCalled.
     */
    private fun analyseCreateSession() {

        try {
            walletHistoryViewModel.selfCareViewModel.observe(viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    newHistoryFragmentBinding.framelayout.visibility = View.VISIBLE
                }
                if (response == null) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(
                            R.string.error
                        ),
                        MudraApplication.getAppContext().resources.getString(
                            R.string.something_wrong
                        )
                    )
                    newHistoryFragmentBinding.framelayout.visibility = View.GONE
                } else if (response.status == Status.ERROR) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(
                            R.string.timeout_error_title
                        ),
                        response.message.toString()
                    )

                    newHistoryFragmentBinding.framelayout.visibility = View.GONE
                } else {

                    try {
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE

                        if (response.data != null) {

                            val carouselResponse = response.data as SelfcareCreateSessionResponse
                            if (carouselResponse.responseStatus != null && carouselResponse.responseStatus.equals("S", true)) {

                                // The web page gets aggUrl and token from the payload and is
                                // started with request code 2020, which onActivityResult matches.
                                val selfCareIntent = Intent(mContext, SelfcareWebActivity::class.java)
                                selfCareIntent.putExtra("url", carouselResponse.payload!!.aggUrl)
                                selfCareIntent.putExtra("token", carouselResponse.payload!!.token)
                                selfCareIntent.putExtra("title", "Self care")
                                startActivityForResult(selfCareIntent, 2020)

                            } else {
                                if (carouselResponse.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                    logoutUser()
                                } else {
                                    showAlertDialog(
                                        this,
                                        "",
                                        carouselResponse.responseDescription
                                    )
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                }
            })
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            walletHistoryViewModel.ticketStatus.observe(viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    newHistoryFragmentBinding.framelayout.visibility = View.VISIBLE
                }
                if (response == null) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(
                            R.string.error
                        ),
                        MudraApplication.getAppContext().resources.getString(
                            R.string.something_wrong
                        )
                    )
                    newHistoryFragmentBinding.framelayout.visibility = View.GONE
                } else if (response.status == Status.ERROR) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(
                            R.string.timeout_error_title
                        ),
                        response.message.toString()
                    )
                    newHistoryFragmentBinding.framelayout.visibility = View.GONE
                } else {

                    try {
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE

                        if (response.data != null) {
                            val statusCheckResponse = response.data as StatusCheckResponse
                            if (statusCheckResponse.responseStatus != null && statusCheckResponse.responseStatus.equals("S", true)) {

                                if (transactonAdapter != null) {
                                    // updateItem receives the status payload and mPosition, the
                                    // row chosen by the last row action.
                                    transactonAdapter?.updateItem(statusCheckResponse.payload, mPosition)
                                }

                            } else {
                                if (statusCheckResponse.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                    logoutUser()
                                } else {
                                    showAlertDialog(
                                        this,
                                        "",
                                        statusCheckResponse.responseDescription
                                    )
                                }
                            }

                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                }
            })
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    /**
     * Only request code 2020, the self care page, is handled. If a row was chosen, its state is
     * fetched again, and the walletHIstoryUpdateRequest observer applies the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2020) {
            // Hit the state api and update the card
            try {
                if (mPosition != -1) {
                    transactonAdapter?.getItemAtPosition(mPosition)
                    fetchResultOnTransId()
                }
            } catch (ex: Exception) {
                // Can ignore this
            }
        }
    }

    /**
     * Shows countBadge as text when it is positive. Zero or a negative count hides the badge, so
     * extra decrements from clearing filters are never displayed.
     */
    private fun setCountBadge() {
        try {
            if (countBadge > 0) {
                newHistoryFragmentBinding.tvBadge.visibility = View.VISIBLE
                newHistoryFragmentBinding.tvBadge.text = "" + countBadge
            } else {
                newHistoryFragmentBinding.tvBadge.visibility = View.GONE
            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }


    /**
     * Runs when the host reports a visibility change. Becoming visible calls
     * callingApiWhenVisibleFragment only until a response with data has arrived (isExecutePaid),
     * so the tab loads on first view and is not reloaded when the user returns to it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if(isVisibleToUser){

            try {
                if(!isExecutePaid){

                    callingApiWhenVisibleFragment()

                }

            } catch (ex: Exception) {

                Crashlytics.logException(ex)
            }
        }

    }

    /**
     * Records the screen name and marks the tab loaded. For tabs other than position 0 it performs
     * the same first load as onCreateView, and for every tab it then attaches the ticket-create
     * and history-update observers. recordNumber decides which loader displayProgressbar shows.
     */
    fun callingApiWhenVisibleFragment() {

        try {

            try {
                MudraApplication.setScreenName(activity, EMPNewHistoryFragment::class.java.simpleName, EMPNewHistoryFragment::class.java.simpleName)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

            isLoaded=true

            // Position 0 skips the load because onCreateView already started its load and attached
            // its load observers. Running the load again for it would send a second request and
            // attach a second set of observers.
            if (position!=0) {

                displayProgressbar()
                if (serviceName.equals("Wallet", true)) {
                    triggerWalletHistoryApi()
                } else {
                    // Unlike the load in onCreateView, this one passes the stored dates instead of
                    // empty strings.
                    triggerWalletServiceHistoryApi(fromDate, toDate, recordNumber)
                }

                try {
                    MudraApplication.setGoogleEvent("${javaClass.simpleName} $serviceName Service Opened",
                        "Service Opened", "Service Opened")
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }

                try {
                    analyseCreateSession()
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }


            }

                try {
                    // The ticket-create and history-update observers are registered here for every
                    // tab; onCreateView calls this method for the tab at position 0.
                    walletHistoryViewModel.walletTicketCreateRequest.observe(viewLifecycleOwner, Observer { response ->


                        if (response == null) {
                            showAlertDialog(
                                this,
                                MudraApplication.getAppContext().resources.getString(
                                    R.string.error
                                ),
                                MudraApplication.getAppContext().resources.getString(
                                    R.string.something_wrong
                                )
                            )
                            mllView?.visibility = View.VISIBLE
                            mProgressBar?.visibility = View.GONE

                        } else if (response.status == Status.ERROR) {
                            showAlertDialog(
                                this,
                                MudraApplication.getAppContext().resources.getString(
                                    R.string.timeout_error_title
                                ),
                                response.message.toString()
                            )
                            mllView?.visibility = View.VISIBLE
                            mProgressBar?.visibility = View.GONE

                        } else {
                            if (response.data != null) {

                                val carouselResponse = response.data as WalletRaiseComplaintResponse
                                // A response without rs is handled as a failure.
                                if (carouselResponse.rs?.equals("S", true) == true) {
                                    try {
                                        // On success, a custom dialog shows the payload's title
                                        // and description as HTML. The row's progress bar stays
                                        // until Proceed is tapped, which dismisses the dialog and
                                        // refreshes the row through fetchResultOnTransId.
                                        val builder = AlertDialog.Builder(mContext)
                                        builder.setCancelable(true)
                                        val dialogView = layoutInflater.inflate(R.layout.repair_sucess_dialog, null)
                                        builder.setView(dialogView)
                                        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
                                        val ivImage = dialogView.findViewById<ImageView>(R.id.ivImage)
                                        val tvDesc = dialogView.findViewById<TextView>(R.id.tvDesc)
                                        val btnProceed = dialogView.findViewById<Button>(R.id.btnProceed)
                                        val alertDialog = builder.create()
                                        alertDialog.window?.setBackgroundDrawable(
                                            ColorDrawable(Color.TRANSPARENT)
                                        )
                                        val wmlp = alertDialog.window?.attributes
                                        wmlp?.windowAnimations = R.style.DialogAnimation
                                        ivImage.setImageResource(R.drawable.success_gtick)
                                        btnProceed.setOnClickListener {
                                            alertDialog.dismiss()
                                            fetchResultOnTransId()

                                        }

                                        try {
                                            tvTitle.text = Html.fromHtml(carouselResponse.payload?.title)
                                            tvDesc.text = Html.fromHtml(carouselResponse.payload?.desc)
                                        } catch (ex: Exception) {
                                            Crashlytics.logException(ex)
                                        }
                                        try {
                                            alertDialog.show()
                                        } catch (ex: Exception) {
                                            Crashlytics.logException(ex)
                                        }
                                    } catch (ex: Exception) {
                                        Crashlytics.logException(ex)
                                    }
                                } else {

                                    // A failed ticket restores the row's content view, hides its
                                    // progress bar and shows rd.
                                    mllView?.visibility = View.VISIBLE
                                    mProgressBar?.visibility = View.GONE
                                    showAlertDialog(
                                        this, "",
                                        carouselResponse.rd
                                    )
                                }
                            }
                        }
                    })
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }

                try {
                    walletHistoryViewModel.walletHIstoryUpdateRequest.observe(viewLifecycleOwner, Observer { response ->
                        if (response == null) {
                            showAlertDialog(
                                this,
                                MudraApplication.getAppContext().resources.getString(
                                    R.string.error
                                ),
                                MudraApplication.getAppContext().resources.getString(
                                    R.string.something_wrong
                                )
                            )
                            mllView?.visibility = View.VISIBLE
                            mProgressBar?.visibility = View.GONE

                        } else if (response.status == Status.ERROR) {
                            showAlertDialog(
                                this,
                                MudraApplication.getAppContext().resources.getString(
                                    R.string.timeout_error_title
                                ),
                                response.message.toString()
                            )
                            mllView?.visibility = View.VISIBLE
                            mProgressBar?.visibility = View.GONE

                        } else {
                            if (response.data != null) {
                                // Any response with data restores the row's views first, whether
                                // or not it succeeded.
                                mllView?.visibility = View.VISIBLE
                                mProgressBar?.visibility = View.GONE
                                val viewComplaintResponse = response.data as WalletHistoryUpdateResponse
                                // The row at mPosition is updated only when the server returns
                                // an item.
                                if (viewComplaintResponse.rs?.equals("S", true) == true) {
                                    if (transactonAdapter != null) {
                                        viewComplaintResponse.payload?.item?.let { transactonAdapter?.updateItemInHistory(it, mPosition) }
                                    }
                                } else {
                                    showAlertDialog(
                                        this,
                                        "",
                                        viewComplaintResponse.rd
                                    )
                                }
                            }
                        }
                    })
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }

        } catch (ex: Exception) {

            Crashlytics.logException(ex)
        }

    }
    /**
     * Has an empty body, so this callback has no effect on this tab.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun downloadStatement(
        recordListResponse: RecordListResponse,
        position: Int,
        downloadItemViewBinding: DownloadItemViewBinding
    ) {
    }

    /**
     * Has an empty body, so this callback has no effect on this tab.
     */
    override fun onFilterHistoryListener(filterCode: String, filterModel: FileFormat) {
    }


    /**
     * Requests fresh data for one row. Setting updateOnly and mPosition makes the
     * fetchWalletViewModel observer replace that row with the first returned item, or remove it if
     * none come back, without changing paging. The caller supplies the dates, offset and filters,
     * so the stored ones are not used. The observer must already be attached, which
     * triggerWalletServiceHistoryApi does.
     */
    fun fetchServiceWalletHistory(
        serviceName: String,
        fromDate: String,
        toDate: String,
        recordNumber: Int,
        filterArray: JsonArray,
        isUpdateOnly: Boolean,
        position: Int,
    )
    {
        this.mPosition = position
        this.apiCalled = true
        this.updateOnly = isUpdateOnly
        if (isAOBEmployee()) {
            walletHistoryViewModel.fetchEMPServiceWalletHistory(
                serviceName, fromDate, toDate,
                recordNumber, filterArray,
                getAOBHeaders()
            )
        } else {
            walletHistoryViewModel.fetchServiceWalletHistory(
                serviceName,
                fromDate,
                toDate,
                recordNumber,
                filterArray
            )
        }
    }

    /**
     * Builds request headers from the common custom headers. asscId is the AOB employee
     * association id for employees or the stored client_id otherwise, and clientType and token
     * follow the same choice. mode is "APP", and the bcAgentId and clientId keys are dropped. If a
     * step throws, such as a null token at !!, the catch logs it and the map is returned with only
     * the earlier steps applied.
     */
    fun getAOBHeaders() : HashMap<String, String> {
        var headerParam = java.util.HashMap<String, String>()
        headerParam = CommonUtility.getCustomHeaderParams(mContext)
        try {
            val id = if (isAOBEmployee()) {
                aobEmployeeAssociteId()
            } else {
                defaultPrefInstance()?.getString("client_id", "") ?: ""

            }
            headerParam["asscId"] = id
            headerParam["clientType"] = if (isAOBEmployee()) AOB_CLIENT_TYPE_EMPLOYEE else AOB_CLIENT_TYPE_DISTRIBUTOR

            val token = if (isAOBEmployee()) aobEmployeeToken() else CommonUtility.getAuth()
            headerParam["token"] = token!!
            headerParam["mode"] = "APP"
            headerParam.remove("bcAgentId")
            headerParam.remove("clientId")

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        return headerParam
    }

    /**
     * Clears the list before the request so the response fills an empty list. Pass recordNumber 0
     * for a fresh query. The given dates are also stored, so later scroll paging uses the same
     * range.
     */
    fun triggerHistory(
        fromDate: String,
        toDate: String,
        recordNumber: Int,
    )
    {
        transactonAdapter?.clearAll()
        this.recordNumber = recordNumber
        this.fromDate = fromDate
        this.toDate = toDate
        // No loader is shown on this path. The response is applied by the fetchWalletViewModel
        // observer, so this relies on triggerWalletServiceHistoryApi having run for the current
        // view.
        apiCalled = true
        if (isAOBEmployee()) {
            walletHistoryViewModel.fetchEMPServiceWalletHistory(
                serviceName, fromDate, toDate,
                recordNumber, filterArray,
                getAOBHeaders()
            )
        } else {
            walletHistoryViewModel.fetchServiceWalletHistory(
                serviceName,
                fromDate,
                toDate,
                recordNumber,
                filterArray
            )
        }
    }


    /**
     * needRefresh is shared by every instance; setting it makes the next instance to reach
     * onResume reload from offset 0.
     */
    companion object {
        var needRefresh = false

        /**
         * Packs serviceName and position into the arguments bundle under the keys that
         * onCreateView reads back.
         */
        @JvmStatic
        fun getInstance(serviceName: String, position: Int): Fragment {
            val bundle = Bundle()
            bundle.putString("serviceName", serviceName)
            bundle.putInt("position", position)
            val empNewHistoryFragment: Fragment = EMPNewHistoryFragment()
            empNewHistoryFragment.arguments = bundle
            return empNewHistoryFragment
        }
    }
}
