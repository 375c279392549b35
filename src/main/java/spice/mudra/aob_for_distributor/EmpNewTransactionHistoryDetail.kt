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

class EmpNewTransactionHistoryDetail : RuntimePermissionsActivity(), View.OnClickListener, PrinterCallback, ImagesTransactionAdapter.ImagesTransactionInterface, OnDialogClickCallback {

    lateinit var transactionHistoryDetailsBinding: EmptransactionHistoryDetailsBinding
    private var isTransactionVisible: Boolean = false
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    private var shareClicked = false
    lateinit var rcyTrnLeg: RecyclerView
    lateinit var recTransLeg: RecyclerView
    lateinit var rcyGridView: RecyclerView
    lateinit var rexTransactionLegAdapter: TransactionLegAdapter
    lateinit var txnLegAdapter: WalletTxnSummaryAdapter
    lateinit var walletHistoryDetailResponse: WalletHistoryDetailResponse
    lateinit var rexGridTransactionAdapter: GridTransactionAdapter
    private var printReceipt = ""
    private var shareReceipt = ""
    private var helpSection = ""
    private var statusAction = ""
    private var helpAction = ""
    private var ticketId = ""
    private var progress: ProgressDialog? = null
    private var dialogprinter: MaterialDialog? = null
    private var myCountDownTimer: CountDownTimer? = null
    private val REQUEST_CONNECT_DEVICE_SECURE = 3
    private val REQUEST_CONNECT_DEVICE_INSECURE = 4
    private var Device_mac: String? = ""
    private var productName = ""
    private var transactionID = ""
    private var sharePdfReceipt = ""


    /**
     * iOption is static and shared by every instance, so a value set during one connection stays
     * until it is set again.
     */
    companion object {
        @JvmStatic
        var iOption = 0
    }

    private var options: DisplayImageOptions? = null
    private var imageLoader: ImageLoader? = null
    private var mHoinPrinter: HoinPrinter? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mChatService: BluetoothChatService? = null
    private val mHandlernew: Handler = PrinterHN320()
    private var mBluetoothConnected: Boolean = false
    private val MESSAGE_WRITE = 3
    private val MESSAGE_DEVICE_NAME = 4
    private val MESSAGE_TOAST = 5
    private val MESSAGE_dialoge = 6
    private var mHandlernew1: MHandler? = null
    private var mdevicenew: BluetoothDevice? = null
    var address: String? = ""
    private var builder: MaterialDialog? = null
    private var con_dev: BluetoothDevice? = null
    private var device: BluetoothDevice? = null
    private var pdfDownloaded: Boolean = false

