/*
 * Shows one service's transaction history as a paged list inside a tab, with filter chips, an
 * active-filter badge, optional earnings and offer banners, and per-row actions for raising
 * tickets, complaints and queries. The host builds it through getInstance; setMenuVisibility then
 * calls callingApiWhenVisibleFragment, which starts the first fetch and registers observers on
 * WalletHistoryViewModel LiveData. "Wallet" and "Business Wallet" go through fetchWalletHistory
 * and fetchViewModel, and every other service goes through fetchServiceWalletHistory and
 * fetchWalletViewModel. The shared fields recordNumber, isEof, isLoading and apiCalled control
 * paging: scrolling to the bottom requests the next page from offset recordNumber, and each filter
 * change clears the adapter and restarts at 0. mPosition and mTransactionId link a row action to
 * the later response that refreshes that row.
 */
package spice.mudra.upipos.fragment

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
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.DownloadItemViewBinding
import `in`.calnoria.databinding.NewHistoryFragmentBinding

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.activity.SelfcareWebActivity
import spice.mudra.adapter.NewTransactionHistoryAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.devicerepair.response.WalletRaiseComplaintResponse
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.model.EarningRedirectModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.ItemOffsetDecoration
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.getStatusColorCode
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.preCampaignBanner
import spice.mudra.utils.serviceOfferDisplay
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.wallethistorynew.activity.DownloadTransactionActivity
import spice.mudra.wallethistorynew.activity.NewHistoryActivty
import spice.mudra.wallethistorynew.activity.WalletSummary
import spice.mudra.wallethistorynew.adapter.TransactionFIlterAdapter
import spice.mudra.wallethistorynew.fragment.BsRaiseRqueryRequest
import spice.mudra.wallethistorynew.fragment.DateFilterDialog
import spice.mudra.wallethistorynew.fragment.EditTextFilterDialog
import spice.mudra.wallethistorynew.fragment.FilterDialog
import spice.mudra.wallethistorynew.fragment.RadioFilterDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.FileFormat
import spice.mudra.wallethistorynew.responses.FilterModel
import spice.mudra.wallethistorynew.responses.FilterResponse
import spice.mudra.wallethistorynew.responses.NetworkIssueListing
import spice.mudra.wallethistorynew.responses.NetworkRaiseQuery
import spice.mudra.wallethistorynew.responses.RecordListResponse
import spice.mudra.wallethistorynew.responses.SelfcareCreateSessionResponse
import spice.mudra.wallethistorynew.responses.StatusCheckResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryList
import spice.mudra.wallethistorynew.responses.WalletHistoryModel
import spice.mudra.wallethistorynew.responses.WalletHistoryUpdateResponse
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

/**
 * Acts as the callback target for four sources: filter chip taps (onFilterListener), filter dialog
 * results (onDialogClick), row actions from NewTransactionHistoryAdapter (onTicketRaise,
 * onRaiseQuery, onRaiseComplaint) and the campaign banner item click.
 */
open class NewHistoryFragmentQr : Fragment(), FilterHistoryClick, DialogClickListener, NewTransactionHistoryAdapter.RaiseComplaintInterface, AddaPollCallBack {

    /**
     * Assigned in onCreateView; any method that reads it before then throws
     * UninitializedPropertyAccessException, which most callers here catch and log.
     */
    lateinit var newHistoryFragmentBinding: NewHistoryFragmentBinding
    /**
     * Obtained in onCreateView with this fragment as the ViewModel owner, so all fetch requests
     * and the LiveData observed below belong to this one tab.
     */
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    /**
     * Built in onCreateView over walletHistoryList; pages are appended and single rows are
     * replaced or removed through its methods, keyed by adapter position.
     */
    lateinit var transactonAdapter: NewTransactionHistoryAdapter
    lateinit var filterAdapter: TransactionFIlterAdapter

    /**
     * Handed to the adapter constructor; new rows reach the screen through
     * transactonAdapter.addValuesToList rather than by adding to this list here.
     */
    var walletHistoryList: ArrayList<WalletHistoryList> = arrayListOf()
    /**
     * Filter chips for this service: the enabled entries from the stored filter config, plus a
     * download chip when the config enables downloads.
     */
    var filterListArray: ArrayList<FilterModel> = ArrayList()
    /**
     * showflag and hideFlag record whether the FAB is currently shown or hidden, so each slide
     * animation runs only once per change of scroll direction.
     */
    var showflag = true
    var hideFlag = false
    /**
     * When true, the next service-history response replaces or removes the row at mPosition
     * instead of appending a page; the response handler resets it to false.
     */
    var updateOnly = false
    /**
     * Blocks scroll paging while a page request is in flight; set true by the scroll listener,
     * reset 1000 ms after a data response or immediately on an error response.
     */
    var isLoading = false
    /**
     * Starts true, so scroll paging stays off until a successful response reports eof as false.
     */
    var isEof = true
    var isLoaded = false
    /**
     * Tab position read from the arguments; 0 selects the branch of callingApiWhenVisibleFragment
     * that loads with empty dates and registers no ticket observers.
     */
    var position = 0
    /**
     * toDate and fromDate hold the date filter range taken from a "from|to" dialog value; both
     * empty means no date filter, and removing the date chip empties them again.
     */
    var toDate: String = ""
    var fromDate: String = ""
    /**
     * mProgressBar and mllView are row views handed over by onTicketRaise; the ticket and update
     * observers show mllView and hide mProgressBar again once a response settles.
     */
    var mProgressBar: ProgressBar? = null
    /**
     * Offset sent with each fetch. After a page is appended it becomes the adapter's item count; 0
     * means a fresh list, which displayEmptyView and displayProgressbar branch on.
     */
    var recordNumber = 0
    /**
     * Product name from the arguments. Case-insensitive "Wallet" or "Business Wallet" selects the
     * wallet endpoint, and "WALLET UPLOAD" turns on the query refresh in onStart.
     */
    var serviceName: String = ""
    /**
     * Optional "sendermobile" argument; when non-empty, onCreateView applies it as a numeric
     * filter with index "2".
     */
    var sendermobile: String = ""
    lateinit var mContext: Context
    /**
     * Number of active filters shown in tvBadge. It is seeded from preselected chips, raised in
     * onDialogClick and lowered when a chip is removed.
     */
    var countBadge = 0
    /**
     * reportId of the filter config entry that matches serviceName; passed along with download
     * requests.
     */
    var recordId = ""
    /**
     * Layout manager of recTransaction; the scroll listener reads its child count, item count and
     * first visible position to decide when to page.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    var mllView: LinearLayout? = null
    /**
     * Set true once any history response with data arrives; setMenuVisibility then stops calling
     * callingApiWhenVisibleFragment again when the tab becomes visible.
     */
    var isExecutePaid: Boolean = false
    /**
     * Filter criteria sent with every fetch, as objects {"key": filterIndex, "value":
     * filterValue}. onDialogClick overwrites an existing key rather than adding a second entry, so
     * each key appears at most once.
     */
    var filterArray = JsonArray()
    /**
     * Action string from onRaiseQuery, handed to the raise-query sheet once the issue list
     * arrives.
     */
    private var mActionRQ: String = ""
    /**
     * Adapter position of the row last acted on; -1 until a row action occurs, and
     * onActivityResult skips its refresh while it is still -1.
     */
    var mPosition: Int = -1
    /**
     * Transaction id of the row last acted on through onTicketRaise or onRaiseQuery;
     * fetchResultOnTransId sends it as txnId.
     */
    var mTransactionId: String = ""

