package spice.mudra.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.TransactionHistoryDetailsBinding
import java.io.File
import java.util.Locale
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.fragments.DialogApproveFundRequest
import spice.mudra.activity.fundrequests.fragments.DialogEditFundRequest
import spice.mudra.activity.fundrequests.fragments.DialogRejectFundRequest
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.adapter.GridTransactionAdapter
import spice.mudra.adapter.TransactionLegAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast
import spice.mudra.wallethistorynew.fragment.BsRaiseRqueryRequest
import spice.mudra.wallethistorynew.responses.NetworkIssueListing
import spice.mudra.wallethistorynew.responses.NetworkRaiseQuery
import spice.mudra.wallethistorynew.responses.NewPrintData
import spice.mudra.wallethistorynew.responses.WalletDownloadResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

/**
 * The details of one transaction of the agent's history ("product", "transactionID", "position"
 * of the row): amount, status, legs and details, the receipt (share, download, print) and a query
 * on it. A fund request shown to a distributor also carries its actions (approve, reject, edit),
 * each confirmed in a dialog and sent as a request to process. Screens that already hold the
 * details pass them ("walletSharing", "walletHistoryDetailResponse", "whoComing").
 */
class NewTransactionHistoryDetail : PrinterBaseActivity(), View.OnClickListener, OnDialogClickCallback {

    lateinit var transactionHistoryDetailsBinding: TransactionHistoryDetailsBinding
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    lateinit var walletHistoryDetailResponse: WalletHistoryDetailResponse

    var productName = ""
    var transactionID = ""
    var position = 0
    var progress: ProgressDialog? = null

    private var approveAction = ""
    private var rejectAction = ""
    private var editAction = ""
    private var mActionClicked = ""
    private var shareClicked = false

    companion object {
        /**
         * Set to 1 before a receipt is printed from a screen that prints through BluetoothChatService.
         */
        @JvmStatic
        var iOption = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionHistoryDetailsBinding = DataBindingUtil.setContentView(this, R.layout.transaction_history_details)
        transactionHistoryDetailsBinding.lifecycleOwner = this
        transactionHistoryDetailsBinding.curRef = this
        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)

