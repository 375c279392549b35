package spice.mudra.aob_for_distributor

import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.R
import `in`.calnoria.databinding.EmptransactionHistoryDetailsBinding
import java.util.ArrayList

import spice.mudra.activity.SelfcareWebActivity
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.adapter.GridTransactionAdapter
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.adapter.TransactionLegAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.BluetoothService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.wallethistorynew.adapter.WalletTxnSummaryAdapter
import spice.mudra.wallethistorynew.responses.Detail
import spice.mudra.wallethistorynew.responses.NewPrintData
import spice.mudra.wallethistorynew.responses.SelfcareCreateSessionResponse
import spice.mudra.wallethistorynew.responses.StatusCheckResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.wallethistorynew.responses.ImagesData
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload
import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.util.Locale
import spice.mudra.activity.AvailNowDialog
import spice.mudra.adapter.GridTransactionAdapterForSettlement
import spice.mudra.adapter.TransactionLegAdapterForSettlementDetails
import spice.mudra.devicerepair.response.WalletSharingCancelResponse
import spice.mudra.utils.CommonUtility
import spice.mudra.wallethistorynew.activity.WalletRevampActivity
import spice.mudra.wallethistorynew.responses.WalletDownloadResponse
import android.graphics.Color
import android.os.Build
import spice.mudra.activity.fundrequests.fragments.DialogApproveFundRequest
import spice.mudra.activity.fundrequests.fragments.DialogEditFundRequest
import spice.mudra.activity.fundrequests.fragments.DialogRejectFundRequest
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.utils.printerDialog
import spice.mudra.utils.showToast
import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.widget.ImageView
import com.google.gson.JsonArray
import java.util.HashMap
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_DISTRIBUTOR
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_EMPLOYEE
import spice.mudra.aob_for_distributor.common.aobEmployeeAssociteId
import spice.mudra.aob_for_distributor.common.aobEmployeeToken
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.network.RetroUtils
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.wallethistorynew.responses.WalletImagesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import com.example.hoinprinterlib.module.PrinterEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own View.OnClickListener, HoinPrinter PrinterCallback, ImagesTransactionAdapter
 * listener and OnDialogClickCallback. Layout taps, printer state changes, image fetches and
 * fund-request dialog choices therefore all come back into methods of this one object. Nearly all
 * working state lives in mutable fields that one method writes and another reads, so call order
 * matters: onCreate must run before any method that touches the binding, and printReceipt must run
 * before anything that uses mService.
 */
class EmpNewTransactionHistoryDetail : RuntimePermissionsActivity(), View.OnClickListener, PrinterCallback, ImagesTransactionAdapter.ImagesTransactionInterface, OnDialogClickCallback {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; every rendering and dialog method
     * reads it, so none of them may run before onCreate.
     */
    lateinit var transactionHistoryDetailsBinding: EmptransactionHistoryDetailsBinding
    /**
     * Starts false; onWalletToggleClick flips it together with the visibility of recTransLeg and
     * the arrow icon, so the first tap opens the leg list and the next one closes it.
     */
    private var isTransactionVisible: Boolean = false
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    /**
     * Set just before checkPermissions: true for share taps, false for download and print taps.
     * onDownloadResponse reads it after the file has been written to decide whether to open the
     * share sheet as well.
     */
    private var shareClicked = false
    lateinit var rcyTrnLeg: RecyclerView
    lateinit var recTransLeg: RecyclerView
    lateinit var rcyGridView: RecyclerView
    /**
     * These lateinit adapters are replaced with new instances on every render rather than updated
     * in place.
     */
    lateinit var rexTransactionLegAdapter: TransactionLegAdapter
    lateinit var txnLegAdapter: WalletTxnSummaryAdapter
    /**
     * Filled either from the intent extra (wallet sharing) or by the detail observer in onCreate.
     * Reading it before either has happened throws UninitializedPropertyAccessException, which the
     * try blocks around its readers catch and log.
     */
    lateinit var walletHistoryDetailResponse: WalletHistoryDetailResponse
    lateinit var rexGridTransactionAdapter: GridTransactionAdapter
    /**
     * Pipe-separated print flag copied from the payload in inflateUIFromResponse. Field 0 decides
     * whether the row is offered, and field 2 must be exactly "Y" for onPrintReceiptClick to print
     * anything.
     */
    private var printReceipt = ""
    /**
     * Pipe-separated share flag from the payload. downloadPdf reads its third field, so no
     * download can start until this holds at least three fields.
     */
    private var shareReceipt = ""
    private var helpSection = ""
    /**
     * Last field of the status string, stored by setStatusSection.
     */
    private var statusAction = ""
    /**
     * Third field of the help string, stored by setTicketSection.
     */
    private var helpAction = ""
    /**
     * Written by the ticketStatus observer when the status check succeeds; it keeps its previous
     * value when the check fails.
     */
    private var ticketId = ""
    /**
     * Created only in Printer(). Other methods show, dismiss or cancel it and check for null
     * first, because it stays null until the first print attempt.
     */
    var progress: ProgressDialog? = null
    /**
     * Holds the printer error dialog. printerConnectionError assigns builder to it only while it
     * is null, and that dialog's negative button clears it again, so a later error call adopts its
     * newest builder.
     */
    private var dialogprinter: MaterialDialog? = null
    /**
     * Set by showAlert. Print cancels it so the alert's auto-close does not outlive the print, and
     * onDestroy cancels it as well.
     */
    private var myCountDownTimer: CountDownTimer? = null
    /**
     * Request codes for device selection; onActivityResult passes both of them to connectDevice.
     */
    private val REQUEST_CONNECT_DEVICE_SECURE = 3
    private val REQUEST_CONNECT_DEVICE_INSECURE = 4
    /**
     * Filled in Printer() from the "Last connected printer1" preference; an empty value sends the
     * user to DeviceListActivity instead of scanning bonded devices.
     */
    private var Device_mac: String? = ""
    /**
     * Taken from the "product" extra. It is used in requests, in analytics labels and, in
     * inflateUIFromResponse, to choose which note web view receives the HTML.
     */
    private var productName = ""
    /**
     * Taken from the "transactionID" extra. It is sent as reqId, requestId or transId in every
     * request the screen makes, and returned to the caller when a request is approved, edited or
     * rejected.
     */
    var transactionID = ""
    /**
     * Set from the payload's receiptUrl when the share row is offered.
     */
    private var sharePdfReceipt = ""


    companion object {
        @JvmStatic
        var iOption = 0
    }

    /**
     * Universal Image Loader instance and display options, both set up in onCreate and used for
     * the slip preview and for the fetched transaction images.
     */
    private var options: DisplayImageOptions? = null
    private var imageLoader: ImageLoader? = null
    /**
     * Recreated by HoinPrinter.getInstance on each HoinPrinter connection attempt; printReceipt
     * and onDestroy switch it off and destroy it before dropping it.
     */
    private var mHoinPrinter: HoinPrinter? = null
    /**
     * Assigned in printReceipt; a null adapter means the device has no Bluetooth, and printReceipt
     * then closes the screen.
     */
    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Built in printReceipt with mHandlernew. It is stopped before each rebuild, whenever
     * printerConnectionError raises its dialog, and in onDestroy.
     */
    private var mChatService: BluetoothChatService? = null
    /**
     * Handler given to BluetoothChatService; PrinterHN320 lists the messages it acts on.
     */
    private val mHandlernew: Handler = PrinterHN320()
    /**
     * Starts false and is only ever set to true, in Printer(), when a bonded device matches the
     * saved address. While it is still false after the bonded-device scan, Printer opens
     * DeviceListActivity.
     */
    private var mBluetoothConnected: Boolean = false
    /**
     * Message codes compared against msg.what in PrinterHN320; MESSAGE_DEVICE_NAME has no branch
     * there.
     */
    private val MESSAGE_WRITE = 3
    private val MESSAGE_DEVICE_NAME = 4
    private val MESSAGE_TOAST = 5
    private val MESSAGE_dialoge = 6
    /**
     * MHandler created in printReceipt and released in onDestroy.
     */
    private var mHandlernew1: MHandler? = null
    /**
     * The device looked up just before each HoinPrinter connect. printerMantra returns early while
     * it is null and chooses its receipt layout from its name.
     */
    private var mdevicenew: BluetoothDevice? = null
    /**
     * Written in Printer() while it scans bonded devices; connectDevice and printerConnectionError
     * use local variables of the same name instead.
     */
    var address: String? = ""
    /**
     * Latest MaterialDialog built by printerConnectionError, printTimeout or printerTimeout; each
     * of them overwrites it.
     */
    private var builder: MaterialDialog? = null
    /**
     * Device picked in DeviceListActivity, set in onActivityResult. PrinterMessageHandler saves
     * its string form as the last printer once the service reports arg1 3.
     */
    private var con_dev: BluetoothDevice? = null
    /**
     * Last device reported by the discovery receiver.
     */
    private var device: BluetoothDevice? = null
    /**
     * Set to true after a plain receipt (empty docType) has been shared.
     */
    private var pdfDownloaded: Boolean = false

