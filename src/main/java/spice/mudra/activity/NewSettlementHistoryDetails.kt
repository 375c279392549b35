/*
 * Shows one wallet-history or settlement transaction passed in by Intent, and lets the user share
 * it, download an invoice or print a receipt over Bluetooth. initViews copies the extras into
 * fields, and inflateUIFromResponseNew renders the response. The print button calls printReceipt,
 * which builds a BluetoothService and a BluetoothChatService around the receipt lists. It then
 * calls Printer(), which reconnects to the MAC saved under "Last connected printer1" or opens
 * DeviceListActivity. Each chosen address goes to BluetoothChatService, to a new HoinPrinter, or
 * is rejected; a HoinPrinter connection reports through onState, which prints with printerMantra,
 * and BluetoothService reports through PrinterMessageHandler, which calls Print(). All paths share
 * the progress dialog, the error dialog in dialogprinter and two 50-second watchdogs that call
 * printerConnectionError if the progress is still showing, so every ending path has to dismiss the
 * progress.
 */
package spice.mudra.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import com.example.hoinprinterlib.module.PrinterEvent
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.SettlementHistoryDetailsBinding
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.adapter.GridTransactionAdapterForSettlement
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.BluetoothService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.printerDialog
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.wallethistorynew.responses.Detail
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload

/**
 * Acts as the PrinterCallback for every HoinPrinter it creates, so connection states arrive in
 * onState. As View.OnClickListener it handles the share and invoice buttons. As
 * OnDialogClickCallback it receives approve, reject and edit choices. Fields are declared next to
 * the methods that use them rather than at the top.
 */
