package spice.mudra.aob_for_distributor

import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback

import `in`.calnoria.R
import `in`.calnoria.databinding.EmptransactionHistoryDetailsBinding
import java.util.ArrayList

import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload

class EmpNewTransactionHistoryDetail : RuntimePermissionsActivity(), View.OnClickListener, PrinterCallback, ImagesTransactionAdapter.ImagesTransactionInterface, OnDialogClickCallback {

    lateinit var mService: BluetoothService
    private var mdevicenew: BluetoothDevice? = null
    private var mHoinPrinter: HoinPrinter? = null
    private var progress: ProgressDialog? = null
    lateinit var transactionHistoryDetailsBinding: EmptransactionHistoryDetailsBinding
    private var dialogprinter: MaterialDialog? = null
    private var mBluetoothConnected = false
    private var Device_mac: String? = null
    private var device: BluetoothDevice? = null
    private var myCountDownTimer: CountDownTimer? = null
    private var mChatService: BluetoothChatService? = null
    private var builder: MaterialDialog? = null
    private  var transactionID: String = ""
    private var position: Int = 0
    var address: String? = ""
    private var WRITE_STORAGE = 0
    private fun showServiceCenterPrinterLayout(mPayloadList: ArrayList<WalletHistoryTxnPayload>) {
        // Block "101" supplies the name/type row and "102" the service-center row. The printer
        // layout is shown only when a "101" block exists. Without "102" the two service-center
        // fields are set to null.
        var typeModel  =  mPayloadList.find { model -> model.blockId=="101" }
        var actualModel  =  mPayloadList.find { model -> model.blockId=="102" }
        typeModel?.let {
            transactionHistoryDetailsBinding.run {
                relThermalPrinter.visibility = View.VISIBLE
                tvHeader.text = getString(R.string.details_text)
                tvDvname.text = it.body
                tvDvType.text = it.header
                tvDvServiceCenter.text = actualModel?.body ?: null
                tvDvSctp.text = actualModel?.header ?: null
            }
        }
    }
    /**
     * Acts only while the progress dialog is still showing. A print that already dismissed it
     * turns this delayed call into a no-op.
     */
    private fun printTimeout(activity: EmpNewTransactionHistoryDetail?) {try {

        if(progress!=null && progress!!.isShowing)
        {
            progress!!.dismiss()
            // This overwrites the shared builder field, so it always refers to the most recent
            // timeout dialog.
            builder =MaterialDialog.Builder(this).title(R.string.app_name)
                .content("Unable to print please try again!")
                .positiveColor(resources.getColor(R.color.dd_blue)).positiveText("OK")
                .onPositive { dialog, _ ->
                    if (dialogprinter!=null && dialogprinter!!.isShowing){
                        dialogprinter!!.dismiss()
                    }
                    dialog.dismiss() }
                .cancelable(true)
                .keyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_SEARCH && event.action == KeyEvent.ACTION_DOWN) {
                        true
                    } else {
                        keyCode == KeyEvent.KEYCODE_BACK
                    }
                }
                .build()
            builder?.show()
        }} catch (e: Exception) { Crashlytics.logException(e) }
    }

    /**
     * This is the connect-phase counterpart of printTimeout. It also does nothing once the
     * progress dialog is gone.
     */
    private fun printerTimeout(activity: EmpNewTransactionHistoryDetail) {try {

        if(progress!=null && progress!!.isShowing)
        {
            progress!!.dismiss()
            builder =MaterialDialog.Builder(this).title(R.string.app_name)
                .content("Unable to connect to printer please retry connecting the printer.")
                .positiveColor(resources.getColor(R.color.dd_blue)).positiveText("OK")
                .onPositive { dialog, _ ->
                    if (dialogprinter!=null && dialogprinter!!.isShowing){
                        dialogprinter!!.dismiss()
                    }
                    dialog.dismiss() }
                .cancelable(true)
                .keyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_SEARCH && event.action == KeyEvent.ACTION_DOWN) {
                        true
                    } else {
                        keyCode == KeyEvent.KEYCODE_BACK
                    }
                }
                .build()
            builder?.show()
        } } catch (e: Exception) { Crashlytics.logException(e) }
    }


    /**
     * The dialog is not cancelable, so OK is the only way out. OK returns position and
     * transactionID with RESULT_OK and finishes the activity.
     */
    private fun showSuccessDialog(resData: ModelProcessRequest?) {
        try {

                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                val inflater = this.layoutInflater
                val view: View = inflater.inflate(R.layout.dialog_request_approval_success, null)
                builder.setView(view)
                var dialog = builder.create()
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
                // If resData is null, the three text views keep their layout defaults.
                resData?.apply {
                    textApprovalMsg.text = resData.smsg
                    textAgentID.text = resData.agentId
                    textReqID.text = resData.reqId
                }
                okay.setOnClickListener {
                    dialog.dismiss()
                    val intent = Intent()
                    intent.putExtra("position", position) // sending the id which you want to return on callback
                    intent.putExtra("transactionID", transactionID)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                try {
                    // Guarded so a second call while the dialog is visible does not show it again.
                    if (!dialog.isShowing)
                        dialog.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun Print() {
        try {
            try {
                // The progress is shown only if Printer() already created it and it is hidden. A
                // null progress skips the timeout as well.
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
                    // 50 * 1000 = 50,000 ms. If the progress is still up after that, the "unable
                    // to print" dialog appears.
                    Handler().postDelayed(runnabletime, 50 * 1000)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Built but never run
            var runnable = {
                var png = BitmapFactory.decodeResource(resources, R.drawable.spice_printer)
                var str = "\u001Ba" + "\u0001" + "Thank You!!" + "\n\n\n"
                mService.sendMessage(png, str, "GBK")
            }
            // The timer, progress, analytics event and disconnect all run in this same call. So
            // the progress shown above is dismissed almost immediately, and the pending timeout
            // then finds it hidden.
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
            // The connection is dropped after every print, so each print goes through Printer()
            // again.
            mService.disconnecet()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun Printer() {
        try {
            // A fresh ProgressDialog is created on every call. Earlier pending timeouts read the
            // field, so they check this new instance.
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
            // Same 50,000 ms window for the connect phase, handled by printerTimeout.
            Handler().postDelayed(runnabletime, 50 * 1000)
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // An empty default means no printer has been saved yet. That case falls to the device
            // list below.
            Device_mac =
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "Last connected printer1",
                    ""
                )
            // On a device with no Bluetooth adapter, the !! throws and the outer catch only logs
            // it.
            if (!mBluetoothAdapter!!.isEnabled)
            {
                try {
                    if (!mService.isBTopen()) {
                        val enableBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // Request code 2 marks the enable-Bluetooth result. Request code 1, used
                        // below, marks the device-list result.
                        startActivityForResult(
                            enableBTIntent, 2
                        )
                    }
                } catch (e: Exception) { Crashlytics.logException(e) }
                try {
                    // The progress is dismissed right away because the user must act on the enable
                    // prompt first.
                    if (progress!=null){
                        if (progress!!.isShowing){
                            progress!!.dismiss()
                        }
                    }
                } catch (e: Exception) { Crashlytics.logException(e) }
            } else {


                if (Device_mac != null && Device_mac != "") {
                    if (mBluetoothAdapter.isEnabled) {

                        var pairedDevices = mBluetoothAdapter.bondedDevices;
                        if (pairedDevices != null && pairedDevices.size > 0) {
                            // Only bonded devices are searched. The saved MAC is compared
                            // case-insensitively.
                            for (device: BluetoothDevice in pairedDevices) {
                                address = device.address
                                if (Device_mac!!.equals(address, true)) {
                                    // This is set before any checks, so even a rejected device
                                    // suppresses the device-list launch after the loop.
                                    mBluetoothConnected = true
                                    try {
                                        // The first 9 characters are the first three octets plus
                                        // separators, e.g. "AA:BB:CC:DD:EE:FF" gives "AA:BB:CC:".
                                        // A shorter address throws, and the inner catch logs it.
                                        var add = address!!.substring(0, 9)
                                        var bluetoothCls = mService.getDevByMac(address).bluetoothClass
                                        if (add.equals(
                                                "00:04:3E:",
                                                true
                                            )
                                        ) {
                                            try {
                                                // iOption is a static shared with other code. It is
                                                // set before connect so that the value is in place
                                                // when the chat service runs.
                                                iOption = 1
                                            } catch (e: Exception) { Crashlytics.logException(e) }
                                            mChatService!!.connect(device)
                                        } else {

                                            // These prefixes or this class value need no name
                                            // check. They fall through to the HoinPrinter connect
                                            // below.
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

                                            } else if (!mService.getDevByMac(address).toString()
                                                    .contains("BTprinter") && !mService.getDevByMac(
                                                    address
                                                ).name.toString().contains("MT580P", true) && !mService.getDevByMac(
                                                    address
                                                )
                                                    .name.toString().contains(
                                                        "MT58OP",
                                                        true
                                                    ) && !mService.getDevByMac(add).name.toString()
                                                    .contains("MT580P", true)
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
                                                // A rejected device has its saved MAC cleared, so
                                                // the next Printer() call goes straight to the
                                                // device list.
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
                                                // Leaves the loop without connecting.
                                                // mBluetoothConnected is already true, so the device
                                                // list is not opened this time.
                                                break
                                            }
                                            try {
                                                // switchType(false) is applied before connect. This
                                                // instance receives the PrinterCallback events.
                                                mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                                                mHoinPrinter?.switchType(false)
                                                if (mService != null) mdevicenew = mService.getDevByMac(
                                                    address
                                                )
                                                mHoinPrinter?.connect(address)
                                            } catch (e: Exception) { Crashlytics.logException(e) }
                                        }
                                    } catch (e: Exception) { Crashlytics.logException(e) }
                                    // Stops at the first bonded device whose MAC matches.
                                    break
                                }
                            }

                            // Reached when no bonded device matches the saved MAC. The user then
                            // picks one from the device list.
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
     * Pads to a 31-character line. "ABC" gives no = 28, so 14 spaces go on each side, 31 in total.
     * When no is odd, the result is one short: a 4-character string gives 13 + 4 + 13 = 30.
     * Strings of length 31 or more are returned unpadded. A newline is always appended, and "" is
     * returned only if an exception occurs.
     */
    fun center(str1: String): String {
        var mSpace = str1
        try {
            if (str1.length < 31) {
                var no = 31 - str1.length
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

    fun checkPermissions() {
        try {
            // Below N there is no runtime check, and the download starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (CommonUtility.hasPermissions(
                        this,
                        CommonUtility.permissionsReadWriteValues()
                    )
                ) {
                    downloadPdf()
                } else {
                    // WRITE_STORAGE (0) is the request code that onRequestPermissionsSuccess
                    // matches.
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
     * The checks run in order, and the first substring found in the hint string wins. The default
     * is "#000000".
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

    override fun onRequestPermissionsFail() {
        try {
            Utils.showToast(
                this, getString(R.string.permissions_to_download_statements),
                Toast.LENGTH_SHORT
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onRequestPermissionsSuccess(requestCode: Int) {
        try {
            // Only the WRITE_STORAGE request code triggers the download. Other codes are ignored.
            if (requestCode == WRITE_STORAGE)
                downloadPdf()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Each multi-character sequence is replaced by a single ASCII digit, in the fixed order shown.
     * Unmatched text passes through unchanged, and "" is returned only on an exception.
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

    companion object {

        @JvmStatic
        var iOption = 0
    }
    override fun onDialogItemClick(name:String) {
        // "BLE" starts the connect flow and "PRINT" sends the print. Any other name is ignored.
        when(name){
            "BLE" ->{
                Printer()

            }
            "PRINT" ->{
                Print()
            }
        }
    }
}