    // Cancels a printing attempt that is still waiting for the printer
    private fun printTimeoutCheck(thisRun: EmpNewTransactionHistoryDetail) {
        try {
            // Acts only while the dialog is still showing, so a delayed call that arrives after
            // printing has ended leaves no error dialog. cancel also fires the dialog's cancel
            // listener before dismissing it.
            if (thisRun.progress != null)
                if (thisRun.progress!!.isShowing) {
                    thisRun.progress?.cancel()
                    thisRun.printerConnectionError()
                }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Dismisses a printer connection attempt that is still waiting
    private fun printerDismissCheck(thisRun: EmpNewTransactionHistoryDetail) {
        // Same check as printTimeoutCheck, but it dismisses without firing a cancel listener and
        // has no try of its own, so an exception reaches the caller.
        if (thisRun.progress != null)
            if (thisRun.progress!!.isShowing) {
                thisRun.progress!!.dismiss()
                thisRun.printerConnectionError()
            }
    }

    /**
     * Handler passed to BluetoothService in printReceipt; message 1 with arg1 3 on it starts
     * Print().
     */
    private val mHandler: Handler = PrinterMessageHandler()
    /**
     * Addresses of unbonded devices found during discovery. BluetoothDiscoveryReceiver appends to
     * it, and this class never clears it.
     */
    private var mNewDevicesList: ArrayList<String> = ArrayList()

    /**
     * Registered for two actions in onCreate and unregistered once in onDestroy.
     */
    private val mReceiver: BroadcastReceiver = BluetoothDiscoveryReceiver()


    /**
     * Connects to the device chosen in DeviceListActivity; the secure flag is not read. An address
     * starting "00:04:3E:" goes to BluetoothChatService. Any other address goes to HoinPrinter,
     * unless it fails all of the prefix, device class and name checks, in which case the saved
     * printer is cleared and the user is asked to pick a valid one.
     */
    private fun connectDevice(data: Intent?, secure: Boolean) {
        // Get the device MAC address
        var address: String? = null
        // With no extras the address stays null.
        val extras = data?.extras
        if (data != null && extras != null) {
            address = extras.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
        }
        Toast.makeText(this, "Device connecting $address", Toast.LENGTH_SHORT).show();
        // This call sits outside the method's try, so a null or malformed address throws
        // IllegalArgumentException to the caller; onActivityResult wraps connectDevice in its own
        // try and logs it.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        val deviceclass = device.bluetoothClass
        try {
            // Keeps the first three octets with their colons: "00:04:3E:12:34:56" gives
            // "00:04:3E:". Shorter strings throw StringIndexOutOfBoundsException, which the catch
            // at the end of the method logs.
            val name: String? = address?.substring(0, 9)
            // Devices with this prefix skip every other check and use the chat service.
            if (name.equals("00:04:3E:", ignoreCase = true)) {
                try {
                    iOption = 1
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // mChatService exists only after printReceipt has run; before that the !!
                    // throws and the exception is logged without connecting.
                    mChatService!!.connect(device)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                // Devices not recognised by MAC prefix or class must carry a supported printer name
                if (!name.equals("DC:0D:30:", ignoreCase = true) && !name.equals("00:1B:10:", ignoreCase = true)
                        && !deviceclass.toString().equals("4d5e1a", ignoreCase = true)
                ) {
                    // The "BTprinter" test is case-sensitive, while the other name tests ignore
                    // case. A device whose name contains any of the listed fragments passes and
                    // falls through to the HoinPrinter connect.
                    val HN300TA = mService.getDevByMac(address)?.name.toString()
                    if (!HN300TA.contains("BTprinter") && !mService.getDevByMac(address).name.toString()
                                    .contains("MT580P", ignoreCase = true) && !mService.getDevByMac(address).name.toString()
                                    .contains("MT58OP", ignoreCase = true) && !mService.getDevByMac(address).name.toString()
                                    .contains("MT58OP-LE", ignoreCase = true) && !mService.getDevByMac(address).name.toString()
                                    .contains("MT580P-LE", ignoreCase = true)
                    ) {
                        // Blanking the saved printer makes the next Printer() call skip the
                        // bonded-device scan and open DeviceListActivity instead.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(
                                "Last connected printer1", ""
                        ).apply()
                        Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show()
                        try {
                            if (progress != null) {
                                if (progress!!.isShowing) {
                                    progress!!.dismiss()
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // Returns before any HoinPrinter connect, so the only other effect is
                        // closing the progress dialog.
                        return
                    }
                }
                try {
                    // This activity is the PrinterCallback, so the connection result comes back
                    // through onState, which prints the cached receipt on state 3.
                    mHoinPrinter = HoinPrinter.getInstance(this@EmpNewTransactionHistoryDetail, 1, this)
                    mHoinPrinter?.switchType(false)
                    if (mService != null)
                        // Stored so that printerMantra can check the device name later.
                        mdevicenew = mService.getDevByMac(address)
                    mHoinPrinter?.connect(address)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Reached from onPermissionsGranted for request code 3101. Proceed opens this app's page in
     * system settings with request code 84, and onActivityResult reruns checkPermissions when the
     * user comes back.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val negBtn = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this@EmpNewTransactionHistoryDetail, title, description, "Proceed", negBtn, R.layout.permission_dialog) {
                if (it) {
                    // Open the app's system settings screen
                    try {
                        val intent = Intent()
                        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
                        // Builds a URI of the form package:<packageName>, which the app-details
                        // settings screen expects.
                        val uri = Uri.fromParts(
                                "package",
                                this@EmpNewTransactionHistoryDetail.packageName, null
                        )
                        intent.data = uri
                        startActivityForResult(intent, 84)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Text buffers that printerMantra grows with += for each receipt section. It resets all five
     * to empty at the end, so the next print starts clean.
     */
    private var addressstr = ""
    private var headerstr = ""
    private var deatilsstr = ""
    private var deatil2sstr = ""
    private var footerstr = ""
    /**
     * Receipt data filled by hitPrinterApiResult. onPrintReceiptClick reuses it without a new
     * request whenever addressList and footer are both non-empty, and onDestroy clears it.
     */
    private var addressList: ArrayList<String> = ArrayList()
    var date = ""
    var time = ""
    var header: ArrayList<String> = ArrayList()
    var footer: ArrayList<String> = ArrayList()
    private var deatils: ArrayList<Detail> = ArrayList()
    /* Printer code start */
    private lateinit var mService: BluetoothService
    /**
     * Throws UninitializedPropertyAccessException until printReceipt has created mService.
     */
    private fun getMService(): BluetoothService {
        return mService
    }
    /**
     * Request code for the storage permission; onPermissionsGranted and
     * onRequestPermissionsSuccess both call downloadPdf when it comes back.
     */
    private var WRITE_STORAGE = 31
    /**
     * docType is the document type sent with a download: empty for the plain receipt (relShare),
     * docTypeApi for certificate taps. docTypeApi is copied from the first certificate in
     * inflateUIFromResponse.
     */
    private var docType = ""
    private var docTypeApi = ""
    /**
     * Index passed by the caller in the "position" extra, -1 when absent, and sent back with
     * RESULT_OK.
     */
    var position = -1
    private var settleAmountAction = "SettleAmount"
    /**
     * Action codes parsed from displayAction in inflateUIFromResponse; each stays empty when its
     * button is hidden or the string is missing.
     */
    private var approveAction = ""
    private var editAction = ""
    private var rejectAction = ""
    /**
     * Action last passed to onActionClicks; handleDetailsResource and handleProcessResource
     * compare it with the three codes above to decide what to do.
     */
    private var mActionClicked = ""


    /**
     * Handles the printer-data response. A null or error resource shows an alert. A response with
     * rs "S" replaces the cached receipt lists and prints them at once, and any other rs shows rd.
     */
    private fun hitPrinterApiResult(
            activity: EmpNewTransactionHistoryDetail, resource: Resource<*>?
    ) {
        try {
            // Publishes the status to the binding's resource variable before branching.
            if (resource != null) activity.transactionHistoryDetailsBinding?.resource = resource.status

            if (resource == null) {
                activity.showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
            } else if (resource.status == Status.ERROR) {
                activity.showAlertDialog(
                        MudraApplication.getAppContext().resources
                        .getString(R.string.timeout_error_title), resource.message.toString()
                )
            } else {
                if (resource.data != null) {
                    // Unchecked cast: data of another type throws ClassCastException, which the
                    // outer catch logs.
                    val response = resource.data as NewPrintData
                    if (response.rs != null && response.rs.equals("S", ignoreCase = true)) {
                        // The lists are never null, so each let block always runs. Clearing first
                        // means a repeated request replaces the old receipt lines instead of
                        // appending to them.
                        addressList?.let {
                            if (it.isNotEmpty()) {
                                addressList.clear()
                            }
                            addressList.addAll(response.payload.address)
                        }
                        deatils?.let {
                            if (it.isNotEmpty()) {
                                deatils.clear()
                            }
                            deatils.addAll(response.payload.details)
                        }
                        footer?.let {
                            if (it.isNotEmpty()) {
                                footer.clear()
                            }
                            footer.addAll(response.payload.footer)
                        }
                        header?.let {
                            if (it.isNotEmpty()) {
                                header.clear()
                            }
                            header.addAll(response.payload.header)
                        }
                        // date and time are non-null Strings, so these let blocks always run.
                        date?.let {
                            date = response.payload.date
                        }
                        time?.let {
                            time = response.payload.time
                        }
                        // Prints with the freshly stored fields, which are the same objects
                        // onPrintReceiptClick reuses on the next tap.
                        printReceipt(addressList, date, time, header, deatils, footer)
                    } else {
                        activity.showAlertDialog("", response.rd)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
    /**
     * Registers two observers. selfCareViewModel, on responseStatus "S", opens SelfcareWebActivity
     * with the URL and token under request code 2020. ticketStatus, on success, stores ticketId.
     * Both log out on the logout response code, otherwise show the description, and handle null
     * and error emissions with alerts.
     */
    private fun analyseCreateSession() {
        try {
            walletHistoryViewModel.selfCareViewModel.observe(this@EmpNewTransactionHistoryDetail) {
                if (it != null) transactionHistoryDetailsBinding?.resource = it.status

                if (it == null) {
                    this@EmpNewTransactionHistoryDetail.showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    // A null emission also clears the binding's status after the alert.
                    transactionHistoryDetailsBinding?.resource = null
                } else if (it.status == Status.ERROR) {
                    this@EmpNewTransactionHistoryDetail.showAlertDialog(
                            MudraApplication.getAppContext().resources
                            .getString(R.string.timeout_error_title), it.message.toString()
                    )
                    transactionHistoryDetailsBinding?.resource = it.status
                } else {
                    try {
                        transactionHistoryDetailsBinding?.resource = it.status
                        if (it.data != null) {
                            val response = it.data as SelfcareCreateSessionResponse
                            // responseStatus "S" (any case) opens the page, the logout code clears
                            // the task, and anything else shows responseDescription.
                            if (response.responseStatus != null && response.responseStatus.equals("S", ignoreCase = true)) {
                                val url = response.toString()
                                val intent =
                                        Intent(this@EmpNewTransactionHistoryDetail, SelfcareWebActivity::class.java)
                                // The !! throws on a null payload, and the catch logs it without
                                // opening the page.
                                intent.putExtra("url", response.payload!!.aggUrl)
                                intent.putExtra("token", response.payload!!.token)
                                intent.putExtra("title", "Self care")
                                // When SelfcareWebActivity returns, onActivityResult for 2020
                                // calls ticketStatus, whose result arrives in the second observer
                                // below.
                                startActivityForResult(intent, 2020)
                            } else if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                logoutUser()
                            } else {
                                this@EmpNewTransactionHistoryDetail.showAlertDialog("", response.responseDescription)
                            }
                        }


                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            walletHistoryViewModel.ticketStatus.observe(this@EmpNewTransactionHistoryDetail) {
                if (it != null) {
                    transactionHistoryDetailsBinding?.resource = it.status
                }
                if (it == null) {
                    this@EmpNewTransactionHistoryDetail.showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    transactionHistoryDetailsBinding?.resource = null
                } else if (it.status == Status.ERROR) {
                    this@EmpNewTransactionHistoryDetail.showAlertDialog(
                            MudraApplication.getAppContext().resources
                            .getString(R.string.timeout_error_title), it.message.toString()
                    )
                    transactionHistoryDetailsBinding?.resource = it.status
                } else {
                    try {
                        transactionHistoryDetailsBinding?.resource = it.status
                        if (it.data != null) {
                            val response = it.data as StatusCheckResponse
                            if (response.responseStatus != null && response.responseStatus.equals("S", ignoreCase = true)) {
                                // The !! throws when the payload or its ticketId is null; the
                                // catch below logs it, and ticketId keeps its old value.
                                ticketId = response.payload?.ticketId!!
                            } else if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                logoutUser()
                            } else {
                                this@EmpNewTransactionHistoryDetail.showAlertDialog("", response.responseDescription)
                            }
                        }


                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    // Fills the screen from the wallet history detail response: images, action buttons, certificates, notes,
    // and the share, print and cancel options.
    private fun inflateUIFromResponse() {
        try {
            // Anything but rs "S" goes to the final else, which logs out on the logout code and
            // otherwise shows rd.
            if (walletHistoryDetailResponse.rs != null && walletHistoryDetailResponse.rs.equals("S", true)) {
                transactionHistoryDetailsBinding.relView.visibility=View.VISIBLE
                transactionHistoryDetailsBinding.walletHistoryDetailResponse = walletHistoryDetailResponse.walletHistoryDetailPayload

                val linearManager = LinearLayoutManager(this)
                linearManager.orientation = RecyclerView.VERTICAL
                recTransLeg.layoutManager = linearManager
                // The leg list keeps whatever visibility the layout gives recTransLeg;
                // onWalletToggleClick shows and hides it.
                rexTransactionLegAdapter = TransactionLegAdapter(this, walletHistoryDetailResponse.walletHistoryDetailPayload.summaryDetailsList,productName)
                recTransLeg.adapter = rexTransactionLegAdapter

                try {
                    if (walletHistoryDetailResponse.walletHistoryDetailPayload.issAction != null && walletHistoryDetailResponse.walletHistoryDetailPayload.issAction.equals("Y", true)){
                        transactionHistoryDetailsBinding.relOptions.visibility = View.VISIBLE
                        val displayAction = walletHistoryDetailResponse.walletHistoryDetailPayload.displayAction
                        // displayAction holds three "|" segments for approve, reject and edit,
                        // each "flag#action#label". For "Y#A1#Approve|N#R1#Reject|Y#E1#Edit" the
                        // approve and edit buttons show with those labels, approveAction becomes
                        // "A1" and editAction "E1", and reject is hidden. With fewer than three
                        // segments the indexing throws, and the catch leaves all three buttons as
                        // they were.
                        if (!displayAction.isNullOrEmpty() && displayAction.contains("|")){
                            val splitArray = displayAction.split("|")
                            val firstStr = splitArray[0]
                            val secondStr = splitArray[1]
                            val thirdStr = splitArray[2]


                            // A segment without "#" leaves its button's visibility and action code
                            // untouched.
                            if (firstStr.contains("#")){
                                if (firstStr.split("#")[0].equals("Y",true)){
                                    transactionHistoryDetailsBinding.tvApprove.visibility = View.VISIBLE
                                    transactionHistoryDetailsBinding.tvApprove.text = firstStr.split("#")[2]
                                    approveAction = firstStr.split("#")[1]
                                }else {
                                    transactionHistoryDetailsBinding.tvApprove.visibility = View.GONE
                                }
                            }

                            if (secondStr.contains("#")){
                                if (secondStr.split("#")[0].equals("Y",true)){
                                    transactionHistoryDetailsBinding.tvReject.visibility = View.VISIBLE
                                    transactionHistoryDetailsBinding.tvReject.text = secondStr.split("#")[2]
                                    rejectAction = secondStr.split("#")[1]
                                }else {
                                    transactionHistoryDetailsBinding.tvReject.visibility = View.GONE
                                }
                            }

                            if (thirdStr.contains("#")){
                                if (thirdStr.split("#")[0].equals("Y",true)){
                                    transactionHistoryDetailsBinding.tvEdit.visibility = View.VISIBLE
                                    transactionHistoryDetailsBinding.tvEdit.text = thirdStr.split("#")[2]
                                    editAction = thirdStr.split("#")[1]
                                }else {
                                    transactionHistoryDetailsBinding.tvEdit.visibility = View.GONE
                                }
                            }
                        }
                    }else {
                        transactionHistoryDetailsBinding.relOptions.visibility = View.GONE
                    }
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }

                // The category header and icon appear when the block's visibility is "Y" or its
                // list is non-empty. Glide shows the default drawable while loading, on error and
                // for a null URL.
                if (walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.visibility.equals("Y", true) || (walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList != null && !walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList.isEmpty())) {
                    transactionHistoryDetailsBinding.tvHeader.visibility = View.VISIBLE
                    val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.no_operator_bg_default)
                        .fallback(R.drawable.no_operator_bg_default)
                        .placeholder(R.drawable.no_operator_bg_default)
                    try {
                        Glide.with(this)
                            .load(walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.icon)
                            .apply(options)
                            .into(transactionHistoryDetailsBinding.ivCategoryImage)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }else{
                    transactionHistoryDetailsBinding.tvHeader.visibility = View.GONE
                }
                val walletHistoryTxnPayloadList: ArrayList<WalletHistoryTxnPayload>? = walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList

                // isNullOrEmpty already covers null, so the list is non-empty inside this block.
                if(walletHistoryTxnPayloadList != null && !walletHistoryTxnPayloadList.isNullOrEmpty()) {
                    // Blocks "101" and "102" fill the service-centre printer panel and are left
                    // out of both lists below.
                    showServiceCenterPrinterLayout(walletHistoryTxnPayloadList)
                    val gridList = ArrayList<WalletHistoryTxnPayload>()
                    val listViewList = ArrayList<WalletHistoryTxnPayload>()
                    for (payload in walletHistoryTxnPayloadList) {
                        if (payload.blockId == "101" || payload.blockId == "102") {
                            // do nothing
                        } else {
                            // Block "1" items go to the grid, and everything else except "101" and
                            // "102" goes to the single-column list.
                            if (payload.blockId.equals("1", true)) {
                                gridList.add(payload)
                            } else {
                                listViewList.add(payload)
                            }
                        }
                    }

                    if (!gridList.isNullOrEmpty()) {
                        // One or two items use two columns, three or more use three: five items
                        // give a three-column grid with a row of three and a row of two.
                        val spanCount = if (gridList.size <= 2) 2 else 3
                        rcyGridView.layoutManager = GridLayoutManager(this, spanCount)
                        rexGridTransactionAdapter = GridTransactionAdapter(this, gridList)
                        rcyGridView.adapter = rexGridTransactionAdapter
                    } else {
                        rcyGridView.visibility = View.GONE
                    }
                    if (!listViewList.isNullOrEmpty()) {
                        transactionHistoryDetailsBinding.rcyListView.layoutManager =
                            GridLayoutManager(this, 1)
                        val listTransactionAdapter =
                            GridTransactionAdapter(this, listViewList)
                        transactionHistoryDetailsBinding.rcyListView.adapter =
                            listTransactionAdapter
                    } else {
                        transactionHistoryDetailsBinding.rcyListView.visibility = View.GONE
                    }
                }

                try {
                    // The adapter gets this activity as its listener, so it calls
                    // imagesTransactionListener to fetch the image URLs. With a null or empty
                    // image list no adapter is set, and the catch below discards any exception
                    // silently.
                    transactionHistoryDetailsBinding.rcyImagesView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    val imagesUrlList: ArrayList<ImagesData>? = walletHistoryDetailResponse.walletHistoryDetailPayload.images
                    if (imagesUrlList != null && imagesUrlList.size > 0) {
                        val imagesTransactionAdapter = ImagesTransactionAdapter(this, imagesUrlList, this)
                        transactionHistoryDetailsBinding.rcyImagesView.adapter = imagesTransactionAdapter
                    }
                }catch (e:Exception){
                }

                try {
                    // buttonVisibility is "flag|label|argument": for "Y|Avail now|X" the button
                    // reads "Avail now", and a tap opens AvailNowDialog with "X". The button is
                    // hidden whenever the flag is not "Y" or the string has no "|".
                    val mirReApplyVisibility = walletHistoryDetailResponse.walletHistoryDetailPayload.additionalDetails.buttonVisibility
                    if (!mirReApplyVisibility.isNullOrEmpty() && mirReApplyVisibility.contains("|")){
                        val splitArray = mirReApplyVisibility.split("|")
                        val firstStr = splitArray[0]  //Y
                        val secondStr = splitArray[1] //String Show
                        if (firstStr.equals("Y",true)){
                            transactionHistoryDetailsBinding.btnAvailNow.visibility = View.VISIBLE
                            transactionHistoryDetailsBinding.btnAvailNow.text = secondStr
                            transactionHistoryDetailsBinding.btnAvailNow.setOnClickListener {
                                onAvailNowClick(splitArray,this,it)
                            }
                        }else {
                            transactionHistoryDetailsBinding.btnAvailNow.visibility = View.GONE
                        }
                    }else {
                        transactionHistoryDetailsBinding.btnAvailNow.visibility = View.GONE
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // Only the first certificate is considered, and its visibility must be exactly
                    // "Y", because this comparison is case-sensitive.
                    if (walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList != null && walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList.size>0 && walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList[0].visibility.equals("Y")) {
                        transactionHistoryDetailsBinding.llCertificate.visibility = View.VISIBLE
                        val title = walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList[0].title
                        transactionHistoryDetailsBinding.tvHeaderCertificate.text = title

                        transactionHistoryDetailsBinding.tvDocType.text = walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList[0].previewText

                        // Kept for the certificate download and share taps, which copy it into
                        // docType before checkPermissions.
                        docTypeApi = walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList[0].docType
                    }else {
                        transactionHistoryDetailsBinding.llCertificate.visibility = View.GONE
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // The preview image loads only for type "S3_URL"; the redirect listener is
                    // attached either way and does nothing for an empty link.
                    if (!walletHistoryDetailResponse.walletHistoryDetailPayload.previewDoc?.type.isNullOrEmpty() && walletHistoryDetailResponse.walletHistoryDetailPayload.previewDoc?.type == "S3_URL") {
                        imageLoader?.displayImage(walletHistoryDetailResponse.walletHistoryDetailPayload.previewDoc?.imgSrc,transactionHistoryDetailsBinding.ivSlipPreview,options)
                    }
                    transactionHistoryDetailsBinding.tvRedirectModule.setOnClickListener { onRedirectClicked(walletHistoryDetailResponse,this, view = it)  }
                } catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    val notesDescription = walletHistoryDetailResponse.walletHistoryDetailPayload.noteDescription
                    // Product names containing "wallet" in any case use noteWebView1 and hide
                    // noteWebView; other products use noteWebView and hide noteWebView1. When the
                    // notes are empty, neither view is touched.
                    if (productName.lowercase().contains("wallet")) {
                        if (!notesDescription.isNullOrEmpty()) {
                            transactionHistoryDetailsBinding.noteWebView1.loadDataWithBaseURL(
                                null,
                                notesDescription,
                                "text/html",
                                "utf-8",
                                null
                            )
                            transactionHistoryDetailsBinding.noteWebView.visibility = View.GONE
                        }
                    } else {
                        if (!notesDescription.isNullOrEmpty()) {
                            transactionHistoryDetailsBinding.noteWebView.loadDataWithBaseURL(
                                null,
                                notesDescription,
                                "text/html",
                                "utf-8",
                                null
                            )
                            transactionHistoryDetailsBinding.noteWebView1.visibility = View.GONE
                        }
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // A null additionalDetails hides the section instead of throwing at the
                    // visibility check.
                    if (walletHistoryDetailResponse.walletHistoryDetailPayload.additionalDetails != null && walletHistoryDetailResponse.walletHistoryDetailPayload.additionalDetails.visibility.equals("Y",true)){
                        transactionHistoryDetailsBinding.relAdditionalDetails.visibility = View.VISIBLE
                    } else {
                        transactionHistoryDetailsBinding.relAdditionalDetails.visibility = View.GONE
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    val linearManagerTrnLeg = LinearLayoutManager(this)
                    linearManagerTrnLeg.orientation = RecyclerView.VERTICAL
                    rcyTrnLeg.layoutManager = linearManagerTrnLeg
                    // Each section here has its own try, so one bad block logs its exception
                    // without stopping the rest of the screen from rendering.
                    txnLegAdapter = WalletTxnSummaryAdapter(this, walletHistoryDetailResponse.walletHistoryDetailPayload.txnDetailSummary)
                    rcyTrnLeg.adapter = txnLegAdapter
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                // These flags track whether any of the share, print and cancel rows is offered;
                // the divider view2 is hidden only when none of them is.
                var isShare = false
                var isPrint = false
                var isCancel = false

                try {
                    // shareReceipt is "flag|label|accountFlag|accountText". For "Y|Share|N|Linked
                    // account" the label is "Share", and the account text shows in place of the
                    // arrow; any third field other than "N" (case-sensitive) shows the arrow. When
                    // the flag is "Y", the row keeps its layout visibility.
                    shareReceipt = walletHistoryDetailResponse.walletHistoryDetailPayload.shareReceipt
                    if (shareReceipt.isNullOrEmpty()) {
                        transactionHistoryDetailsBinding.relShare.visibility = View.GONE
                        isShare = false
                    }  else {
                        val split = shareReceipt.split("|")
                        if (!split.isNullOrEmpty()){
                            val isShareVisibility = split[0] //Y
                            if (isShareVisibility.equals("Y",true)){
                                try {
                                    transactionHistoryDetailsBinding.tvShareReceipt.text = split[1]

                                    if (split[2] != null && split[2].equals("N")){
                                       transactionHistoryDetailsBinding.tvShareAcc.text = split[3]
                                       transactionHistoryDetailsBinding.tvShareAcc.visibility = View.VISIBLE
                                       transactionHistoryDetailsBinding.ivArrow.visibility = View.GONE
                                    }else {
                                        transactionHistoryDetailsBinding.tvShareAcc.visibility = View.GONE
                                        transactionHistoryDetailsBinding.ivArrow.visibility = View.VISIBLE
                                    }

                                    sharePdfReceipt = walletHistoryDetailResponse.walletHistoryDetailPayload.receiptUrl

                                }catch (ex :Exception){
                                    Crashlytics.logException(ex)
                                }
                                // Set after the inner catch, so a two-field string such as
                                // "Y|Share" still counts as offered even though the third-field
                                // lookup failed.
                                isShare = true
                            }else {
                                transactionHistoryDetailsBinding.relShare.visibility = View.GONE
                                isShare = false
                            }
                        }else {
                            transactionHistoryDetailsBinding.relShare.visibility = View.GONE
                            isShare = false
                        }
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // canRequest follows the same four-field format as shareReceipt.
                    val txnCancelRequest: String? = walletHistoryDetailResponse.walletHistoryDetailPayload.canRequest
                    if (txnCancelRequest.isNullOrEmpty()) {
                        transactionHistoryDetailsBinding.relCancel.visibility = View.GONE
                        isCancel = false
                    }  else {
                        val split = txnCancelRequest.split("|")
                        if (!split.isNullOrEmpty()){
                            val isCancelVisibility = split[0] //Y
                            if (isCancelVisibility.equals("Y",true)){
                                // The label is set outside the inner try, so a bare "Y" throws to
                                // the outer catch, and isCancel stays false.
                                transactionHistoryDetailsBinding.tvCancelReceipt.text = split[1]
                                try {
                                    if (split[2] != null && split[2].equals("N")){
                                        transactionHistoryDetailsBinding.tvCancelAcc.text = split[3]
                                        transactionHistoryDetailsBinding.tvCancelAcc.visibility = View.VISIBLE
                                        transactionHistoryDetailsBinding.ivCancelArrow.visibility = View.GONE
                                    }else {
                                        transactionHistoryDetailsBinding.tvCancelAcc.visibility = View.GONE
                                        transactionHistoryDetailsBinding.ivCancelArrow.visibility = View.VISIBLE
                                    }
                                }catch (ex :Exception){
                                    Crashlytics.logException(ex)
                                }
                                isCancel = true
                            }else {
                                transactionHistoryDetailsBinding.relCancel.visibility = View.GONE
                                isCancel = false
                            }
                        }else {
                            transactionHistoryDetailsBinding.relCancel.visibility = View.GONE
                            isCancel = false
                        }
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // Same format again. onPrintReceiptClick later demands a third field of
                    // exactly "Y", so "Y|Print|N|text" shows the row, but a tap prints nothing.
                    printReceipt = walletHistoryDetailResponse.walletHistoryDetailPayload.printReceipt
                    if (printReceipt.isNullOrEmpty()) {
                        transactionHistoryDetailsBinding.relPrint.visibility = View.GONE
                        isPrint = false
                    }  else {
                        val split = printReceipt.split("|")
                        if (!split.isNullOrEmpty()){
                            val isPrintVisibility = split[0]  //Y
                            if (isPrintVisibility.equals("Y",true)){
                                try {
                                    transactionHistoryDetailsBinding.tvPrintReceipt.text = split[1]
                                    if (split[2] != null && split[2].equals("N")){
                                        transactionHistoryDetailsBinding.tvPrintAcc.text = split[3]
                                        transactionHistoryDetailsBinding.tvPrintAcc.visibility = View.VISIBLE
                                        transactionHistoryDetailsBinding.ivArrow1.visibility = View.GONE
                                    }else {
                                        transactionHistoryDetailsBinding.tvPrintAcc.visibility = View.GONE
                                        transactionHistoryDetailsBinding.ivArrow1.visibility = View.VISIBLE
                                    }
                                }catch (ex :Exception){
                                    Crashlytics.logException(ex)
                                }
                                isPrint = true
                            }else {
                                transactionHistoryDetailsBinding.relPrint.visibility = View.GONE
                                isPrint = false
                            }
                        }else {
                            transactionHistoryDetailsBinding.relPrint.visibility = View.GONE
                            isPrint = false
                        }
                    }
                }catch (ex :Exception){
                    // Any failure while parsing counts as no print option.
                    isPrint = false
                    Crashlytics.logException(ex)
                }

                try {
                    if (!isShare && !isPrint && !isCancel){
                        transactionHistoryDetailsBinding.view2.visibility =View.GONE
                    }
                    else {
                        transactionHistoryDetailsBinding.view2.visibility =View.VISIBLE
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }
            }else{
                try {
                    // The logout code clears the task; any other failure code shows rd.
                    if(walletHistoryDetailResponse.rc.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)){
                        logoutWithClearTask()
                    }
                    else{
                        showAlertDialog("", walletHistoryDetailResponse.rd)
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }
    /**
     * Needs at least three buttonVisibility fields; the third is passed to AvailNowDialog, and the
     * view argument is not read.
     */
    private fun onAvailNowClick(availButtonArray: List<String>, activity: EmpNewTransactionHistoryDetail, view: View) {
        val newAvailNowDialog = AvailNowDialog.newInstance(availButtonArray[2])
        newAvailNowDialog.show(activity.supportFragmentManager, "AvailNowDialog")
    }


    /**
     * Logs an analytics event, then opens WalletRevampActivity. The whole payload goes under
     * "resp", serialised by Gson, and the preview button id goes under "redirectTo", or "" when
     * absent.
     */
    private fun onWalletNavigationClick(response: WalletHistoryDetailResponse, activity: EmpNewTransactionHistoryDetail, view: View) {
        try {
            MudraApplication.setGoogleEvent("Wallet Navigationo History", "Clicked", "Wallet Navigation History")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val walletHistoryDetailPayload = response.walletHistoryDetailPayload
            // Gson serialises the payload's fields by reflection, so the receiving screen gets the
            // same structure back as JSON text.
            val toJson = Gson().toJson(walletHistoryDetailPayload)
            val mIntent = Intent(activity, WalletRevampActivity::class.java)
            mIntent.putExtra("redirectTo", response.walletHistoryDetailPayload.previewDoc?.btnRedId.orEmpty())
            mIntent.putExtra("resp", toJson)
            activity.startActivity(mIntent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    /**
     * Renders the reduced settlement layout. It hides the options, certificate, notes, additional
     * details and the share, cancel and print rows, and sets the header text from whoComes
     * ("DISTRIBUTOR" or "SMA", any case); other values such as "reboot" keep the layout's text. It
     * then fills the legs and blocks with the settlement adapters, and unlike
     * inflateUIFromResponse it does not set blocks "101" and "102" aside.
     */
    @SuppressLint("SetTextI18n")
    private fun inflateUIFromResponseNew(whoComes: String) {
        try {
            // The header is forced visible here, whereas inflateUIFromResponse shows it only when
            // the block asks for it.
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

            if (whoComes.equals("DISTRIBUTOR", true)) {
                transactionHistoryDetailsBinding.tvHeader.text =
                    "Adhikari Details"
            } else if (whoComes.equals("SMA", true)) {
                transactionHistoryDetailsBinding.tvHeader.text =
                    "Distributor Details"
            }

            // Same rs "S" gate and logout handling as inflateUIFromResponse.
            if (this.walletHistoryDetailResponse.rs != null && this.walletHistoryDetailResponse.rs.equals("S", true)) {
                transactionHistoryDetailsBinding.relView.visibility = View.VISIBLE
                // The setter, not the binding's public field of that name, rebinds the views.
                transactionHistoryDetailsBinding.setWalletHistoryDetailResponse(
                    this.walletHistoryDetailResponse.walletHistoryDetailPayload)

                val layoutManager = LinearLayoutManager(this)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                recTransLeg.layoutManager = layoutManager

                // Uses the settlement variant of the leg adapter with the same summary list and
                // product name.
                val adapter = TransactionLegAdapterForSettlementDetails(this,
                    walletHistoryDetailResponse.walletHistoryDetailPayload.summaryDetailsList, productName)
                recTransLeg.adapter = adapter
                // Setup Tran Legs

                val walletHistoryTxnPayloadList =
                    this.walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList


                // A null block list throws here, and the outer catch logs it, leaving the legs
                // already rendered.
                if (walletHistoryTxnPayloadList.size > 0) {
                    val dynamic = ArrayList<WalletHistoryTxnPayload>()
                    val nonDynamic = ArrayList<WalletHistoryTxnPayload>()
                    for (item in walletHistoryTxnPayloadList) {
                        // The split is by block "1" only, so every other block, including "101"
                        // and "102", lands in the single-column list.
                        if (item.blockId.equals("1", true)) {
                            dynamic.add(item)
                        } else {
                            nonDynamic.add(item)
                        }
                    }
                    if (!dynamic.isEmpty()) {
                        // Same column rule as inflateUIFromResponse: two columns for one or two
                        // items, three otherwise.
                        if (dynamic.size <= 2) {
                            rcyGridView!!.layoutManager = GridLayoutManager(this, 2)
                        } else {
                            rcyGridView!!.layoutManager = GridLayoutManager(this, 3)
                        }
                        val semiTransactionAdapter = GridTransactionAdapterForSettlement(this, dynamic)
                        rcyGridView!!.adapter = semiTransactionAdapter
                    } else {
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
    /**
     * Clears the task through logoutWithClearTask without a custom message, unlike the
     * agent-details path, which passes one.
     */
    private fun logoutUser(){
        logoutWithClearTask()
    }

    /**
     * Records the action and always sends an agent-details request for this transaction through
     * the view model, whatever the action is. It then branches on words in the action: "Download"
     * and "Share" start the file flow with docTypeApi, while "Approve" and "Cancel" only log
     * analytics.
     */
    private fun onActionClicks(action: String) {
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
            // Millisecond timestamp, so two requests in different milliseconds carry different
            // ids.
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
            // Uppercasing with Locale.ROOT keeps the language code the same on devices whose
            // locale has special casing rules.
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
            // reqId carries transactionID, the request the agent details belong to.
            dataObject.addProperty("reqId", transactionID)
            fetchParam.add("payload", dataObject)
            walletHistoryViewModel.agentDetails(fetchParam)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The checks run in this order, so an action containing both "Download" and "Share"
            // downloads without sharing.
            if (action.contains("Download", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent(
                        EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "Download Receipt",
                        "Clicked",
                        "Download Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                shareClicked = false
                docType = docTypeApi
                checkPermissions()
            } else if (action.contains("Share", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent(
                        EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "Share Receipt",
                        "Clicked",
                        "Share Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                shareClicked = true
                docType = docTypeApi
                checkPermissions()
            } else if (action.contains("Approve", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent(
                        EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "Approve Receipt",
                        "Clicked",
                        "Approve Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


            } else if (action.contains("Cancel", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent(
                        EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "Cancel Receipt",
                        "Clicked",
                        "Cancel Receipt"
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
     * Prints only when the third printReceipt field is "Y". With cached address and footer lines
     * it prints immediately; otherwise it asks the server through hitPrinterApi, whose observer
     * prints. Any exception, including one from a printReceipt string of fewer than three fields,
     * is swallowed without logging.
     */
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
        activity.shareClicked = false
        try {
            if (activity.printReceipt.split("|")[2] == "Y") {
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
                    // hitPrinterApi's observer fills the cached lists and then prints through
                    // hitPrinterApiResult.
                    activity.hitPrinterApi()
                }
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * Each branch logs its own analytics event before toggling the leg list and the arrow icon.
     */
    private fun onWalletToggleClick(activity: EmpNewTransactionHistoryDetail, view: View) {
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

    /**
     * Stores a successful detail response and renders it with inflateUIFromResponse; null or error
     * resources show an alert instead. Data of another type throws ClassCastException into the
     * catch.
     */
    private fun onDetailResponse(activity: EmpNewTransactionHistoryDetail, resource: Resource<Any?>?) {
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
                    MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                    resource.message.toString()
                )
            } else {
                if (resource.data != null) {
                    // The response must be stored before rendering, because inflateUIFromResponse
                    // reads the field rather than a parameter.
                    activity.walletHistoryDetailResponse = resource.data as WalletHistoryDetailResponse
                    activity.inflateUIFromResponse()
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Turns a successful download response into a file. It removes any cached copy with the same
     * name, decodes the bytes into a new file, posts a notification, and shares the file when
     * shareClicked is set. A null file shows a toast; rs other than "S" logs out on the logout
     * code or shows rd.
     */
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
                            // Deleting first keeps an older file of the same name in the cache
                            // directory from lingering; deleteRecursively also handles a directory
                            // at that path.
                            val oldFile = File(activity.cacheDir.absolutePath, downloadResponse.walletDownloadPayload.pdfName)
                            if (oldFile.exists()) {
                                oldFile.deleteRecursively()
                            }
                        } catch (ex: Exception) {
                            Crashlytics.logException(ex)
                        }
                        // createFile receives the decoded bytes and the PDF name; a null return
                        // means nothing usable was written.
                        val file = CommonUtility.createFile(
                            activity, CommonUtility.decodeToBytes(downloadResponse.walletDownloadPayload.pdfBytes), downloadResponse.walletDownloadPayload.pdfName
                        )
                        if (file != null) {
                            // An empty docType marks the plain receipt and uses pushNotification;
                            // a set docType goes to pushNotificationCOI with that type.
                            if (activity.docType.isEmpty()) {
                                CommonUtility.pushNotification(activity, file, activity.productName, true, false)
                            } else {
                                CommonUtility.pushNotificationCOI(
                                    activity, activity.docType, file, activity.productName, false, false
                                )
                            }
                            if (activity.shareClicked) {
                                // shareFile looks the file up by the same pdfName used to create
                                // it.
                                CommonUtility.shareFile(activity, downloadResponse.walletDownloadPayload.pdfName)
                                if (activity.docType.isEmpty()) {
                                    // Only the plain receipt marks pdfDownloaded.
                                    activity.pdfDownloaded = true
                                }
                            }
                        } else {
                            Toast.makeText(activity, "Not able to download file", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        try {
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

    /**
     * On rs "S" shows msg, or "" when it is null, with MessageDialogCallback. Otherwise it logs
     * out on the logout code or shows rd. Null and error resources show alerts.
     */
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

        /**
         * Opens the fund-request dialog matching mActionClicked once agent details arrive with rs
         * "S": approve, reject or edit, checked in that order and ignoring case. If two codes are
         * equal, for example all empty because displayAction was missing, the approve dialog wins.
         * This activity is passed as the dialog callback, so the user's choice returns through
         * onDialogClick.
         */
        private fun handleDetailsResource(resource: Resource<*>?) {
                try {
                        if (resource != null) {
                                transactionHistoryDetailsBinding.resource = resource.status
                        }

                        if (resource == null) {
                                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        } else if (resource.status == Status.ERROR) {
                                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString())
                        } else {
                                if (resource.data != null) {
                                        // A null data makes both the rs and rc comparisons false,
                                        // so the else branch shows an alert with a null message.
                                        val data = resource.data as ModelAgentDetails?
                                        if (data?.rs.equals("S",true)){
                                                try {
                                                        if (mActionClicked.equals(approveAction,true)){
                                                                // newInstance receives the action code, the agent
                                                                // data and this activity as the callback; the tag
                                                                // names the dialog in the fragment manager.
                                                                DialogApproveFundRequest.newInstance(approveAction, data, this)
                                                                    .show(supportFragmentManager, "FilterFundRequestApprove")
                                                        }else if (mActionClicked.equals(rejectAction,true)){
                                                                DialogRejectFundRequest.newInstance(rejectAction, data, this)
                                                                    .show(supportFragmentManager, "FilterFundRequestReject")
                                                        }else if (mActionClicked.equals(editAction,true)){
                                                                DialogEditFundRequest.newInstance(editAction, data, this)
                                                                    .show(supportFragmentManager, "FilterFundRequestEdit")
                                                        }
                                                }catch (e: Exception){
                                                        Crashlytics.logException(e)
                                                }
                                        }else{
                                                if (data?.rc.equals(Constants.LOGOUT_RESPONSE_CODE,true)){
                                                        // This logout passes an explicit message, unlike the
                                                        // other logout calls in this class.
                                                        logoutWithClearTask(message = resources.getString(R.string.logout_message))
                                                }else{
                                                        showAlertDialog("", data?.rd)
                                                }
                                        }
                                }
                        }
                } catch (e: Exception) {
                        Crashlytics.logException(e)
                }
        }

        /**
         * After a successful process request, flags a balance refresh, lowers the stored
         * pending-request count by one, and then acts on mActionClicked: approve and edit show the
         * success dialog, and reject toasts rd and returns at once. Failures log out on the logout
         * code or show rd.
         */
        private fun handleProcessResource(resource: Resource<*>?) {
                try {
                        if (resource != null) {
                                transactionHistoryDetailsBinding.resource = resource.status
                        }

                        if (resource == null) {
                                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        } else if (resource.status == Status.ERROR) {
                                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString())
                        } else {
                                if (resource.data != null) {
                                        val data = resource.data as ModelProcessRequest?
                                        if (data?.rs.equals("S",true)){
                                                try {
                                                        // commit writes synchronously, so the flag is stored
                                                        // before the activity can finish below.
                                                        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putBoolean("refresh_balance", true).commit()
                                                        val count = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("REQ_DISTRIBUTOR_COUNT", "")
                                                        // A stored "5" becomes "4". An empty or missing
                                                        // count makes parseInt throw NumberFormatException,
                                                        // and the catch skips everything after it, including
                                                        // the dialog and finish.
                                                        var countRUms = Integer.parseInt(count) - 1
                                                        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("REQ_DISTRIBUTOR_COUNT",countRUms.toString()).commit()
                                                        // These comparisons use == and are case-sensitive,
                                                        // unlike the ignoreCase checks in
                                                        // handleDetailsResource.
                                                        if (mActionClicked == approveAction){
                                                                showSuccessDialog(data)
                                                        }else if (mActionClicked == rejectAction){
                                                                // Reject gives no dialog; the toast text is the
                                                                // response's rd.
                                                                showToast(this@EmpNewTransactionHistoryDetail,data?.rd)
                                                                // A reject sends back the list position and request
                                                                // id with RESULT_OK, so the caller
                                                                // can remove that row.
                                                                val intent = Intent()
                                                                intent.putExtra("position",position)
                                                                intent.putExtra("requestId",transactionID)
                                                                setResult(Activity.RESULT_OK,intent)
                                                                finish()
                                                        }else if (mActionClicked == editAction){
                                                                showSuccessDialog(data)
                                                        }
                                                }catch (e: Exception){
                                                        Crashlytics.logException(e)
                                                }
                                        }else{
                                                if (data?.rc.equals(Constants.LOGOUT_RESPONSE_CODE,true)){
                                                        logoutWithClearTask()
                                                }else{
                                                        showAlertDialog("", data?.rd)
                                                }
                                        }
                                }
                        }
                } catch (e: Exception) {
                        Crashlytics.logException(e)
                }
        }

        /**
         * Shows the connection-problem dialog with Retry and change-device buttons. Retry shows
         * progress again, schedules its dismissal after 50 seconds, and reconnects to the saved
         * printer. The other button asks for Bluetooth to be turned on (request code 2) or, if it
         * is on, opens DeviceListActivity (request code 1). Both Bluetooth services are stopped
         * before the dialog is shown.
         */
        fun printerConnectionError() {


                val title = getString(R.string.connection_prob)
                val desc = getString(R.string.dilaog_new)
                val ok = getString(R.string.change_device)
                // printerDialog's lambda receives true for Retry and false for the other button.
                builder = printerDialog(this, title, desc, "Retry", ok){ positive ->
                        if (positive) {

                                try {
                                        if (progress != null) {
                                                // Reuses the dialog Printer() created; nothing is
                                                // shown if no print attempt has created one yet.
                                                progress!!.show()
                                        }

                                        try {

                                                if (dialogprinter != null) {
                                                        if (dialogprinter!!.isShowing) {
                                                                dialogprinter!!.dismiss()
                                                        }
                                                }
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }
                                        // closes the progress dialog once the delay has passed
                                        val progressRunnable = object : Runnable {
                                                override fun run() {
                                                        try {
                                                                if (progress != null && progress!!.isShowing) {
                                                                        progress!!.dismiss()
                                                                }
                                                        } catch (e: Exception) {
                                                                Crashlytics.logException(e)
                                                        }
                                                }
                                        }
                                        // 50000 ms is 50 seconds; this runnable only closes
                                        // progress and raises no error dialog.
                                        Handler().postDelayed(progressRunnable, 50000)
                                } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                }
                                        // An empty saved address makes substring throw below, and
                                        // the catch logs it without reconnecting.
                                        val address = PreferenceManager.getDefaultSharedPreferences(this).getString("Last connected printer1", "")

                                        try {
                                                val device = mService.getDevByMac(address)
                                                val deviceClass = device.bluetoothClass
                                                try {
                                                        val macid = address!!.substring(0, 9)
                                                        if (macid.equals("00:04:3E:", ignoreCase = true)){
                                                                try {
                                                                        iOption = 1
                                                                }catch (exception: Exception){
                                                                        Crashlytics.logException(exception)
                                                                }
                                                                // A safe call here, where connectDevice uses !!, so
                                                                // a missing chat service simply skips the connect.
                                                                mChatService?.connect(device)
                                                        }else if (!macid.equals("DC:0D:30:", ignoreCase = true)
                                                            && !macid.equals("00:1B:10:", ignoreCase = true)
                                                            && !deviceClass.toString().equals("4d5e1a", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT580P", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT58OP", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT580P", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT58OP-LE", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT580P-LE", ignoreCase = true)) {
                                                                // Reached when the prefix, the class and every
                                                                // listed name fragment fail. This list has no
                                                                // "BTprinter" entry, unlike connectDevice and
                                                                // Printer, so such a device is refused here unless
                                                                // its prefix or class matches.
                                                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply()
                                                                Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show()
                                                                try {
                                                                        if (progress != null && progress!!.isShowing)
                                                                                progress!!.dismiss()
                                                                } catch (exception: Exception){
                                                                        Crashlytics.logException(exception)
                                                                }
                                                        } else{
                                                                try {
                                                                        // Same HoinPrinter connect sequence as
                                                                        // connectDevice, with this activity as the callback
                                                                        // so that onState is called.
                                                                        mHoinPrinter = HoinPrinter.getInstance(this@EmpNewTransactionHistoryDetail, 1, this@EmpNewTransactionHistoryDetail)
                                                                        mHoinPrinter?.switchType(false)
                                                                        if (mService != null) {
                                                                                mdevicenew = mService.getDevByMac(address)
                                                                        }
                                                                        mHoinPrinter?.connect(address)
                                                                }catch (exception: Exception){
                                                                        Crashlytics.logException(exception)
                                                                }

                                                        }

                                                }catch (exception: Exception){
                                                        Crashlytics.logException(exception)
                                                }

                                        }catch (exception: Exception){
                                                Crashlytics.logException(exception)
                                        }

                        }
                        else {
                                try {
                                        // Clearing it lets the next printerConnectionError adopt
                                        // its new builder.
                                        dialogprinter = null
                                } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                }


                                if (!mService.isBTopen()) {
                                        // The action string is that of
                                        // BluetoothAdapter.ACTION_REQUEST_ENABLE, and the result
                                        // returns to onActivityResult under request code 2.
                                        val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                                        startActivityForResult(intent, 2)
                                        try {
                                                builder?.dismiss()
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }
                                } else {
                                        try {
                                                builder?.cancel()
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }
                                        try {
                                           // The picked device returns to onActivityResult under
                                           // request code 1.
                                           startActivityForResult(Intent(this,DeviceListActivity::class.java), 1)
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }

                                                try {
                                                        if (progress != null && progress!!.isShowing)
                                                                progress!!.dismiss()
                                                }catch (e: Exception) {
                                                        Crashlytics.logException(e)
                                                }

                                }
                        }

                }

                try {
                        // Both services are stopped every time this dialog is raised, before the
                        // user chooses; Retry then starts a fresh connection.
                        mChatService?.stop()
                } catch (exception: Exception){
                        Crashlytics.logException(exception)
                }
                try {
                        if (mService != null) {
                                mService.stop()
                        }
                }catch (exception: Exception){
                        Crashlytics.logException(exception)
                }

                try {
                        // builder is adopted only while no dialog is held, and the dialog shown
                        // below is whichever one dialogprinter holds.
                        if(dialogprinter == null) {
                                dialogprinter = builder
                        }
                }catch (exception: Exception){
                        Crashlytics.logException(exception)
                }

                try {
                        if (!dialogprinter!!.isShowing)
                                dialogprinter!!.show()

                } catch (e: Exception){
                        Crashlytics.logException(e)
                }
        }

        /**
         * Reached for request code 3111. Proceed downloads straight away when read/write
         * permission is already held on API 24+, or always below that level, and otherwise
         * requests it with WRITE_STORAGE; isCamera is not read.
         */
        private fun promptDialogPermission(title: String, message: String, isCamera: Boolean) {
                try {

                        val okText = getString(R.string.exit)
                        showPermissionDialogWithoutProceed(this, title, message, "Proceed", okText, R.layout.permission_dialog) { positive ->
                                if (positive) {
                                        try {

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                                                try {
                                                                        downloadPdf()
                                                                } catch (e: Exception) {
                                                                        Crashlytics.logException(e)
                                                                }

                                                        } else {
                                                                super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                                                                    WRITE_STORAGE)
                                                        }

                                                } else {
                                                        try {
                                                                downloadPdf()
                                                        } catch (e: Exception) {
                                                                Crashlytics.logException(e)
                                                        }

                                                }
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }

                                }

                        }
                } catch (e: Exception) {
                        Crashlytics.logException(e)
                }
        }

        /**
         * statusSection is "flag|title|titleColor|status|statusColor|action". For
         * "Y|Complaint|#FF0000|Open|#008000|A1" it sets both texts and colours and stores "A1" in
         * statusAction. Every branch, including the "Y" one, sets the row to GONE.
         */
        private fun setStatusSection(statusSection: String?) {
                if (!statusSection.isNullOrEmpty()) {
                        val ticketStatus = statusSection.split("|")
                        if (!ticketStatus.isNullOrEmpty()) {
                                if (ticketStatus[0].equals("Y",true)) {
                                        transactionHistoryDetailsBinding.relComplaintStatus.visibility = View.GONE
                                        transactionHistoryDetailsBinding.tvComplaintTitle.text = ticketStatus[1]
                                        transactionHistoryDetailsBinding.tvComplaintStatus.text = ticketStatus[3]
                                        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"
                                        // strings, so fields 2 and 4 must be in one of those
                                        // forms.
                                        transactionHistoryDetailsBinding.tvComplaintTitle.setTextColor(Color.parseColor(ticketStatus[2]))
                                        transactionHistoryDetailsBinding.tvComplaintStatus.setTextColor(Color.parseColor(ticketStatus[4]))
                                        statusAction = ticketStatus[5]
                                } else
                                        transactionHistoryDetailsBinding.relComplaintStatus.visibility = View.GONE
                        } else
                                transactionHistoryDetailsBinding.relComplaintStatus.visibility = View.GONE

                } else {
                        transactionHistoryDetailsBinding.relComplaintStatus.visibility = View.GONE
                }
        }
    /**
     * Fills the service-centre printer panel from the first block "101" (its body and header) and
     * the first block "102". The panel and the "details" header appear only when a "101" block
     * exists, and a missing "102" block leaves its two texts empty.
     */
    private fun showServiceCenterPrinterLayout(mPayloadList: ArrayList<WalletHistoryTxnPayload>) {
        var typeModel  =  mPayloadList.find { model -> model.blockId=="101" }
        var actualModel  =  mPayloadList.find { model -> model.blockId=="102" }
        typeModel?.let {
            transactionHistoryDetailsBinding.run {
                relThermalPrinter.visibility = View.VISIBLE
                tvHeader.text = getString(R.string.details_text)
                tvDvname.text = it.body
                tvDvType.text = it.header
                // The elvis with null adds nothing to the safe call; a null text clears the view.
                tvDvServiceCenter.text = actualModel?.body ?: null
                tvDvSctp.text = actualModel?.header ?: null
            }
        }
    }
    /**
     * Runs 50 seconds after Print starts and acts only when progress is still showing, replacing
     * it with an "Unable to print" dialog. OK also closes the printer error dialog.
     */
    private fun printTimeout(activity: EmpNewTransactionHistoryDetail?) {try {

        if(progress!=null && progress!!.isShowing)
        {
            progress!!.dismiss()
            builder =MaterialDialog(this).title(R.string.app_name)
                .message(text = "Unable to print please try again!")
                .positiveButton(text = "OK") { dialog ->
                    if (dialogprinter!=null && dialogprinter!!.isShowing){
                        dialogprinter!!.dismiss()
                    }
                    dialog.dismiss() }
                .cancelable(true)
            builder?.getActionButton(WhichButton.POSITIVE)?.updateTextColor(resources.getColor(R.color.dd_blue))
            builder?.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_SEARCH && event.action == KeyEvent.ACTION_DOWN) {
                        true
                    } else {
                        // The search key is consumed only on key-down, the back key on both down
                        // and up, so back does not close this dialog while a tap outside still
                        // can.
                        keyCode == KeyEvent.KEYCODE_BACK
                    }
                }
            builder?.show()
        }} catch (e: Exception) { Crashlytics.logException(e) }
    }

    /**
     * The same timeout dialog for Printer()'s connection attempt, shown 50 seconds after it began,
     * with a connect-failure message.
     */
    private fun printerTimeout(activity: EmpNewTransactionHistoryDetail) {try {

        if(progress!=null && progress!!.isShowing)
        {
            progress!!.dismiss()
            builder =MaterialDialog(this).title(R.string.app_name)
                .message(text = "Unable to connect to printer please retry connecting the printer.")
                .positiveButton(text = "OK") { dialog ->
                    if (dialogprinter!=null && dialogprinter!!.isShowing){
                        dialogprinter!!.dismiss()
                    }
                    dialog.dismiss() }
                .cancelable(true)
            builder?.getActionButton(WhichButton.POSITIVE)?.updateTextColor(resources.getColor(R.color.dd_blue))
            builder?.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_SEARCH && event.action == KeyEvent.ACTION_DOWN) {
                        true
                    } else {
                        keyCode == KeyEvent.KEYCODE_BACK
                    }
                }
            builder?.show()
        } } catch (e: Exception) { Crashlytics.logException(e) }
    }


    /**
     * Shows the non-cancelable approval result with the message, agent id and request id. OK
     * returns RESULT_OK with "position" and "transactionID" and finishes; the reject path in
     * handleProcessResource uses the key "requestId" instead.
     */
    private fun showSuccessDialog(resData: ModelProcessRequest?) {
        try {

                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                val inflater = this.layoutInflater
                val view: View = inflater.inflate(R.layout.dialog_request_approval_success, null)
                builder.setView(view)
                var dialog = builder.create()
                // A transparent window background lets the dialog layout's own shape show.
                dialog.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                val textApprovalMsg: TextView = view.findViewById(R.id.txt_approvalMsg)
                val textAgentID: TextView = view.findViewById(R.id.txt_agentId)
                val textReqID: TextView = view.findViewById(R.id.txt_req_id)
                val okay: Button = view.findViewById(R.id.btn_okay)
                resData?.apply {
                    textApprovalMsg.text = resData.smsg
                    textAgentID.text = resData.agentId
                    textReqID.text = resData.reqId
                }
                // The dialog can close only through this button, since it is not cancelable.
                okay.setOnClickListener {
                    dialog.dismiss()
                    val intent = Intent()
                    intent.putExtra("position", position) // sending the id which you want to return on callback
                    intent.putExtra("transactionID", transactionID)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                try {
                    if (!dialog.isShowing)
                        dialog.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends the closing image and the "Thank You!!" line through mService, then disconnects.
     * Progress is dismissed right after sendMessage, so the 50-second printTimeout finds nothing
     * showing unless progress is shown again. PrinterMessageHandler calls this for message 1 with
     * arg1 3, and onDialogItemClick calls it for "PRINT".
     */
    fun Print() {
        try {
            try {
                // Shows progress only if Printer() created it and it is not already showing; the
                // timeout below is scheduled only in that case.
                if(progress!=null&&!progress!!.isShowing)
                {
                    progress!!.show()
                    try {
                        if (dialogprinter!=null){
                            if (dialogprinter!!.isShowing){
                                dialogprinter!!.dismiss()
                            }
                        }
                    } catch (e: Exception) { Crashlytics.logException(e) }
                    var runnabletime = Runnable {
                        printTimeout(this)
                    }
                    // 50 * 1000 ms, the same 50 seconds used by the other timeouts.
                    Handler().postDelayed(runnabletime, 50 * 1000)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // The logo drawable is decoded into a Bitmap on each call for sendMessage.
            var png = BitmapFactory.decodeResource(resources, R.drawable.spice_printer)
            var str = "\u001Ba" + "\u0001" + "Thank You!!" + "\n\n\n"
            // "GBK" is the character-set name passed along with the text.
            mService.sendMessage(png, str, "GBK")
            try {
                if (myCountDownTimer != null){
                    myCountDownTimer?.cancel()
                }

            } catch (e: Exception) { Crashlytics.logException(e) }
            try {
                if (progress!=null){
                    progress!!.dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                MudraApplication.setGoogleEvent(
                    "WSWH/WS- Receipt Printed", "Successfully",
                    "WH/WS-Receipt Printed Successfully"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Disconnects after one print, so each print needs a new connection.
            mService.disconnecet()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Starts a print connection. It creates a new progress dialog with a 50-second printerTimeout,
     * then, with Bluetooth on and a saved address, scans bonded devices for that address and
     * connects through BluetoothChatService or HoinPrinter by the prefix, class and name rules.
     * Bluetooth off requests enabling (code 2). No saved address, no bonded devices or no match
     * opens DeviceListActivity (code 1), closing progress first.
     */
    fun Printer() {
        try {
            // A fresh ProgressDialog replaces any earlier one, so older delayed callbacks now act
            // on this instance.
            progress = ProgressDialog(this)
            progress!!.setMessage(getString(R.string.connection_blue))
            progress!!.setCanceledOnTouchOutside(false)
            progress!!.show()
            try {
                if (dialogprinter!=null){
                    if (dialogprinter!!.isShowing){
                        dialogprinter!!.dismiss()
                    }
                }
            } catch (e: Exception) { Crashlytics.logException(e) }
            var runnabletime = Runnable {
                printerTimeout(this)
            }
            Handler().postDelayed(runnabletime, 50 * 1000)
            // printReceipt returns before calling this when the adapter is null; a direct call
            // through onDialogItemClick("BLE") on such a device throws at the !! below, and the
            // exception is logged.
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            Device_mac =
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "Last connected printer1",
                    ""
                )
            if (!mBluetoothAdapter!!.isEnabled)
            {
                try {
                    if (!mService.isBTopen()) {
                        val enableBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(
                            enableBTIntent, 2
                        )
                    }
                } catch (e: Exception) { Crashlytics.logException(e) }
                try {
                    if (progress!=null){
                        if (progress!!.isShowing){
                            progress!!.dismiss()
                        }
                    }
                } catch (e: Exception) { Crashlytics.logException(e) }
            } else {


                // An empty saved address falls to the last else and opens the device list.
                if (Device_mac != null && Device_mac != "") {
                    if (mBluetoothAdapter.isEnabled) {

                        var pairedDevices = mBluetoothAdapter.bondedDevices;
                        if (pairedDevices != null && pairedDevices.size > 0) {
                            for (device: BluetoothDevice in pairedDevices) {
                                address = device.address
                                // Addresses compare ignoring case; the first match ends the loop
                                // through the break below.
                                if (Device_mac!!.equals(address, true)) {
                                    mBluetoothConnected = true
                                    try {
                                        var add = address!!.substring(0, 9)
                                        // The class comes from the service's device lookup by
                                        // address, not from the bonded device in the loop.
                                        var bluetoothCls = mService.getDevByMac(address).bluetoothClass
                                        if (add.equals(
                                                "00:04:3E:",
                                                true
                                            )
                                        ) {
                                            try {
                                                iOption = 1
                                            } catch (e: Exception) { Crashlytics.logException(e) }
                                            // The bonded device object from the loop is passed
                                            // straight to the chat service.
                                            mChatService!!.connect(device)
                                        } else {

                                            // The empty branch means these prefixes and this class
                                            // skip the name check and fall through to the
                                            // HoinPrinter connect below.
                                            if (add.equals(
                                                    "DC:0D:30:",
                                                    true
                                                ) || add.equals(
                                                    "00:1B:10:",
                                                    true
                                                ) || bluetoothCls.toString().equals(
                                                    "4d5e1a",
                                                    true
                                                )
                                            ) {

                                            } else if (!mService.getDevByMac(address)?.name.toString()
                                                    .contains("BTprinter") && !mService.getDevByMac(
                                                    address
                                                ).name.toString().contains("MT580P", true) && !mService.getDevByMac(
                                                    address
                                                )
                                                    .name.toString().contains(
                                                        "MT58OP",
                                                        true
                                                    )
                                                && !mService.getDevByMac(address).name.toString()
                                                    .contains(
                                                        "MT58OP-LE",
                                                        true
                                                    ) &&
                                                !mService.getDevByMac(address).name.toString()
                                                    .contains(
                                                        "MT580P-LE",
                                                        true
                                                    )
                                            ) {
                                                // The toast text is "true" or "false": whether the
                                                // device's string form contains "BTprinter".
                                                try {
                                                    Toast.makeText(
                                                        this,
                                                        mService.getDevByMac(
                                                            address
                                                        ).toString().contains("BTprinter")
                                                            .toString(), Toast.LENGTH_LONG
                                                    )
                                                        .show()
                                                } catch (e: Exception) { }
                                                PreferenceManager.getDefaultSharedPreferences(this)
                                                    .edit().putString("Last connected printer1", "")
                                                    .apply()
                                                Toast.makeText(
                                                    this,
                                                    "Please select a valid printer",
                                                    Toast.LENGTH_LONG
                                                ).show()
                                                try {
                                                    if (progress!=null){
                                                        if (progress!!.isShowing){
                                                            progress!!.dismiss()
                                                        }
                                                    }
                                                } catch (e: Exception) { Crashlytics.logException(e) }
                                                // mBluetoothConnected is already true here, so
                                                // leaving the loop does not open the device list.
                                                break
                                            }
                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                                                mHoinPrinter?.switchType(false)
                                                if (mService != null) mdevicenew = mService.getDevByMac(
                                                    address
                                                )
                                                mHoinPrinter?.connect(address)
                                            } catch (e: Exception) { Crashlytics.logException(e) }
                                        }
                                    } catch (e: Exception) { Crashlytics.logException(e) }
                                    break
                                }
                            }

                            // Still false only when no bonded device matched the saved address.
                            if (!mBluetoothConnected) {
                                val serverIntent =
                                    Intent(this, DeviceListActivity::class.java)
                                startActivityForResult(
                                    serverIntent,
                                    1
                                )
                                try {
                                    if (progress!=null){
                                        if (progress!!.isShowing){
                                            progress!!.dismiss()
                                        }
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }

                        } else {
                            // Having no bonded devices at all also opens the device list.
                            val serverIntent =
                                Intent(this, DeviceListActivity::class.java)
                            startActivityForResult(
                                serverIntent,
                                1
                            )
                            // Launch the DeviceListActivity to see devices and do scan
                            try {
                                if (progress!=null){
                                    if (progress!!.isShowing){
                                        progress!!.dismiss()
                                    }
                                }
                            } catch (e: Exception) { Crashlytics.logException(e) }
                        }
                    }


                } else {
                    val serverIntent =
                        Intent(this, DeviceListActivity::class.java)
                    startActivityForResult(
                        serverIntent,
                        1
                    )
                    // Launch the DeviceListActivity to see devices and do scan
                    try {
                        if (progress!=null){
                            if (progress!!.isShowing){
                                progress!!.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(
                            e
                        )
                    }
                }
            }
        } catch (e: Exception) { Crashlytics.logException(e) }

    }


    /**
     * Pads a line to the 31-column receipt width with equal spaces on both sides and adds a
     * newline. "Thank you" (9 characters) gets 11 spaces on each side, 31 columns in all; an odd
     * gap loses one space, so 4 characters get 13 on each side, 30 columns. Lines of 31 or more
     * characters come back unchanged apart from the newline.
     */
    fun center(str1: String): String {
        var mSpace = str1
        try {
            if (str1.length < 31) {
                var no = 31 - str1.length
                // CharArray(n) holds n NUL characters, which replace turns into n spaces.
                mSpace =
                    String(CharArray(no / 2)).replace("\u0000", " ") + str1 + String(CharArray(no / 2))
                        .replace("\u0000", " ")

            }

            return mSpace + "\n"
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return ""
    }

    /**
     * On API 24 and above, downloads only once read/write permission is held, and otherwise
     * requests it with WRITE_STORAGE; below that level it downloads at once. A grant comes back
     * through onPermissionsGranted or onRequestPermissionsSuccess.
     */
    fun checkPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (CommonUtility.hasPermissions(
                        this,
                        CommonUtility.permissionsReadWriteValues()
                    )
                ) {
                    downloadPdf()
                } else {
                    requestAppPermissions(
                        CommonUtility.permissionsReadWriteValues(),
                        R.string.app_name, WRITE_STORAGE
                    )
                }
            } else {
                downloadPdf()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun onVectorLoad() {
        try {
            val image: Int
            var image2 = 0
            var drawable: Drawable? = null
            var moneyOut: String
            val mAddressControllerV21 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
    private fun implyLoadICON(transaction_Status: String) {
        if (transaction_Status == AppConstants.SPICE_PENDING) {
        }
    }

    /**
     * Returns the first colour whose marker appears in the hint string, checked in the order
     * listed, or black when none does.
     */
    public val colorHint: String
        get() {
            var colorHexNews = "#000000"
            when {
                getString(R.string.hint).contains("5a5") -> colorHexNews = "#5a5a5a"
                getString(R.string.hint).contains("42A") -> colorHexNews = "#42A5F5"
                getString(R.string.hint).contains("b7b") -> colorHexNews = "#b7b7b7"
            }
            return colorHexNews
        }

    /**
     * Toast shown when the storage permission is refused.
     */
    fun onRequestPermissionsFail() {
        try {
            Utils.showToast(
                this, getString(R.string.permissions_to_download_statements),
                Toast.LENGTH_SHORT
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Only the storage request code starts a download; other codes are ignored.
     */
    fun onRequestPermissionsSuccess(requestCode: Int) {
        try {
            if (requestCode == WRITE_STORAGE)
                downloadPdf()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Replaces ten fixed character sequences with the digits 1 to 9 and then 0, one pass per
     * digit; an exception returns "" rather than the input.
     */
    fun convertToEnglishDigits(value: String): String {
        try {
            var valueFinal = value.replace("\u00c3 \u00c2\u00a5\u00c2\u00a7", "1")
            valueFinal = valueFinal.replace("\u00c3 \u00c2\u00a5\u00c2\u00a8", "2")
            valueFinal = valueFinal.replace("\u00c3 \u00c2\u00a5\u00c2\u00a9", "3")
            valueFinal = valueFinal.replace("\u00c3 \u00c2\u00a5\u00c2\u00aa", "4")
            valueFinal = valueFinal.replace("\u00c3 \u00c2\u00a5\u00c2\u00ab", "5")
            valueFinal = valueFinal.replace("\u00c3 \u00c2\u00a5\u00c2\u00ac", "6")
            valueFinal = valueFinal.replace("\u00c3 \u00c2\u00a5\u00c2\u00ad", "7")
            valueFinal = valueFinal.replace("\u00c3 \u00c2\u00a5\u00c2\u00ae", "8")
            valueFinal = valueFinal.replace("\u00c3 \u00c2\u00a5\u00c2\u00af", "9")
            valueFinal = valueFinal.replace("\u00c3 \u00c2\u00a5\u00c2\u00a6", "0")
            return valueFinal
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return ""
        }

    }
    /**
     * Only "BLE" and "PRINT" act; any other name is ignored.
     */
    fun onDialogItemClick(name:String) {
        when(name){
            "BLE" ->{
                Printer()

            }
            "PRINT" ->{
                Print()
            }
        }
    }

    /**
     * Most branches need an exact match ignoring case, but the last two test containment, so a
     * value like "Motor Insurance" gets the shield icon. Anything unmatched gets the default
     * drawable.
     */
    fun displayIcons(imageView: ImageView, value: String) {
        try {
            if (value.equals("BBPS", true)) {
                imageView.setImageResource(R.drawable.bbps)
            } else if (value.equals("AEPS", true)) {
                imageView.setImageResource(R.drawable.aeps_withdraw_new)
            } else if (value.equals("RECHARGE", true)) {
                imageView.setImageResource(R.drawable.mobile_dash)
            } else if (value.equals("DMT-YBL", true) || value.equals("DMT", true) || value.equals("DMT-Spice Money", true) || value.equals("DMT-FINO", true) || value.equals("DMT-IBL", true)) {
                imageView.setImageResource(R.drawable.dmt_generic)
            } else if (value.equals("MPOS", true)) {
                imageView.setImageResource(R.drawable.mpos_icon)
            } else if (value.equals("MATM", true)) {
                imageView.setImageResource(R.drawable.spice_atm)
            } else if (value.equals("KCC", true)) {
                imageView.setImageResource(R.drawable.kcc_ico)
            } else if (value.equals("Cash Collection", true) || value.equals("Cash Drop", true)) {
                imageView.setImageResource(R.drawable.cash_deposit)
            } else if (value.equals("Happy Loan", true) || value.equals("Loan", true)) {
                imageView.setImageResource(R.drawable.loan_ico)
            } else if (value.equals("GOLD", true)) {
                imageView.setImageResource(R.drawable.gold_new)
            } else if (value.equals("FLIGHT", true)) {
                imageView.setImageResource(R.drawable.flight)
            } else if (value.equals("Pan Card", true)) {
                imageView.setImageResource(R.drawable.apply_pan)
            } else if (value.equals("Move to Bank", true)) {
                imageView.setImageResource(R.drawable.ic_aeps_settlement)
            } else if (value.contains("Insurance", true) || value.contains("Suraksha", true)) {
                imageView.setImageResource(R.drawable.ic_shield_insu)
            } else if (value.contains("Grahak Loan", true)) {
                imageView.setImageResource(R.drawable.icon_grak_loan)
            } else {
                imageView.setImageResource(R.drawable.no_operator_bg_default)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Asks the view model for the receipt or certificate; the result arrives in the
     * downloadViewModel observer registered in onCreate.
     */
    fun downloadPdf() {
        try {
            // third field of the receipt flags whether a download is available; a set doc type forces it
            var iGqID = shareReceipt.split("|")[2]
            // The split happens first, so a shareReceipt of fewer than three fields throws even
            // when docType would force "Y"; the catch logs it and nothing is fetched.
            if (!docType.isNullOrEmpty()) {
                iGqID = "Y"
            }
            if (iGqID == "Y") {
                // Sends productName, transactionID and docType; an empty docType asks for the
                // plain receipt.
                walletHistoryViewModel.fetchDownloadData(productName, transactionID, docType)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Starts from CommonUtility's common headers and sets the identity fields. For an AOB employee
     * that is the employee associate id, the employee token and the employee client type;
     * otherwise it is the stored client_id, CommonUtility.getAuth and the distributor type. If the
     * token is null, the !! throws and the headers built so far are returned.
     */
    fun getAOBHeaders(): HashMap<String, String> {
        var customHeaderParams = HashMap<String, String>()
        customHeaderParams = CommonUtility.getCustomHeaderParams(this)
        try {
            val associtedid = if (isAOBEmployee()) {
                aobEmployeeAssociteId()
            } else {
                val preferences = defaultPrefInstance()
                preferences?.getString("client_id", "") ?: ""
            }

            customHeaderParams.put("asscId", associtedid)
            customHeaderParams.put("clientType", if (isAOBEmployee()) AOB_CLIENT_TYPE_EMPLOYEE else AOB_CLIENT_TYPE_DISTRIBUTOR)
            customHeaderParams.put("token", (if (isAOBEmployee()) aobEmployeeToken() else CommonUtility.getAuth())!!)
            customHeaderParams.put("mode", "APP")
            // bcAgentId and clientId from the common headers are removed, so only the AOB identity
            // fields above go out.
            customHeaderParams.remove("bcAgentId")
            customHeaderParams.remove("clientId")
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return customHeaderParams
    }

    fun hitPrinterApi() {
        try {
            // The request is sent before the observer is attached; LiveData hands a newly attached
            // observer its latest value, so an older stored result may be delivered first.
            walletHistoryViewModel.fetchPrinterDeatilsDetails(productName, transactionID)
            // Earlier observers are removed first, so only one observer handles each response.
            walletHistoryViewModel.PrinterViewModle.removeObservers(this)
            walletHistoryViewModel.PrinterViewModle.observe(this) { printerApiRes ->
                var printerREsponse = printerApiRes
                // A non-null message opens the five-second auto-closing alert before the result is
                // handled.
                printerREsponse.message?.let { showAlert(it) }
                hitPrinterApiResult(this, printerREsponse)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Puts str1 at the left and str2 at the right of a 31-column line and adds a newline: "Date"
     * (4) and "10:30" (5) get 22 spaces between them. When the two together reach 31 columns they
     * are joined without a space.
     */
    fun leftRightAlignbill(str1: String?, str2: String?): String {
        try {
            val maxLength = 31
            var temp = str1 + str2
            if (temp.length < maxLength) {
                var n2 = str1!!.length + str2!!.length
                val len = maxLength - n2
                val strAlign = CharArray(len)
                val halfStr = String(strAlign)
                temp = str1 + halfStr.replace("\u0000", " ") + str2
            }
            temp += "\n"
            return temp
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return ""
    }

    /**
     * Each call starts a new five-second timer and overwrites myCountDownTimer, so Print and
     * onDestroy cancel only the latest one.
     */
    fun showAlert(message: String){
        var dialog = InfoDialog(this@EmpNewTransactionHistoryDetail,"Message",message)
        dialog.show()
        // Ticks every second, but only onFinish acts, closing the dialog if it is still open.
        myCountDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
            }
        }.start()
    }

    /**
     * Asks the history API for the URLs of the tapped images and, when it replies, loads each
     * returned image and name into the matching slot.
     */
    override fun imagesTransactionListener(fetchImagesData: ArrayList<ImagesTransactionAdapter.FetchImagesData>) {
        try {
            val payload = CommonUtility.commonParam()
            payload.addProperty("token", CommonUtility.getAuth())
            payload.addProperty("uniqueId", System.currentTimeMillis())
            payload.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            payload.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            payload.addProperty("lang", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
            payload.addProperty("mode", "APP")
            val jsonObjectPayload = JsonObject()
            val images = JsonArray()
            // Sends only the image ids, in adapter order; the reply is matched back by position.
            for (i in 0 until fetchImagesData.size) {
                images.add(fetchImagesData[i].imagesData.id)
            }
            jsonObjectPayload.add("images", images)
            jsonObjectPayload.addProperty("product", productName)
            jsonObjectPayload.addProperty("transId", transactionID)
            payload.add("payload", jsonObjectPayload)
            // The manager is built for WALLET_SUMMARY_URL, and the call runs asynchronously
            // through enqueue.
            val req = RetroUtils.getHistoryApiManager(Constants.WALLET_SUMMARY_URL)
            req.fetchWalletImages(payload).enqueue(object :
                Callback<WalletImagesResponse> {
                // Network failures are passed, with their message, to CommonUtility.handleError.
                override fun onFailure(call: Call<WalletImagesResponse>, t: Throwable) {
                    CommonUtility.handleError(this@EmpNewTransactionHistoryDetail, t.message)
                }

                override fun onResponse(
                    call: Call<WalletImagesResponse>,
                    response: Response<WalletImagesResponse>
                ) {
                    try {
                        val walletImagesResponse = response.body()
                        var i = 0
                        // The i-th returned image fills the i-th requested slot. A null body
                        // throws at the !!, and more returned images than slots throws
                        // IndexOutOfBoundsException; both are logged, and slots already filled
                        // stay filled.
                        for (imagesList in walletImagesResponse!!.walletImagesPayload.imagesList) {
                            imageLoader!!.displayImage(
                                imagesList.url,
                                fetchImagesData[i].image,
                                options
                            )
                            // i is advanced before the name is set, so i - 1 is the same slot the
                            // image just used.
                            i++
                            fetchImagesData[i - 1].textView.text = imagesList.name
                        }
                        // Cleared only after a successful pass through the list.
                        RetroUtils.mInstance = null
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
     * Routes results by request code: 84 from app settings rechecks permissions, 1 from
     * DeviceListActivity connects the picked printer, and 2 from the Bluetooth-enable prompt
     * prints the cached receipt. Codes 3 and 4 go to connectDevice, and 2020 from the self-care
     * page refreshes the ticket status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var alphanumericsJson: String
        try {
            if (requestCode == 84) {
                checkPermissions()
            } else if (requestCode == 1) {
                // A cancelled device pick leaves everything as it was.
                if (resultCode != Activity.RESULT_OK) return

                try {
                    // progress is normally created by Printer(); if it is null, the !! throws and
                    // the catch logs it without scheduling the timeout.
                    if (!progress!!.isShowing) {
                        progress!!.show()

                        try {
                            if (dialogprinter != null && dialogprinter!!.isShowing) {
                                dialogprinter!!.dismiss()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // Gives the connection 50 seconds; if progress is still showing then, it
                        // is cancelled and the retry dialog appears.
                        Handler().postDelayed({
                            try {
                                if (progress!!.isShowing && progress != null) {
                                    progress!!.cancel()
                                    printerConnectionError()
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }, 50000)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // Looks the picked address up through mService, so con_dev stays null if
                    // printReceipt has not created the service.
                    if (null != data) {
                        // MAC Address
                        con_dev = mService!!.getDevByMac(
                            data.extras!!
                                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (con_dev != null) {
                        // Only the two listed prefixes are saved at this point; other devices are
                        // saved by PrinterMessageHandler once the service reports arg1 3.
                        if (con_dev!!.address.substring(0, 9).equals("DC:0D:30:", ignoreCase = true)) {
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit()
                                .putString("Last connected printer1", con_dev.toString())
                                .apply()
                        } else if (con_dev!!.address.substring(0, 9)
                                .equals("00:1B:10:", ignoreCase = true)
                        ) {
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit()
                                .putString("Last connected printer1", con_dev.toString())
                                .apply()
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {

                    // Same address as con_dev, read again with !!, so missing data throws and
                    // skips the connect.
                    alphanumericsJson = data!!.extras!!.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)!!
                    val mac = alphanumericsJson.substring(0, 9)

                    val mClass = mService.getDevByMac(alphanumericsJson).bluetoothClass

                    // Same routing as connectDevice: "00:04:3E:" goes to BluetoothChatService, an
                    // accepted prefix, class or name goes to HoinPrinter, and anything else clears
                    // the saved printer.
                    if (mac.equals("00:04:3E:", ignoreCase = true)) {
                        try {
                            iOption = 1
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // mChatService!! throws until printReceipt has built it, and the outer
                        // catch logs that.
                        mChatService!!.connect(con_dev)
                    } else if (mac.equals("DC:0D:30:", ignoreCase = true)
                        || mac.equals("00:1B:10:", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT580P", ignoreCase = true)
                        || mClass.toString().equals("4d5e1a", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT58OP", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT580P", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT580P", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT58OP-LE", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT580P-LE", ignoreCase = true)
                    ) {
                        try {
                            mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                            mHoinPrinter?.switchType(false)
                            if (getMService() != null) {
                                mdevicenew = getMService().getDevByMac(alphanumericsJson)
                            }
                            mHoinPrinter?.connect(alphanumericsJson)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "")
                            .apply()
                        Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show()
                        try {
                            if (progress != null && progress!!.isShowing) {
                                progress!!.dismiss()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (requestCode == 2) {

                // Bluetooth is now on, so printReceipt can reach Printer().
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        if (progress != null && progress!!.isShowing) {
                            progress!!.dismiss()
                        }
                        // Printing resumes only when address and footer lines are already cached;
                        // otherwise the user has to tap print again.
                        if (addressList != null && addressList.size > 0 && footer != null && footer.size > 0) {
                            printReceipt(addressList, date, time, header, deatils, footer)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    return
                } else {
                    return
                }

            } else if (requestCode == REQUEST_CONNECT_DEVICE_INSECURE) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Both device-selection codes call connectDevice with the same argument.
                        connectDevice(data, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else if (requestCode == REQUEST_CONNECT_DEVICE_SECURE) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        connectDevice(data, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }else if (requestCode == 2020) {
                try {
                    // Refreshes the ticket status after returning from SelfcareWebActivity; the
                    // result reaches the ticketStatus observer.
                    walletHistoryViewModel!!.ticketStatus(productName, transactionID)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e:Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Same entry point as a tap on the approve option: it sends the agent-details request with
     * approveAction recorded.
     */
    fun onApprove() {
        onActionClicks(approveAction)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Dispatches taps by view id. Share uses the plain receipt (empty docType), the certificate
     * buttons use docTypeApi, cancel sends the cancel request with AOB headers, and print, back
     * and the wallet-movement row go to their handlers. relHelp is registered in onCreate but has
     * no branch here, so its taps do nothing.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.relShare) {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " Share Receipt",
                    "Clicked",
                    "Share Receipt"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            try {
                // An empty docType selects the plain receipt, and shareClicked opens the share
                // sheet once the download is written.
                shareClicked = true
                docType = ""
                checkPermissions()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } else if (id == R.id.relCancel) {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " Cancel Request",
                    "Clicked",
                    "Cancel Request"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Sends ticketProduct and transactionID with getAOBHeaders, the same headers used
                // for the employee detail fetch.
                walletHistoryViewModel!!.walletEMPSharingCancelAPIRequest(
                    walletHistoryDetailResponse!!.walletHistoryDetailPayload.ticketProduct,
                    transactionID, getAOBHeaders()
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

        } else if (id == R.id.downloadInvoice || id == R.id.tvDownloadCoi) {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "COI Download Receipt",
                    "Clicked",
                    "Download Receipt"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            shareClicked = false
            // Download and share of the certificate differ only in shareClicked; both send
            // docTypeApi.
            docType = docTypeApi
            checkPermissions()
        } else if (id == R.id.shareInvoice || id == R.id.tvShareCoi) {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "COI Share Receipt",
                    "Clicked",
                    "Share Receipt"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            shareClicked = true
            docType = docTypeApi
            checkPermissions()
        } else if (id == R.id.ivBackPress) {
            onBackClick(this, v)
        } else if (id == R.id.relPrint) {
            onPrintReceiptClick(this, v)
        } else if (id == R.id.relWalletMovement) {
            onWalletToggleClick(this, v)
        }
    }

    /**
     * Sets up the binding, the Bluetooth discovery receiver, the intent extras, the image loader
     * and the view model, and wires the click listeners. It then either renders the passed
     * response or fetches it, and registers observers for download, cancel, agent-detail and
     * process-request results. The observers outlive each request, so every later emission of
     * those LiveData objects runs them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionHistoryDetailsBinding = DataBindingUtil.setContentView(this, R.layout.emptransaction_history_details)
        transactionHistoryDetailsBinding.lifecycleOwner = this
        // binds this activity to the layout's variable
        transactionHistoryDetailsBinding.setVariable(16, this)

        try {
            // One receiver object is registered twice, once per action, and the single
            // unregisterReceiver in onDestroy removes both registrations.
            registerReceiver(
                mReceiver,
                IntentFilter(BluetoothDevice.ACTION_FOUND)
            )
            registerReceiver(
                mReceiver,
                IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Missing extras become empty strings, so later requests send "" rather than null.
            productName = if (null != intent) intent.getStringExtra("product").orEmpty() else ""
            transactionID = if (null != intent) intent.getStringExtra("transactionID").orEmpty() else ""
            // position stays -1 unless the caller passed it.
            if(intent!!.hasExtra("position"))
                position  = intent!!.getIntExtra("position", -1)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            imageLoader = ImageLoader.getInstance()
            options = DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.aob_upload_front_side)
                    .showImageOnFail(R.drawable.aob_upload_front_side)
                    .showImageOnLoading(R.drawable.aob_upload_front_side)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build()

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

        // ViewModelProviders.of(this) keeps the same view model across configuration changes, so
        // pending LiveData results survive a rotation.
        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)

        try {
            MudraApplication.setGoogleEvent(
                EmpNewTransactionHistoryDetail::class.java.simpleName + productName + " Details Open",
                "Clicked",
                productName + " Details Open"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // These are the same views the binding exposes, held in lateinit fields for the render
        // methods.
        recTransLeg = findViewById(R.id.recTransLeg)
        rcyGridView = findViewById(R.id.rcyGridView)
        rcyTrnLeg = findViewById(R.id.rcyTrnLeg)

        transactionHistoryDetailsBinding.relShare.setOnClickListener(this)
        transactionHistoryDetailsBinding.relCancel.setOnClickListener(this)
        transactionHistoryDetailsBinding.relHelp.setOnClickListener(this)
        transactionHistoryDetailsBinding.shareInvoice.setOnClickListener(this)
        transactionHistoryDetailsBinding.downloadInvoice.setOnClickListener(this)
        transactionHistoryDetailsBinding.tvDownloadCoi.setOnClickListener(this)
        transactionHistoryDetailsBinding.tvShareCoi.setOnClickListener(this)
        transactionHistoryDetailsBinding.relPrint.setOnClickListener(this)
        // Without walletSharing the screen fetches its own detail; with it, the caller must have
        // put the full response in the intent.
        var walletSharing =false
        if(intent.hasExtra("walletSharing")) {
            walletSharing = intent.getBooleanExtra("walletSharing", false)
        }
        try {
            transactionHistoryDetailsBinding.relWalletMovement.setOnClickListener(this)
        }
        catch(e : Exception){
            Crashlytics.logException(e)
        }
        try{
            transactionHistoryDetailsBinding.ivBackPress.setOnClickListener(this)
        }
        catch(e : Exception){
            Crashlytics.logException(e)
        }
        try {
            if (walletSharing == false) {

                // The fetch is sent only for an AOB employee; the observer is registered either
                // way.
                if (isAOBEmployee()) {
                    walletHistoryViewModel.fetchEMPTransDetails(
                        productName, transactionID,
                        getAOBHeaders()
                    )
                }
                // The surrounding try only guards registration, because the lambda runs later,
                // outside it. On SUCCESS the response is converted by walletHistoryUIData and,
                // when that returns non-null, bound and rendered with "reboot", which leaves the
                // header text as the layout has it.
                walletHistoryViewModel.walletDetailViewModel.observe(this) {
                    if (it != null) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                val response = it.data

                                if (null != response) {
                                    walletHistoryDetailResponse = response
                                    // Both bindings are set before rendering, so the layout has
                                    // parseData and detailsData when inflateUIFromResponseNew
                                    // runs.
                                    val parseData = Utility.getInstance().walletHistoryUIData(
                                        productName, walletHistoryDetailResponse, transactionID, MoshiUtils.instance
                                    )
                                    if (null != parseData) {
                                        transactionHistoryDetailsBinding.parseData =
                                            parseData
                                        transactionHistoryDetailsBinding.detailsData =
                                            walletHistoryDetailResponse
                                        inflateUIFromResponseNew("reboot")
                                    }
                                }
                            }
                            Status.ERROR -> {
                                Utility.getInstance().hideProgressBar()
                            }
                            Status.LOADING -> {
                            }
                        }
                    }
                }
            } else {
                // A missing extra makes the !! throw; the catch below logs it, and the screen
                // stays unrendered.
                walletHistoryDetailResponse = intent.getParcelableExtra<WalletHistoryDetailResponse>("walletHistoryDetailResponse")!!
                val whoComes = intent.getStringExtra("whoComing") ?: ""

                inflateUIFromResponseNew(whoComes)
            }
        }
        catch(e : Exception){
            Crashlytics.logException(e)

        }


        try {
            // On SUCCESS, hands the payload's pdfBytes and pdfName to DownloadAsyncTask; on ERROR
            // it only hides the progress bar.
            walletHistoryViewModel.downloadViewModel.observe(this) {
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val response = it.data
                            val downloadInvoiceResponse = response
                            DownloadAsyncTask().execute(
                                downloadInvoiceResponse!!.walletDownloadPayload.pdfBytes,
                                downloadInvoiceResponse.walletDownloadPayload.pdfName
                            )

                        }
                        Status.ERROR -> {
                            Utility.getInstance().hideProgressBar()

                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }
        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }
        try{
            // Loading shows the progress bar; success hides it and toasts msg; error only hides
            // it.
            walletHistoryViewModel.walletSharingCancelAPIRequest.observe(this){
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            Utility.getInstance().hideProgressBar()
                            val response = it.data
                            val walletSharingCancelAPIResponse  = response
                           callToCancelUserAPI(walletSharingCancelAPIResponse)

                        }
                        Status.ERROR -> {
                            Utility.getInstance().hideProgressBar()
                        }
                        Status.LOADING -> {
                            Utility.getInstance().showProgressBar(this, supportFragmentManager)
                        }
                    }
                }

            }
        }
        catch(e : Exception){
            Crashlytics.logException(e)
        }
        try {
            // Every emission hides the progress bar first. A SUCCESS whose msg is "chat_invite"
            // (any case) and carries both chat ids sends callProcessRequestAPI; with an id missing
            // it only toasts.
            walletHistoryViewModel.liveAgentDetail.observe(this) {
                if (it != null) {
                    Utility.getInstance().hideProgressBar()
                    when (it.status) {
                        Status.SUCCESS -> {
                            val response = it.data
                            val agentDetailResponseData = response
                                if (agentDetailResponseData!!.msg.equals("chat_invite",true)) {

                                    agentDetailResponseData.let {
                                        // Both ids are required, because callProcessRequestAPI
                                        // sends them as chatReqId and chatInviteId.
                                        if (it.chatInviteId.isNullOrEmpty() || it.chatReqId.isNullOrEmpty()){
                                            shortToast("missing chatreq id and chatinvite id")
                                        } else {
                                            callProcessRequestAPI(agentDetailResponseData)
                                        }
                                    }
                                }
                        }
                        Status.ERROR -> {
                        }
                        Status.LOADING -> {
                        }
                    }
                }


            }
        }
        catch(e : Exception){
            Crashlytics.logException(e)

        }
        try {
            // On SUCCESS opens PaymentRequestActivity with the whole response in a bundle and the
            // top-level redirectionURL as "url". The nested data's redirect and support URLs are
            // passed as well, each "" when absent.
            walletHistoryViewModel.liveProcessRequestResponse.observe(this) {
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            Utility.getInstance().hideProgressBar()
                            val response = it.data
                            val processWalletSharingInviteResponse = response

                                val url   : kotlin.String?= processWalletSharingInviteResponse?.redirectionURL
                                var mRedirectUrl      : kotlin.String = ""
                                var mSupportURL      : kotlin.String = ""
                                // A null nested data skips both assignments, so both URLs go out
                                // as "".
                                processWalletSharingInviteResponse?.data ?.let {
                                    if (!TextUtils.isNullOrEmpty(it.redirectionURL)) {
                                        mRedirectUrl = processWalletSharingInviteResponse.data?.redirectionURL.toString()
                                    }
                                    if (!TextUtils.isNullOrEmpty(it.url)) {
                                        mSupportURL = processWalletSharingInviteResponse.data?.url.toString()
                                    }
                                }
                                val bundle =
                                    Bundle().also {
                                        it.putParcelable("data", processWalletSharingInviteResponse)
                                        it.putString("url", url)
                                    }
                                val intent = Intent(
                                    this,
                                    PaymentRequestActivity::class.java
                                )
                                intent.putExtra("bundle", bundle)
                                intent.putExtra("message_response","process_invite")
                                intent.putExtra("redirecUrl", mRedirectUrl)
                                intent.putExtra("supportUrl", mSupportURL)
                                startActivity(intent)

                        }
                        Status.ERROR -> {
                            Utility.getInstance().hideProgressBar()
                        }
                        Status.LOADING -> {
                            // The loading indicator is made non-cancelable while the request runs.
                            Utility.getInstance().showProgressBar(
                                this,
                                supportFragmentManager)?.isCancelable = false
                        }
                    }
                }
            }
        }
        catch(e : Exception){
            Crashlytics.logException(e)
        }
    }


    private fun shortToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Accepts the chat invite named by the agent details, through the same process-request call as the actions. */
    private fun callProcessRequestAPI(agentDetails: ModelAgentDetails) {
        // Uses the same auth fields as the other process requests; only the payload differs,
        // carrying requestId, chatReqId and chatInviteId.
        try {
            val authObj = CommonUtility.commonParam()
            authObj.addProperty("token", CommonUtility.getAuth())
            authObj.addProperty("uniqueId", System.currentTimeMillis())
            authObj.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            authObj.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            authObj.addProperty("lang", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.ROOT))
            authObj.addProperty("mode", "APP")
            val payloadJson = JsonObject()
            payloadJson.addProperty("requestId", transactionID)
            payloadJson.addProperty("chatReqId", agentDetails.chatReqId)
            payloadJson.addProperty("chatInviteId", agentDetails.chatInviteId)
            authObj.add("payload", payloadJson)
            walletHistoryViewModel.processRequest(authObj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** Opens the document the slip preview shows. */
    private fun onRedirectClicked(response: WalletHistoryDetailResponse, activity: EmpNewTransactionHistoryDetail, view: View) {
        // A null or empty imgSrc does nothing; a link no installed app can open throws
        // ActivityNotFoundException, which the catch logs.
        try {
            val link = response.walletHistoryDetailPayload.previewDoc?.imgSrc
            if (!link.isNullOrEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Only toasts msg; the cancel observer in onCreate calls it on SUCCESS.
     */
    private fun callToCancelUserAPI(walletSharingCancelAPIResponse: WalletSharingCancelResponse?) {

        Common.showToast(walletSharingCancelAPIResponse?.msg, this)
    }

    /**
     * Same as onApprove, but records editAction.
     */
    fun onEdit() {
        onActionClicks(editAction)
    }

    /**
     * Request code 3111 shows the proceed dialog, 3101 the app-settings dialog, and WRITE_STORAGE
     * downloads directly.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        try {
            if (requestCode == 3111) {
                val title = getString(R.string.read_write_storage_title)
                val desc = getString(R.string.read_write_storage_description)
                promptDialogPermission(title, desc, false)
            } else if (requestCode == 3101) {
                val title = getString(R.string.read_write_storage_title)
                val desc = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title, desc)
            } else if (requestCode == WRITE_STORAGE) {
                downloadPdf()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same as onApprove, but records rejectAction.
     */
    fun onReject() {
        onActionClicks(rejectAction)
    }

    /**
     * Tears down everything the print flow may have started, each step in its own try so that one
     * failure does not skip the rest, then clears the cached receipt.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (null != myCountDownTimer) {
                myCountDownTimer!!.cancel()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // isInitialized guards the lateinit mService, which exists only if printReceipt ran.
            if (this::mService.isInitialized && null != mService) mService.stop()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mChatService?.stop()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (mHoinPrinter != null) {
                // Same switch-off-then-destroy sequence printReceipt uses before replacing the
                // printer.
                mHoinPrinter!!.swichMode(this, -1, this)
                mHoinPrinter!!.destroy()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mHandlernew1 = null
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Removes both filter registrations made in onCreate.
            unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Clearing the cached receipt leaves nothing behind for a later print.
            if (addressList != null) addressList.clear()

            if (date != null) date = ""
            if (time != null) time = ""
            if (header != null) header.clear()
            if (deatils != null) deatils.clear()
            if (footer != null) footer.clear()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Only state 3 acts; printerMantra prints from the cached receipt fields, not from fresh data.
     */
    override fun onState(which: Int) {
        // printer connected
        if (which == 3) {
            try {
                printerMantra(addressList,date, time, header, deatils, footer)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    /**
     * Prepares a print. It tears down any previous HoinPrinter, creates BluetoothService with
     * mHandler and BluetoothChatService with mHandlernew, both carrying the receipt data, checks
     * the adapter, and calls Printer() when Bluetooth is on. mService must exist before Printer
     * runs, which makes this method the entry point for printing.
     */
    fun printReceipt(
        address: ArrayList<String>,
        date: String,
        time: String,
        header: ArrayList<String>,
        deatils: ArrayList<Detail>,
        footer: ArrayList<String>
    ) {
        try {
            if (mHoinPrinter != null) {
                mHoinPrinter?.swichMode(this, -1, this)
                mHoinPrinter?.destroy()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Also sets mService, which getMService, Printer and printerConnectionError rely on.
            mService = BluetoothService(this, mHandler, address, date, time, header, deatils, footer,"History")
            // An unavailable service only shows a toast; the method carries on.
            if (!mService.isAvailable()) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mChatService?.stop()
            // The old chat service is stopped first, so only one instance tries to connect.
            mChatService = BluetoothChatService(this, mHandlernew, address, date, time, header, deatils, footer,"History")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // If the adapter is null, then Bluetooth is not supported
            if (mBluetoothAdapter == null) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show()
                // A device without Bluetooth cannot print, so the screen closes.
                finish()
                return
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mHandlernew1 = MHandler(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // If BT is not on, request that it be enabled.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                if (!mService.isBTopen()) {
                    val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableIntent, 2)
                }
                // Stops here while Bluetooth is off; onActivityResult for request code 2 calls
                // printReceipt again once it is on.
                return
            }
            try {
                // Bluetooth is on, so Printer chooses and connects the device.
                Printer()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Defers to the interface's default implementation.
     */
    override fun onDialogClick(headerTitle: String?, description: String) {
        super<OnDialogClickCallback>.onDialogClick(headerTitle, description)
    }
    /* Printer code end */

    fun printerMantra(
        address: ArrayList<String>,
        date: String,
        time: String,
        header: ArrayList<String>,
        deatils: ArrayList<Detail>,
        footer: ArrayList<String>
    ) {
        // Prints the cached receipt through HoinPrinter: a "#" rule and the address, the date and
        // time line, the header and a dotted rule, block "1" details, block "2" details between
        // dotted rules, then the footer. Devices whose name contains "BTprinter" (case-sensitive)
        // get centred address lines and a plain footer, other devices the reverse. Each section
        // has its own try, so a failure in one still lets later sections print and the buffers be
        // reset.
        try {
            try {
                if (progress!=null)
                    if (progress!!.isShowing)
                        progress!!.dismiss()
            }catch (e : Exception){
                Crashlytics.logException(e)
            }


            try {
                if (dialogprinter != null)
                    if (dialogprinter!!.isShowing)
                        dialogprinter!!.dismiss()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Nothing prints without a printer and the device looked up before connecting.
            if (mHoinPrinter == null)
                return
            if (mdevicenew == null)
                return

            // The layout choice depends only on the looked-up device name.
            if (mdevicenew!!.name.toString().contains("BTprinter")) {

                try {
                    for (i in address)
                        // center already ends each line with a newline, so in this layout each
                        // address line is followed by a blank line.
                        addressstr += center(i) + "\n"

                    if (addressstr.isNotEmpty()) mHoinPrinter!!.printText("###############################" + "\n" + addressstr + "\n", false, false, false, true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {

                    try {
                        // Puts the date on the left and the time on the right of one 31-column
                        // line.
                        val billDate = leftRightAlignbill(date, time)

                        if (billDate != null && billDate.isNotEmpty()) mHoinPrinter!!.printText(billDate, false, false, false, true)

                        for (i in header)
                            headerstr += i + "\n"

                        if (headerstr.isNotEmpty()) mHoinPrinter!!.printText(headerstr + "..............................", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        for (i in deatils)
                            // Block ids are compared exactly; details in blocks other than "1" and
                            // "2" are not printed.
                            if (i.blockId.equals("1"))
                                deatilsstr += leftRightAlignbill(i.keyName, i.keyValue)

                        if (deatilsstr.isNotEmpty()) mHoinPrinter!!.printText(deatilsstr, false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        for (i in deatils)
                            if (i.blockId.equals("2"))
                                deatil2sstr += leftRightAlignbill(i.keyName, i.keyValue)

                        if (deatil2sstr.isNotEmpty()) mHoinPrinter!!.printText("..............................." + "\n" + deatil2sstr + "...............................", false, false, false, true)

                        for (i in footer)
                            footerstr += i + "\n"

                        // The footer is sent even when it is empty, which prints just two line
                        // feeds.
                        mHoinPrinter!!.printText("\n" + footerstr + "\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }else{

                try {
                    for (i in address)
                        // Address lines are sent as they are in this layout, one per line with no
                        // padding.
                        addressstr += i + "\n"

                    if (addressstr.isNotEmpty()) mHoinPrinter!!.printText("###############################" + "\n" + addressstr + "\n", false, false, false, true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {

                    try {
                        val billDate = leftRightAlignbill(date, time)

                        if (billDate != null && billDate.isNotEmpty()) mHoinPrinter!!.printText(billDate, false, false, false, true)

                        for (i in header)
                            headerstr += i + "\n"

                        // This layout ends the dotted rule with a newline; the BTprinter layout
                        // does not.
                        if (headerstr.isNotEmpty()) mHoinPrinter!!.printText(headerstr + "..............................\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        for (i in deatils)
                            if (i.blockId.equals("1"))
                                deatilsstr += leftRightAlignbill(i.keyName, i.keyValue)

                        if (deatilsstr.isNotEmpty()) mHoinPrinter!!.printText(deatilsstr, false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        for (i in deatils)
                            if (i.blockId.equals("2"))
                                deatil2sstr += leftRightAlignbill(i.keyName, i.keyValue)

                        if (deatil2sstr.isNotEmpty()) mHoinPrinter!!.printText("..............................." + "\n" + deatil2sstr + "...............................", false, false, false, true)

                        for (i in footer)
                            // Here the footer lines are centred, the reverse of the BTprinter
                            // layout.
                            footerstr += center(i) + "\n"

                        mHoinPrinter!!.printText("\n" + footerstr + "\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            // Resetting makes the += appends in the next print start from nothing.
            try {
                addressstr = ""
                headerstr = ""
                deatilsstr = ""
                deatil2sstr = ""
                footerstr = ""
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    // helpSection is pipe-separated: show flag ("Y"), help text, help action, account text
    fun setTicketSection(helpSection: String?) {
        // For "Y|Need help|N|Account" the help text becomes "Need help", helpAction becomes "N",
        // and tvHelpAcc gets "Account". Both branches hide tvHelpAcc and the arrow, and with a "Y"
        // flag the relHelp row keeps its layout visibility.
        if (helpSection.isNullOrEmpty())
            transactionHistoryDetailsBinding.relHelp.visibility = View.GONE
        else {
            val list = helpSection.split("|")
            if (list.isNotEmpty()) {
                if (list[0].equals("Y", true)) {
                    transactionHistoryDetailsBinding.tvHelpReceipt.text = list[1]
                    helpAction = list[2]
                    try {
                        // The comparison with "N" is case-sensitive; only "N" copies the fourth
                        // field into tvHelpAcc.
                        if (list[2] == "N"){
                            transactionHistoryDetailsBinding.tvHelpAcc.text = list[3]
                            transactionHistoryDetailsBinding.tvHelpAcc.visibility = View.GONE
                            transactionHistoryDetailsBinding.ivArrow11.visibility = View.GONE

                        } else {
                            transactionHistoryDetailsBinding.tvHelpAcc.visibility = View.GONE
                            transactionHistoryDetailsBinding.ivArrow11.visibility = View.GONE
                        }
                    }catch (e: Exception){
                        Crashlytics.logException(e)
                    }
                } else
                    transactionHistoryDetailsBinding.relHelp.visibility = View.GONE
            } else
                transactionHistoryDetailsBinding.relHelp.visibility = View.GONE
        }
    }

    /**
     * Turns the choice made in a fund-request dialog into a process request. Approve sends the
     * first approveData entry's retailer, amount and remarks; reject sends an empty amount and the
     * rejection reason; edit sends the first editData entry's retailer and edited amount. Action
     * codes are compared ignoring case, in that order.
     */
    override fun onDialogClick(mAction: String, mModelData: ModelAgentDetails?) {
        try {
            try {
                MudraApplication.setGoogleEvent(this.javaClass.simpleName + " " + mAction, "Clicked", "Action selected")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                val authObj = CommonUtility.commonParam()
                authObj.addProperty("token", CommonUtility.getAuth())
                authObj.addProperty("uniqueId", System.currentTimeMillis())
                authObj.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
                authObj.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
                authObj.addProperty("lang", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.ROOT))
                authObj.addProperty("mode", "APP")

                if (mAction.equals(approveAction, ignoreCase = true)) {
                    try {
                        val payloadJson = JsonObject()
                        // An empty data list throws at get(0), and no request is sent; a null list
                        // or model sends JSON nulls, because Gson's addProperty stores a null
                        // value as JsonNull.
                        payloadJson.addProperty("retailerId", mModelData?.payload?.approveData?.get(0)?.retailerId)
                        payloadJson.addProperty("requestId", transactionID)
                        payloadJson.addProperty("action", approveAction)
                        payloadJson.addProperty("amount", mModelData?.payload?.approveData?.get(0)?.requestAmt)
                        payloadJson.addProperty("remarks", mModelData?.payload?.approveData?.get(0)?.remarkGiven)
                        authObj.add("payload", payloadJson)
                        walletHistoryViewModel.processRequest(authObj)

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else if (mAction.equals(rejectAction, ignoreCase = true)) {
                    try {
                        val payloadJson = JsonObject()
                        payloadJson.addProperty("retailerId", mModelData?.payload?.approveData?.get(0)?.retailerId)
                        payloadJson.addProperty("requestId", transactionID)
                        payloadJson.addProperty("action", rejectAction)
                        // Reject always sends an empty amount.
                        payloadJson.addProperty("amount", "")
                        payloadJson.addProperty("remarks", mModelData?.rejectedReason)
                        authObj.add("payload", payloadJson)
                        walletHistoryViewModel.processRequest(authObj)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else if (mAction.equals(editAction, ignoreCase = true)) {
                    try {
                        val payloadJson = JsonObject()
                        payloadJson.addProperty("retailerId", mModelData?.payload?.editData?.get(0)?.retailerId)
                        payloadJson.addProperty("requestId", transactionID)
                        payloadJson.addProperty("action", editAction)
                        payloadJson.addProperty("amount", mModelData?.payload?.editData?.get(0)?.editedAmount)
                        payloadJson.addProperty("remarks", "")
                        authObj.add("payload", payloadJson)
                        walletHistoryViewModel.processRequest(authObj)

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Printer events and error codes are not acted on; onState alone drives printing.
     */
    override fun onEvent(event: PrinterEvent?) {
    }

    override fun onError(errorCode: Int) {
    }


    /**
     * Handler for BluetoothChatService. It is created with the activity on the main thread, so its
     * messages run there. MESSAGE_TOAST raises the retry dialog, MESSAGE_dialoge closes progress
     * and the printer dialog, and MESSAGE_WRITE and unlisted codes do nothing.
     */
    internal inner class PrinterHN320 : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_WRITE -> {
                }
                MESSAGE_TOAST -> try {

                    // Posts explicitly to the main looper before building the dialog.
                    Handler(Looper.getMainLooper()).post {
                        printerConnectionError()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                MESSAGE_dialoge -> {
                    try {
                        if (progress != null) {
                            progress?.dismiss()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // The !! on isShowing runs only after the null check, so it cannot see a
                        // null dialog here.
                        if (dialogprinter != null && dialogprinter?.isShowing!!) {

                            dialogprinter?.dismiss()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        }
    }


    /**
     * Handler created in printReceipt with the activity as its context. Only message 100005 with
     * arg1 1 acts, calling printerMantraHemen with the cached receipt.
     */
    inner class MHandler internal constructor(var mcontext: Context) : Handler() {

        /**
         * Builds the current day and month without zero-padding, taking the month from Calendar's
         * zero-based MONTH plus one, and returns null if that fails.
         */
        private val dateTime: Array<String>?
            private get() {
                var temp: Array<String>? = null
                try {
                    val c = Calendar.getInstance()
                    val month = c.get(Calendar.MONTH) + 1
                    val curDate = c.get(Calendar.DAY_OF_MONTH).toString() + "/" + month + "/" + c.get(Calendar.YEAR)
                    // "hh:mm a" gives a 12-hour clock; Locale.ENGLISH keeps the AM/PM markers in
                    // English whatever the device locale.
                    val dateString = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(Date())
                    temp = arrayOf(curDate, dateString)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                return temp
            }

        override fun handleMessage(msg: Message) {
            try {

                when (msg.what) {


                    100005 -> when (msg.arg1) {

                        1 -> try {
                            printerMantraHemen(addressList, date, time, header, deatils, footer)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }


                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        /**
         * Decodes a bitmap from the app's assets, returning null and printing the stack trace if
         * the file cannot be opened or read.
         */
        private fun getImageFromAssetsFile(fileName: String): Bitmap? {
            var image: Bitmap? = null

            val am = mcontext.resources.assets
            try {
                val `is` = am.open(fileName)
                image = BitmapFactory.decodeStream(`is`)
                `is`.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return image
        }

        /**
         * Centres text in 30 columns, but only strings shorter than 26 characters: "Thank you!!"
         * (11) leaves 19, so 9 spaces go on each side, 29 columns in all. A null input gives
         * "null" followed by the newline.
         */
        fun centeralign(str2: String?): String {
            var str3 = ""
            try {

                var str = str2
                if (str != null && str.length < 26) {
                    val len = str.length
                    val rem = 30 - len
                    val a = CharArray(rem / 2)
                    val c = CharArray(rem / 2)
                    str = String(a).replace("\u0000", " ") + str2 + String(c).replace("\u0000", " ")
                }

                str3 = str + "\n"

            } catch (e: Exception) {

            }

            return str3
        }

        /**
         * Chained form of the activity's convertToEnglishDigits; it returns "" on an exception.
         */
        fun convertToEnglishDigits(value: String): String {
            try {
                return value
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00a7", "1")
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00a8", "2")
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00a9", "3")
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00aa", "4")
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00ab", "5")
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00ac", "6")
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00ad", "7")
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00ae", "8")
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00af", "9")
                        .replace("\u00c3 \u00c2\u00a5\u00c2\u00a6", "0")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return ""
        }

        /**
         * Same 31-column left/right layout as the activity's leftRightAlignbill, but with non-null
         * parameters and "" on an exception.
         */
        fun leftRightAlignbill(str1: String, str2: String): String {
            var str3 = ""
            try {
                str3 = "$str1$str2"
                if (str3.length < 31) {
                    val len = str1.length + str2.length
                    val rem = 31 - len
                    val a = CharArray(rem)
                    str3 = str1 + String(a).replace("\u0000", " ") + str2
                }
                str3 += "\n"
            } catch (e: Exception) {
                Crashlytics.logException(e)
                str3 = ""
            }

            return str3
        }


        fun printerMantraHemen(address: ArrayList<String>, date: String, time: String, header: ArrayList<String>, deatils: ArrayList<Detail>, footer: ArrayList<String>) {

            try {

                centeralign("                              ")

                centeralign("                              ")
                centeralign("xxxx Customer Copy xxxx")
                centeralign("Thank you!!")


                centeralign("                              ")
                centeralign("                              ")

                centeralign("                              ")
                try {

                    // cancel also fires any cancel listener set on the dialog before closing it.
                    if (progress != null) {
                        progress?.cancel()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }


    }

    /**
     * ACTION_FOUND records the device and, when it is not bonded, adds its address to
     * mNewDevicesList. ACTION_DISCOVERY_FINISHED cancels discovery on mService if it still reports
     * discovering; before printReceipt has run, the lateinit mService throws, and the catch logs
     * it.
     */
    inner class BluetoothDiscoveryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val action = intent.action

                // If it's already paired, skip it, because it's been listed already
                if (BluetoothDevice.ACTION_FOUND == action) {
                    try {
                        // The cast throws if the extra is missing, and the catch below logs that.
                        device = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
                        if (device?.bondState != BluetoothDevice.BOND_BONDED) {
                            mNewDevicesList.add(device!!.address)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                    try {
                        if (mService != null && mService!!.isDiscovering) {
                            mService!!.cancelDiscovery()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * Handler for BluetoothService messages. For msg.what 1, arg1 3 saves the picked device as the
     * last printer and prints through Print(); 0, 1 and 2 do nothing. msg.what 6 closes progress
     * and shows the retry dialog.
     */
    internal inner class PrinterMessageHandler : Handler() {
        @SuppressLint("LongLogTag")
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                when (msg.arg1) {
                    // These connection states need no action here
                    0, 1, 2 -> {
                    }
                    3 -> {
                        try {
                            if (con_dev != null) {
                                // Saved under the key Printer() reads, so the next print
                                // reconnects to this device without showing the device list.
                                PreferenceManager.getDefaultSharedPreferences(this@EmpNewTransactionHistoryDetail).edit().putString("Last connected printer1", con_dev.toString()).apply()
                            }


                            Print()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }
            }

            // Independent of the first check, so the two codes are handled separately.
            if (msg.what == 6) {
                try {
                    if (progress != null) {
                        progress!!.dismiss()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    printerConnectionError()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        }
    }

}