class NewSettlementHistoryDetails  : RuntimePermissionsActivity(), View.OnClickListener,
    PrinterCallback, ImagesTransactionAdapter.ImagesTransactionInterface,
    OnDialogClickCallback {

    /**
     * Binds the layout, logs an open event and then calls initViews. The event name is built
     * before initViews reads the Intent, so productName is still its empty default at that moment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.settlement_history_details)
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // while this activity is alive.
        binding.lifecycleOwner = this
        binding.setVariable(16, this)
        // Analytics failures are only logged to Crashlytics and never stop the screen from
        // opening; the same pattern wraps every analytics call in this class.
        try {
            MudraApplication.setGoogleEvent(
                NewSettlementHistoryDetails::class.java.simpleName + productName + " Details Open",
                "Clicked",
                productName + " Details Open"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        initViews()
    }

    /**
     * Handles the device picked for request codes 3 and 4. The address decides one of three
     * outcomes. A "00:04:3E:" prefix goes to BluetoothChatService with iOption set to 1. A
     * "DC:0D:30:" or "00:1B:10:" prefix, the listed class string or one of the listed model names
     * goes to a fresh HoinPrinter. Anything else clears the saved printer and asks the user to
     * pick again.
     */
    private fun connectDevice(data: Intent?, secure: Boolean) {
        val address: String?
        address = data?.extras?.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
        Toast.makeText(this, "Device connecting " + address,  Toast.LENGTH_SHORT).show()
        // getRemoteDevice only builds a BluetoothDevice object for the address without connecting;
        // its bluetoothClass is read just for the class-string comparison below.
        val device = BluetoothAdapter.getDefaultAdapter()
            .getRemoteDevice(address)
        val BT = device.bluetoothClass
        try {
            // substring(0, 9) keeps the first three octets with their colons. An address shorter
            // than nine characters throws here, and the outer catch logs it without connecting.
            if (address?.substring(0, 9).equals("00:04:3E:", ignoreCase = true)) {
                try {
                    iOption = 1
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    mChatService!!.connect(device)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (!(address?.substring(0, 9)
                    .equals("DC:0D:30:", ignoreCase = true)
                        || (address?.substring(0, 9).equals(
                    "00:1B:10:",
                    ignoreCase = true
                ) || (BT.toString()
                    .equals("4d5e1a", ignoreCase = true) || mService.getDevByMac(address)?.name.toString()
                    .contains("BTprinter", ignoreCase = false) || mService.getDevByMac(address)
                    .name.toString()
                    .contains("MT580P", ignoreCase = true) || mService.getDevByMac(address).name
                    .toString().contains("MT58OP", ignoreCase = true) || mService.getDevByMac(
                    address?.substring(0, 9)
                ).name.toString().contains("MT580P", ignoreCase = true) || mService.getDevByMac(
                    address
                ).name.toString()
                    .contains("MT58OP-LE", ignoreCase = true) || mService.getDevByMac(address).name
                    .toString().contains("MT580P-LE", ignoreCase = true)))
            )) {
                try {
                    // Clearing the saved printer means the next Printer() call, with Bluetooth on,
                    // ends in DeviceListActivity instead of reconnecting to this device.
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("Last connected printer1", "").apply()
                    Toast.makeText(
                        this,
                        "Please select a valid printer",
                         Toast.LENGTH_LONG
                    ).show()
                    // The progress dialog must be closed on rejection; otherwise it stays up until
                    // a 50-second watchdog turns it into a connection-error dialog.
                    if (progress != null && progress?.isShowing == true) {
                        progress?.dismiss()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                try {
                    // The HoinPrinter is created with this activity as its callback, so a
                    // successful connection arrives in onState, which prints the receipt.
                    mHoinPrinter = HoinPrinter.getInstance(
                        this@NewSettlementHistoryDetails,
                        1,
                        this
                    )
                    mHoinPrinter?.switchType(false)
                    if (mService != null) {
                        // mdevicenew is set before connect because printerMantra returns without
                        // printing while it is null and uses its name to choose the receipt
                        // layout.
                        mdevicenew = mService.getDevByMac(address)
                    }
                    mHoinPrinter?.connect(address)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Assigned first in onCreate by setContentView; every view access below goes through it, so
     * nothing may touch it earlier.
     */
    lateinit var binding: SettlementHistoryDetailsBinding

    /**
     * Registers the discovery receiver, copies the Intent extras into fields, renders the response
     * and wires the buttons. The extras must be read before inflateUIFromResponseNew, because it
     * uses walletHistoryDetailResponse and moneyFlow.
     */
    private fun initViews() {
        try {
            // The same receiver object is registered once per action; the single
            // unregisterReceiver call in onDestroy removes both registrations.
            registerReceiver(mReceiver, IntentFilter("android.bluetooth.device.action.FOUND"))
            registerReceiver(mReceiver, IntentFilter("android.bluetooth.adapter.action.DISCOVERY_FINISHED"))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        if (intent != null) {
            // A missing extra leaves walletHistoryDetailResponse null, and
            // inflateUIFromResponseNew then only sets the header text.
            walletHistoryDetailResponse = intent.getParcelableExtra("walletHistoryDetailResponse")
            // moneyFlow defaults to MONEY_SENT, so a caller that omits it gets the sent-arrow icon
            // and the MONEY_SENT amount color.
            moneyFlow = intent?.getStringExtra("moneyFlow") ?: "MONEY_SENT"
            productName = intent?.getStringExtra("product") ?: ""
            transactionID = intent.getStringExtra("transactionID") ?: ""
            // position stays -1 when the caller gives none; it is only sent back in
            // showSuccessDialog's result Intent.
            position = intent?.getIntExtra("position", -1) ?: -1
            walletSharing = intent.getBooleanExtra("walletSharing", false)
            inflateUIFromResponseNew(intent.getStringExtra("whoComing") ?: "")
        }

        binding.apply {

            relShare.setOnClickListener(this@NewSettlementHistoryDetails)
            relCancel.setOnClickListener(this@NewSettlementHistoryDetails)
            relHelp.setOnClickListener(this@NewSettlementHistoryDetails)
            shareInvoice.setOnClickListener(this@NewSettlementHistoryDetails)
            downloadInvoice.setOnClickListener(this@NewSettlementHistoryDetails)
            tvDownloadCoi.setOnClickListener(this@NewSettlementHistoryDetails)
            tvShareCoi.setOnClickListener(this@NewSettlementHistoryDetails)

            // Printing depends on the third "|"-separated field of printReceipt: with "A|B|Y" the
            // click goes on, and any other third value does nothing. A value with fewer than three
            // fields throws inside get(2), and the empty catch ends the click without feedback.
            relPrint.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        javaClass.simpleName + " " + productName + " Print Receipt",
                        "Clicked",
                        "Print Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                shareClicked = false
                try {
                    val docTypeArray = printReceipt?.split("|")
                    if (docTypeArray?.get(2)?.equals("Y", ignoreCase = true) == true) {
                        // printReceipt runs only when both the receipt lines and the footer are
                        // present; otherwise hitPrinterApi is called.
                        if (addressList.size > 0 && footer.size > 0) {
                            printReceipt(
                                addressList,
                                date,
                                time,
                                header,
                                deatils,
                                footer
                            )
                        } else {
                            hitPrinterApi()
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // The back arrow logs an event and finishes; onDestroy then releases the printer
            // objects.
            ivBackPress.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        javaClass.simpleName + productName,
                        "Clicked",
                        "Back to previous screen"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                finish()
            }
        }
    }

    private fun logoutUser() {
        logoutWithClearTask()
    }

    /**
     * Back navigation also ends the activity, so onDestroy's printer teardown runs here as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Tears down in a fixed order: timer, BluetoothService, HoinPrinter, receiver. Each step has
     * its own try, so one failure does not skip the rest. If printReceipt never ran, mService is
     * still uninitialized; reading it throws, and that catch only logs it.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer!!.cancel()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (mService != null) {
                mService.stop()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (mHoinPrinter != null) {
                // swichMode with -1 comes before destroy, the same two-step shutdown printReceipt
                // performs before it replaces the printer.
                mHoinPrinter!!.swichMode(this, -1, this)
                mHoinPrinter!!.destroy()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // The receipt data is cleared last. onState and the enable-Bluetooth result read these
        // lists, so a late callback after this point prints nothing.
        addressList.clear()
        footer.clear()
        date = ""
        time = ""
        header.clear()
        deatils.clear()
    }

    /**
     * Routes the share and invoice buttons, and every branch logs an analytics event first. Both
     * share paths set shareClicked to true and the download path sets it to false. docType is
     * empty for the receipt share and docTypeApi for the invoice and COI buttons. All three call
     * checkPermissions, which only requests storage permission when it is missing.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {

            // The cancel button only records an analytics event here.
            R.id.relCancel -> {
                try {
                    MudraApplication.setGoogleEvent(
                        this.javaClass.simpleName + " " + productName + " Cancel Request",
                        "Clicked",
                        "Cancel Request"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            R.id.relShare -> {
                try {
                    MudraApplication.setGoogleEvent(
                        this.javaClass.simpleName + " " + productName + " Share Receipt",
                        "Clicked",
                        "Share Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    shareClicked = true
                    docType = ""
                    checkPermissions()
                }
                catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            R.id.downloadInvoice, R.id.tvDownloadCoi -> {
                try {
                    MudraApplication.setGoogleEvent(
                        this.javaClass.simpleName + " " + productName + " COI Download Receipt",
                        "Clicked",
                        "Download Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                shareClicked = false
                docType = docTypeApi
                checkPermissions()
            }

            R.id.shareInvoice, R.id.tvShareCoi -> {
                try {
                    MudraApplication.setGoogleEvent(
                        this.javaClass.simpleName + " " + productName + " COI Share Receipt",
                        "Clicked",
                        "Share Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                shareClicked = true
                docType = docTypeApi
                checkPermissions()
            }

            else -> {

            }
        }
    }

    /*****************START PRINT RECEIPT ******************/

    private var builder: MaterialDialog? = null
    /**
     * Cancelled after a successful Print() and again in onDestroy.
     */
    var myCountDownTimer: CountDownTimer? = null
    /**
     * Connection progress dialog created in Printer(). Both watchdogs treat a still-showing dialog
     * as a failed connection, so each success or rejection path has to dismiss it.
     */
    var progress: ProgressDialog? = null
    /**
     * Holds the connection-error dialog. printerConnectionError copies builder into it when it is
     * null and shows it; every path that starts a print dismisses it.
     */
    var dialogprinter: MaterialDialog? = null
    /**
     * Set in Printer() when a bonded device matches the saved MAC, and when it stays false the
     * device list opens. It is only ever set to true in this class.
     */
    private var mBluetoothConnected = false
    /**
     * Request codes 3 and 4 are handled in onActivityResult, and both call connectDevice.
     */
    private val REQUEST_CONNECT_DEVICE_SECURE = 3
    private val REQUEST_CONNECT_DEVICE_INSECURE = 4

    var walletSharing : Boolean = false
    private var helpSection : String = ""
    /**
     * Flags separated by "|" from the response payload; a third field equal to "Y" lets the print
     * button act.
     */
    private var printReceipt : String = ""
    private var shareReceipt : String = ""

    /**
     * Created in printReceipt with the receipt lists and mHandler. Printer(),
     * printerConnectionError, onActivityResult and the receiver read it, so until printReceipt has
     * run those reads throw and their catches log it.
     */
    lateinit var mService: BluetoothService
    private var mHoinPrinter: HoinPrinter? = null
    var Device_mac: String? = ""
    var address: String? = ""
    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Handler given to BluetoothChatService; PrinterHN320 shows which messages it acts on.
     */
    private val mHandlernew: Handler = PrinterHN320()
    /**
     * Message codes PrinterHN320 switches on; MESSAGE_WRITE has an empty case and
     * MESSAGE_DEVICE_NAME has none.
     */
    val MESSAGE_WRITE = 3
    val MESSAGE_DEVICE_NAME = 4
    val MESSAGE_TOAST = 5
    val MESSAGE_dialoge = 6
    /**
     * Connection used for addresses with the "00:04:3E:" prefix; it is rebuilt in printReceipt for
     * every print.
     */
    private var mChatService: BluetoothChatService? = null
    /**
     * Device resolved from DeviceListActivity's result. PrinterMessageHandler saves it as the last
     * printer when BluetoothService reports state 3.
     */
    var con_dev: BluetoothDevice? = null
    var device: BluetoothDevice? = null
    /**
     * Handler given to BluetoothService; PrinterMessageHandler turns its connected state into a
     * print and its code 6 into the error dialog.
     */
    private val mHandler: Handler = PrinterMessageHandler()
    /**
     * Addresses of unbonded devices seen during discovery. It is a plain list, so a device
     * reported twice appears twice.
     */
    var mNewDevicesList = ArrayList<String?>()

    private var mdevicenew: BluetoothDevice? = null

    /**
     * Collects discovery results and, when discovery ends, makes sure BluetoothService stops
     * discovering.
     */
    inner class DeviceDiscoveryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val action = intent.action
                // When discovery finds a device
                if (BluetoothDevice.ACTION_FOUND == action) {
                    try {
                        device = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
                        // Bonded devices are skipped here because Printer() already searches the
                        // bonded set for the saved MAC.
                        if (device?.bondState != BluetoothDevice.BOND_BONDED) {
                            mNewDevicesList.add(device?.address)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                    try {
                        // mService is lateinit, so before printReceipt runs this check throws, and
                        // the outer catch logs it.
                        if (mService != null && (mService?.isDiscovering == true)) {
                            mService?.cancelDiscovery()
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
     * Buffers that printerMantra appends to line by line and empties after each receipt. They must
     * be empty when a print starts, or the previous receipt's lines would print again.
     */
    var addressstr: String = ""
    var headerstr: String = ""
    var deatilsstr: String = ""
    var deatil2sstr: String = ""
    var footerstr: String = ""

    private val mReceiver: BroadcastReceiver = DeviceDiscoveryReceiver()

    /**
     * Receipt content given to printReceipt. onState and the enable-Bluetooth result read it
     * again, and onDestroy clears it.
     */
    var addressList = ArrayList<String>()
    var date: String = ""
    var time: String = ""
    var header = ArrayList<String>()
    var footer = ArrayList<String>()
    var deatils = ArrayList<Detail>()
    /**
     * Request code passed with the storage-permission request in checkPermissions and
     * promptDialogPermission.
     */
    var WRITE_STORAGE = 31

    var docType: String = ""
    var docTypeApi: String = ""
    private var shareClicked = false

/*****************END PRINT RECEIPT ******************/


    private var statusAction = ""
    private var helpAction = ""
    private var ticketId = ""

    var approveAction = ""
    var editAction = ""
    var rejectAction = ""
    private var mActionClicked = ""

    /**
     * Used for request code 3101. Proceed opens this app's system settings page with request code
     * 84, and onActivityResult then calls checkPermissions again to close the loop.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val exit = getString(R.string.exit)
            showPermissionDialogWithoutProceed(
                this,
                title,
                description,
                "Proceed",
                exit,
                R.layout.permission_dialog
            ) { proceed ->
                if (proceed) {
                    try {
                        val I = Intent()
                        I.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        I.data = Uri.fromParts("package", packageName, null)
                        startActivityForResult(I, 84)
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
     * Maps the money-flow label to an icon; branches are tried top to bottom and the first match
     * wins. Most branches need a whole, case-insensitive match, so "dmt" hits the DMT icon but
     * "DMT-X" does not. Insurance, Suraksha and Grahak Loan only need to appear somewhere in the
     * label, so "Suraksha Insurance" gets the shield icon. Any other label gets the default icon.
     */
    private fun displayIcons(icon: ImageView, moneyFlow: String) {

        try {
            when {
                moneyFlow.equals("MONEY_SENT", true) -> {
                    icon.setImageResource(R.drawable.ic_circle_with_arrow_red)
                }
                moneyFlow.equals("MONEY_RECEIVED", true) -> {
                    icon.setImageResource(R.drawable.ic_circle_with_arrow_green)
                }
                moneyFlow.equals("BBPS", true) -> {
                    icon.setImageResource(R.drawable.bbps)
                }

                moneyFlow.equals("AEPS", true) -> {
                    icon.setImageResource(R.drawable.aeps_withdraw_new)
                }

                moneyFlow.equals("RECHARGE", true) -> {
                    icon.setImageResource(R.drawable.mobile_dash)
                }

                moneyFlow.equals("DMT-YBL", true) ||
                        moneyFlow.equals("DMT", true) ||
                        moneyFlow.equals("DMT-Spice Money", true) ||
                        moneyFlow.equals("DMT-FINO", true) ||
                        moneyFlow.equals("DMT-IBL", true)
                -> {
                    icon.setImageResource(R.drawable.dmt_generic)
                }

                moneyFlow.equals("MPOS", true) -> {
                    icon.setImageResource(R.drawable.mpos_icon)
                }

                moneyFlow.equals("MATM", true) -> {
                    icon.setImageResource(R.drawable.spice_atm)
                }

                moneyFlow.equals("KCC", true) -> {
                    icon.setImageResource(R.drawable.kcc_ico)
                }

                moneyFlow.equals("Cash Collection", true) ||
                        moneyFlow.equals("Cash Drop", true) -> {
                    icon.setImageResource(R.drawable.cash_deposit)
                }

                moneyFlow.equals("Happy Loan", true) ||
                        moneyFlow.equals("Loan", true)-> {
                    icon.setImageResource(R.drawable.loan_ico)
                }

                moneyFlow.equals("GOLD", true) -> {
                    icon.setImageResource(R.drawable.gold_new)
                }

                moneyFlow.equals("FLIGHT", true) -> {
                    icon.setImageResource(R.drawable.flight)
                }

                moneyFlow.equals("Pan Card", true) -> {
                    icon.setImageResource(R.drawable.apply_pan)
                }

                moneyFlow.equals("Move to Bank", true) -> {
                    icon.setImageResource(R.drawable.ic_aeps_settlement)
                }

                moneyFlow.contains("Insurance", true) ||
                        moneyFlow.contains("Suraksha", true) -> {
                    icon.setImageResource(R.drawable.ic_shield_insu)
                }

                moneyFlow.contains("Grahak Loan", true) -> {
                    icon.setImageResource(R.drawable.icon_grak_loan)
                }

                else -> {
                    icon.setImageResource(R.drawable.no_operator_bg_default)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    private var walletHistoryDetailResponse: WalletHistoryDetailResponse? = null
    var moneyFlow = ""
    var productName = ""
    var transactionID = ""
    private var position = -1

    /**************Inflating Data on UI ****************/
    private fun inflateUIFromResponseNew(whoComes: String) {

        // Fills the screen from walletHistoryDetailResponse. The caller role picks the header
        // text. A response with rs "S" fills the summary row and the transaction grid, and any
        // other response either logs out or shows its rd message.
        try {

            // Only these two roles change the header; any other value keeps the text from the
            // layout.
            if (whoComes.equals("DISTRIBUTOR", ignoreCase = true)) {
                binding.apply {
                    tvHeader.text = "Adhikari Details"
                }
            } else if (whoComes.equals("SMA", ignoreCase = true)) {
                binding.apply {
                    tvHeader.text = "Distributor Details"
                }
            }

            walletHistoryDetailResponse?.let { response ->


                if (response.rs.equals("S", ignoreCase = true)) {
                    // printReceipt is copied before the views are filled because the print
                    // button's click reads it.
                    printReceipt = response.walletHistoryDetailPayload.printReceipt

                    binding.apply {

                        relView.visibility = View.VISIBLE

                        val data = response.walletHistoryDetailPayload.summaryDetailsList
                        if (!data.isNullOrEmpty()) {
                            llSummaryDetail.visibility = View.VISIBLE
                            val size = data.size
                            // Only index 0 is used even when the list is longer: its header, body
                            // and amount fill the category row.
                            for (i in 0 until size) {
                                if (i == 0) {
                                    val details = data[0]
                                    ivCategoryImage.let { displayIcons(it, moneyFlow) }
                                    tvCategoryDateTime.text = details.header
                                    tvCategoryName.text = details.body
                                    tvCategoryAmountSr.text = details.txnAmount

                                    // MONEY_SENT gets one amount color and every other flow gets
                                    // the other.
                                    setAmountColorCode(if (moneyFlow.equals("MONEY_SENT", true)) "#ED1C24" else "#39B54A")

                                }
                            }
                        } else {
                            llSummaryDetail.visibility = View.GONE
                        }


                        // Every transaction row is copied into a new list that the grid adapter
                        // owns.
                        val list = response.walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList
                        if (list.isNotEmpty()) {
                            llGridviewDetail.visibility = View.VISIBLE
                            val arrayList = ArrayList<WalletHistoryTxnPayload>()
                            for (details in list) {
                                arrayList.add(details)
                            }
                            if (arrayList.isNotEmpty()) {
                                // One or two entries use two columns, and three or more use three;
                                // for example, five entries lay out as a row of three and a row of
                                // two.
                                if (arrayList.size <= 2) {
                                    binding.rcyGridView.layoutManager = GridLayoutManager(
                                        this@NewSettlementHistoryDetails,
                                        2
                                    )
                                } else {
                                    binding.rcyGridView.layoutManager = GridLayoutManager(
                                        this@NewSettlementHistoryDetails,
                                        3
                                    )
                                }
                                val adapter = GridTransactionAdapterForSettlement(
                                    this@NewSettlementHistoryDetails,
                                    arrayList
                                )
                                rcyGridView.adapter = adapter
                            } else {
                                rcyGridView.visibility = View.GONE
                            }

                        } else {
                            llGridviewDetail.visibility = View.GONE
                        }

                    }

                } else {
                    try {
                        // A response code equal to Constants.LOGOUT_RESPONSE_CODE ends the
                        // session; any other failure shows the response's rd text in an alert.
                        if (response.rc.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                            logoutWithClearTask()
                        } else {
                            showAlertDialog(
                                "",
                                response.rd
                            )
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
     * Stores the action in mActionClicked and logs it. It then builds a request body: token, a
     * millisecond timestamp as uniqueId, agent and client ids from preferences, the upper-cased
     * language, mode "APP", and a payload carrying transactionID as reqId.
     */
    private fun onActionClicks(action: String) {
        mActionClicked = action
        "onActionClicks".plus(" ").plus(action)
        try {
            MudraApplication.setGoogleEvent(
                NewSettlementHistoryDetails::class.java.simpleName + " " + action + " selected",
                "Clicked",
                action + " selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val commonParam = CommonUtility.commonParam()
            commonParam.addProperty("token", CommonUtility.getAuth())
            // The current time in milliseconds gives each request a distinct uniqueId, unless two
            // are built in the same millisecond.
            commonParam.addProperty("uniqueId", System.currentTimeMillis())
            commonParam.addProperty(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, "")
            )
            commonParam.addProperty(
                "clientId",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("client_id", "")
            )
            // Locale.ROOT keeps upper-casing independent of the device language; for example, a
            // stored "en" is sent as "EN".
            commonParam.addProperty(
                "lang",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.ROOT)
            )
            commonParam.addProperty("mode", "APP")
            val payLoad = JsonObject()
            payLoad.addProperty("reqId", transactionID)
            commonParam.add("payload", payLoad)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Public entry points that pass the matching action name to onActionClicks; all three names
     * start as empty strings.
     */
    fun onApprove() {
        onActionClicks(approveAction)
    }

    fun onEdit() {
        onActionClicks(editAction)
    }

    fun onReject() {
        onActionClicks(rejectAction)
    }

    /**
     * Shows the connection-error dialog with Retry and change-device choices. Retry shows the
     * progress, arms a 50-second watchdog and reconnects to the saved MAC using the same three-way
     * classification as connectDevice. Change device opens DeviceListActivity when Bluetooth is on
     * and asks to enable it otherwise. Before showing, it stops both existing connections.
     */
    fun printerConnectionError() {
        val title = getString(R.string.connection_prob)
        val content = getString(R.string.dilaog_new)
        val pos = getString(R.string.change_device)

        builder = printerDialog(
            this,
            title,
            content,
            "Retry",
            pos
        ) { retryPressed ->
            if (retryPressed) {
                // Retry path: the progress comes back and the error dialog closes, so the watchdog
                // can raise this dialog again if the new attempt stalls.
                try {
                    if (progress != null) {
                        progress!!.show()
                    }
                    try {
                        if (dialogprinter != null && dialogprinter!!.isShowing) {
                            dialogprinter!!.dismiss()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    val runnable: Runnable = progressRunnable(this)
                    val handler = Handler()
                    // After 50 000 ms progressRunnable checks the progress; if a connection
                    // callback already dismissed it, nothing happens.
                    handler.postDelayed(runnable, 50000)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                val BTid = PreferenceManager.getDefaultSharedPreferences(
                    this@NewSettlementHistoryDetails
                )
                    .getString("Last connected printer1", "")
                // condition stays true for a rejected printer, and the progress is then dismissed
                // without connecting. The accepted branch sets it to false to reach the
                // HoinPrinter code below.
                var condition = true
                try {
                    val device = mService.getDevByMac(BTid)
                    val BT = device.bluetoothClass.toString()
                    try {
                        // An empty or short saved value throws here or in getDevByMac, and the
                        // catch returns. The progress then stays up until the watchdog shows this
                        // dialog again.
                        if (BTid!!.substring(0, 9).equals("00:04:3E:", ignoreCase = true)) {
                            try {
                                iOption = 1
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            mChatService?.connect(device)
                            // return@printerDialog leaves only the dialog callback; the chat
                            // service reports back through mHandlernew.
                            return@printerDialog
                        } else if (BTid.substring(0, 9).equals("DC:0D:30:", ignoreCase = true) ||
                            BTid.substring(0, 9)
                                .equals("00:1B:10:", ignoreCase = true) || BT.equals(
                                "4d5e1a",
                                ignoreCase = true
                            ) || mService.getDevByMac(BTid).name.toString()
                                .contains("MT580P", ignoreCase = true) || mService.getDevByMac(
                                BTid
                            ).name.toString()
                                .contains("MT58OP", ignoreCase = true) || mService.getDevByMac(
                                BTid
                            ).name.toString()
                                .contains("MT580P", ignoreCase = true) || mService.getDevByMac(
                                BTid
                            ).name.toString().contains(
                                "MT58OP-LE",
                                ignoreCase = true
                            ) || mService.getDevByMac(BTid).name.toString()
                                .contains("MT580P-LE", ignoreCase = true)
                        ) {
                            condition = false
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(
                                this@NewSettlementHistoryDetails
                            ).edit()
                                .putString("Last connected printer1", "").apply()
                            Toast.makeText(
                                this@NewSettlementHistoryDetails,
                                "Please select a valid printer",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        return@printerDialog
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    return@printerDialog
                }
                if (condition) {
                    try {
                        // If the progress is already gone, for example dismissed by a callback,
                        // nothing more is done.
                        if (progress == null || !progress!!.isShowing) {
                            return@printerDialog
                        }
                        progress!!.dismiss()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    return@printerDialog
                }
                try {
                    mHoinPrinter =
                        HoinPrinter.getInstance(this@NewSettlementHistoryDetails, 1, this)
                    mHoinPrinter?.switchType(false)
                    if (mService != null) {
                        mdevicenew = mService.getDevByMac(BTid)
                    }
                    mHoinPrinter?.connect(BTid)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                // Change-device path: dialogprinter is cleared so the next error builds and shows
                // a new dialog instead of keeping this one.
                try {
                    dialogprinter = null
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // With Bluetooth on, DeviceListActivity opens with request code 1, handled in
                // onActivityResult. With it off, the enable request uses code 2, and its result
                // prints again from the stored lists.
                if (mService.isBTopen) {
                    try {
                        if (builder != null) {
                            builder!!.cancel()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        startActivityForResult(
                            Intent(
                                this@NewSettlementHistoryDetails,
                                DeviceListActivity::class.java
                            ), 1
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        if (progress != null && progress!!.isShowing) {
                            progress!!.dismiss()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    return@printerDialog
                }
                val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                startActivityForResult(intent, 2)
                try {
                    if (builder != null) {
                        builder!!.dismiss()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
        // Both connections are stopped each time this dialog is built, so a retry starts from
        // closed connections.
        try {
            if (mChatService != null) {
                mChatService!!.stop()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mService.stop()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // builder is replaced on every call, but dialogprinter keeps an earlier dialog until
            // the change-device path clears it; a later call then shows that earlier dialog
            // instead of the new one.
            if (dialogprinter == null) {
                dialogprinter = builder
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // The !! throws if no dialog was ever assigned, and the catch only logs it.
            if (!dialogprinter!!.isShowing) {
                dialogprinter!!.show()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts a print connection: it shows the progress and arms the 50-second printerTimeout. With
     * Bluetooth off, it asks to enable it (code 2). Otherwise it looks for the saved MAC among
     * bonded devices and connects through BluetoothChatService or HoinPrinter. Without a usable
     * match it opens DeviceListActivity (code 1). printReceipt must have assigned mService first.
     */
    fun Printer() {
        try {
            progress = ProgressDialog(this@NewSettlementHistoryDetails)
            progress!!.setMessage(getString(R.string.connection_blue))
            progress!!.setCanceledOnTouchOutside(false)
            progress!!.show()
            try {
                if (dialogprinter != null && dialogprinter!!.isShowing) {
                    dialogprinter!!.dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val runnable: Runnable = printerTimeout(this)
            val handler = Handler()
            // If the progress is still showing 50 000 ms later, printerTimeout dismisses it and
            // opens the connection-error dialog; every path below that dismisses the progress
            // early turns this into a no-op.
            handler.postDelayed(runnable, 50000)
            val BTAdapter = BluetoothAdapter.getDefaultAdapter()
            Device_mac = PreferenceManager.getDefaultSharedPreferences(
                this@NewSettlementHistoryDetails
            )
                .getString("Last connected printer1", "")
            // With the adapter off, the enable request uses code 2 and the progress closes;
            // onActivityResult resumes the print once the user agrees.
            if (!BTAdapter.isEnabled) {
                try {
                    // The enable request is sent only when BluetoothService also reports Bluetooth
                    // as closed.
                    if (!mService.isBTopen) {
                        val enableBtIntent =
                            Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                        startActivityForResult(
                            enableBtIntent,
                            2
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    if (progress != null && progress!!.isShowing) {
                        progress!!.dismiss()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (Device_mac != null && Device_mac !== "") {
                if (BTAdapter.isEnabled) {
                    val pairedDevices: Set<BluetoothDevice> = BTAdapter.bondedDevices
                    if (pairedDevices != null && pairedDevices.size > 0) {
                        for (device in pairedDevices) {
                            address = device.address
                            // The MAC comparison ignores case. The loop breaks at the first match
                            // whether or not the connection attempt below succeeds.
                            if (Device_mac.equals(address, ignoreCase = true)) {
                                mBluetoothConnected = true
                                try {
                                    val BT =
                                        mService.getDevByMac(address).bluetoothClass
                                    if (address!!.substring(0, 9)
                                            .equals("00:04:3E:", ignoreCase = true)
                                    ) {
                                        try {
                                            iOption = 1
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        // iOption is set to 1 before the chat-service connect; the
                                        // connection then reports through mHandlernew.
                                        mChatService!!.connect(device)
                                    } else {
                                        if (!(address!!.substring(0, 9).equals("DC:0D:30:", ignoreCase = true) ||
                                            address!!.substring(0, 9)
                                                .equals("00:1B:10:", ignoreCase = true) || BT.toString().equals(
                                                "4d5e1a",
                                                ignoreCase = true
                                            ) || mService.getDevByMac(
                                                address
                                            )?.name.toString()
                                                .contains("BTprinter", ignoreCase = false) || mService.getDevByMac(
                                                address
                                            ).name.toString()
                                                .contains("MT580P", ignoreCase = true) || mService.getDevByMac(
                                                address
                                            ).name.toString().contains(
                                                "MT58OP",
                                                ignoreCase = true
                                            ) || mService.getDevByMac(
                                                address!!.substring(0, 9)
                                            ).name.toString()
                                                .contains("MT580P", ignoreCase = true) || mService.getDevByMac(
                                                address
                                            ).name.toString().contains(
                                                "MT58OP-LE",
                                                ignoreCase = true
                                            ) || mService.getDevByMac(address).name.toString()
                                                .contains("MT580P-LE", ignoreCase = true))
                                        ) {
                                            try {
                                                Toast.makeText(
                                                    this@NewSettlementHistoryDetails,
                                                    mService.getDevByMac(
                                                        address
                                                    ).toString()
                                                        .contains(
                                                            "BTprinter",
                                                            ignoreCase = false
                                                        ).toString(),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } catch (e: Exception) {
                                            }
                                            // A rejected printer is forgotten, so the next attempt
                                            // ends in the device list.
                                            PreferenceManager.getDefaultSharedPreferences(
                                                this@NewSettlementHistoryDetails
                                            ).edit()
                                                .putString("Last connected printer1", "").apply()
                                            Toast.makeText(
                                                this@NewSettlementHistoryDetails,
                                                "Please select a valid printer",
                                                Toast.LENGTH_LONG
                                            ).show()
                                            try {
                                                if (progress != null && progress!!.isShowing) {
                                                    progress!!.dismiss()
                                                }
                                            } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                            }
                                            // return leaves Printer() entirely, so the device list
                                            // is not opened after a rejection; the user has to
                                            // press print again.
                                            return
                                        }
                                        try {
                                            mHoinPrinter = HoinPrinter.getInstance(
                                                this@NewSettlementHistoryDetails, 1, this
                                            )
                                            mHoinPrinter?.switchType(false)
                                            if (mService != null) {
                                                mdevicenew = mService.getDevByMac(address)
                                            }
                                            mHoinPrinter?.connect(address)
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                break
                            }
                        }
                        // No bonded device matched the saved MAC, so the user picks one in
                        // DeviceListActivity under request code 1.
                        if (!mBluetoothConnected) {
                            startActivityForResult(
                                Intent(
                                    this@NewSettlementHistoryDetails,
                                    DeviceListActivity::class.java
                                ), 1
                            )
                            try {
                                if (progress != null && progress!!.isShowing) {
                                    progress!!.dismiss()
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    } else {
                        // No bonded devices at all also sends the user to the device list.
                        startActivityForResult(
                            Intent(
                                this@NewSettlementHistoryDetails,
                                DeviceListActivity::class.java
                            ), 1
                        )
                        try {
                            if (progress != null && progress!!.isShowing) {
                                progress!!.dismiss()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            } else {
                // No saved printer: the device list opens directly.
                startActivityForResult(
                    Intent(this@NewSettlementHistoryDetails, DeviceListActivity::class.java),
                    1
                )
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
    }

    /**
     * Explains why storage access is needed. Proceed requests read and write permissions again
     * under WRITE_STORAGE, but only on API 24 or newer and only if they are still missing.
     */
    private fun promptDialogPermission(
        title: String,
        description: String,
        isCurrentLocation: Boolean,
    ) {
        try {

            val Exit = getString(R.string.exit)
            showPermissionDialogWithoutProceed(
                this,
                title,
                description,
                "Proceed",
                Exit,
                R.layout.permission_dialog
            ) { proceed ->
                try {
                    if (proceed) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            if (!CommonUtility.hasPermissions(
                                    this@NewSettlementHistoryDetails, CommonUtility.permissionsReadWriteValues()
                                )
                            ) {
                                requestAppPermissions(
                                    CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Override of RuntimePermissionsActivity's callback. Request code 3111 shows the explanation
     * whose Proceed asks again, and 3101 shows the dialog that leads to the app's settings. Any
     * other code does nothing here.
     */
    override fun onPermissionsGranted(requestCode: Int) {

        try {
            if (requestCode == 3111) {


                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_description)
                promptDialogPermission(title, description, false)


            } else if (requestCode == 3101) {

                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title, description)


            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Request codes used here: 84 is the return from app settings, 1 the device list, 2 the
     * Bluetooth enable request, and 3 and 4 the connectDevice picks. A result other than RESULT_OK
     * is ignored for codes 1 to 4.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 84) {
            try {
                // Back from app settings, the permission check runs again in case the user granted
                // storage there.
                checkPermissions()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    // progress!! throws if Printer() never created the dialog, and the catch skips
                    // showing it. Otherwise showPrinterProgress arms another 50-second watchdog
                    // for this attempt.
                    if (!progress!!.isShowing) {
                        showPrinterProgress()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    if (data != null) {
                        try {
                            con_dev =
                                mService.getDevByMac(data.extras!!.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS))
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    try {
                        // Only addresses with these two prefixes are saved as the last printer at
                        // this point; other accepted devices are not saved on this path.
                        if (con_dev != null && con_dev?.address?.substring(0, 9)
                                .equals("DC:0D:30:", ignoreCase = true)
                        ) {
                            PreferenceManager.getDefaultSharedPreferences(
                                this
                            ).edit()
                                .putString("Last connected printer1", con_dev.toString()).apply()
                        } else if (con_dev != null && con_dev?.address?.substring(0, 9).equals(
                                "00:1B:10:", ignoreCase = true
                            )
                        ) {
                            PreferenceManager.getDefaultSharedPreferences(
                                this
                            ).edit()
                                .putString("Last connected printer1", con_dev.toString()).apply()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // extras!! throws when data or its extras are missing. The outer catch then
                    // ends the branch with the progress still showing, and the watchdog reports
                    // the error.
                    val address = data?.extras!!
                        .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
                    try {
                        val BT =
                            mService.getDevByMac(address)
                                .bluetoothClass.toString()
                        if (address?.substring(0, 9)
                                .equals("00:04:3E:", ignoreCase = true)
                        ) {
                            try {
                                iOption = 1
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            // The chat service connects to con_dev, the device resolved above,
                            // rather than to a new lookup of address.
                            mChatService!!.connect(con_dev)
                        } else if (address?.substring(0, 9)
                                .equals("DC:0D:30:", ignoreCase = true) ||
                            (address?.substring(0, 9)
                                .equals("00:1B:10:", ignoreCase = true) || mService.getDevByMac(
                                    address
                                ).name.toString()
                                .contains("MT580P", ignoreCase = true)) || BT.equals(
                                "4d5e1a",
                                ignoreCase = true
                            ) || mService.getDevByMac(address).name.toString()
                                .contains("MT58OP", ignoreCase = true) || mService.getDevByMac(
                                address
                            ).name.toString()
                                .contains("MT580P", ignoreCase = true) || mService.getDevByMac(
                                address
                            ).name.toString().contains(
                                "MT580P",
                                ignoreCase = true
                            ) || mService.getDevByMac(
                                address
                            ).name.toString()
                                .contains("MT58OP-LE", ignoreCase = true) || mService.getDevByMac(
                                address
                            ).name.toString()
                                .contains("MT580P-LE", ignoreCase = true)
                        ) {
                            // Same HoinPrinter start as connectDevice; mdevicenew must be set so
                            // printerMantra can run once onState reports the connection.
                            try {
                                mHoinPrinter =
                                    HoinPrinter.getInstance(this@NewSettlementHistoryDetails, 1, this)
                                mHoinPrinter?.switchType(false)
                                if (mService != null) {
                                    mdevicenew = mService.getDevByMac(address)
                                }
                                mHoinPrinter?.connect(address)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(
                                    this
                                ).edit()
                                    .putString("Last connected printer1", "").apply()
                                Toast.makeText(
                                    this,
                                    "Please select a valid printer",
                                    Toast.LENGTH_LONG
                                ).show()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                if (progress != null && progress?.isShowing == true) {
                                    progress?.dismiss()
                                }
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

        } else if (requestCode == 2) {
            // After the user turns Bluetooth on, printReceipt runs again from the stored lists,
            // but only if the address lines and footer are both filled.
            if (resultCode == RESULT_OK) {
                try {
                    if (progress != null && progress!!.isShowing) {
                        progress!!.dismiss()
                    }
                    if (addressList.size > 0 && footer.size > 0) {
                        printReceipt(
                            addressList,
                            date,
                            time,
                            header,
                            deatils,
                            footer
                        )
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } else {
            try {
                // Codes 3 and 4 both reach connectDevice with the same argument.
                if (requestCode == REQUEST_CONNECT_DEVICE_INSECURE) {
                    if (resultCode == RESULT_OK) {
                        connectDevice(data, true)
                    }
                } else if (requestCode == REQUEST_CONNECT_DEVICE_SECURE) {
                    if (resultCode == RESULT_OK) {
                        connectDevice(data, true)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }


    }

    /**
     * Shows a non-cancelable success dialog filled from resData; a null resData leaves the
     * layout's default texts. OK sends position and transactionID back with RESULT_OK and
     * finishes, and that button is the only way to close the dialog.
     */
    private fun showSuccessDialog(resData: ModelProcessRequest?) {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            val inflater: LayoutInflater = layoutInflater
            val view = inflater.inflate(R.layout.dialog_request_approval_success, null)
            builder.setView(view)
            val dialog = builder.create()
            // The transparent window background lets the inflated layout supply the dialog's
            // visible shape.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
            val txt_approvalMsg = view.findViewById<View>(R.id.txt_approvalMsg) as TextView
            val txt_agentId = view.findViewById<View>(R.id.txt_agentId) as TextView
            val txt_req_id = view.findViewById<View>(R.id.txt_req_id) as TextView
            val btn_okay = view.findViewById<View>(R.id.btn_okay) as Button
            resData?.let {
                txt_approvalMsg.text = it.smsg
                txt_agentId.text = it.agentId
                txt_req_id.text = it.reqId
            }
            btn_okay.setOnClickListener {
                dialog.dismiss()
                val data = Intent()
                data.putExtra("position", position)
                data.putExtra("transactionID", transactionID)
                setResult(RESULT_OK, data)
                finish()
            }
            try {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Moves the list down by its own height over 500 ms. fillAfter keeps it at the end position,
     * so it stays out of view until slideUp runs.
     */
    private fun slideDown(recycle: RecyclerView) {
        try {
            val animation: Animation = TranslateAnimation(0f, 0f, 0f, recycle.height.toFloat())
            animation.duration = 500
            animation.fillAfter = true
            recycle.startAnimation(animation)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reverse of slideDown: it starts one height below and returns the list to its place over 500
     * ms.
     */
    private fun slideUp(recycle: RecyclerView) {
        try {
            val animation: Animation = TranslateAnimation(0f, 0f, recycle.height.toFloat(), 0f)
            animation.duration = 500
            animation.fillAfter = true
            recycle.startAnimation(animation)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /******************START PRINT RECEIPT CLASSES**********************/

    override fun onState(state: Int) {
        // HoinPrinter reports connection state here; only state 3 prints, using the receipt lists
        // stored on the activity rather than those held by BluetoothService.
        if (state == 3) {
            try {
                printerMantra(
                    addressList,
                    date,
                    time,
                    header,
                    deatils,
                    footer
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun onEvent(event: PrinterEvent?) {
    }

    override fun onError(errorCode: Int) {
    }

    /**
     * Receives BluetoothChatService messages. MESSAGE_TOAST opens the connection-error dialog, and
     * MESSAGE_dialoge closes both the progress and the error dialog; other codes do nothing.
     */
    inner class PrinterHN320 : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_WRITE -> {
                }
                MESSAGE_TOAST -> try {
                    // The dialog is built in a runnable posted to the main looper, so it runs on
                    // the UI thread after the current message has been handled.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        printerConnectionError()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                MESSAGE_dialoge -> {
                    try {
                        if (progress != null) {
                            progress!!.dismiss()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        if (dialogprinter != null && dialogprinter!!.isShowing) {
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
     * Prints the receipt on the connected HoinPrinter in five sections: address, date and time,
     * header, detail blocks 1 and 2, and footer. Each section is a separate printText call inside
     * its own try, so one failed section does not stop the rest. Text goes into the member buffers
     * and is reset at the end.
     */
    fun printerMantra(
        address: ArrayList<String>,
        date: String,
        time: String,
        header: ArrayList<String>,
        deatils: ArrayList<Detail>,
        footer: ArrayList<String>,
    ) {

        try {
            if (progress != null && progress!!.isShowing) {
                progress!!.dismiss()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            try {
                if (dialogprinter != null && dialogprinter!!.isShowing) {
                    dialogprinter!!.dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Without a printer or a known device nothing prints; both returns come before any
            // buffer is touched.
            if (mHoinPrinter == null) {
                return
            }
            if (mdevicenew == null) {
                return
            }

            // Device names containing "BTprinter" (case-sensitive) get centered address lines and
            // a plain footer; every other device gets a plain address and a centered footer.
            if (mdevicenew!!.name.toString().contains(
                    "BTprinter",
                    ignoreCase = false
                )
            ) {
                try {
                    for (s in address) {
                        // center() already ends with "\n", so each address line here is followed
                        // by an empty line.
                        addressstr = "$addressstr${center(s)}\n"
                    }
                    if (addressstr!!.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            "###############################"
                                    + "\n"
                                    + addressstr
                                    + "\n",
                            false,
                            false,
                            false,
                            true
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // The date sits on the left and the time on the right of one line; for
                    // example, a 10-character date and 8-character time get 13 spaces between
                    // them, making 31 characters.
                    val dateStr = leftRightAlignbill(date, time)
                    if (dateStr.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            dateStr, false, false, false, true
                        )
                    }
                    for (s in header) {
                        headerstr = "$headerstr$s\n"
                    }
                    if (headerstr!!.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            headerstr
                                    + "..............................",
                            false,
                            false,
                            false,
                            true
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    for (details1 in deatils) {
                        // Rows with blockId "1" form the first detail block and rows with "2" the
                        // second, which is framed by dotted lines; rows with any other id are not
                        // printed.
                        if (details1.blockId.equals("1")) {
                            deatilsstr =
                                deatilsstr + leftRightAlignbill(
                                    details1.keyName,
                                    details1.keyValue
                                )
                        }
                    }
                    if (deatilsstr!!.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            deatilsstr, false, false, false, true
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    for (details1 in deatils) {
                        if (details1.blockId.equals("2")) {
                            deatil2sstr =
                                deatil2sstr + leftRightAlignbill(
                                    details1.keyName,
                                    details1.keyValue
                                )
                        }
                    }
                    if (deatil2sstr!!.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            "...............................\n" + deatil2sstr
                                    + "...............................",
                            false,
                            false,
                            false,
                            true
                        )
                    }
                    for (s in footer) {
                        footerstr += "$s\n"
                    }
                    // The footer is sent even when the list is empty, which prints only blank
                    // lines.
                    mHoinPrinter!!.printText(
                        "\n" + footerstr + "\n", false, false, false, true
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                try {
                    for (s in address) {
                        "$addressstr$s\n".also { addressstr = it }
                    }
                    if (addressstr!!.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            "###############################"
                                    + "\n"
                                    + addressstr
                                    + "\n",
                            false,
                            false,
                            false,
                            true
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    val dateStr = leftRightAlignbill(date, time)
                    if (dateStr.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            dateStr, false, false, false, true
                        )
                    }
                    // Unlike the BTprinter layout, the header separator here ends with a newline.
                    for (s in header) {
                        "$headerstr$s\n".also { headerstr = it }
                    }
                    if (headerstr!!.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            headerstr
                                    + "..............................\n",
                            false,
                            false,
                            false,
                            true
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    for (details1 in deatils) {
                        if (details1.blockId.equals("1")) {
                            deatilsstr =
                                deatilsstr + leftRightAlignbill(
                                    details1.keyName,
                                    details1.keyValue
                                )
                        }
                    }
                    if (deatilsstr!!.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            deatilsstr, false, false, false, true
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    for (details1 in deatils) {
                        if (details1.blockId.equals("2")) {
                            deatil2sstr =
                                deatil2sstr + leftRightAlignbill(
                                    details1.keyName,
                                    details1.keyValue
                                )
                        }
                    }
                    if (deatil2sstr!!.isNotEmpty()) {
                        mHoinPrinter!!.printText(
                            "...............................\n"
                                    + deatil2sstr
                                    + "...............................",
                            false,
                            false,
                            false,
                            true
                        )
                    }
                    // In this layout the footer lines are centered, and each again gets an extra
                    // newline after center's own.
                    for (s in footer) {
                        "$footerstr${center(s)}\n".also { footerstr = it }
                    }
                    mHoinPrinter!!.printText(
                        "\n" + footerstr + "\n",
                        false,
                        false,
                        false,
                        true
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // The reset keeps the next receipt from repeating this one's lines. It is reached
            // after every section's own try, so a failure inside a section does not leave text
            // behind.
            try {
                addressstr = ""
                headerstr = ""
                deatilsstr = ""
                deatil2sstr = ""
                footerstr = ""
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Shows the printer progress, closes the printer list and arms the 50-second watchdog
     * (progressRunnable) that reports a connection error if the progress is still showing then.
     */
    private fun showPrinterProgress() {
        // progress!! throws when Printer() has not created the dialog yet; both callers wrap this
        // call in try.
        progress!!.show()
        try {
            if (dialogprinter != null && dialogprinter!!.isShowing) {
                dialogprinter!!.dismiss()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        Handler().postDelayed(progressRunnable(this), 50000)
    }

    /**
     * Called when BluetoothService reports a connection. It sends the logo and closing text
     * through mService, then closes the timer and progress, logs the print and disconnects. The
     * receipt body reaches BluetoothService through its constructor in printReceipt, not through
     * this method.
     */
    fun Print() {
        try {
            // The progress and watchdog come back only when the dialog exists but is hidden. If
            // even logging the failure throws, Print() returns before sending anything.
            if (progress != null && !progress!!.isShowing) {
                showPrinterProgress()
            }
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e1: Exception) {
                Crashlytics.logException(e1)
                return
            }
        }
        try {
            // 0- Left alignment 1-Centering 2- Right Alignment
            val center = "\u001ba\u0001"
            // The lambda sends the drawable logo and the prefixed "Thank You!!" text, encoded as
            // GBK.
            val printMessage = {
                mService.sendMessage(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.spice_printer
                    ),
                    center + "Thank You!!\n\n\n",
                    "GBK"
                )
            }
            printMessage()
            try {
                myCountDownTimer?.cancel()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Dismissing the progress here makes any pending 50-second watchdog do nothing.
                progress?.dismiss()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                MudraApplication.setGoogleEvent(
                    "WSWH/WS- Receipt Printed",
                    "Successfully",
                    "WH/WS-Receipt Printed Successfully"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The connection is closed right after sending, so each print opens a new one through
            // printReceipt.
            mService.disconnecet()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Receives BluetoothService messages. what 6 closes the progress and opens the
     * connection-error dialog. what 1 carries a state in arg1, and only state 3 acts.
     */
    inner class PrinterMessageHandler : Handler() {
        @SuppressLint("LongLogTag")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                6 -> {
                    try {
                        if (progress != null) {
                            progress?.dismiss()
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
                1 -> when (msg.arg1) {
                    0, 1, 2 -> {}
                    // State 3 saves con_dev as the last printer, when one was picked, and then
                    // prints; states 0, 1 and 2 are ignored.
                    3 -> try {
                        if (con_dev != null) {
                            PreferenceManager.getDefaultSharedPreferences(
                                this@NewSettlementHistoryDetails
                            ).edit()
                                .putString("Last connected printer1", con_dev.toString()).apply()
                        }
                        Print()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Pads a line shorter than 31 characters with (31 - length) / 2 spaces on each side, then
     * appends "\n". For example, "Thank you" (9) gets 11 spaces each side and fills 31 columns. A
     * 10-character line gets 10 each side, so odd gaps come out one short. Longer lines are not
     * padded.
     */
    fun center(str1: String): String {
        var output: String
        try {
            var str = str1
            if (str.length < 31) {
                val alignement = 31 - str.length
                val left = String(CharArray(alignement / 2)).replace('\u0000', ' ')
                val right = String(CharArray(alignement / 2)).replace('\u0000', ' ')
                str = left + str + right
            }
            output = str + "\n"
        } catch (e: Exception) {
            Crashlytics.logException(e)
            output = ""
        }
        return output
    }


    /**
     * Puts str1 at the left and str2 at the right of a 31-column line and appends "\n". For
     * example, "Amount" and "500.00" (6 + 6) get 19 spaces between them. Pairs of 31 characters or
     * more are joined with no gap. A null str1 or str2 is joined as "null"; if the result is still
     * under 31 characters, the !! throws and the method returns "".
     */
    fun leftRightAlignbill(str1: String?, str2: String?): String {
        var output = ""
        try {
            output = str1 + str2
            if (output.length < 31) {
                val alignement = 31 - (str1!!.length + str2!!.length)
                output = str1 + String(CharArray(alignement)).replace('\u0000', ' ') + str2
            }
            output = "$output\n"
        } catch (e: Exception) {
            Crashlytics.logException(e)
            output = ""
        }
        return output
    }

    /**
     * Replaces each of ten fixed multi-character sequences with one ASCII digit, one replace call
     * per digit in the order shown, and leaves all other text unchanged. An exception makes it
     * return "".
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

    fun hitPrinterApi() {
    }




    /**
     * Watchdog armed by Printer(). It only acts if the progress is still showing: it closes it and
     * opens the connection-error dialog.
     */
    private fun printerTimeout(details: NewSettlementHistoryDetails): Runnable {
        return Runnable {
            if (progress != null && progress!!.isShowing) {
                progress!!.dismiss()
                details.printerConnectionError()
            }
        }
    }
    /**
     * Same check as printerTimeout, with its failure caught. It is armed by showPrinterProgress
     * and by Retry in printerConnectionError.
     */
    private fun progressRunnable(details: NewSettlementHistoryDetails): Runnable {
        return Runnable {
            try {
                if (progress != null && progress!!.isShowing
                ) {
                    progress!!.dismiss()
                    details.printerConnectionError()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * Entry point for printing. It closes any earlier HoinPrinter, builds a new BluetoothService
     * and BluetoothChatService around the receipt data, and checks the adapter. With Bluetooth off
     * it asks to enable it (code 2) and stops; otherwise it hands over to Printer(). The order
     * matters, because Printer() and the result handlers read mService.
     */
    fun printReceipt(
        address: ArrayList<String>,
        date: String,
        time: String,
        header: ArrayList<String>,
        deatils: ArrayList<Detail>,
        footer: ArrayList<String>,
    ) {
        try {
            // Any HoinPrinter from an earlier print is switched off and destroyed before a new
            // connection is built.
            if (mHoinPrinter != null) {
                mHoinPrinter?.swichMode(this, -1, this)
                mHoinPrinter?.destroy()
            }
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e1: Exception) {
                Crashlytics.logException(e1)
                return
            }
        }
        try {
            // mService is replaced on every print with the current lists; "History" is passed as
            // its last argument, and the same goes to the chat service.
            mService = BluetoothService(
                this@NewSettlementHistoryDetails,
                mHandler,
                address,
                date,
                time,
                header,
                deatils,
                footer,
                "History"
            )


            // Unavailable Bluetooth only shows a toast here; the adapter check below decides
            // whether to stop.
            if (!mService.isAvailable) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e1: Exception) {
                Crashlytics.logException(e1)
                return
            }
        }
        try {
            mChatService = BluetoothChatService(
                this, mHandlernew, address, date, time, header, deatils, footer, "History"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // With no Bluetooth adapter the whole screen finishes, not just the print.
            if (mBluetoothAdapter == null) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show()
                finish()
                return
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // With Bluetooth off, the enable request goes out under code 2 and this call stops;
            // the code 2 result runs printReceipt again once the user agrees.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                try {
                    if (!mService.isBTopen) {
                        val enableIntent =
                            Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                        startActivityForResult(enableIntent, 2)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                return
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return
        }
        try {
            Printer()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Handler holding a Context for its asset and formatting helpers. Its only action is
     * printerMantraHemen for what 100005 with arg1 1.
     */
    inner class MHandler(private var mcontext: Context) :
        Handler() {

        override fun handleMessage(msg: Message) {
            try {
                // Every other what or arg1 value is ignored.
                if (msg.what == 100005 && 1 == msg.arg1) {
                    try {
                        printerMantraHemen(
                            addressList,
                            date,
                            time,
                            header,
                            deatils,
                            footer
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
         * Decodes an asset into a Bitmap. A missing file or a decode failure prints the stack
         * trace and returns null.
         */
        private fun getImageFromAssetsFile(fileName: String): Bitmap? {
            val assetManager = mcontext.resources.assets
            var image: Bitmap? = null
            try {
                val inputStream: InputStream = assetManager.open(fileName)
                image = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return image
        }

        /**
         * Returns the current date and time as a pair. The date is day/month/year without zero
         * padding; Calendar months start at 0, so index 2 becomes "3". The time uses "hh:mm a" in
         * English, such as "03:07 PM". Any failure returns null.
         */
        private fun getDateTime(): Array<String>? {
            var details: Array<String>? = null
            try {
                val c: Calendar = Calendar.getInstance()
                val mnth = c.get(Calendar.MONTH) + 1
                val date = c.get(Calendar.DAY_OF_MONTH).toString() + "/" + mnth + "/" + c
                    .get(Calendar.YEAR)
                val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                val time = timeFormat.format(Date())
                details = arrayOf(date, time)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return details
        }

        /**
         * Pads only strings shorter than 26 characters, using (30 - length) / 2 spaces on each
         * side. For example, "Thank you!!" (11) gets 9 each side for 29 columns. Strings of 26 or
         * more characters are returned as they are, plus "\n". A null input returns "null\n".
         */
        fun centeralign(str2: String?): String {
            var output: String? = ""
            var str = str2
            try {
                if (str != null && str.length < 26) {
                    val alignement = 30 - str.length
                    val left = String(CharArray(alignement / 2)).replace('\u0000', ' ')
                    val right = String(CharArray(alignement / 2)).replace('\u0000', ' ')
                    str = left + str + right
                }

                output = str + "\n"

            } catch (e: Exception) {
            }
            return output!!
        }

        fun printerMantraHemen(
            address: ArrayList<String>,
            date: String,
            time: String,
            header: ArrayList<String>,
            deatils: ArrayList<Detail>,
            footer: ArrayList<String>,
        ) {
            try {
                centeralign("                              ")
                centeralign("                              ")
                centeralign("xxxx Customer Copy xxxx")
                centeralign("Thank you!!")
                centeralign("                              ")
                centeralign("                              ")
                centeralign("                              ")
                try {
                    // cancel() closes the progress, which also makes any pending 50-second
                    // watchdog do nothing.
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

        fun getMcontext(): Context {
            return mcontext
        }

        fun setMcontext(mcontext: Context) {
            this.mcontext = mcontext
        }

        /**
         * Same fixed ten-sequence digit substitution as the activity's convertToEnglishDigits,
         * returning "" on failure.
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
         * Non-null version of the activity's leftRightAlignbill with the same 31-column padding;
         * pairs of 31 characters or more are joined without a gap.
         */
        fun leftRightAlignbill(str1: String, str2: String): String {
            var output = ""
            try {
                output = str1 + str2
                if (output.length < 31) {
                    val alignement = 31 - (str1.length + str2.length)
                    output = str1 + String(CharArray(alignement)).replace('\u0000', ' ') + str2
                }
                output = "$output\n"
            } catch (e: Exception) {
                Crashlytics.logException(e)
                output = ""
            }
            return output
        }
    }

    override fun imagesTransactionListener(fetchImagesData: ArrayList<ImagesTransactionAdapter.FetchImagesData>) {
    }

    /**
     * On API 24 (N) and newer, requests read and write storage under WRITE_STORAGE when either is
     * missing. Older versions and already granted permissions pass silently.
     */
    fun checkPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!CommonUtility.hasPermissions(
                        this@NewSettlementHistoryDetails,
                        CommonUtility.permissionsReadWriteValues()
                    )
                ) {
                    requestAppPermissions(
                        CommonUtility.permissionsReadWriteValues(),
                        R.string.app_name, WRITE_STORAGE
                    )
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Logs the chosen action and builds a request body, with the same common fields as
     * onActionClicks, whose payload depends on the action. Approve sends the first approveData
     * entry's retailer, amount and remarks. Reject sends an empty amount and rejectedReason as
     * remarks. Edit sends the first editData entry's retailer and edited amount.
     */
    override fun onDialogClick(mAction: String, mModelData: ModelAgentDetails?) {


        try {
            MudraApplication.setGoogleEvent(
                NewSettlementHistoryDetails::class.java.simpleName + " " + mAction,
                "Clicked",
                "Action selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val commonParam = CommonUtility.commonParam()
            commonParam.addProperty("token", CommonUtility.getAuth())
            commonParam.addProperty("uniqueId", System.currentTimeMillis())
            commonParam.addProperty(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, "")
            )
            commonParam.addProperty(
                "clientId",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("client_id", "")
            )
            commonParam.addProperty(
                "lang", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.ROOT)
            )
            commonParam.addProperty("mode", "APP")

            // Names are compared case-insensitively in approve, reject, edit order; while all
            // three are still empty strings, an empty mAction takes the approve branch. An empty
            // data list makes get(0) throw, and the catch leaves commonParam without a payload. A
            // null list only yields null values.
            if (mAction.equals(approveAction, true)) {
                try {
                    val payload = JsonObject()
                    payload.addProperty(
                        "retailerId",
                        mModelData?.payload?.approveData?.get(0)?.retailerId
                    )
                    payload.addProperty("requestId", transactionID)
                    payload.addProperty("action", approveAction)
                    payload.addProperty(
                        "amount", mModelData?.payload?.approveData?.get(0)?.requestAmt
                    )
                    payload.addProperty(
                        "remarks", mModelData?.payload?.approveData?.get(0)?.remarkGiven
                    )
                    commonParam.add("payload", payload)

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (mAction.equals(rejectAction, true)) {

                try {
                    val payload = JsonObject()
                    payload.addProperty(
                        "retailerId",
                        mModelData?.payload?.approveData?.get(0)?.retailerId
                    )
                    payload.addProperty("requestId", transactionID)
                    payload.addProperty("action", rejectAction)
                    payload.addProperty("amount", "")
                    // A rejection carries no amount; the reason the user gave goes in as remarks.
                    payload.addProperty("remarks", mModelData?.rejectedReason)
                    commonParam.add("payload", payload)

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (mAction.equals(editAction, true)) {

                try {
                    val payload = JsonObject()
                    payload.addProperty(
                        "retailerId",
                        mModelData?.payload?.editData?.get(0)?.retailerId
                    )
                    payload.addProperty("requestId", transactionID)
                    payload.addProperty("action", editAction)
                    payload.addProperty("amount", mModelData?.payload?.editData?.get(0)?.editedAmount)
                    payload.addProperty("remarks", "")
                    commonParam.add("payload", payload)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    companion object {
        @JvmStatic
        var iOption = 0
    }
}
