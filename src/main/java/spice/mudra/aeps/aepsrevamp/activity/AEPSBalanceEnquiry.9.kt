package spice.mudra.aeps.aepsrevamp.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import com.example.hoinprinterlib.module.PrinterEvent
import com.google.android.material.bottomsheet.BottomSheetDialog

import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBalanceEnquiryBinding
import java.net.HttpURLConnection
import java.util.ArrayList

import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AEPSResponseModel
import spice.mudra.printer.BluetoothService
import spice.mudra.utils.AppUtils
import spice.mudra.utils.CommonMethods
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.wallethistorynew.responses.Detail

class AEPSBalanceEnquiry : RuntimePermissionsActivity(), View.OnClickListener,
    VolleyResponse, PrinterCallback, postCampaignCallBack {
    lateinit var pref: SharedPreferences
    var formPath: String = ""
    private val PICK_IMAGE_REQUEST_SELF = 0
    private var currentSelection = 0
    var adharNumber: String  = ""
    var mobileNumber: String  =  ""
    var docType: String  =  ""
    var bankImage: String  =  ""
    var imageName: String  =  "photo_cme"
    lateinit var options: RequestOptions
    var divyangjanUForm: String  =  ""
    var myCountDownTimer: CountDownTimer? = null
    var materialDialogAsync: ProgressBarHandler? = null
    var materialDialog: ProgressBarHandler? = null
    var mOverlayDialogAsync: Dialog? = null
    var progressDialog: ProgressDialog? = null
    var imageArray: ByteArray? = null
    var CAMERA_PERMISSION = 0
    var WRITE_STORAGE = 0
    var connection: HttpURLConnection? = null
    var formUrl: String = ""
    var trkrId: String = ""
    var requestId: String  =  ""
    lateinit var mService: BluetoothService
    var device: BluetoothDevice? = null
    var con_dev: BluetoothDevice? = null
    var Device_mac: String? = null
    var dialogprinter: MaterialDialog? = null
    var progress: ProgressDialog? = null
    var mOverlayDialog: Dialog? = null
    var address: String? = null
    var aepsResponseModel: AEPSResponseModel? = null
    var date: String = ""
    var time: String = ""
    var bannerIcon: String  =  ""
    var header: ArrayList<String> = ArrayList()
    var footer: ArrayList<String> = ArrayList()
    var deatils: ArrayList<spice.mudra.wallethistorynew.responses.Detail> = ArrayList()
    var mNewDevicesList: ArrayList<String> = ArrayList()
    var headerstr: String = ""
    var deatilsstr: String = ""
    var deatil2sstr: String = ""
    var footerstr: String = ""
    var addressList: ArrayList<String> = ArrayList()
    var addressstr: String = ""
    /**
     * These are shared by every instance of the activity and survive recreation of the activity.
     */
    companion object {
        @JvmStatic
        var iOption = 0
        @JvmStatic
        var mCurrentPhotoPath: String  =  ""
    }

    lateinit var aepsBalanceEnquiryBinding: AepsBalanceEnquiryBinding


    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle


    /**
     * Printer library callbacks are received here but not acted on. Printer state is followed
     * through PrinterMessageHandler instead.
     */
    override fun onError(code: Int) {
    }

    override fun onEvent(event: PrinterEvent?) {
    }
    /**
     * Receives messages from the printer connection and reacts only to the codes listed below. Any
     * other code, and arg1 values 0, 1 and 2 under what 1, are ignored.
     */
    inner class PrinterMessageHandler : Handler() {
        @SuppressLint("LongLogTag")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                6 -> {
                    // The dismiss is wrapped separately so that a failure closing the progress
                    // dialog still lets the connection error be shown below.
                    try {
                        if (progress != null) progress!!.dismiss()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        printerConnectionError()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                1 -> {
                    when (msg.arg1) {
                        1 -> {
                        }
                        0 -> {
                        }
                        2 -> {
                        }
                        3 -> {
                            try {
                                // The printer is remembered before printing so the saved entry is
                                // written even if Print() throws. If con_dev is null, printing
                                // still goes ahead with nothing saved.
                                if (con_dev != null) PreferenceManager.getDefaultSharedPreferences(
                                    this@AEPSBalanceEnquiry
                                )
                                    .edit()
                                    .putString("Last connected printer1", con_dev.toString())
                                    .apply()
                                // Printing starts only from arg1 3 of message 1, not directly
                                // after the connect call.
                                Print()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a bottom sheet offering camera or gallery for one photo. Failures while building it
     * are logged and no sheet appears.
     */
    fun selectImage() {
        try {
            // Records which pick is in progress. It uses the same request code that the gallery
            // intent is started with.
            currentSelection = PICK_IMAGE_REQUEST_SELF
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.camera_bottom_sheet, null)
            val mBottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val cameraLL = view.findViewById<LinearLayout>(R.id.cameraLL)
            val galleryLL = view.findViewById<LinearLayout>(R.id.galleryLL)
            val cross = view.findViewById<ImageView>(R.id.cross)
            cross.setOnClickListener { v -> mBottomSheetDialog.dismiss() }
            cameraLL.setOnClickListener { v ->
                mBottomSheetDialog.dismiss()
                // Without the camera permission, no photo is taken here. The permission screen
                // opens only when no rationale is due.
                if (ActivityCompat.checkSelfPermission(
                        this@AEPSBalanceEnquiry,
                        Manifest.permission.CAMERA
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this@AEPSBalanceEnquiry,
                            Manifest.permission.CAMERA
                        )
                    ) AppUtils.allowCameraPermission(this@AEPSBalanceEnquiry)
                } else if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
                    // The storage checks below decide whether the camera opens or the permission
                    // screen is shown.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this@AEPSBalanceEnquiry,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        AppUtils.allowCameraPermission(this@AEPSBalanceEnquiry)
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this@AEPSBalanceEnquiry,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        AppUtils.showMessageOKCancel(
                            this@AEPSBalanceEnquiry, getString(R.string.storage_permission_denied),
                            DialogInterface.OnClickListener { dialog, which -> AppUtils.allowCameraPermission(this@AEPSBalanceEnquiry) },
                            DialogInterface.OnClickListener { dialog, which -> },
                            getString(R.string.allow), getString(R.string.deny)
                        )
                    } else {
                        // Storage permission is requested together with the camera permission
                        // under the WRITE_STORAGE request code.
                        val permissionCheck = ContextCompat.checkSelfPermission(
                            this@AEPSBalanceEnquiry,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                this@AEPSBalanceEnquiry,
                                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                WRITE_STORAGE
                            )
                        }
                        // The camera is started right after the request without waiting for its
                        // result. The file name is built from "wpay_aeps" plus requestId with its
                        // dashes removed, so "ab-12-c" gives "wpay_aepsab12c".
                        CommonMethods.fireCameraIntent(
                            this@AEPSBalanceEnquiry,
                            imageName,
                            "wpay_aeps" + requestId.replace("-", "")
                        )
                    }
                } else {
                    // Devices below Jelly Bean skip the storage checks and open the camera
                    // directly.
                    CommonMethods.fireCameraIntent(
                        this@AEPSBalanceEnquiry,
                        imageName,
                        "wpay_aeps" + requestId.replace("-", "")
                    )
                }
            }
            galleryLL.setOnClickListener { v ->
                mBottomSheetDialog.dismiss()
                // Without read access to storage, permission is asked for instead, and the user
                // has to tap gallery again once it is granted.
                if (ActivityCompat.checkSelfPermission(
                        this@AEPSBalanceEnquiry,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermission()
                } else {
                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                }
            }
            mBottomSheetDialog.setContentView(view)
            mBottomSheetDialog.show()
        } catch (ignored: Exception) {
            Crashlytics.logException(ignored)
        }
    }

    /**
     * Opens a system chooser for any image type. The result comes back in onActivityResult with
     * the given requestCode.
     */
    fun sendFileIntent(requestCode: Int) {
        try {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            // If no app can handle the intent, the exception is logged and nothing is shown.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode)
        } catch (ignored: Exception) {
            Crashlytics.logException(ignored)
        }
    }
    /**
     * Collects the MAC addresses of unpaired devices found during a Bluetooth scan and stops the
     * scan once it finishes.
     */
    inner class BluetoothDiscoveryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {

                val action = intent.action

                if (BluetoothDevice.ACTION_FOUND == action) {
                    try {
                        // The found device is also stored in the activity field, so it is
                        // overwritten by each broadcast.
                        device = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
                        // Only devices that are not paired yet are collected
                        if (device!=null && device!!.bondState != BluetoothDevice.BOND_BONDED) {
                            (mNewDevicesList.add(device!!.address))

                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                    try {
                        // When discovery is finished, make sure the service stops discovering

                        if (this@AEPSBalanceEnquiry::mService.isInitialized && mService.isDiscovering) {
                            mService.cancelDiscovery()
                        }


                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                // Any error in handling a broadcast is logged so the receiver never throws back
                // into the system.
                Crashlytics.logException(e)
            }
        }
    }


}
