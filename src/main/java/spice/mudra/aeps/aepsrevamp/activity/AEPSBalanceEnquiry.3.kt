package spice.mudra.aeps.aepsrevamp.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.calnoria.R
import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.application.MudraApplication
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.printerDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed

class AEPSBalanceEnquiry : RuntimePermissionsActivity(), View.OnClickListener,
    VolleyResponse, PrinterCallback, postCampaignCallBack {

    /**
     * Request codes that tell apart gallery, lower-API camera and higher-API camera results; they
     * must stay distinct from each other and from the permission codes 50 and 51.
     */
    private val PICK_IMAGE_REQUEST_SELF = 125
    private val PIC_CAMERA_REQUEST = 123
    private val PIC_CAMERA_REQUEST_HIGEHER = 124
    var WRITE_STORAGE = 50
    private var CAMERA_PERMISSION = 51
    private var builder: MaterialDialog? = null
    private var myCountDownTimer: CountDownTimer? = null
    var dialogprinter: MaterialDialog? = null
    private var mdevicenew: BluetoothDevice? = null
    private var mHoinPrinter: HoinPrinter? = null
    private var mChatService: BluetoothChatService? = null
    var progress: ProgressDialog? = null


    companion object {

        /**
         * Shared across instances through the companion object, so these values outlive any single
         * activity and are visible as static fields to Java callers.
         */
        @JvmStatic
        var mCurrentPhotoPath = ""
        @JvmStatic
        var iOption: Int = 0
    }


    /**
     * Shows the printer-error dialog. "Retry" reconnects to the last saved printer and starts a
     * 50-second fallback; the other button asks for Bluetooth to be turned on or for a new device
     * to be chosen.
     */
    fun printerConnectionError() {
        val message: String = getString(R.string.connection_prob)
        val title: String = getString(R.string.dilaog_new)
        val label1: String = getString(R.string.change_device)
        builder = printerDialog(
            this, message, title,
            "Retry", label1
        ) { answer ->
            if (answer) {
                try {
                    progress?.show()
                    try {
                        if (dialogprinter?.isShowing == true) {
                            dialogprinter?.dismiss()
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    // This 50-second fallback runs whether or not the retry connects: it shows the
                    // connection-problem alert, shows the printer dialog again, and tears down
                    // both the Hoin and mService connections.
                    Handler().postDelayed({
                        try {
                            progress?.dismiss()
                            val alertBuilder = AlertDialog.Builder(this)
                            val title: String = getString(R.string.dilaog_new)
                            val message: String = getString(R.string.connection_prob)
                            // An AlertDialog built for a finishing activity would fail to show, so
                            // the alert is skipped then; the cleanup below still runs.
                            if (!isFinishing) {
                                alertBuilder.setTitle(title)
                                alertBuilder.setMessage(message)
                                alertBuilder.setPositiveButton(android.R.string.ok, null)
                                alertBuilder.show()
                            }
                            try {
                                // builder is assigned when printerDialog returns, so by the time
                                // this delayed code runs it is normally set and the printer dialog
                                // can be reused.
                                if (dialogprinter == null) dialogprinter = builder!!
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                if (dialogprinter!!.isShowing == false) dialogprinter!!.show()
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                if (mHoinPrinter != null) mHoinPrinter!!.disconnect()
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                if (mService != null) mService!!.stop()
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        } catch (er: java.lang.Exception) {
                            Crashlytics.logException(er)
                        }
                    }, 50000)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // The MAC saved under "Last connected printer1" drives the reconnect; when nothing
                // was saved, the empty default fails the lookup or the substring and the catch
                // below only logs it.
                val mac = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("Last connected printer1", "")
                try {
                    // Needs mService to be set; if it is null, the resulting exception is only
                    // logged and no connection attempt is made.
                    val con_dev: BluetoothDevice = mService!!.getDevByMac(mac)
                    val aClass = con_dev.bluetoothClass
                    /*--------HoinPrinter--------*/
                    try {
                        // The first nine characters of the saved MAC (the first three octets with
                        // the trailing colon) are compared without case; the result decides
                        // whether the chat service or the HoinPrinter library handles the
                        // connection.
                        if (mac!!.substring(
                                0,
                                9
                            ).equals("00:04:3E:", ignoreCase = true)
                        ) {
                            try {
                                NewTransactionHistoryDetail.iOption = 1
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            mChatService?.connect(con_dev)
                        } else if (mac.substring(
                                0,
                                9
                            ).equals("DC:0D:30:", ignoreCase = true) || mac.substring(0, 9)
                                .equals("00:1B:10:", ignoreCase = true) || aClass.toString()
                                .equals("4d5e1a", ignoreCase = true)|| mService!!.getDevByMac(mac).name.toString()
                                .contains("MT580P", ignoreCase = true) || mService!!.getDevByMac(
                                mac
                            ).name.toString()
                                .contains("MT58OP", ignoreCase = true) ||
                            mService!!.getDevByMac(mac).name.toString().contains(
                                "MT580P",
                                ignoreCase = true
                            ) || mService!!.getDevByMac(mac).name.toString()
                                .contains("MT58OP-LE", ignoreCase = true)
                            || mService!!.getDevByMac(mac).name.toString().contains(
                                "MT580P-LE",
                                ignoreCase = true
                            )
                        ) {
                            try {
                                // Creates the HoinPrinter with this activity as its
                                // PrinterCallback, so connection results come back to this class;
                                // the device is stored in mdevicenew before connecting by MAC.
                                mHoinPrinter =
                                    HoinPrinter.getInstance(this, 1, this)
                                mHoinPrinter?.switchType(false)
                                if (mService != null) mdevicenew = mService!!.getDevByMac(mac)
                                mHoinPrinter?.connect(mac)
                            } catch (e: java.lang.Exception) {
                                try {
                                    Crashlytics.logException(e)
                                } catch (ed: java.lang.Exception) {
                                    Crashlytics.logException(ed)
                                }
                            }
                        } else {
                            // An unrecognised printer clears the saved MAC, so the next retry
                            // starts from an empty address and the user has to pick a device
                            // again.
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit().putString("Last connected printer1", "").apply()
                            Toast.makeText(this, "Please select a valid printer", 1).show()
                            try {
                                if (progress != null
                                    && progress!!.isShowing
                                ) progress!!.dismiss()
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                try {
                    // Choosing "change device" drops the cached dialog, so the next error shows
                    // the newly built builder instead.
                    dialogprinter = null
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

                // Request code 2 asks the user to turn Bluetooth on; when Bluetooth is already on,
                // request code 1 opens DeviceListActivity to pick a printer. The results come back
                // in onActivityResult.
                if (!mService!!.isBTopen) {
                    val enableIntent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableIntent, 2)
                    try {
                        builder?.dismiss()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        builder?.cancel()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    try {

                        startActivityForResult(Intent(
                            this@AEPSBalanceEnquiry,
                            DeviceListActivity::class.java
                        ), 1)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        if (progress != null
                            && progress!!.isShowing
                        ) progress!!.dismiss()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
        // These steps run as soon as the dialog is built, before the user answers: both services
        // are stopped first, so a retry always starts from a closed connection.
        try {
            if (mChatService != null) mChatService!!.stop()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (mService != null) mService!!.stop()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        // The first error keeps builder as the shared printer dialog; later calls reuse it instead
        // of stacking a second dialog.
        try {
            if (dialogprinter == null) dialogprinter = builder
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (dialogprinter!!.isShowing == false) dialogprinter!!.show()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }



    /**
     * title, description and cameraOpen are passed in, but only read/write storage permission is
     * requested, and only on API 24 (N) and above when it is still missing.
     */
    private fun promptDialogPermission(title: String, description: String, cameraOpen: Boolean) {
        try {
            val cancel = getString(R.string.exit)
            showPermissionDialogWithoutProceed(
                this,
                title,
                description,
                "Proceed",
                cancel,
                R.layout.permission_dialog,
                {
                    try {
                        if (it) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    if (!CommonUtility.hasPermissions(
                                            this,
                                            *CommonUtility.permissionsReadWriteValues()
                                        )
                                    ) {
                                        requestAppPermissions(
                                            CommonUtility.permissionsReadWriteValues(),
                                            R.string.app_name
                                            , WRITE_STORAGE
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


                })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * On API 24 and above the camera needs the camera and write permissions first; below that, the
     * lower-API camera intent is opened directly. The sheet is dismissed either way.
     */
    private fun selectImageFromCamera(enquiry: AEPSBalanceEnquiry, fDialog: BottomSheetDialog, view: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (CommonUtility.hasPermissions(
                    enquiry,
                    *CommonUtility.permissionsCamraWriteValues()
                )
            ) {
                enquiry.deviceSpecificImage(enquiry.PIC_CAMERA_REQUEST_HIGEHER)
            } else {
                enquiry.requestAppPermissions(
                    CommonUtility.permissionsCamraWriteValues(),
                    R.string.app_name,
                    enquiry.CAMERA_PERMISSION
                )
            }
        } else {
            enquiry.openCameraIntentLower(enquiry.PIC_CAMERA_REQUEST)
        }
        fDialog.dismiss()
    }

    /**
     * Opens the picker only when read/write permission is already granted; otherwise it asks for
     * permission, and the user has to tap again after granting it.
     */
    private fun selectImageFromGallery(
        enquiry: AEPSBalanceEnquiry,
        fDialog: BottomSheetDialog,
        view: View?
    ) {
        if (CommonUtility.hasPermissions(
                enquiry,
                *CommonUtility.permissionsReadWriteValues()
            )
        ) {
            enquiry.sendFileIntent(enquiry.PICK_IMAGE_REQUEST_SELF)
        } else {
            enquiry.requestAppPermissions(
                CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                enquiry.WRITE_STORAGE
            )
        }
        fDialog.dismiss()
    }

    private  fun cancelSelectImage(fDialog: BottomSheetDialog, view: View?) {
        fDialog.dismiss()
    }

    /**
     * The progress dialog and the 50-second fallback start only when progress exists and is not
     * already showing, so repeated calls do not stack timers.
     */
    fun Print() {
        try {
            if (progress != null && !progress!!.isShowing) {
                progress!!.show()
                try {
                    if (dialogprinter != null && dialogprinter!!.isShowing) dialogprinter!!.dismiss()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                Handler().postDelayed({
                    try {
                        val alertBuilder =
                            AlertDialog.Builder(this@AEPSBalanceEnquiry)
                        if (!isFinishing) {
                            alertBuilder.setTitle(getString(R.string.dilaog_new))
                            alertBuilder.setMessage(getString(R.string.connection_prob))
                            alertBuilder.setPositiveButton(android.R.string.ok, null)
                            alertBuilder.show()
                        }
                        try {
                            if (dialogprinter == null) dialogprinter = builder
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            if (dialogprinter!!.isShowing == false) dialogprinter!!.show()
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            if (mHoinPrinter != null) mHoinPrinter!!.disconnect()
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            if (mService != null) mService!!.stop()
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    } catch (er: java.lang.Exception) {
                        Crashlytics.logException(er)
                    }
                }, 50000)
            }
        } catch (e: java.lang.Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e1: java.lang.Exception) {
                Crashlytics.logException(e1)
                // Returns only if logging itself throws; otherwise execution goes on to the print
                // steps below.
                return
            }
        }
        try {


            // The send block is built but never invoked here.
            val send = {
                mService!!.sendMessage(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.spice_printer
                    ), "\u001Ba" + "\u0001" + "Thank You!!" + "\n\n\n", "GBK"
                )
            }
            // The countdown and the progress dialog are cleared right away, while the delayed
            // fallback stays pending and will still show the connection alert after 50 seconds.
            try {
                myCountDownTimer?.cancel()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            try {
                progress?.dismiss()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }


            // The analytics event is recorded before mService is disconnected, and it is recorded
            // whether or not anything was sent.
            try {
                MudraApplication.setGoogleEvent(
                    "WSWH/WS- Receipt Printed", "Successfully",
                    "WH/WS-Receipt Printed Successfully"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            // If mService is null, this throws and the exception is only logged; by then the
            // analytics event has already been recorded.
            mService!!.disconnecet()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


}