    /**
     * Both history observers ignore values while this is false, so LiveData values that arrive
     * with no request pending from this fragment change nothing. It is set true before each fetch
     * and cleared after a data or error response.
     */
    var apiCalled = false

    companion object {

        /**
         * needToUpdateQuery, qSt and qPs are shared by every instance. onStart of a "WALLET
         * UPLOAD" fragment applies status qSt to row qPs when needToUpdateQuery is non-null, then
         * clears all three. This class only reads and clears them.
         */
        var needToUpdateQuery: Boolean? = null
        var qSt: String? = null
        var qPs: Int? = null

        @JvmStatic
        fun getInstance(serviceName: String, position: Int): Fragment {
            val bundle = Bundle().apply {
                putString("serviceName", serviceName)
                putInt("position", position)
            }
            return NewHistoryFragmentQr().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Handles the issue-list response for a raise-query action. If rs equals RESPONSE_S or
     * RESPONSE_SU, it opens the BsRaiseRqueryRequest sheet with mActionRQ and the non-null query
     * entries. Any other rs goes to failureCaseHandler, with empty strings standing in for a null
     * rc or rd.
     */
    private val issueListObserver = Observer<Resource<NetworkIssueListing>> {
        when (it.status) {
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }

            Status.SUCCESS -> {
                (it.data as? NetworkIssueListing)?.let {
                    val resBody: NetworkIssueListing? = it as? NetworkIssueListing
                    if (resBody?.rs == DmtConstants.RESPONSE_S || resBody?.rs == DmtConstants.RESPONSE_SU) {
                        // Callback handed to the raise-query sheet
                        val filterReject = FilterRejectCallback(this)
                        BsRaiseRqueryRequest.newInstance(mActionRQ, resBody?.payload?.queryDataList?.filterNotNull(), filterReject).show(
                            parentFragmentManager,
                            "RaiseQueryRequest"
                        )
                    } else {
                        failureCaseHandler(this, resBody?.rc ?: "", resBody?.rd ?: "")
                    }
                }
            }

            else -> {}
        }

        // Stores the status on the binding for the layout; a null status shows the something-wrong
        // alert and stores null instead.
        newHistoryFragmentBinding.resource = it.status ?: run {
            somethingWrongAlert(this)
            null
        }

    }

    /**
     * Handles the raise-query submission. A success rs shows the confirmation dialog, whose button
     * updates row mPosition; any other rs goes to failureCaseHandler.
     */
    private val raiseQueryObserver = Observer<Resource<NetworkRaiseQuery>> {
        when (it.status) {
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }

            Status.SUCCESS -> {
                (it.data as? NetworkRaiseQuery)?.let {
                    val resBody: NetworkRaiseQuery? = it as? NetworkRaiseQuery
                    if (resBody?.rs == DmtConstants.RESPONSE_S
                        || resBody?.rs == DmtConstants.RESPONSE_SU) {
                        showQueryRaisedSuccessDialog(resBody)
                    } else {
                        failureCaseHandler(this, resBody?.rc ?: "", resBody?.rd ?: "")
                    }
                }
            }

            else -> {}
        }

        newHistoryFragmentBinding.resource = it.status ?: run {
            somethingWrongAlert(this)
            null
        }

    }

    /**
     * Runs the first load for this tab and wires its observers. Tabs with position other than 0
     * use the stored date range and also observe ticket-create and row-update results. Tab 0 loads
     * with empty dates and skips those two observers. Both paths register the self-care and
     * ticket-status observers through analyseCreateSession.
     */
    fun callingApiWhenVisibleFragment() {
        try {
            MudraApplication.setScreenName(activity, NewHistoryFragmentQr::class.java.simpleName, NewHistoryFragmentQr::class.java.simpleName)
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
                return
            }
        }

