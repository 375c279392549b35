package spice.mudra.aeps.aepsrevamp.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import com.google.gson.Gson

import `in`.calnoria.BuildConfig
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBalanceEnquiryBinding
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.ArrayList

import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AEPSResponseModel
import spice.mudra.aeps.models.AepsSendSms
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse
import spice.mudra.model.LastPrepaidResponse
import spice.mudra.network.Status
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.BluetoothService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.wallethistorynew.responses.Detail

class AEPSBalanceEnquiry: RuntimePermissionsActivity(), View.OnClickListener, VolleyResponse, PrinterCallback, postCampaignCallBack {
    lateinit var pref: SharedPreferences
    lateinit var options: RequestOptions
    private var connection: HttpURLConnection? = null
    private var mBluetoothConnected: Boolean = false
    private var imageToUploadUri: Uri? = null
    private var imageArray: ByteArray? = null
    private var mChatService: BluetoothChatService? = null
    private var materialDialog: ProgressBarHandler? = null
    private var materialDialogAsync: ProgressBarHandler? = null
    private var progressDialog: ProgressDialog? = null
    private var mHoinPrinter: HoinPrinter? = null
    private var aepsResponseModel: AEPSResponseModel? = null
    private var imageName: String =
        "photo_cme"
    private var divyangjanUForm: String = ""
    private var requestId: String = ""

    private var myCountDownTimer: CountDownTimer? = null
    private var currentSelection = 0
    private val PICK_IMAGE_REQUEST_SELF = 91
    private val PIC_CAMERA_REQUEST = 95
    private val PIC_CAMERA_REQUEST_HIGEHER = 96
    private var CAMERA_PERMISSION = 30
    private var WRITE_STORAGE = 31
    private var formUrl = ""
    private var formPath = ""
    private var trkrId: String = ""
    lateinit var aepsBalanceEnquiryBinding: AepsBalanceEnquiryBinding
    private var adharNumber = ""
    private var mobileNumber = ""
    private var docType = ""
    private var bankImage = ""
    private var bannerIcon = ""
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    private var file: File? = null
    private var Device_mac: String? = ""
    private var address: String? = ""
    private var con_dev: BluetoothDevice? = null
    private val mHandlernew: Handler = PrinterHN320()

    // Message types sent from the BluetoothService Handler
    private val MESSAGE_WRITE = 3
    private val MESSAGE_DEVICE_NAME = 4
    private val MESSAGE_TOAST = 5
    private val MESSAGE_dialoge = 6

    private val mHandler: Handler = BluetoothMessageHandler()
    private var mOverlayDialog: Dialog? = null
    private var mOverlayDialogAsync: Dialog? = null

    // Member fields
    private var mBluetoothAdapter: BluetoothAdapter? = null

    private var builder: MaterialDialog? = null
    private var dialogprinter: MaterialDialog? = null

    private var mNewDevicesList = ArrayList<String>()
    private val mReceiver: BroadcastReceiver = DeviceDiscoveryReceiver()
    private var mdevicenew: BluetoothDevice? = null
    lateinit var mService: BluetoothService
    private var progress: ProgressDialog? = null

    // AEPS printer
    private var addressstr = ""
    private var headerstr = ""
    private var deatilsstr = ""
    private var deatil2sstr = ""
    private var footerstr = ""
    private var addressList: ArrayList<String> = ArrayList()
    private var date = ""
    private var time = ""
    private var header: ArrayList<String> = ArrayList()
    private var footer: ArrayList<String> = ArrayList()
    private var device: BluetoothDevice? = null
    private var deatils: ArrayList<Detail> = ArrayList()
    private var mHandlernew1: MHandler? = null

    companion object {
        @JvmStatic
        var iOption: Int = 0
        @JvmStatic
        var mCurrentPhotoPath: String = ""
    }

    override fun onClick(v: View?) {

    }

    override fun onCancel(key: String?) {

    }

    override fun tinyDB(value: ArrayList<TinyDBResponse>?) {

    }

