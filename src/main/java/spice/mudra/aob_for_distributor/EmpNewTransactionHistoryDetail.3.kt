package spice.mudra.aob_for_distributor

import android.annotation.SuppressLint
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.EmptransactionHistoryDetailsBinding
import java.io.File
import java.util.ArrayList
import java.util.Locale
import spice.mudra.activity.AvailNowDialog
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.adapter.GridTransactionAdapterForSettlement
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.adapter.TransactionLegAdapterForSettlementDetails
import spice.mudra.application.MudraApplication
import spice.mudra.devicerepair.response.WalletSharingCancelResponse
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.activity.WalletRevampActivity
import spice.mudra.wallethistorynew.responses.Detail
import spice.mudra.wallethistorynew.responses.WalletDownloadResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

/**
 * This screen shows transaction details and handles the print, download, share, cancel and wallet
 * navigation actions for them.
 */
class EmpNewTransactionHistoryDetail : RuntimePermissionsActivity(),
    View.OnClickListener,
    PrinterCallback,
    ImagesTransactionAdapter.ImagesTransactionInterface,
    OnDialogClickCallback {

    companion object {
        /**
         * iOption is shared across all instances through the companion object and is exposed to
         * Java as a static field.
         */
        @JvmStatic
        var iOption = 0
    }

    private var pdfDownloaded = false
    private var shareClicked = false
    lateinit var transactionHistoryDetailsBinding: EmptransactionHistoryDetailsBinding
    lateinit var walletHistoryDetailResponse: WalletHistoryDetailResponse
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    lateinit var recTransLeg: RecyclerView

    private var isTransactionVisible: Boolean = false

    private var transactionID: String = ""
    private var printReceipt: String = ""
    private var mActionClicked: String = ""
    private var productName: String = ""
    private var addressList: ArrayList<String> = ArrayList()
    private var footer: ArrayList<String> = ArrayList()
    private var deatils: ArrayList<Detail> = ArrayList()
    private var header: ArrayList<String> = ArrayList()
    private var date: String = ""
    private var time: String = ""
    private var docType: String = ""
    private fun onAvailNowClick(availButtonArray: List<String>, activity: EmpNewTransactionHistoryDetail, view: View) {
        // The third element of availButtonArray is passed to the dialog, so the list must hold at
        // least three entries.
        val newAvailNowDialog = AvailNowDialog.newInstance(availButtonArray[2])
        newAvailNowDialog.show(activity.supportFragmentManager, "AvailNowDialog")
    }


    private fun onWalletNavigationClick(response: WalletHistoryDetailResponse, activity: EmpNewTransactionHistoryDetail, view: View) {
        try {
            MudraApplication.setGoogleEvent("Wallet Navigationo History", "Clicked", "Wallet Navigation History")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val walletHistoryDetailPayload = response.walletHistoryDetailPayload
            // The whole payload is serialized with Gson and handed over as the "resp" extra for
            // the next screen to rebuild.
            val toJson = Gson().toJson(walletHistoryDetailPayload)
            val mIntent = Intent(activity, WalletRevampActivity::class.java)
            // When previewDoc or btnRedId is missing, redirectTo is sent as an empty string rather
            // than null.
            mIntent.putExtra("redirectTo", response.walletHistoryDetailPayload.previewDoc?.btnRedId.orEmpty())
            mIntent.putExtra("resp", toJson)
            activity.startActivity(mIntent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    @SuppressLint("SetTextI18n")
    private fun inflateUIFromResponseNew(whoComes: String) {
        try {
            // Every optional action and section starts hidden on this screen. Only the header, the
            // result view and the lists are filled in below.
            transactionHistoryDetailsBinding.tvHeader.visibility = View.VISIBLE
            transactionHistoryDetailsBinding.relOptions.visibility = View.GONE
            transactionHistoryDetailsBinding.btnAvailNow.visibility = View.GONE
            transactionHistoryDetailsBinding.llCertificate.visibility = View.GONE
            transactionHistoryDetailsBinding.noteWebView1.visibility = View.GONE
            transactionHistoryDetailsBinding.relAdditionalDetails.visibility =
                View.GONE

            transactionHistoryDetailsBinding.relShare.visibility = View.GONE
            transactionHistoryDetailsBinding.relCancel.visibility =
                View.GONE
            transactionHistoryDetailsBinding.relPrint.visibility = View.GONE

            // The header text depends on the caller's role, matched case-insensitively. For any
            // other value, the header keeps its layout text.
            if (whoComes.equals("DISTRIBUTOR", true)) {
                transactionHistoryDetailsBinding.tvHeader.text =
                    "Adhikari Details"
            } else if (whoComes.equals("SMA", true)) {
                transactionHistoryDetailsBinding.tvHeader.text =
                    "Distributor Details"
            }

            // A response counts as successful only when rs is "S", compared case-insensitively. A
            // null rs or any other value falls into the error branch below.
            if (this.walletHistoryDetailResponse.rs != null && this.walletHistoryDetailResponse.rs.equals("S", true)) {
                transactionHistoryDetailsBinding.relView.visibility = View.VISIBLE
                transactionHistoryDetailsBinding.walletHistoryDetailResponse =
                    this.walletHistoryDetailResponse.walletHistoryDetailPayload

                val layoutManager = LinearLayoutManager(this)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                recTransLeg.layoutManager = layoutManager

                val adapter = TransactionLegAdapterForSettlementDetails(this,
                    walletHistoryDetailResponse.walletHistoryDetailPayload.summaryDetailsList, productName)
                recTransLeg.adapter = adapter
                // Setup Tran Legs

                val walletHistoryTxnPayloadList =
                    this.walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList


                // Transaction rows are split by blockId. Rows with blockId "1" go to the grid, and
                // all other rows go to the single-column list.
                if (walletHistoryTxnPayloadList.size > 0) {
                    val dynamic = ArrayList<WalletHistoryTxnPayload>()
                    val nonDynamic = ArrayList<WalletHistoryTxnPayload>()
                    for (item in walletHistoryTxnPayloadList) {
                        if (item.blockId.equals("1", true)) {
                            dynamic.add(item)
                        } else {
                            nonDynamic.add(item)
                        }
                    }
                    if (!dynamic.isEmpty()) {
                        // One or two grid items use two columns, and three or more use three
                        // columns.
                        if (dynamic.size <= 2) {
                            rcyGridView!!.layoutManager = GridLayoutManager(this, 2)
                        } else {
                            rcyGridView!!.layoutManager = GridLayoutManager(this, 3)
                        }
                        val semiTransactionAdapter = GridTransactionAdapterForSettlement(this, dynamic)
                        rcyGridView!!.adapter = semiTransactionAdapter
                    } else {
                        // An empty group hides its RecyclerView instead of leaving an empty area
                        // on screen.
                        rcyGridView!!.visibility = View.GONE
                    }
                    if (!nonDynamic.isEmpty()) {
                        transactionHistoryDetailsBinding.rcyListView.layoutManager = GridLayoutManager(this, 1)
                        val semiTransactionAdapter = GridTransactionAdapterForSettlement(this, nonDynamic)
                        transactionHistoryDetailsBinding.rcyListView.adapter = semiTransactionAdapter
                    } else {
                        transactionHistoryDetailsBinding.rcyListView.visibility = View.GONE
                    }
                }
            } else {
                try {
                    // rc is compared against the logout code first, so an expired session logs the
                    // user out instead of showing an alert.
                    if (this.walletHistoryDetailResponse.rc.equals(
                            Constants.LOGOUT_RESPONSE_CODE,
                            ignoreCase = true
                        )
                    ) {
                        logoutWithClearTask()
                    } else {
                        showAlertDialog(
                            "",
                            this.walletHistoryDetailResponse.rd
                        )
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    private fun logoutUser(){
        logoutWithClearTask()
    }

    private fun onActionClicks(action: String) {
        // The action is stored before the request so that later handling can tell which action
        // triggered it.
        mActionClicked = action
        StringBuilder().append("onActionClicks ").append(action)
        try {
            MudraApplication.setGoogleEvent(
                EmpNewTransactionHistoryDetail::class.java.simpleName + " " + action + " selected ",
                "Clicked",
                "$action selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val fetchParam =
                CommonUtility.commonParam()
            fetchParam.addProperty(
                "token",
                CommonUtility.getAuth()
            )
            // The current time in milliseconds serves as uniqueId, so two requests made within the
            // same millisecond get the same value.
            fetchParam.addProperty("uniqueId", System.currentTimeMillis())
            fetchParam.addProperty(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(this@EmpNewTransactionHistoryDetail)
                    .getString(
                        Constants.BC_AGENT_ID_KEY,
                        ""
                    )
            )
            fetchParam.addProperty(
                "clientId",
                PreferenceManager.getDefaultSharedPreferences(this@EmpNewTransactionHistoryDetail)
                    .getString("client_id", "")
            )
            // The stored language falls back to the English preference and is sent upper-cased
            // with Locale.ROOT, so the result does not depend on the device locale.
            fetchParam.addProperty(
                "lang", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(
                        Constants.LANG_PREF,
                        Constants.ENG_PREF
                    )!!.uppercase(
                    Locale.ROOT
                )
            )
            fetchParam.addProperty("mode", "APP")
            val dataObject =
                JsonObject()
            // The request payload carries only the transaction ID as reqId; every other field is
            // common session and device data.
            dataObject.addProperty("reqId", transactionID)
            fetchParam.add("payload", dataObject)
            walletHistoryViewModel.agentDetails(fetchParam)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun onPrintReceiptClick(activity: EmpNewTransactionHistoryDetail, view: View) {
        try {
            MudraApplication.setGoogleEvent(
                activity.javaClass.simpleName + " " + activity.productName + " Print Receipt",
                "Clicked",
                "Print Receipt"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // This is cleared before printing so that a download finishing later is not treated as a
        // share request.
        activity.shareClicked = false
        try {
            // printReceipt is a pipe-separated string; only its third field is tested, and
            // printing happens only when it is exactly "Y". A string with fewer than three fields
            // throws, and the empty catch below swallows that, so the tap silently does nothing.
            if (activity.printReceipt.split("|")[2] == "Y") {
                // Local printing needs both the address lines and the footer already loaded; if
                // either list is empty, the receipt data is fetched through hitPrinterApi instead.
                if (activity.addressList.size > 0 && activity.footer.size > 0) {
                    activity.printReceipt(
                        activity.addressList,
                        activity.date,
                        activity.time,
                        activity.header,
                        activity.deatils,
                        activity.footer
                    )
                } else {
                    activity.hitPrinterApi()
                }
            }
        } catch (ignored: Exception) {
        }

    }

    private fun onWalletToggleClick(activity: EmpNewTransactionHistoryDetail, view: View) {
        // Each tap toggles the visibility of the transaction-leg list, the arrow icon and
        // isTransactionVisible together, so all three stay in step.
        if (!activity.isTransactionVisible) {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + activity.productName + " Wallet Opened",
                    "Clicked",
                    "Wallet Opened"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            activity.transactionHistoryDetailsBinding.recTransLeg.visibility = View.VISIBLE
            activity.transactionHistoryDetailsBinding.ivArrow4.setImageResource(R.drawable.blue_arrow_up)
            activity.isTransactionVisible = true
        } else {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + activity.productName + " Wallet Closed",
                    "Clicked",
                    "Wallet Closed"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            activity.transactionHistoryDetailsBinding.recTransLeg.visibility = View.GONE
            activity.transactionHistoryDetailsBinding.ivArrow4.setImageResource(R.drawable.blue_arrow_down)
            activity.isTransactionVisible = false
        }
    }

    private fun onBackClick(activity: EmpNewTransactionHistoryDetail, view: View) {
        activity.finish()
    }

    private fun onDetailResponse(activity: EmpNewTransactionHistoryDetail, resource: Resource<Any?>?) {
        try {
            if (resource != null) {
                // The binding receives the status before branching, so the loading or error state
                // in the layout follows every non-null response.
                activity.transactionHistoryDetailsBinding.resource = (resource.status)
            }
            // A null resource means no result at all and shows the generic error. A status of
            // ERROR shows the resource message under the timeout title.
            if (resource == null) {
                activity.showAlertDialog(
                    MudraApplication.getAppContext().resources.getString(R.string.error),
                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
            } else if (resource.status == Status.ERROR) {
                activity.showAlertDialog(
                    MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                    resource.message.toString()
                )
            } else {
                // Successful data is cast to WalletHistoryDetailResponse. A different type throws
                // and is only logged by the outer catch.
                if (resource.data != null) {
                    activity.walletHistoryDetailResponse = resource.data as WalletHistoryDetailResponse
                    activity.inflateUIFromResponse()
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private fun onDownloadResponse(activity: EmpNewTransactionHistoryDetail, resource: Resource<Any?>?) {
        try {
            if (resource != null) {
                activity.transactionHistoryDetailsBinding.resource = (resource.status)
            }
            if (resource == null) {
                activity.showAlertDialog(
                    MudraApplication.getAppContext().resources.getString(R.string.error),
                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
            } else if (resource.status == Status.ERROR) {
                activity.showAlertDialog(
                    MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString()
                )
            } else {
                val downloadResponse: WalletDownloadResponse
                if (resource.data != null) {
                    downloadResponse = resource.data as WalletDownloadResponse
                    if (downloadResponse.rs != null && downloadResponse.rs.equals("S", true)) {
                        try {
                            // Any cached file with the same pdfName is removed first, so the new
                            // bytes are not mixed with or blocked by a stale copy. A failure here
                            // is only logged, and the new file is still created.
                            val oldFile = File(activity.cacheDir.absolutePath, downloadResponse.walletDownloadPayload.pdfName)
                            if (oldFile.exists()) {
                                oldFile.deleteRecursively()
                            }
                        } catch (ex: Exception) {
                            Crashlytics.logException(ex)
                        }
                        val file = CommonUtility.createFile(
                            activity, CommonUtility.decodeToBytes(downloadResponse.walletDownloadPayload.pdfBytes), downloadResponse.walletDownloadPayload.pdfName
                        )
                        if (file != null) {
                            // An empty docType means a plain transaction receipt and uses the
                            // generic notification. Any other value goes through the COI
                            // notification variant with that docType.
                            if (activity.docType.isEmpty()) {
                                CommonUtility.pushNotification(activity, file, activity.productName, true, false)
                            } else {
                                CommonUtility.pushNotificationCOI(
                                    activity, activity.docType, file, activity.productName, false, false
                                )
                            }
                            // The file is shared only when the download was started from the share
                            // action. pdfDownloaded is set only for plain receipts (empty
                            // docType), so a document with a docType is never marked as
                            // downloaded.
                            if (activity.shareClicked) {
                                CommonUtility.shareFile(activity, downloadResponse.walletDownloadPayload.pdfName)
                                if (activity.docType.isEmpty()) {
                                    activity.pdfDownloaded = true
                                }
                            }
                        } else {
                            // createFile returned null, so there is nothing to notify about or
                            // share.
                            Toast.makeText(activity, "Not able to download file", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        try {
                            // A failed response whose rc equals the logout code ends the session
                            // and clears the task stack. Any other failure shows the server's rd
                            // text.
                            if (downloadResponse.rc.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                activity.logoutWithClearTask()
                            } else {
                                activity.showAlertDialog("", downloadResponse.rd)
                            }
                        } catch (ex: java.lang.Exception) {
                            Crashlytics.logException(ex)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private fun onCancelResponse(activity: EmpNewTransactionHistoryDetail, resource: Resource<Any?>?) {
        try {
            if (resource != null) {
                activity.transactionHistoryDetailsBinding.resource = (resource.status)
            }
            if (resource == null) {
                activity.showAlertDialog(
                    MudraApplication.getAppContext().resources.getString(R.string.error),
                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
            } else {
                if (resource.status == Status.ERROR) {
                    activity.showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString()
                    )
                } else {
                    if (resource.data != null) {
                        val response = resource.data as WalletSharingCancelResponse
                        // The success message falls back to an empty string when msg is null. The
                        // dialog callback receives this activity so it can respond after the alert
                        // is dismissed.
                        if (response.rs != null && response.rs.equals("S", true)) {
                            var successMsg = ""
                            try {
                                successMsg = response.msg ?: ""
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                                return
                            }
                            try {
                                activity.showAlertDialog(
                                    "",
                                    successMsg,
                                    MessageDialogCallback(
                                        activity
                                    )
                                )
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        } else {
                            try {
                                // Same failure handling as the other responses: the logout code
                                // ends the session, and anything else shows rd.
                                if (response.rc.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                    activity.logoutWithClearTask()
                                } else {
                                    activity.showAlertDialog("", response.rd)
                                }
                            } catch (ex: java.lang.Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                    }
                }
            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

}