        try {
            // Marks the tab as loaded before the fetch starts.
            isLoaded = true
            if (this.position != 0) {
                // Shows a loader chosen by recordNumber: the bottom progress bar when rows exist,
                // otherwise the full-screen frame.
                displayProgressbar()
                if (serviceName.equals("Wallet", true) || serviceName.equals("Business Wallet", true)) {
                    triggerWalletHistoryApi()
                } else {
                    // The current recordNumber is passed in, and triggerWalletServiceHistoryApi
                    // writes it back to this.recordNumber before requesting.
                    triggerWalletServiceHistoryApi(fromDate, toDate, recordNumber)
                }
                try {
                    MudraApplication.setGoogleEvent("${NewHistoryFragmentQr::class.java.simpleName} $serviceName Service Opened", "Service Opened", "Service Opened")
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    analyseCreateSession()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // Handles the ticket-create result from onTicketRaise. On rs "S" it shows a
                    // success dialog while the row stays in its loading state; Proceed then calls
                    // fetchResultOnTransId so the update observer below refreshes row mPosition.
                    // Null, error and non-"S" results restore the row views and show an alert.
                    walletHistoryViewModel.walletTicketCreateRequest.observe(viewLifecycleOwner, Observer {
                        when {
                            it == null -> {
                                showAlertDialog(this,
                                    MudraApplication.getAppContext().resources.getString(R.string.error),
                                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                                mllView?.visibility = View.VISIBLE
                                mProgressBar?.visibility = View.GONE
                                return@Observer
                            }

                            it.status == Status.ERROR -> {
                                showAlertDialog(this,
                                    MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                                    it.message.toString())
                                mllView?.visibility = View.VISIBLE
                                mProgressBar?.visibility = View.GONE
                                return@Observer
                            }

                            it.data != null -> {
                                val response = it.data as WalletRaiseComplaintResponse
                                if (response.rs?.equals("S", true)!!) {
                                    try {
                                        val builder = AlertDialog.Builder(mContext)
                                        builder.setCancelable(true)
                                        val inflater = layoutInflater
                                        val dialogLayout = inflater.inflate(R.layout.repair_sucess_dialog, null)
                                        builder.setView(dialogLayout)
                                        val tvTitle = dialogLayout.findViewById<View>(R.id.tvTitle) as TextView
                                        val ivImage = dialogLayout.findViewById<View>(R.id.ivImage) as ImageView
                                        val tvDesc = dialogLayout.findViewById<View>(R.id.tvDesc) as TextView
                                        val btnProceed = dialogLayout.findViewById<View>(R.id.btnProceed) as Button
                                        val alertDialog = builder.create()
                                        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        // A transparent window background lets the layout's own
                                        // shape show, and DialogAnimation sets the enter and exit
                                        // transitions.
                                        alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                                        ivImage.setImageResource(R.drawable.success_gtick)
                                        btnProceed.setOnClickListener {
                                            alertDialog.dismiss()
                                            fetchResultOnTransId()
                                        }
                                        try {
                                            // Title and description arrive as HTML markup and are
                                            // rendered with Html.fromHtml; a failure here is
                                            // logged, and the dialog is still shown with the
                                            // layout's default text.
                                            tvTitle.text = Html.fromHtml(response.payload?.title)
                                            tvDesc.text = Html.fromHtml(response.payload?.desc)
                                        } catch (ex: Exception) {
                                            Crashlytics.logException(ex)
                                        }
                                        try {
                                            alertDialog.show()
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                } else {
                                    mllView?.visibility = View.VISIBLE
                                    mProgressBar?.visibility = View.GONE
                                    showAlertDialog(this, "", response.rd)
                                    return@Observer
                                }
                            }

                            else -> {
                                return@Observer
                            }
                        }
                    })
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // Handles the row refresh requested by fetchResultOnTransId. Any data response
                    // first restores the row views; rs "S" then replaces row mPosition with
                    // payload.item through updateItemInHistory, and any other rs shows rd.
                    walletHistoryViewModel.walletHIstoryUpdateRequest.observe(viewLifecycleOwner, Observer {
                        when {
                            it == null -> {
                                showAlertDialog(this,
                                    MudraApplication.getAppContext().resources.getString(R.string.error),
                                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                                mllView?.visibility = View.VISIBLE
                                mProgressBar?.visibility = View.GONE
                                return@Observer
                            }

                            it.status == Status.ERROR -> {
                                showAlertDialog(this,
                                    MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                                    it.message.toString())
                                mllView?.visibility = View.VISIBLE
                                mProgressBar?.visibility = View.GONE
                                return@Observer
                            }

                            it.data != null -> {
                                mllView?.visibility = View.VISIBLE
                                mProgressBar?.visibility = View.GONE
                                val response = it.data as WalletHistoryUpdateResponse
                                if (response.rs?.equals("S", true)!!) {
                                    transactonAdapter.updateItemInHistory(response.payload?.item!!, mPosition)
                                } else {
                                    showAlertDialog(this, "", response.rd)
                                    return@Observer
                                }
                            }

                            else -> {
                                return@Observer
                            }
                        }
                    })
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            } else if (this.position == 0) {
                // Tab 0 reloads without a date range, whatever fromDate and toDate currently hold.
                isLoaded = true
                if (isLoaded) {
                    displayProgressbar()
                    if (serviceName.equals("Wallet", true) || serviceName.equals("Business Wallet", true)) {
                        triggerWalletHistoryApi()
                    } else {
                        triggerWalletServiceHistoryApi("", "", recordNumber)
                    }
                    try {
                        MudraApplication.setGoogleEvent("${NewHistoryFragmentQr::class.java.simpleName} $serviceName Service Opened", "Service Opened", "Service Opened")
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        analyseCreateSession()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Observes the two self-care results. On a session response with responseStatus "S", it opens
     * SelfcareWebActivity with the returned URL and token under request code 2020. On a
     * ticket-status response with "S", it updates row mPosition in place. In both,
     * LOGOUT_RESPONSE_CODE logs the user out, other codes show responseDescription, and every
     * handled branch hides framelayout.
     */
    private fun analyseCreateSession() {
        try {
            walletHistoryViewModel.selfCareViewModel.observe(viewLifecycleOwner, Observer {
                when {
                    it != null -> newHistoryFragmentBinding.framelayout.visibility = View.VISIBLE
                }
                when {
                    it == null -> {
                        showAlertDialog(this,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE
                    }

                    it.status == Status.ERROR -> {
                        showAlertDialog(this,
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it.message.toString())
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE
                    }

                    else -> {
                        try {
                            newHistoryFragmentBinding.framelayout.visibility = View.GONE
                            if (it.data != null) {
                                val response = it.data as SelfcareCreateSessionResponse
                                if (response.responseStatus != null && response.responseStatus.equals("S", true)) {
                                    val intent = Intent(mContext, SelfcareWebActivity::class.java)
                                    intent.putExtra("url", response.payload!!.aggUrl)
                                    intent.putExtra("token", response.payload!!.token)
                                    intent.putExtra("title", "Self care")
                                    // Request code 2020 is the one onActivityResult checks to
                                    // refresh row mPosition after the self-care screen returns.
                                    startActivityForResult(intent,2020)
                                } else if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                    logoutUser()
                                } else {
                                    showAlertDialog(this, "", response.responseDescription)
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                            Crashlytics.logException(ex)
                        }
                    }
                }
            })
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }

        try {
            // Ticket-status responses refresh only the row at mPosition, so mPosition must still
            // point at the row that started the request.
            walletHistoryViewModel.ticketStatus.observe(viewLifecycleOwner, Observer {
                when {
                    it != null -> newHistoryFragmentBinding.framelayout.visibility = View.VISIBLE
                }
                when {
                    it == null -> {
                        showAlertDialog(this,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE
                    }

                    it.status == Status.ERROR -> {
                        showAlertDialog(this,
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it.message.toString())
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE
                    }

                    else -> {
                        try {
                            newHistoryFragmentBinding.framelayout.visibility = View.GONE
                            if (it.data != null) {
                                val response = it.data as StatusCheckResponse
                                if (response.responseStatus != null && response.responseStatus.equals("S", true)) {
                                    transactonAdapter.updateItem(response.payload, mPosition)
                                } else if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                    logoutUser()
                                } else {
                                    showAlertDialog(this, "", response.responseDescription)
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                            Crashlytics.logException(ex)
                        }
                    }
                }
            })
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Settles the list after a response. With recordNumber 0 it shows the empty view, for example
     * when the first page returned no rows. Otherwise the list stays, for example when a later
     * page comes back empty while recordNumber is still 20.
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
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Chooses the loader by offset: recordNumber 5 shows the small bottom progress bar for paging,
     * while 0, as after any filter change, shows the full-screen framelayout instead.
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

        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Builds the common request body (commonParam plus token, a millisecond uniqueId, agent and
     * client ids from preferences, upper-cased language with ENG_PREF as default, mode "APP") with
     * payload prdId=serviceName and txnId=mTransactionId. The reply lands in the
     * walletHIstoryUpdateRequest observer, which is registered only on the non-zero position path
     * of callingApiWhenVisibleFragment.
     */
    private fun fetchResultOnTransId() {
        try {
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("uniqueId", System.currentTimeMillis())
            jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", ""))
            jsonObject.addProperty("lang", (PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANG_PREF, Constants.ENG_PREF))!!.uppercase())
            jsonObject.addProperty("mode", "APP")
            val payLoad = JsonObject()
            payLoad.addProperty("prdId", serviceName)
            payLoad.addProperty("txnId", mTransactionId)
            jsonObject.add("payload", payLoad)

            walletHistoryViewModel.walletHIstoryUpdateRequest(jsonObject)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun isFromUploadWallet(): Boolean {
        // Case-insensitive, so "wallet upload" also matches; onStart uses this to decide whether
        // to apply the shared query status.
        return serviceName.equals("WALLET UPLOAD", true)
    }

    private fun logoutUser() {
        logoutWithClearTask(this)
    }

    private fun showOffers() {
        try {
            // campaignFlag "Y" selects the two-slot campaign banner with know-more links; the
            // default "N", or any other value, selects the three-slot service offer display.
            if ("Y" == defPref(this).getString("campaignFlag", "N")) {
                preCampaignBanner("spiceHistory_offers", requireActivity().localClassName, mContext, "", newHistoryFragmentBinding.offerServices
                    , newHistoryFragmentBinding.serviceOfferOne
                    , newHistoryFragmentBinding.offerTxtOne
                    , newHistoryFragmentBinding.offerKnowMore
                    , newHistoryFragmentBinding.serviceOfferTwo
                    , newHistoryFragmentBinding.offerTxtTwo
                    , newHistoryFragmentBinding.offerKnowMoreTwo
                    , this)
            } else {
                serviceOfferDisplay("spiceHistory_offers", requireActivity().localClassName, mContext, "", newHistoryFragmentBinding.offerServices, newHistoryFragmentBinding.serviceOfferOne,
                        newHistoryFragmentBinding.serviceOfferTwo, newHistoryFragmentBinding.serviceOfferThree,
                        newHistoryFragmentBinding.offerTxtOne, newHistoryFragmentBinding.offerTxtTwo, newHistoryFragmentBinding.offerTxtThree
                )
            }
        } catch (exe: Exception) {
            Crashlytics.logException(exe)
        }

    }

    /**
     * Shows a non-cancelable confirmation for a raised query, with ticket id, query text and a
     * status coloured by getStatusColorCode. Its button writes the status into row mPosition,
     * using an empty string when none came back, and dismisses. A null resData leaves the layout's
     * default text but the button still works.
     */
    private fun showQueryRaisedSuccessDialog(resData: NetworkRaiseQuery?) {
        try {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setCancelable(false)
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_raise_query_status, null)
            builder.setView(dialogLayout)
            val alertDialog = builder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
            //Init xml
            val tvDesc = dialogLayout.findViewById<View>(R.id.tvDesc) as TextView
            val tvTQS = dialogLayout.findViewById<View>(R.id.tvtqs) as TextView
            val btnApply = dialogLayout.findViewById<View>(R.id.btnApply) as TextView
            if (resData != null) {
                //Update text in xml
                tvDesc.text = "Dear Adhikari, your below query is raised successfully. Please check the further status query in care module"
                var tId = resData.payload?.ticketId
                var query = resData.payload?.query
                var statusColor = getStatusColorCode(resData.payload?.queryStatus)
                var s = HtmlCompat.fromHtml(
                    "<b>Ticket ID :</b> $tId<br><b>Query :</b> $query<br><b>Query Status :</b><font color ='$statusColor'> ${resData.payload?.queryStatus}</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )
                tvTQS.text = s
            }
            //Listener
            btnApply.setOnClickListener {
                transactonAdapter.updateNodeForQuery(resData?.payload?.queryStatus ?: "", mPosition)
                alertDialog.dismiss()
            }
            //Show dialog
            try {
                // Guards against showing the same dialog twice.
                if (!alertDialog.isShowing) {
                    alertDialog.show()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Starts a wallet-history request with the current dates, offset and filterArray, then
     * observes fetchViewModel. A successful response updates isEof, appends the rows, moves
     * recordNumber to the new item count and notifies the inserted range. Any data response clears
     * isLoading after a 1000 ms delay and clears apiCalled.
     */
    private fun triggerWalletHistoryApi() {
        try {
            apiCalled = true
            walletHistoryViewModel.fetchWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
            walletHistoryViewModel.fetchViewModel.observe(viewLifecycleOwner, Observer {
                when {
                    // Any non-null value while a request is pending shows the loader that matches
                    // recordNumber.
                    it != null && apiCalled -> displayProgressbar()
                }
                when {
                    it == null && apiCalled -> {
                        showAlertDialog(this,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        newHistoryFragmentBinding.progressBar.visibility = View.GONE
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE
                    }

                    it.status == Status.ERROR && apiCalled -> {
                        showAlertDialog(this,
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it.message.toString())
                        newHistoryFragmentBinding.progressBar.visibility = View.GONE
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE
                        // Clearing isLoading right away on error lets the scroll listener retry
                        // the same page.
                        isLoading = false
                        apiCalled = false
                    }

                    else -> try {
                        if (it.data != null && apiCalled) {
                            // Once data has arrived, setMenuVisibility no longer restarts the load
                            // when the tab becomes visible again.
                            isExecutePaid = true
                            val response = it.data as WalletHistoryModel
                            if (response.responseStatus != null
                                && response.responseStatus.equals("S", true)) {
                                // A missing walletHistoryPayload keeps the previous isEof value.
                                isEof = response.WalletHistoryPayload?.eof ?: isEof
                                if (response.WalletHistoryPayload != null
                                    && response.WalletHistoryPayload.walletHistoryList != null
                                    && response.WalletHistoryPayload.walletHistoryList.size > 0) {
                                    transactonAdapter.addValuesToList(response.WalletHistoryPayload.walletHistoryList)
                                    transactonAdapter.setClickableMessage(response.WalletHistoryPayload.notClickableMsg)
                                    recordNumber = transactonAdapter.itemCount
                                    // Range start is the count before insertion: with 20 rows and
                                    // a page of 10, itemCount becomes 30, the inserted range is
                                    // positions 20 to 29, and the next request asks from offset
                                    // 30.
                                    transactonAdapter.notifyItemRangeInserted(transactonAdapter.itemCount - response.WalletHistoryPayload.walletHistoryList.size, response.WalletHistoryPayload.walletHistoryList.size)
                                }
                                displayEmptyView()
                            } else {
                                // The logout response code shows a dialog whose action calls
                                // logoutUser, which clears the task; other failures show
                                // responseDesc and then settle the empty or list view.
                                if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                    showAlertDialog(this,
                                        "",
                                        resources.getString(R.string.logout_message),
                                        { logoutUser() })
                                } else {
                                    showAlertDialog(this, "", response.responseDesc)
                                }
                                displayEmptyView()
                            }
                            try {
                                val handler = Handler(Looper.getMainLooper())
                                // The 1000 ms delay keeps the scroll listener from firing another
                                // page request while the appended rows are still being laid out.
                                handler.postDelayed({
                                    isLoading = false
                                }, 1000)
                            } catch (e: Exception) {
                                isLoading = false
                                Crashlytics.logException(e)
                            }
                            apiCalled = false
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same flow as triggerWalletHistoryApi, but it uses the service-history endpoint and takes the
     * date range and offset as arguments. When updateOnly is set, the response is applied to the
     * single row mPosition instead of being appended as a page.
     */
    fun triggerWalletServiceHistoryApi(fromDate: String, toDate: String, recordNumber: Int) {
        try {
            this.recordNumber = recordNumber
            apiCalled = true
            walletHistoryViewModel.fetchServiceWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
            walletHistoryViewModel.fetchWalletViewModel.observe(viewLifecycleOwner, Observer {
                when {
                    it != null && apiCalled -> displayProgressbar()
                }
                when {
                    it == null && apiCalled -> {
                        showAlertDialog(this,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        newHistoryFragmentBinding.progressBar.visibility = View.GONE
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE
                    }

                    it.status == Status.ERROR && apiCalled -> {
                        showAlertDialog(this,
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it.message.toString())
                        newHistoryFragmentBinding.progressBar.visibility = View.GONE
                        newHistoryFragmentBinding.framelayout.visibility = View.GONE
                        isLoading = false
                        apiCalled = false
                    }

                    else -> try {
                        if (it.data != null && apiCalled) {
                            isExecutePaid = true
                            val response = it.data as WalletHistoryModel
                            if (response.responseStatus != null && response.responseStatus.equals("S", true)) {
                                // Single-row refresh: the first returned item replaces row
                                // mPosition, and an empty or missing list removes that row. isEof
                                // and recordNumber stay untouched, so paging is unaffected.
                                if (updateOnly) {
                                    updateOnly = false
                                    // A missing walletHistoryPayload removes the row like an
                                    // empty list.
                                    val walletHistoryList = response.WalletHistoryPayload?.walletHistoryList
                                    if (response.WalletHistoryPayload != null
                                        && walletHistoryList != null
                                        && walletHistoryList.size > 0) {
                                        transactonAdapter.updateItemInHistory(walletHistoryList[0], mPosition)
                                    } else {
                                        transactonAdapter.removeItemInHistory(mPosition)
                                    }
                                    newHistoryFragmentBinding.progressBar.visibility = View.GONE
                                } else {
                                    isEof = response.WalletHistoryPayload?.eof ?: isEof
                                    if (response.WalletHistoryPayload != null
                                        && response.WalletHistoryPayload.walletHistoryList != null
                                        && response.WalletHistoryPayload.walletHistoryList.size > 0) {
                                        transactonAdapter.addValuesToList(response.WalletHistoryPayload.walletHistoryList)
                                        transactonAdapter.setClickableMessage(response.WalletHistoryPayload.notClickableMsg)
                                        // this.recordNumber is needed here because the parameter
                                        // recordNumber shadows the field inside this method.
                                        this.recordNumber = transactonAdapter.itemCount
                                        transactonAdapter.notifyItemRangeInserted(transactonAdapter.itemCount - response.WalletHistoryPayload.walletHistoryList.size,
                                            response.WalletHistoryPayload.walletHistoryList.size)
                                    }
                                    displayEmptyView()
                                }
                            } else {
                                if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                    showAlertDialog(this, "", resources.getString(R.string.logout_message), { logoutUser() })
                                } else {
                                    showAlertDialog(this, "", response.responseDesc)
                                }
                                displayEmptyView()
                            }
                            try {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    isLoading = false
                                }, 1000)
                            } catch (e: Exception) {
                                isLoading = false
                                Crashlytics.logException(e)
                            }
                            apiCalled = false
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Only issues the request. The response is handled by the fetchWalletViewModel observer that
     * triggerWalletServiceHistoryApi registered, so that method must have run first. With
     * isUpdateOnly true, the result refreshes or removes row position rather than paging; the
     * fragment's own recordNumber is not changed.
     */
    fun fetchServiceWalletHistory(serviceName: String, fromDate: String, toDate: String, recordNumber: Int, filterArray: JsonArray, isUpdateOnly: Boolean, position: Int) {
        this.mPosition = position
        apiCalled = true
        this.updateOnly = isUpdateOnly
        walletHistoryViewModel.fetchServiceWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
    }

    /**
     * After the self-care screen (request code 2020) returns, it re-fetches the last acted-on
     * transaction so that row shows its new state. It does nothing while mPosition is -1, and any
     * failure here is swallowed without logging.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if(requestCode == 2020) {
                if(mPosition != -1){
                    transactonAdapter.getItemAtPosition(mPosition)
                    fetchResultOnTransId()
                }

            }
        } catch (ex: java.lang.Exception) {

        }
    }

    /**
     * Rebuilds the campaign banner after a banner item click when campaignFlag is "Y"; the clicked
     * position is not used.
     */
    override fun onAddaPollItemClickListener(position: Int) {
        if ("Y" == defPref(this).getString("campaignFlag", "N")) {
            preCampaignBanner("spiceHistory_offers", requireActivity().localClassName, mContext, "", newHistoryFragmentBinding.offerServices
                , newHistoryFragmentBinding.serviceOfferOne
                , newHistoryFragmentBinding.offerTxtOne
                , newHistoryFragmentBinding.offerKnowMore
                , newHistoryFragmentBinding.serviceOfferTwo
                , newHistoryFragmentBinding.offerTxtTwo
                , newHistoryFragmentBinding.offerKnowMoreTwo
                , this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the adapters, dialogs, intents and preference reads that need a Context before
        // or outside the view lifecycle.
        this.mContext = context
    }

    /**
     * Builds the view in this order: binding and ViewModel, arguments, earnings panel, filter
     * chips from the stored config, offers, badge, list, FAB, scroll paging, and finally the
     * optional sender-mobile filter. An exception in the main block is logged and the half-built
     * root is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            newHistoryFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.new_history_fragment, container, false)
            newHistoryFragmentBinding.lifecycleOwner = this
            walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)

            try {
                // A missing serviceName makes !! throw; the catch logs it, and serviceName stays
                // "" until setMenuVisibility defaults it to "Wallet".
                serviceName = requireArguments().getString("serviceName")!!
                position = requireArguments().getInt("position")
                if (requireArguments().containsKey("sendermobile")) {
                    try {
                        sendermobile = requireArguments().getString("sendermobile").toString()
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            } catch (ex: java.lang.Exception) {
                Crashlytics.logException(ex)
            }

            try {//Earning dashboard section
                // Gson returns null for an empty preference string, so the dereference below
                // throws in that case; the catch logs it and earningsDas keeps its layout
                // visibility.
                val redirectModel = Gson().fromJson(
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        Constants.EARNING_REDIRECT_RESP, ""
                    ), EarningRedirectModel::class.java
                )
                val countOfList = redirectModel.statisticEarnings
                if (countOfList != null && countOfList.size > 0) {
                    for (earning in countOfList) {
                        // The first entry whose showAt equals serviceName and whose enabled is "Y"
                        // fills the panel and stops the loop. Entries checked before it hide the
                        // panel, so the last visible state is decided by the first match or by the
                        // last entry.
                        if (serviceName == earning.showAt && earning.enabled == "Y") {
                            newHistoryFragmentBinding.earningsDas.visibility = View.VISIBLE
                            newHistoryFragmentBinding.tvBusinessDone.text = resources.getString(R.string.rupee_symbol) + " " + earning.bussVal
                            newHistoryFragmentBinding.tvBusiness.text = earning.bussTxt
                            newHistoryFragmentBinding.tvEarningsDone.text = resources.getString(R.string.rupee_symbol) + " " + earning.ernVal
                            newHistoryFragmentBinding.tvEarnings.text = earning.ernTxt
                            newHistoryFragmentBinding.tvUpdatedTime.text = Html.fromHtml(redirectModel.updateTime)
                            newHistoryFragmentBinding.tvUpdatedTime.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.time_earning, 0, 0)
                            newHistoryFragmentBinding.btnReditect.setOnClickListener {
                                try {
                                    MudraApplication.setGoogleEvent("${this@NewHistoryFragmentQr.javaClass.simpleName} $serviceName Earning redirect", "Clicked", "Earning redirect")
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                val i = Intent(mContext, EarningDashboardActivity::class.java)
                                i.putExtra("toModule", earning.earRedir)
                                startActivity(i)
                            }
                            break
                        } else {
                            newHistoryFragmentBinding.earningsDas.visibility = View.GONE
                        }
                    }
                } else {
                    newHistoryFragmentBinding.earningsDas.visibility = View.GONE
                }
            } catch (ex: java.lang.Exception) {
                Crashlytics.logException(ex)
            }
            val filterString = PreferenceManager.getDefaultSharedPreferences(mContext).getString("history_filter", "")
            val filterResponse = Gson().fromJson(filterString, FilterResponse::class.java)

            // Only the first config entry whose product matches serviceName, ignoring case, is
            // used. Its enabled filters become chips, a download chip is added when dwldEnabled is
            // "Y", and its reportId becomes recordId.
            for (payloadFilter in filterResponse.filterPayload) {
                if (serviceName.equals(payloadFilter.product, true)) {
                    countBadge = 0
                    filterListArray.clear()
                    payloadFilter.filterModelList.forEach {
                        if (it.filterEnableFlag.equals("Y", true)) {
                            filterListArray.add(it)
                        }
                    }
                    if (payloadFilter.dwldEnabled != null && payloadFilter.dwldEnabled.equals("Y", true)) {
                        val filterModel = FilterModel(payloadFilter.dwldText, "Y", "-1", "-1", "", "", "", "", null, false, "")
                        filterListArray.add(filterModel)
                    }
                    this.recordId = payloadFilter.reportId
                    // Chips already marked selected in the config count toward the badge from the
                    // start, before any dialog selection.
                    filterListArray.forEach { x -> if (x.selected) countBadge++ }
                    break
                }
            }

            // Offers are shown only when the host activity's needToShowServiceBanners flag is set.
            if (NewHistoryActivty.needToShowServiceBanners) showOffers()
            setCountBadge()

            newHistoryFragmentBinding.recylerviewFilter.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            filterAdapter = TransactionFIlterAdapter(mContext, activity, filterListArray, this, serviceName)
            newHistoryFragmentBinding.recylerviewFilter.adapter = filterAdapter
            // The chip row scrolls horizontally and gets this fragment as its click listener,
            // which routes taps to onFilterListener.
            newHistoryFragmentBinding.recylerviewFilter.adapter?.notifyDataSetChanged()

            linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            newHistoryFragmentBinding.recTransaction.layoutManager = linearLayoutManager
            // ItemOffsetDecoration adds R.dimen.spacing around each row; it is added once here
            // because onCreateView builds a fresh RecyclerView each time.
            newHistoryFragmentBinding.recTransaction.addItemDecoration(ItemOffsetDecoration(mContext, R.dimen.spacing))
            transactonAdapter = NewTransactionHistoryAdapter(mContext, walletHistoryList, serviceName, this)
            newHistoryFragmentBinding.recTransaction.adapter = transactonAdapter

            try {
                if (this.position == 0) {
                    isLoaded = true
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            try {
                // The wallet summary FAB appears only for "Wallet" and "Business Wallet".
                if (serviceName.equals("Wallet", true) || serviceName.equals("Business Wallet", true)) {
                    newHistoryFragmentBinding.fabFrame.visibility = View.VISIBLE
                } else {
                    newHistoryFragmentBinding.fabFrame.visibility = View.GONE
                }
                newHistoryFragmentBinding.fabFrame.setOnClickListener {

                    try {
                        MudraApplication.setGoogleEvent("${this@NewHistoryFragmentQr.javaClass.simpleName}Walletsummary Fab", "Clicked", "Walletsummary Fab")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        val intent = Intent(mContext, WalletSummary::class.java)
                        startActivity(intent)
                    } catch (ex: java.lang.Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            try {
                // One listener does two jobs: it slides the FAB away while scrolling down and back
                // while scrolling up, and it requests the next page when the bottom of the scroll
                // view is reached.
                newHistoryFragmentBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
                    // Handle FAB hide/show here
                    try {
                        if (scrollY > oldScrollY) {
                            if (showflag) {
                                hideFlag = true
                                showflag = false
                                // translationY 250f moves the FAB below the visible area; -0f
                                // returns it to its resting place.
                                newHistoryFragmentBinding.fabFrame.animate().translationY(250f).start()
                            }
                        } else if (scrollY < oldScrollY) {
                            if (hideFlag) {
                                hideFlag = false
                                showflag = true
                                newHistoryFragmentBinding.fabFrame.animate().translationY(-0f).start()
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        Crashlytics.logException(ex)
                    }
                    //Handle Content next page load
                    try {
                        if (view.getChildAt(view.childCount - 1) != null) {
                            // Maximum scroll offset: content 3000 px tall in a 1200 px viewport
                            // gives 1800, so scrollY 1800 while moving down counts as reaching the
                            // bottom.
                            val item_count = view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight
                            if (scrollY >= item_count) {
                                if (scrollY > oldScrollY) {
                                    val visibleItemCount = linearLayoutManager.childCount
                                    val totalItemCount = linearLayoutManager.itemCount
                                    val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                                    // Paging needs no load in flight, eof false, the last visible
                                    // row at or past the item count, and a visible first row;
                                    // findFirstVisibleItemPosition returns -1 when there is none.
                                    if (!isLoading && !isEof) {
                                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                            if (pastVisiblesItems >= 0) {
                                                isLoading = true
                                                apiCalled = true
                                                displayProgressbar()
                                                if (serviceName.equals("Wallet", true) || serviceName.equals("Business Wallet", true)) {
                                                    // Calls the ViewModel directly and relies on the
                                                    // observer registered by the first load to append
                                                    // the page.
                                                    walletHistoryViewModel.fetchWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                                                } else {
                                                    walletHistoryViewModel.fetchServiceWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        Crashlytics.logException(ex)
                    }
                })
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }


        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        try{
            // A sender mobile from the arguments acts like a numeric filter choice for chip index
            // "2"; it has an effect only if such a chip exists in filterListArray.
            if(sendermobile.isNotEmpty()){
                onDialogClick("2",sendermobile,"numeric")
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

        return newHistoryFragmentBinding.root
    }

    /**
     * Each selection clears the list and reloads from offset 0. For a non-date filter an existing
     * entry with the same key gets the new value.
     */
    override fun onDialogClick(filterIndex: String, filterValue: String, filterInputType: String) {
        try{
            transactonAdapter.clearAll()
            recordNumber = 0
            filterListArray.listIterator().forEach {
                if (it.filterIndex == filterIndex) {
                    try {
                        MudraApplication.setGoogleEvent("${this@NewHistoryFragmentQr.javaClass.simpleName} $serviceName Filter selected ${it.filterName}", "Clicked", "Filter selected")
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    // setViewSelected returning true brings the chip row back to its start so the
                    // changed chip is visible.
                    if (filterAdapter.setViewSelected(filterIndex, filterValue)) {
                        newHistoryFragmentBinding.recylerviewFilter.scrollToPosition(0)
                    }
                    // The badge counts active filters: it rises when a date range is first set or
                    // a filter is added.
                    if (filterInputType == "date") {
                        // The date dialog's value has the form "from|to"; for "A|B", fromDate
                        // becomes A and toDate becomes B.
                        val date = filterValue.split("|")
                        // The date range counts as one filter: the badge rises only when no range
                        // was set before, so changing an existing range leaves it unchanged.
                        if (fromDate.isEmpty() && toDate.isEmpty()) countBadge++
                        fromDate = date[0]
                        toDate = date[1]
                    } else {
                        // For example, with [{key:"3",value:"A"}], choosing "B" for key "3"
                        // updates the entry in place and leaves the badge as it is, while choosing
                        // a value for key "5" appends a new entry and adds 1 to the badge.
                        if (filterArray.size() != 0) {
                            var isFound = false
                            for (option in filterArray) {
                                var obj = option.asJsonObject
                                if (obj.getAsJsonPrimitive("key").asString == filterIndex) {
                                    obj.addProperty("value", filterValue)
                                    isFound = true
                                    break
                                }
                            }

                            if (!isFound) {
                                countBadge++
                                val obj = JsonObject()
                                obj.addProperty("key", filterIndex)
                                obj.addProperty("value", filterValue)
                                filterArray.add(obj)
                            }
                        } else {
                            countBadge++
                            val obj = JsonObject()
                            obj.addProperty("key", filterIndex)
                            obj.addProperty("value", filterValue)
                            filterArray.add(obj)
                        }
                    }
                    setCountBadge()
                    // recordNumber was reset to 0 above, so the full-screen loader shows and the
                    // fetch starts from the first page.
                    displayProgressbar()
                    apiCalled = true
                    if (serviceName.equals("Wallet", true) || serviceName.equals("Business Wallet", true)) {
                        walletHistoryViewModel.fetchWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                    } else {
                        walletHistoryViewModel.fetchServiceWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                    }

                }
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Routes a chip tap by input type, ignoring case: checkbox, radio, date and
     * input/numeric/alphanumeric each open their matching dialog with this fragment as listener.
     * "-2" removes the chip's filter and reloads from offset 0, and "-1" starts a statement
     * download.
     */
    override fun onFilterListener(filterInputType: String, filterInnerModel: FilterModel) {
        try {
            MudraApplication.setGoogleEvent("${this@NewHistoryFragmentQr.javaClass.simpleName} $serviceName Filter clicked ${filterInnerModel.filterName}", "Clicked", "Filter clicked")
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        try {
            val data = Gson().toJson(filterInnerModel)
            if (filterInputType.equals("checkbox", true)) {
                val bottomSheet = FilterDialog.newInstance(data, serviceName, this)
                bottomSheet.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("radio", true))
            {
                val bottomSheet = RadioFilterDialog.newInstance(data, serviceName, this)
                bottomSheet.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("date", true)) {
                val bottomSheet = DateFilterDialog.newInstance(filterInnerModel, this)
                bottomSheet.show(requireActivity().supportFragmentManager, "DateFilterAdapter")
            } else if (filterInputType.equals("input", true) || filterInputType.equals("Numeric", true) || filterInputType.equals(
                    "alphanumeric",
                    true
                )) {
                val bottomSheet = EditTextFilterDialog.newInstance(data, this)
                bottomSheet.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType == "-2") {

                try {
                    // Removal resets the offset, lowers the badge and clears the list before the
                    // filtered request is sent again.
                    recordNumber = 0
                    countBadge--
                    setCountBadge()
                    transactonAdapter.clearAll()

                    if (!filterInnerModel.filterInputType.equals("date", true)) {
                        var index = 0
                        run loop1@{
                            // Finds the entry by key and removes it by index: with keys ["3","5"],
                            // removing "5" reaches index 1 and removes that entry. Returning right
                            // after the removal stops iteration over the array that was just
                            // changed.
                            for (option in filterArray) {
                                val obj = option.asJsonObject
                                if (obj.getAsJsonPrimitive("key").asString == filterInnerModel.filterIndex) {
                                    filterArray.remove(index)
                                    return@loop1
                                }
                                index++
                            }
                        }
                    } else {
                        // Removing the date chip empties both ends of the range, so the next
                        // request carries no dates.
                        fromDate = ""
                        toDate = ""
                    }

                    apiCalled = true
                    if (serviceName.equals("Wallet", true) || serviceName.equals("Business Wallet", true)) {
                        walletHistoryViewModel.fetchWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                    } else {
                        walletHistoryViewModel.fetchServiceWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
                    }
                } catch (ex: java.lang.Exception) {
                    Crashlytics.logException(ex)
                }
            }else if (filterInputType == "-1") {
                // With is_report_mdm set, the download opens DownloadTransactionActivity with the
                // service name and reportId. Otherwise the host is cast to NewHistoryActivty, and
                // a different host fails the cast, which is caught and logged.
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_report_mdm", false)) {
                    val intent = Intent(context, DownloadTransactionActivity::class.java)
                    intent.putExtra("serviceName", serviceName)
                    intent.putExtra("reportId", recordId)
                    startActivity(intent)
                    return
                }
                try {
                    (mContext as NewHistoryActivty).getWalletDownlaodData(serviceName, recordId)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    override fun downloadStatement(recordListResponse: RecordListResponse, position: Int, downloadItemViewBinding: DownloadItemViewBinding) {

    }

    /**
     * Shows the full-screen loader and asks for a self-care session with an empty ticket id. The
     * session observer in analyseCreateSession then opens SelfcareWebActivity, and its result
     * refreshes row mPosition. mTransactionId is not updated here.
     */
    override fun onRaiseComplaint(walletHistory: WalletHistoryList, position: Int, action: String) {
        try {
            mPosition = position
            newHistoryFragmentBinding.framelayout.visibility = View.VISIBLE
            val ticketId = walletHistory.ticketId
            walletHistoryViewModel.createSessionSelfcare(walletHistory.product, "", walletHistory.transactionId, action, "")
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Saves the row context and requests the issue list. The two observers are fixed instances, so
     * observing them again with the same owner on later taps adds no second registration.
     */
    override fun onRaiseQuery(node: WalletHistoryList?, action: String, pos: Int) {
        try {
            mTransactionId = node?.transactionId ?: ""
            mActionRQ = action
            mPosition = pos

            walletHistoryViewModel.fetchIssueListing()
            walletHistoryViewModel.liveIssueListing.observe(viewLifecycleOwner, issueListObserver)
            walletHistoryViewModel.liveRaiseQuery.observe(viewLifecycleOwner, raiseQueryObserver)
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * For the upload-wallet tab, applies a query status stored in the companion fields to row qPs
     * and then clears them, so each stored status is applied once. It runs only when the status is
     * non-blank and a position is present.
     */
    override fun onStart() {
        super.onStart()
        if(isFromUploadWallet()){
            if(needToUpdateQuery != null) {
                if(!qSt.isNullOrBlank() && qPs != null){
                    transactonAdapter.updateNodeForQuery(qSt ?: "", qPs ?: 0)
                    needToUpdateQuery = null
                    qPs = null
                    qSt = null
                }
            }
        }
    }

    /**
     * Puts the row into its loading state and keeps its views for the observers to restore. action
     * is "|"-separated: for "a|b|c|d|e", the help path sends b and d to createSessionSelfcare,
     * while the ticket path sends udf1=c and reqSource=e. Too few parts throw, which is caught and
     * logged with the row left loading.
     */
    override fun onTicketRaise(walletHistory: WalletHistoryList, position: Int, action: String, progressBar: ProgressBar, llView: LinearLayout, isHelpSection: Boolean) {
        try {
            mPosition = position
            mTransactionId = walletHistory.transactionId
            this.mProgressBar = progressBar
            this.mllView = llView
            llView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            // commit writes the LOYALTY_POINT_REDEEMED flag synchronously before the request
            // starts.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("LOYALTY_POINT_REDEEMED", true).commit()
            var ticketId = ""
            if(isHelpSection){
                if(walletHistory.ticketId != null) ticketId = walletHistory.ticketId ?: ""
                walletHistoryViewModel.createSessionSelfcare(walletHistory.product, ticketId, walletHistory.transactionId, action.split("|")[1], action.split("|")[3])
            }else{
                val jsonObject = CommonUtility.commonParam()
                jsonObject.addProperty("token", CommonUtility.getAuth())
                jsonObject.addProperty("uniqueId", System.currentTimeMillis())
                jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, ""))
                jsonObject.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", ""))
                jsonObject.addProperty("lang", (PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANG_PREF, Constants.ENG_PREF))!!.uppercase())
                jsonObject.addProperty("mode", "APP")
                val payload = JsonObject()
                payload.addProperty("prdId", serviceName)
                payload.addProperty("udf1", action.split("|")[2])
                payload.addProperty("txnId", walletHistory.transactionId)
                payload.addProperty("reqSource", action.split("|")[4])
                jsonObject.add("payload", payload)
                walletHistoryViewModel.walletTicketCreateRequest(jsonObject)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Used as the visible-tab signal: the first time the tab shows without a completed load,
     * serviceName defaults to Wallet when not yet set and loading starts; once a result has
     * arrived, isExecutePaid stops it.
     */
    override fun setMenuVisibility(isvisible: Boolean) {
        super.setMenuVisibility(isvisible)
        if (isvisible) {
            if (isExecutePaid)
                return
            else {
                // A fragment shown without arguments falls back to the "Wallet" history.
                if (serviceName.isEmpty()) serviceName = "Wallet"
                try {
                    callingApiWhenVisibleFragment()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }

    /**
     * Reloads service history from the given offset after clearing the list. It relies on the
     * fetchWalletViewModel observer already being registered, and it does not store the given
     * dates, so later scroll pages still use the fields fromDate and toDate.
     */
    fun triggerHistory(fromDate: String, toDate: String, recordNumber: Int) {
        transactonAdapter.clearAll()
        this.recordNumber = recordNumber
        apiCalled = true
        walletHistoryViewModel.fetchServiceWalletHistory(serviceName, fromDate, toDate, recordNumber, filterArray)
    }

    override fun onFilterHistoryListener(filterCode: String, filterModel: FileFormat) {
    }

    /**
     * Shows the count when it is above 0; at 0, or below 0 after extra chip removals, the badge is
     * hidden.
     */
    private fun setCountBadge() {
        try {
            if (countBadge > 0) {
                newHistoryFragmentBinding.tvBadge.visibility = View.VISIBLE
                newHistoryFragmentBinding.tvBadge.text = "$countBadge"
            } else {
                newHistoryFragmentBinding.tvBadge.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }
}