        productName = intent.getStringExtra("product").orEmpty()
        transactionID = intent.getStringExtra("transactionID").orEmpty()
        if (intent.hasExtra("position")) position = intent.getIntExtra("position", -1)

        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName + productName + " Details Open", "Clicked", "$productName Details Open")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        transactionHistoryDetailsBinding.ivBackPress.setOnClickListener(this)
        transactionHistoryDetailsBinding.relShare.setOnClickListener(this)
        transactionHistoryDetailsBinding.relPrint.setOnClickListener(this)
        transactionHistoryDetailsBinding.relHelp.setOnClickListener(this)
        transactionHistoryDetailsBinding.downloadInvoice.setOnClickListener(this)

        attachObservers()

        val given = intent.getParcelableExtra<WalletHistoryDetailResponse>("walletHistoryDetailResponse")
        if (intent.getBooleanExtra("walletSharing", false) && given != null) {
            walletHistoryDetailResponse = given
            when (intent.getStringExtra("whoComing")) {
                "DISTRIBUTOR" -> transactionHistoryDetailsBinding.tvHeader.text = "Adhikari Details"
                "SMA" -> transactionHistoryDetailsBinding.tvHeader.text = "Distributor Details"
            }
            inflateUIFromResponse()
        } else {
            walletHistoryViewModel.fetchTransDetails(productName, transactionID)
        }
    }

    private fun attachObservers() {
        walletHistoryViewModel.walletDetailViewModel.observe(this, Observer {
            transactionHistoryDetailsBinding.resource = it?.status
            when (it?.status) {
                Status.ERROR -> showAlertDialog(getString(R.string.timeout_error_title), it.message.toString())
                Status.SUCCESS -> (it.data as? WalletHistoryDetailResponse)?.let { response ->
                    walletHistoryDetailResponse = response
                    inflateUIFromResponse()
                }
                else -> {}
            }
        })
        walletHistoryViewModel.liveAgentDetail.observe(this, Observer { handleDetailsResource(it) })
        walletHistoryViewModel.liveProcessRequestResponse.observe(this, Observer { handleProcessResource(it) })
        walletHistoryViewModel.downloadViewModel.observe(this, Observer { onDownloadResponse(it) })
        walletHistoryViewModel.PrinterViewModle.observe(this, Observer { onPrintResponse(it) })
        walletHistoryViewModel.liveIssueListing.observe(this, Observer { onIssueListing(it) })
        walletHistoryViewModel.liveRaiseQuery.observe(this, Observer { onRaiseQuery(it) })
    }

    private fun inflateUIFromResponse() {
        try {
            if (!walletHistoryDetailResponse.rs.equals("S", true)) {
                if (walletHistoryDetailResponse.rc.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    logoutWithClearTask()
                } else {
                    showAlertDialog("", walletHistoryDetailResponse.rd)
                }
                return
            }
            val payload = walletHistoryDetailResponse.walletHistoryDetailPayload
            transactionHistoryDetailsBinding.relView.visibility = View.VISIBLE
            transactionHistoryDetailsBinding.walletHistoryDetailResponse = payload

            transactionHistoryDetailsBinding.recTransLeg.layoutManager = LinearLayoutManager(this)
            transactionHistoryDetailsBinding.recTransLeg.adapter = TransactionLegAdapter(this, payload.summaryDetailsList, productName)

            setActions(payload.issAction, payload.displayAction)

            // Rows of block "1" form the grid, the others the single-column list.
            val rows = payload.walletHistoryTxnDetails.walletHistoryTxnPayloadList ?: arrayListOf()
            val grid = ArrayList(rows.filter { it.blockId.equals("1", true) })
            val list = ArrayList<WalletHistoryTxnPayload>(rows.filterNot { it.blockId.equals("1", true) })
            if (grid.isNotEmpty()) {
                transactionHistoryDetailsBinding.rcyGridView.layoutManager = GridLayoutManager(this, if (grid.size <= 2) 2 else 3)
                transactionHistoryDetailsBinding.rcyGridView.adapter = GridTransactionAdapter(this, grid)
            } else {
                transactionHistoryDetailsBinding.rcyGridView.visibility = View.GONE
            }
            if (list.isNotEmpty()) {
                transactionHistoryDetailsBinding.rcyListView.layoutManager = GridLayoutManager(this, 1)
                transactionHistoryDetailsBinding.rcyListView.adapter = GridTransactionAdapter(this, list)
            } else {
                transactionHistoryDetailsBinding.rcyListView.visibility = View.GONE
            }

            // Receipt options are "flag|label|...": only a "Y" flag shows the option.
            transactionHistoryDetailsBinding.relShare.visibility = if (flagOf(payload.shareReceipt)) View.VISIBLE else View.GONE
            transactionHistoryDetailsBinding.relPrint.visibility = if (flagOf(payload.printReceipt)) View.VISIBLE else View.GONE
            transactionHistoryDetailsBinding.relHelp.visibility = if (flagOf(payload.ticketSection)) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun flagOf(option: String?) = option?.split("|")?.getOrNull(0).equals("Y", true)

    /**
     * displayAction holds three "flag#action#label" parts (approve, reject, edit), shown when
     * issAction is "Y".
     */
    private fun setActions(issAction: String?, displayAction: String?) {
        if (!issAction.equals("Y", true) || displayAction.isNullOrEmpty()) {
            transactionHistoryDetailsBinding.relOptions.visibility = View.GONE
            return
        }
        transactionHistoryDetailsBinding.relOptions.visibility = View.VISIBLE
        val parts = displayAction.split("|")
        fun show(view: TextView, part: String?): String {
            val fields = part?.split("#") ?: emptyList()
            return if (fields.size >= 3 && fields[0].equals("Y", true)) {
                view.visibility = View.VISIBLE
                view.text = fields[2]
                fields[1]
            } else {
                view.visibility = View.GONE
                ""
            }
        }
        approveAction = show(transactionHistoryDetailsBinding.tvApprove, parts.getOrNull(0))
        rejectAction = show(transactionHistoryDetailsBinding.tvReject, parts.getOrNull(1))
        editAction = show(transactionHistoryDetailsBinding.tvEdit, parts.getOrNull(2))
    }

    fun onApprove() {
        onActionClicks(approveAction)
    }

    fun onReject() {
        onActionClicks(rejectAction)
    }

    fun onEdit() {
        onActionClicks(editAction)
    }

    /**
     * Fetches the request's details for the action's dialog; the action is kept so the reply opens
     * the right one.
     */
    private fun onActionClicks(action: String) {
        mActionClicked = action
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName + " " + action + " selected ", "Clicked", "$action selected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val fetchParam = authParams()
            fetchParam.add("payload", JsonObject().apply { addProperty("reqId", transactionID) })
            walletHistoryViewModel.agentDetails(fetchParam)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun authParams(): JsonObject {
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        val obj = CommonUtility.commonParam()
        obj.addProperty("token", CommonUtility.getAuth())
        obj.addProperty("uniqueId", System.currentTimeMillis())
        obj.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
        obj.addProperty("clientId", pref.getString("client_id", ""))
        obj.addProperty("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.ROOT))
        obj.addProperty("mode", "APP")
        return obj
    }

    private fun handleDetailsResource(resource: Resource<*>?) {
        transactionHistoryDetailsBinding.resource = resource?.status
        when (resource?.status) {
            Status.ERROR -> showAlertDialog(getString(R.string.timeout_error_title), resource.message.toString())
            Status.SUCCESS -> (resource.data as? ModelAgentDetails)?.let { data ->
                if (data.rs.equals("S", true)) {
                    when {
                        mActionClicked.equals(approveAction, true) ->
                            DialogApproveFundRequest.newInstance(approveAction, data, this).show(supportFragmentManager, "FilterFundRequestApprove")
                        mActionClicked.equals(rejectAction, true) ->
                            DialogRejectFundRequest.newInstance(rejectAction, data, this).show(supportFragmentManager, "FilterFundRequestReject")
                        mActionClicked.equals(editAction, true) ->
                            DialogEditFundRequest.newInstance(editAction, data, this).show(supportFragmentManager, "FilterFundRequestEdit")
                    }
                } else if (data.rc.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    logoutWithClearTask()
                } else {
                    showAlertDialog("", data.rd)
                }
            }
            else -> {}
        }
    }

    /**
     * The confirmed action: approve sends the requested amount and remark, reject the chosen
     * reason, edit the edited amount.
     */
    override fun onDialogClick(mAction: String, mModelData: ModelAgentDetails?) {
        try {
            val payloadJson = JsonObject()
            payloadJson.addProperty("requestId", transactionID)
            payloadJson.addProperty("action", mAction)
            when {
                mAction.equals(approveAction, true) -> {
                    val approve = mModelData?.payload?.approveData?.getOrNull(0)
                    payloadJson.addProperty("retailerId", approve?.retailerId)
                    payloadJson.addProperty("amount", approve?.requestAmt)
                    payloadJson.addProperty("remarks", approve?.remarkGiven)
                }
                mAction.equals(rejectAction, true) -> {
                    payloadJson.addProperty("retailerId", mModelData?.payload?.approveData?.getOrNull(0)?.retailerId)
                    payloadJson.addProperty("amount", "")
                    payloadJson.addProperty("remarks", mModelData?.rejectedReason)
                }
                mAction.equals(editAction, true) -> {
                    val edit = mModelData?.payload?.editData?.getOrNull(0)
                    payloadJson.addProperty("retailerId", edit?.retailerId)
                    payloadJson.addProperty("amount", edit?.editedAmount)
                    payloadJson.addProperty("remarks", "")
                }
                else -> return
            }
            val authObj = authParams()
            authObj.add("payload", payloadJson)
            walletHistoryViewModel.processRequest(authObj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A processed request lowers the pending-request count and refreshes the balance; a rejected
     * one closes the screen with the row's position so the list drops it.
     */
    private fun handleProcessResource(resource: Resource<*>?) {
        transactionHistoryDetailsBinding.resource = resource?.status
        when (resource?.status) {
            Status.ERROR -> showAlertDialog(getString(R.string.timeout_error_title), resource.message.toString())
            Status.SUCCESS -> (resource.data as? ModelProcessRequest)?.let { data ->
                if (data.rs.equals("S", true)) {
                    val pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    pref.edit().putBoolean("refresh_balance", true).apply()
                    pref.getString("REQ_DISTRIBUTOR_COUNT", "")?.toIntOrNull()?.let { count ->
                        pref.edit().putString("REQ_DISTRIBUTOR_COUNT", (count - 1).toString()).apply()
                    }
                    if (mActionClicked == rejectAction) {
                        showToast(this, data.rd)
                        setResult(Activity.RESULT_OK, Intent().putExtra("position", position).putExtra("transactionID", transactionID))
                        finish()
                    } else {
                        showSuccessDialog(data)
                    }
                } else if (data.rc.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    logoutWithClearTask()
                } else {
                    showAlertDialog("", data.rd)
                }
            }
            else -> {}
        }
    }

    private fun showSuccessDialog(resData: ModelProcessRequest) {
        try {
            val view = layoutInflater.inflate(R.layout.dialog_request_approval_success, null)
            val dialog = AlertDialog.Builder(this).setCancelable(false).setView(view).create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            view.findViewById<TextView>(R.id.txt_approvalMsg).text = resData.smsg
            view.findViewById<TextView>(R.id.txt_agentId).text = resData.agentId
            view.findViewById<TextView>(R.id.txt_req_id).text = resData.reqId
            view.findViewById<Button>(R.id.btn_okay).setOnClickListener {
                dialog.dismiss()
                setResult(Activity.RESULT_OK, Intent().putExtra("position", position).putExtra("transactionID", transactionID))
                finish()
            }
            dialog.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            transactionHistoryDetailsBinding.ivBackPress -> finish()
            transactionHistoryDetailsBinding.relShare -> {
                shareClicked = true
                walletHistoryViewModel.fetchDownloadData(productName, transactionID, "")
            }
            transactionHistoryDetailsBinding.downloadInvoice -> {
                shareClicked = false
                walletHistoryViewModel.fetchDownloadData(productName, transactionID, "")
            }
            transactionHistoryDetailsBinding.relPrint -> hitPrinterApi()
            transactionHistoryDetailsBinding.relHelp -> walletHistoryViewModel.fetchIssueListing()
        }
    }

    /**
     * The receipt comes as a base64 PDF; it is saved to the app's downloads, and shared when that
     * was asked.
     */
    private fun onDownloadResponse(resource: Resource<WalletDownloadResponse>?) {
        transactionHistoryDetailsBinding.resource = resource?.status
        when (resource?.status) {
            Status.ERROR -> showAlertDialog(getString(R.string.timeout_error_title), resource.message.toString())
            Status.SUCCESS -> (resource.data as? WalletDownloadResponse)?.let { data ->
                if (!data.rs.equals("S", true)) {
                    showAlertDialog("", data.rd)
                    return
                }
                try {
                    val dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir
                    val file = File(dir, data.walletDownloadPayload.pdfName)
                    file.writeBytes(Base64.decode(data.walletDownloadPayload.pdfBytes, Base64.DEFAULT))
                    if (shareClicked) {
                        val uri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", file)
                        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                            type = "application/pdf"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }, "Share"))
                    } else {
                        Toast.makeText(this, file.absolutePath, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            else -> {}
        }
    }

    fun hitPrinterApi() {
        iOption = 1
        walletHistoryViewModel.fetchPrinterDeatilsDetails(productName, transactionID)
    }

    private fun onPrintResponse(resource: Resource<NewPrintData>?) {
        when (resource?.status) {
            Status.ERROR -> showAlertDialog(getString(R.string.timeout_error_title), resource.message.toString())
            Status.SUCCESS -> (resource.data as? NewPrintData)?.let { data ->
                if (data.rs.equals("S", true)) {
                    printReceipt(ArrayList(data.payload.address), data.payload.date, data.payload.time,
                        ArrayList(data.payload.header), ArrayList(data.payload.details), ArrayList(data.payload.footer))
                } else {
                    showAlertDialog("", data.rd)
                }
            }
            else -> {}
        }
    }

    /**
     * Shown when the printer could not be reached: retry prints again.
     */
    fun printerConnectionError() {
        try {
            showAlertDialog(getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.cancel)) { retry ->
                if (retry) hitPrinterApi()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun onIssueListing(resource: Resource<NetworkIssueListing>?) {
        when (resource?.status) {
            Status.ERROR -> showAlertDialog(getString(R.string.timeout_error_title), resource.message.toString())
            Status.SUCCESS -> (resource.data as? NetworkIssueListing)?.let { data ->
                if (data.rs.equals("S", true) || data.rs.equals("SU", true)) {
                    BsRaiseRqueryRequest.newInstance("RAISE", data.payload?.queryDataList?.filterNotNull(), FilterRejectDialogClickCallback(this))
                        .show(supportFragmentManager, "RaiseQueryRequest")
                } else {
                    showAlertDialog("", data.rd)
                }
            }
            else -> {}
        }
    }

    private fun onRaiseQuery(resource: Resource<NetworkRaiseQuery>?) {
        when (resource?.status) {
            Status.ERROR -> showAlertDialog(getString(R.string.timeout_error_title), resource.message.toString())
            Status.SUCCESS -> (resource.data as? NetworkRaiseQuery)?.let { data ->
                showAlertDialog("", data.rd)
            }
            else -> {}
        }
    }

    fun displayIcons(imageView: ImageView, value: String) {
        try {
            val icon = when {
                value.equals("BBPS", true) -> R.drawable.bbps
                value.equals("AEPS", true) -> R.drawable.aeps_withdraw_new
                value.equals("RECHARGE", true) -> R.drawable.mobile_dash
                value.equals("DMT-YBL", true) || value.equals("DMT", true) || value.equals("DMT-Spice Money", true) ||
                        value.equals("DMT-FINO", true) || value.equals("DMT-IBL", true) -> R.drawable.dmt_generic
                value.equals("MPOS", true) -> R.drawable.mpos_icon
                value.equals("MATM", true) -> R.drawable.spice_atm
                value.equals("KCC", true) -> R.drawable.kcc_ico
                value.equals("Cash Collection", true) || value.equals("Cash Drop", true) -> R.drawable.cash_deposit
                value.equals("Happy Loan", true) || value.equals("Loan", true) -> R.drawable.loan_ico
                value.equals("GOLD", true) -> R.drawable.gold_new
                value.equals("FLIGHT", true) -> R.drawable.flight
                value.equals("Pan Card", true) -> R.drawable.apply_pan
                value.equals("Move to Bank", true) -> R.drawable.ic_aeps_settlement
                value.contains("Insurance", true) || value.contains("Suraksha", true) -> R.drawable.ic_shield_insu
                value.contains("Grahak Loan", true) -> R.drawable.icon_grak_loan
                else -> R.drawable.no_operator_bg_default
            }
            imageView.setImageResource(icon)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
    }
}