    inner class MHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1, 2 -> if (progress != null && progress!!.isShowing) {
                    progress!!.cancel()
                    printerConnectionError()
                }
                3, 4 -> if (progress != null && !this@AEPSBalanceEnquiry.isFinishing) {
                    if (progress!!.isShowing) {
                        progress!!.dismiss()
                        printerConnectionError()
                    }
                }

            }
            super.handleMessage(msg)
        }
    }

    @SuppressLint("HandlerLeak", "SetTextI18n")
    inner class PrinterHN320 : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    1, 2 ->                     // 1 =  printer connecting error; 2 = printer exception
                    {
                        Thread(Runnable {
                            printProgressTimeout(this@AEPSBalanceEnquiry)
                        }).start()
                    }
                    3, 4 ->                     // 3 = printer is paper, 4 = printer normal work
                        Thread(Runnable {
                            printerProgressDismiss(this@AEPSBalanceEnquiry)
                        }).start()
                    5 ->                     // 5 = print complete
                        if (dialogprinter != null) dialogprinter!!.dismiss()
                }
            } catch (e: Exception) {
                if (BuildConfig.IS_LOG_REQ) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    private fun printProgressTimeout(thisRun: AEPSBalanceEnquiry) {
        try {
            if (thisRun.progress!=null && thisRun.progress!!.isShowing) {
                thisRun.progress?.cancel()
                thisRun.printerConnectionError()
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun printerConnectionError() {
        val intent1 = Intent(MudraApplication.getAppContext(), DeviceListActivity::class.java)
        startActivityForResult(intent1, Constant.REQUEST_CONNECT_DEVICE_SECURE)
    }

    private fun printerProgressDismiss(thisRun: AEPSBalanceEnquiry) {
        if (thisRun.progress != null && !thisRun.isFinishing && thisRun.progress!!.isShowing) {
            thisRun.progress!!.dismiss()
            thisRun.printerConnectionError()
        }
    }

    private fun attachObserver() {
        try {
            fetchDeviceListViewModle.getsendAepsSms().observe(this) { resource ->
                try {
                    resource?.let {
                        aepsBalanceEnquiryBinding.mStatus = it.status
                    }
                    if (resource == null) {
                        showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                        )
                    } else if (resource.status == Status.ERROR) {
                        CommonUtility.handleError(
                            this@AEPSBalanceEnquiry,
                            resource.message
                        )
                    } else {
                        resource.data?.let { data ->
                            val responseObj = data as? AepsSendSms
                            CommonUtility.showDialogError(this@AEPSBalanceEnquiry, responseObj?.responseDescription)
                        }
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
            fetchDeviceListViewModle.fetchOperator.observe(this) { resource ->
                if (resource != null && resource.status != Status.ERROR) {
                    try {
                        resource.data?.let { data ->
                            val payload = data as? LastPrepaidResponse
                            if (payload?.responseStatus.equals("SU", true) || payload?.responseStatus.equals("S", true)) {
                                aepsBalanceEnquiryBinding.relRechargeView.visibility = View.VISIBLE
                                val o_id = payload?.prepaidDetails?.operatorId
                                val c_id = payload?.prepaidDetails?.circleId
                                try {
                                    val preferenceManager: SharedPreferences =
                                        PreferenceManager.getDefaultSharedPreferences(this)
                                    val categoryData = preferenceManager.getString("rechareg_category_data", "")
                                    if (!categoryData.isNullOrEmpty()) {
                                        val response = Gson().fromJson<CategoryBillerDetailsResponse>(
                                            categoryData,
                                            CategoryBillerDetailsResponse::class.java
                                        )
                                        if (response != null) {
                                            val details = response.payload!!.billerMdm!!
                                            // only the first biller matching the operator sets the logo
                                            for (item in details) {
                                                if (item?.billerId.equals(o_id)) {
                                                    CommonUtility.setGlideImage(
                                                        this, item?.billerIcon,
                                                        aepsBalanceEnquiryBinding.ivOperatorLogo, null
                                                    )
                                                    break
                                                }
                                            }
                                        }
                                    }
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    private fun connectDevice(data: Intent?, secure: Boolean) {
        val address = data?.extras?.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
        Toast.makeText(this@AEPSBalanceEnquiry, "Device connecting $address", Toast.LENGTH_SHORT).show()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)

        val bluetoothClass = device.bluetoothClass

        try {
            val deviceName =
                mService.getDevByMac(address).name ?: ""

            val string = address?.substring(0, 9)
            if (string.equals("00:04:3E:", true)) {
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
            } else if (string.equals("DC:0D:30:", true) ||
                string.equals("00:1B:10:", true) ||
                bluetoothClass.toString().equals("4d5e1a", true) ||
                mService.getDevByMac(address).toString().contains(
                    "BTprinter"
                ) ||
                deviceName.contains("MT580P", true) ||
                deviceName.contains("MT58OP", true) ||
                mService.getDevByMac(string).name.toString().contains("MT580P", true) ||
                deviceName.contains("MT58OP-LE", true) ||
                deviceName.contains("MT580P-LE", true)
            ) {
                try {
                    mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                    mHoinPrinter?.switchType(false)

                    if (mService != null) {
                        mdevicenew = mService.getDevByMac(address)
                    }

                    mHoinPrinter?.connect(address)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                val preferenceManager =
                    PreferenceManager.getDefaultSharedPreferences(this@AEPSBalanceEnquiry)
                val editor = preferenceManager.edit()
                editor.putString("Last connected printer1", "").apply()

                Toast.makeText(
                    this@AEPSBalanceEnquiry, "Please select a valid printer", Toast.LENGTH_LONG
                ).show()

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

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val storageDir: File? =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile("photo_cme.jpg", ".jpg", storageDir)

        mCurrentPhotoPath = image.absolutePath
        return image
    }

    // Shows the permission error with a shortcut to the app settings
    private fun dialogPermissionWithoutProceed(
        title: String,
        description: String
    ) {
        try {

            var getReqString = ""
            getReqString = getString(R.string.exit)

            showPermissionDialogWithoutProceed(this,
                title,
                description,
                "Proceed",
                getReqString,
                R.layout.permission_dialog
            ) { isProceed ->
                try {
                    if (isProceed) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts(
                            "package", packageName, null
                        )
                        intent.data = uri
                        startActivity(intent)
                    }

                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }


        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private fun hitMilestone() {
        try {
            fetchDeviceListViewModle.milestonesApi.observe(this) { resource ->
                resource?.let {
                    when (resource.status) {
                        Status.SUCCESS -> resource.data?.let { data ->
                            val responseObj = data as MilestonesApiResponse
                            aepsBalanceEnquiryBinding.milestoneLL.visibility = View.GONE
                            if (responseObj.responseStatus.equals(
                                    Constants.SUCCESS,
                                    true
                                )
                            ) {
                                try {
                                    if (responseObj.responseType.equals("AePS", true)) {
                                        if (!responseObj?.responseDescription.isNullOrEmpty()) {
                                            aepsBalanceEnquiryBinding.milestoneLL.visibility = View.VISIBLE
                                            aepsBalanceEnquiryBinding.tvShortDescription.text = responseObj.responseDescription
                                            if (!responseObj.responseType.isNullOrEmpty()) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    aepsBalanceEnquiryBinding.tvShortDescription.setTextAppearance(
                                                        R.style.MainRegularLargeTextStyleBlack
                                                    );
                                                } else {
                                                    aepsBalanceEnquiryBinding.tvShortDescription.setTextAppearance(
                                                        this, R.style.MainRegularLargeTextStyleBlack
                                                    );
                                                }
                                            }
                                        }
                                    }
                                } catch (ex: Exception) {
                                    if (BuildConfig.IS_LOG_REQ) {
                                        Crashlytics.logException(ex)
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            aepsBalanceEnquiryBinding.milestoneLL.visibility = View.GONE
                        }
                        else -> {
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        var param = CommonUtility.getCustomHeaderParams(this)
        fetchDeviceListViewModle.fetchMilestone(param, "AePS")
        aepsBalanceEnquiryBinding.tvViewDetails.setOnClickListener { view ->
            try {
                if (aepsResponseModel != null) {
                    val intent = Intent(this, MileStoneDetailsActivity::class.java)
                    intent.putExtra(ARG_PARAM1, aepsResponseModel)
                    startActivity(intent)
                }
            } catch (ex: Exception) {
                if (BuildConfig.IS_LOG_REQ) {
                    Crashlytics.logException(ex)
                }
            }
        }
    }

    /**
     * The Handler that gets information back from the BluetoothService
     */
    @SuppressLint("HandlerLeak")
    inner class BluetoothMessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            val activity: Activity? = this@AEPSBalanceEnquiry
            when (msg.what) {
                Constant.MESSAGE_STATE_CHANGE -> {
                    val mChatService = this@AEPSBalanceEnquiry.mChatService != null
                    when (mChatService) {
                        mChatService -> when (this@AEPSBalanceEnquiry.mChatService!!.state) {
                            BluetoothService.STATE_CONNECTED -> {
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(
                                        this@AEPSBalanceEnquiry
                                    ).edit().putString(
                                        BluetoothPrinterManager.BLE_LAST_PRINTER, ""
                                    ).apply()
                                    mBluetoothAdapter!!.cancelDiscovery()
                                    aepsBalanceEnquiryBinding.connectPrinterButton.visibility =
                                        View.VISIBLE
                                } catch (ex: Exception) {
                                    if (BuildConfig.IS_LOG_REQ) {
                                        Crashlytics.logException(ex)
                                    }
                                }

                            }
                            BluetoothService.STATE_CONNECTING -> {
                                aepsBalanceEnquiryBinding.connectPrinterButton.visibility = View.GONE
                            }
                            BluetoothService.STATE_LISTEN, BluetoothService.STATE_NONE -> {
                            }
                        }
                    }
                }

                Constant.MESSAGE_WRITE -> {
                }

                Constant.MESSAGE_READ -> {
                }

                Constant.MESSAGE_DEVICE_NAME -> {
                    // save the connected device's name
                    val mConnectedDeviceName = msg.data.getString(Constant.DEVICE_NAME)
                    aepsBalanceEnquiryBinding.connectPrinterButton.visibility = View.VISIBLE
                    aepsBalanceEnquiryBinding.tvRePrint.visibility = View.VISIBLE
                    if (null != activity) {
                        Toast.makeText(
                            activity, "Connected to $mConnectedDeviceName",
                            Toast.LENGTH_SHORT
                        ).show()
                        val addresss = msg.data.getString(Constant.DEVICE_ADDRESS)
                        PreferenceManager.getDefaultSharedPreferences(this@AEPSBalanceEnquiry).edit()
                            .putString(BluetoothPrinterManager.BLE_LAST_PRINTER, addresss).apply()
                        BluetoothPrinterManager.device = mBluetoothAdapter?.getRemoteDevice(addresss)!!
                        CommonUtils.singleButtonDialog(this@AEPSBalanceEnquiry, resources.getString(R.string.device_paired))
                        mBluetoothAdapter!!.cancelDiscovery()
                    }
                }

                Constant.MESSAGE_TOAST -> {
                    if (null != activity) {
                        Toast.makeText(
                            activity, msg.data.getString(Constant.TOAST),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }


    }

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    inner class DeviceDiscoveryReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val action = intent.action
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND == action) {
                // Get the BluetoothDevice object from the Intent
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // If it's already paired, skip it, because it's been listed already
                if (device!!.bondState != BluetoothDevice.BOND_BONDED) {
                } else if (device.bondState == BluetoothDevice.BOND_NONE) {
                    Log.v(" dev", device.address)
                    if (device.address != null) {
                        Device_mac = device.address
                        address = device.address
                        con_dev = device
                        mNewDevicesList.add(device.address)
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                if (mNewDevicesList.size == 0) {
                } else {
                }
            }
        }
    }

    override fun hitAfterEliteMilestone(response: MilestonesApiResponse) {
        if (response.statusCode == HttpStatus.SC_OK) {
            if (response.milestoneList!!.isNotEmpty()) {
                aepsBalanceEnquiryBinding.eliteMilestone.visibility = View.VISIBLE
                customMileStoneNonAdapterBaseDB(
                    response.milestoneList,
                    aepsBalanceEnquiryBinding.eliteMilestone
                )
            } else if (response.milestoneList!!.isEmpty()) {
                aepsBalanceEnquiryBinding.eliteMilestone.visibility = View.GONE
            }
        }
    }


}
