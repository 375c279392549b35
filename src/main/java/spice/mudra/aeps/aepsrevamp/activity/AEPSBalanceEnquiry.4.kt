package spice.mudra.aeps.aepsrevamp.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBalanceEnquiryBinding
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.util.ArrayList
import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AEPSResponseModel
import spice.mudra.matm_newdevice.ConfirmImageAcitivity
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.BluetoothService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.wallethistorynew.responses.Detail

class AEPSBalanceEnquiry : RuntimePermissionsActivity(), View.OnClickListener, VolleyResponse,
    PrinterCallback, postCampaignCallBack {
    private lateinit var aepsBalanceEnquiryBinding: AepsBalanceEnquiryBinding
    private var mOverlayDialog: Dialog? = null
    private var mOverlayDialogAsync: Dialog? = null
    private var mChatService: BluetoothChatService? = null
    private lateinit var mService: BluetoothService

    // Member variables
    private var dialogprinter: MaterialDialog? = null
    private var address: String? = null
    private var con_dev: BluetoothDevice? = null
    private var device: BluetoothDevice? = null
    private var connection: HttpURLConnection? = null
    private var addressList = ArrayList<String>()
    private var date: String = ""
    private var header = ArrayList<String>()
    private var footer = ArrayList<String>()
    private var deatils: ArrayList<Detail> = ArrayList<Detail>()
    private var headerstr = ""
    private var deatilsstr: String = ""
    private var deatil2sstr: String = ""
    private var footerstr: String = ""
    private var addressstr: String = ""
    private lateinit var formUrl: String
    private lateinit var formPath: String

    var progress: ProgressDialog? = null
    /**
     * All four message codes are 0, so a handler cannot tell these messages apart by their what
     * value.
     */
    private val MESSAGE_WRITE = 0
    private val MESSAGE_DEVICE_NAME = 0
    private val MESSAGE_TOAST = 0
    private val MESSAGE_dialoge = 0
    private var mBluetoothConnected: Boolean = false

    // Variable Declarations
    private var Device_mac: String? = ""
    private var mNewDevicesList: ArrayList<String> = ArrayList()
    private var adharNumber: String = ""
    private var aepsResponseModel: AEPSResponseModel? = null
    private var materialDialog: ProgressBarHandler? = null
    private var materialDialogAsync: ProgressBarHandler? = null
    private var imageArray: ByteArray? = null
    private var bannerIcon: String = ""
    private var docType: String = ""
    private var bankImage: String = ""
    private var divyangjanUForm: String = ""
    private var CAMERA_PERMISSION: Int = 0
    private var file: File? = null
    private var imageName: String = "photo_cme"
    private var mHoinPrinter: HoinPrinter? = null
    private var mdevicenew: BluetoothDevice? = null

    private lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle

    companion object {
        @JvmStatic
        var mCurrentPhotoPath: String = ""
        @JvmStatic
        var iOption: Int = 0
    }

    /**
     * Connects to the printer saved under "Last connected printer1", choosing the driver from the
     * address prefix, the Bluetooth class or the device name. Every failure is logged to
     * Crashlytics and never rethrown to the caller.
     */
    fun Printer() {
        try {
            progress = ProgressDialog(this)
            progress!!.setMessage(getString(R.string.connection_blue))
            progress!!.setCanceledOnTouchOutside(false)
            progress!!.show()
            try {
                // The printer chooser dialog is closed so that only the connection progress dialog
                // is left on screen.
                if (dialogprinter != null) {
                    if (dialogprinter!!.isShowing) {
                        dialogprinter!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The timeout is scheduled before any connect attempt and is never cancelled here, so
            // onPrinterTimeout runs 50 seconds later on every call, even when the printer
            // connected or the user was sent to the device list.
            val r = Runnable { onPrinterTimeout(this) }
            val h = Handler()
            val delay = 50000L
            h.postDelayed(r, delay)
            val localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            Device_mac = PreferenceManager.getDefaultSharedPreferences(this).getString("Last connected printer1", "")
            // When the adapter is off, the user is asked to turn it on with request code 2 and the
            // progress dialog is closed. No connection is attempted on this call, so the user has
            // to trigger printing again.
            if (!localBluetoothAdapter.isEnabled) {
                try {
                    if (mService!!.isBTopen) {
                    } else {
                        val requestBluetoothOn = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // Set result returned by started activity
                        startActivityForResult(requestBluetoothOn, 2)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (progress != null) {
                        if (progress!!.isShowing) {
                            progress!!.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                // With no saved printer, the picker is opened with request code 1; the chosen
                // device comes back through onActivityResult.
                if ((Device_mac == null) || (Device_mac == "")) {
                    val intentOpenBluetoothSettings = Intent(this, DeviceListActivity::class.java)
                    startActivityForResult(intentOpenBluetoothSettings, 1)
                    try {
                        if (progress != null) {
                            if (progress!!.isShowing) {
                                progress!!.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    if (localBluetoothAdapter.isEnabled()) {
                        val deviceList = localBluetoothAdapter.getBondedDevices()
                        // An empty bond list also leads to the picker, the same as when no bonded
                        // device matched.
                        if (deviceList != null && deviceList.size > 0) {
                            for (pairedDevice in deviceList) {
                                address = pairedDevice.address
                                if (Device_mac!!.equals(address, ignoreCase = true)) {
                                    // Set before the printer type is checked, so an unsupported or
                                    // failing device still counts as found and the picker below is
                                    // not opened for it.
                                    mBluetoothConnected = true
                                    try {
                                        // The first three octets of the MAC decide how the printer is driven
                                        val str = this.address!!.substring(0, 9)
                                        val btDev = mService!!.getDevByMac(address)
                                        var btname = btDev.name
                                        if (btname == null) {
                                            btname = ""
                                        }
                                        val klass = btDev.bluetoothClass
                                        if (str.equals("00:04:3E:", ignoreCase = true)) {
                                            try {
                                                // The flag goes onto NewTransactionHistoryDetail's
                                                // companion rather than this class's own iOption.
                                                NewTransactionHistoryDetail.iOption = 1
                                            } catch (e: java.lang.Exception) {
                                                Crashlytics.logException(e)
                                            }

                                            mChatService!!.connect(pairedDevice)
                                        } else if (str.equals("DC:0D:30:", ignoreCase = true) || str.equals("00:1B:10:", ignoreCase = true) || klass.toString().equals("4d5e1a", ignoreCase = true)) {
                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                                                mHoinPrinter?.switchType(false)
                                                if (mService != null) mdevicenew = mService!!.getDevByMac(address)
                                                mHoinPrinter?.connect(address)
                                            } catch (e: java.lang.Exception) {
                                                Crashlytics.logException(e)
                                            }

                                        } else if (mService.getDevByMac(address).toString().contains("BTprinter", ignoreCase = false) || btname.contains("MT580P", ignoreCase = true)
                                            || btname.contains("MT58OP", ignoreCase = true) || mService!!.getDevByMac(str).getName().toString().contains("MT580P", ignoreCase = true)
                                            || btname.contains("MT58OP-LE", ignoreCase = true) || btname.contains("MT580P-LE", ignoreCase = true)
                                        ) {
                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                                                mHoinPrinter?.switchType(false)
                                                if (mService != null) mdevicenew = mService!!.getDevByMac(address)
                                                mHoinPrinter?.connect(address)
                                            } catch (e: java.lang.Exception) {
                                                Crashlytics.logException(e)
                                            }
                                        } else {
                                            try {
                                                val value = mService!!.getDevByMac(address).toString().contains("BTprinter", ignoreCase = false)
                                                Toast.makeText(this, value.toString(), Toast.LENGTH_LONG).show()
                                            } catch (e: Exception) {
                                            }

                                            // Clearing the saved address means the next call sees
                                            // an empty Device_mac and opens DeviceListActivity
                                            // instead of retrying an unsupported device.
                                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply()
                                            Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show()
                                            try {
                                                if (progress != null) {
                                                    if (progress!!.isShowing) {
                                                        progress!!.dismiss()
                                                        // This break only runs when the progress dialog was
                                                        // showing; otherwise the break after the if/else
                                                        // chain ends the loop. Either way the first matching
                                                        // paired device stops the search.
                                                        break
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                            }
                                        }
                                        // Once a bonded device matches the saved address, no
                                        // further bonded devices are checked, whichever branch
                                        // ran.
                                        break
                                    } catch (e2: Exception) {
                                        Crashlytics.logException(e2)
                                        break
                                    }
                                }
                            }
                            // Reached when no bonded device matched the saved address, for example
                            // after the printer was unpaired. The picker is opened again so the
                            // user can choose another.
                            if (!mBluetoothConnected) {
                                val intentOpenBluetoothSettings = Intent(this, DeviceListActivity::class.java)
                                startActivityForResult(intentOpenBluetoothSettings, 1)
                                try {
                                    if (progress != null) {
                                        if (progress!!.isShowing) {
                                            progress!!.dismiss()
                                        }
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        } else {
                            val intentOpenBluetoothSettings = Intent(this, DeviceListActivity::class.java)
                            startActivityForResult(intentOpenBluetoothSettings, 1)
                            try {
                                if (progress != null) {
                                    if (progress!!.isShowing) {
                                        progress!!.dismiss()
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Writes the chosen image to app-specific external storage as imageName.jpg at JPEG quality
     * 100, overwriting any earlier file. The path is then passed to ProceesImageAsync and stored
     * in mCurrentPhotoPath.
     */
    fun ProcessImage(receiptUri: Uri?) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, receiptUri)
            val f = File(this.getExternalFilesDir(null), imageName + ".jpg")
            try {
                val fos = FileOutputStream(f)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // This runs even when writing the file failed, so the async task can be handed a
            // missing or stale file.
            try {
                // mCurrentPhotoPath lives in the companion object, so the path outlives this
                // activity instance and is shared by all instances.
                mCurrentPhotoPath = "${this.getExternalFilesDir(null)}" + "/" + imageName + ".jpg"
                ProceesImageAsync().execute("${this.getExternalFilesDir(null)}" + "/" + imageName + ".jpg")

            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Pads the text with spaces on both sides to centre it on a 31-character line
    fun center(str1: String): String {
        var str = str1
        var spaces: String
        try {
            if (str.length < 31) {
                val spaces1 = (31 - str.length)
                spaces = String(CharArray(spaces1 / 2)).replace("\u0000", " ")
                str = spaces + str + String(CharArray(spaces1 / 2)).replace("\u0000", " ")
            }
            str = str + "\n"
            return str
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        return ""
    }

    /**
     * Neither argument is used; the confirm screen always receives "aepsBEFile", and its result
     * comes back with request code 786.
     */
    fun confirmtheImage(s: String, imageSelected: String) {
        try {
            val intent = Intent(this, ConfirmImageAcitivity::class.java)
            intent.putExtra("currentImage", "aepsBEFile")
            startActivityForResult(intent, 786);
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The ten replacements map multi-character sequences to the ASCII digits 1 to 9 and 0, and
     * characters that are not part of those sequences are left unchanged. If an exception occurs,
     * an empty string is returned instead of the input.
     */
    fun convertToEnglishDigits(value: String): String {
        return try {
            value.replace("\u00c3 \u00c2\u00a5\u00c2\u00a7", "1")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00a8", "2")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00a9", "3")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00aa", "4")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ab", "5")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ac", "6")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ad", "7")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ae", "8")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00af", "9")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00a6", "0")
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
            ""
        }

    }

    fun deviceSpecificImage(requestCode: Int) {
        try {
            openCameraIntent(requestCode)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }


    fun getAddress(): String? {
        return address
    }
    fun getAddressList(): ArrayList<String> {
        return addressList
    }

    fun getAddressstr(): String {
        return addressstr
    }

    fun getAdharNumber(): String {
        return adharNumber
    }

    fun getAepsBalanceEnquiryBinding(): AepsBalanceEnquiryBinding {
        return aepsBalanceEnquiryBinding
    }

    fun getAepsResponseModel(): AEPSResponseModel? {
        return aepsResponseModel
    }

    fun getBankImage(): String {
        return bankImage
    }

    fun getBannerIcon(): String {
        return bannerIcon
    }

    fun getCAMERA_PERMISSION(): Int {
        return CAMERA_PERMISSION
    }

    fun getCon_dev(): BluetoothDevice? {
        return con_dev
    }

    fun getConnection(): HttpURLConnection? {
        return connection
    }

    fun getDate(): String {
        return date
    }
    fun getDeatil2sstr(): String {
        return deatil2sstr
    }
    fun getDeatils(): ArrayList<Detail> {
        return deatils
    }

    fun getDeatilsstr(): String {
        return deatilsstr
    }

    fun getDevice(): BluetoothDevice? {
        return device
    }

    fun getDevice_mac(): String? {
        return Device_mac
    }

    fun getDialogprinter(): MaterialDialog? {
        return dialogprinter
    }

    fun getDivyangjanUForm(): String {
        return divyangjanUForm
    }

    fun getDocType(): String {
        return docType
    }

    fun getFetchDeviceListViewModle(): FetchDeviceListViewModle {
        return fetchDeviceListViewModle
    }

    fun getFooter(): ArrayList<String> {
        return footer
    }

    fun getFooterstr(): String {
        return footerstr
    }

    fun getFormPath(): String {
        return formPath
    }

    fun getFormUrl(): String {
        return formUrl
    }
    fun getHeader(): ArrayList<String> {
        return header
    }

    fun getHeaderstr(): String {
        return headerstr
    }

    fun getImageArray(): ByteArray? {
        return imageArray
    }

    fun getImageName(): String {
        return imageName
    }

    fun getMESSAGE_DEVICE_NAME(): Int {
        return MESSAGE_DEVICE_NAME
    }
    fun getMESSAGE_TOAST(): Int {
        return MESSAGE_TOAST
    }
    fun getMESSAGE_WRITE(): Int {
        return MESSAGE_WRITE
    }
    fun getMESSAGE_dialoge(): Int {
        return MESSAGE_dialoge
    }

    fun getMNewDevicesList(): ArrayList<String> {
        return mNewDevicesList
    }

    fun getMOverlayDialog(): Dialog? {
        return mOverlayDialog
    }

    fun getMOverlayDialogAsync(): Dialog? {
        return mOverlayDialogAsync
    }
    fun getMService(): BluetoothService {
        return mService
    }
    fun getMaterialDialog(): ProgressBarHandler? {
        return materialDialog
    }
    fun getMaterialDialogAsync(): ProgressBarHandler? {
        return materialDialogAsync
    }

}