    // Cancels a printing attempt that is still waiting for the printer
    private fun printTimeoutCheck(thisRun: EmpNewTransactionHistoryDetail) {
        try {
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
        if (thisRun.progress != null)
            if (thisRun.progress!!.isShowing) {
                thisRun.progress!!.dismiss()
                thisRun.printerConnectionError()
            }
    }

    private val mHandler: Handler = PrinterMessageHandler()
    private var mNewDevicesList: ArrayList<String> = ArrayList()

    private val mReceiver: BroadcastReceiver = BluetoothDiscoveryReceiver()


    /**
     * Reads the device address chosen in DeviceListActivity and routes the connection to the
     * matching printer driver by MAC prefix, Bluetooth class or device name.
     */
    private fun connectDevice(data: Intent?, secure: Boolean) {
        // Get the device MAC address
        var address: String? = null
        val extras = data?.extras
        if (data != null && extras != null) {
            address = extras.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
        }
        Toast.makeText(this, "Device connecting $address", Toast.LENGTH_SHORT).show();
        // getRemoteDevice throws for a null or malformed address; this happens outside the try
        // block, so a missing extra crashes here.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        val deviceclass = device.bluetoothClass
        try {
            // The first nine characters of a Bluetooth MAC ("XX:XX:XX:") are its three-byte vendor
            // prefix, which picks the printer driver; a null address leaves name null and no
            // prefix matches.
            val name: String? = address?.substring(0, 9)
            // The "00:04:3E:" prefix alone selects the chat-service path and sets the shared
            // iOption to 1; every other device falls through to the HoinPrinter path below.
            if (name.equals("00:04:3E:", ignoreCase = true)) {
                try {
                    iOption = 1
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    mChatService!!.connect(device)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                // Devices not recognised by MAC prefix or class must carry a supported printer name
                if (!name.equals("DC:0D:30:", ignoreCase = true) && !name.equals("00:1B:10:", ignoreCase = true)
                        && !deviceclass.toString().equals("4d5e1a", ignoreCase = true)
                ) {
                    // These name checks call getDevByMac several times; if the service returns a
                    // device whose name is null, toString() yields "null", which fails every
                    // contains test and rejects the device.
                    val HN300TA = mService.getDevByMac(address).toString()
                    if (!HN300TA.contains("BTprinter") && !mService.getDevByMac(address).name.toString()
                                    .contains("MT580P", ignoreCase = true) && !mService.getDevByMac(address).name.toString()
                                    .contains("MT58OP", ignoreCase = true) && !mService.getDevByMac(name).name.toString()
                                    .contains("MT580P", ignoreCase = true) && !mService.getDevByMac(address).name.toString()
                                    .contains("MT58OP-LE", ignoreCase = true) && !mService.getDevByMac(address).name.toString()
                                    .contains("MT580P-LE", ignoreCase = true)
                    ) {
                        // Clearing the saved printer stops a rejected device from being offered
                        // again as the last connected printer.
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
                        // Returning here skips the connect below, so an unsupported device never
                        // reaches the HoinPrinter.
                        return
                    }
                }
                try {
                    // The instance is fetched with this activity as the PrinterCallback, so
                    // connection results arrive through this class's callback methods.
                    mHoinPrinter = HoinPrinter.getInstance(this@EmpNewTransactionHistoryDetail, 1, this)
                    mHoinPrinter?.switchType(false)
                    // mService is lateinit; reading it before assignment throws, and the outer
                    // catch would log that instead of connecting.
                    if (mService != null)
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


    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val negBtn = getString(R.string.exit)
            // Proceed opens the app's system settings page so the user can grant a permission that
            // was permanently denied; the exit button does nothing here.
            showPermissionDialogWithoutProceed(this@EmpNewTransactionHistoryDetail, title, description, "Proceed", negBtn, R.layout.permission_dialog) {
                if (it) {
                    // Open the app's system settings screen
                    try {
                        val intent = Intent()
                        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts(
                                "package",
                                this@EmpNewTransactionHistoryDetail.packageName, null
                        )
                        intent.data = uri
                        // Request code 84 marks the return from the settings screen.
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


    private var addressstr = ""
    private var headerstr = ""
    private var deatilsstr = ""
    private var deatil2sstr = ""
    private var footerstr = ""
    private var addressList: ArrayList<String> = ArrayList()
    var date = ""
    var time = ""
    var header: ArrayList<String> = ArrayList()
    var footer: ArrayList<String> = ArrayList()
    private var deatils: ArrayList<Detail> = ArrayList()
    lateinit var mService: BluetoothService
    private var WRITE_STORAGE = 31
    private var docType = ""
    private var docTypeApi = ""
    var position = -1
    private var settleAmountAction = "SettleAmount"
    private var approveAction = ""
    private var editAction = ""
    private var rejectAction = ""
    private var mActionClicked = ""


    /**
     * Handles the print-data response: on "S" it replaces the cached address, details, header,
     * footer, date and time with the payload and prints; any other code shows the response
     * description.
     */
    private fun hitPrinterApiResult(
            activity: EmpNewTransactionHistoryDetail, resource: Resource<*>?
    ) {
        try {
            // The binding's resource status drives the loading state, so it is updated before the
            // branches that show dialogs.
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
                    val response = resource.data as NewPrintData
                    if (response.rs != null && response.rs.equals("S", ignoreCase = true)) {
                        // Each list is cleared before addAll so a second print shows only the
                        // latest payload and no lines repeat.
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
                        date?.let {
                            date = response.payload.date
                        }
                        time?.let {
                            time = response.payload.time
                        }
                        // Printing uses the member lists just filled, so a failed or non-"S"
                        // response never prints data left over from an earlier call.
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
     * Registers observers for the self-care session and the ticket status; each resets the loading
     * state and shows an error on a null or ERROR result.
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
                    // A null result clears the resource so the loading indicator does not stay on.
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
                            if (response.responseStatus != null && response.responseStatus.equals("S", ignoreCase = true)) {
                                val url = response.toString()
                                val intent =
                                        Intent(this@EmpNewTransactionHistoryDetail, SelfcareWebActivity::class.java)
                                // The payload is force-unwrapped; a success response without a
                                // payload throws, and the catch below only logs it.
                                intent.putExtra("url", response.payload!!.aggUrl)
                                intent.putExtra("token", response.payload!!.token)
                                intent.putExtra("title", "Self care")
                                // Request code 2020 marks the return from the self-care web
                                // screen.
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
                                // A success response with no payload or ticket id throws here and
                                // is logged, which leaves the previous ticketId unchanged.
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

}
