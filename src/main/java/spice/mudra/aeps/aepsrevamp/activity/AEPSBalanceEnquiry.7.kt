package spice.mudra.aeps.aepsrevamp.activity

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import com.tordaza.TordaZa
import `in`.calnoria.R
import java.io.File
import java.io.IOException
import org.json.JSONObject
import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.BluetoothService
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.userExApiResponse
import spice.mudra.wallethistorynew.responses.Detail

class AEPSBalanceEnquiry : RuntimePermissionsActivity(), View.OnClickListener,VolleyResponse, PrinterCallback,
    postCampaignCallBack{
    lateinit var mService: BluetoothService
    private var formUrl = ""
    private var formPath=""
    private var trkrId=""
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mChatService: BluetoothChatService? = null
    private lateinit var mHandler: Handler
    private lateinit var mHandlernew: Handler
    private var mHandlernew1: MHandler? = null
    private lateinit var mReceiver: BroadcastReceiver

    private var myCountDownTimer: CountDownTimer? = null
    private var mHoinPrinter: HoinPrinter? = null
    private var address: String? = null
    private var file: File? = null
    private var imageToUploadUri: Uri? = null

    private var addressList = ArrayList<String>()
    private var date = ""
    private var time = ""
    private var header = ArrayList<String>()
    private var footer = ArrayList<String>()
    private var deatils = ArrayList<Detail>()

    override fun onDestroy() {
        super.onDestroy()
        try {
            myCountDownTimer?.cancel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The isInitialized check is needed because mService is lateinit and is only assigned
            // in printReceipt. Reading it before that would throw.
            if (::mService.isInitialized && mService != null) {
                mService.stop()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (mHoinPrinter != null) {
                // Mode -1 is set before destroy, the same order printReceipt uses when tearing
                // down an earlier printer.
                mHoinPrinter!!.swichMode(this, -1, this)
                mHoinPrinter!!.destroy()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mHandlernew1=null
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Unregistering throws if mReceiver was never initialized or never registered. The
            // catch keeps the rest of the cleanup running.
            unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The cached receipt data is cleared so a late onState(3) callback prints nothing stale.
        try {
            addressList.clear()
            date = ""
            time = ""
            header.clear()
            deatils.clear()
            footer.clear()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        when (requestCode) {

            // Request codes 3101 and 3111 each lead to a storage permission dialog. 3111 shows the
            // invoice sharing text, with false passed to the prompt.
            3101 -> {
                try {
                    dialogPermissionWithoutProceed(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting),

                    )
                } catch (e: Exception) {
                    try {
                        Crashlytics.logException(e)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }

            3111 -> {
                try {
                    promptDialogPermission(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.to_share_invoice),
                        false
                    )
                } catch (e: Exception) {
                    try {
                        Crashlytics.logException(e)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }


        }
    }

    override fun onResult(result: String?, responseCode: String) {
        try {
            try {
                when (responseCode) {
                    // Both upload responses share the same parsing. On success, the status
                    // response only shows the message, while the upload response stores formUrl,
                    // formPath and trkrId and then continues with putRequest().
                    Constants.DIV_FORM_UPLOAD, Constants.DIV_FORM_UPLOAD_STATUS -> {
                        try {
                            val mJsonObject = JSONObject(result)

                            val responseStatus = mJsonObject.optString("responseStatus")
                            val responseDescription = mJsonObject.optString("responseDescription")
                            val payload = mJsonObject.optString("payload")


                            try {
                                // This analytics reporting runs for every response, successful or
                                // not, and its failures are ignored.
                                userExApiResponse(
                                    mJsonObject.toString(),
                                    mJsonObject.optString("responseCode"), responseDescription,
                                    responseStatus, responseCode
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                // Both "S" and "SU" count as success, matched without regard to
                                // case. The payload must be a valid JSON object, otherwise the
                                // catch below logs the error and no dialog appears.
                                if (responseStatus.equals("S", true) || responseStatus.equals("SU", true)) {
                                    val payObj = JSONObject(payload)
                                    if (responseCode == Constants.DIV_FORM_UPLOAD_STATUS) {
                                        TordaZa.logEvent("AEPSBalanceEnquiry Uploaded image status transaction Success")
                                        showAlertDialog("", responseDescription)
                                    } else {
                                        TordaZa.logEvent("AEPSBalanceEnquiry Upload image transaction Success")
                                        formUrl = payObj.optString("formUrl")
                                        formPath = payObj.optString("formPath")
                                        trkrId = payObj.optString("trkrId")
                                        putRequest()
                                    }


                                } else {
                                    TordaZa.logEvent("AEPSBalanceEnquiry Upload image transaction Failed")
                                    try {
                                        // getString throws when the response has no such code. In
                                        // that case the failure message is not shown and the
                                        // exception is only logged.
                                        if (mJsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE)
                                                .equals(Constants.LOGOUT_RESPONSE_CODE, true)
                                        )
                                            // A logout response code ends the session instead of
                                            // showing the failure description.
                                            logoutWithClearTask()
                                        else {
                                            showAlertDialog("", responseDescription)
                                        }
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                            } catch (e: Exception) {
                                try {
                                    Crashlytics.logException(e)

                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }

                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onState(mType: Int) {
        when (mType) {
            // state 3 prints the stored receipt through printerMantra
            3 -> {

                try {

                    // The receipt fields are the ones kept on the activity, so they must have been
                    // filled before the printer reports state 3. After onDestroy they are empty.
                    printerMantra(addressList, date, time, header, deatils, footer)
                } catch (e:Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    fun openCameraIntent(requestCode: Int) {
        try {
            val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The capture is only started when some app can handle the camera intent; otherwise
            // nothing happens and no result will arrive.
            if (pictureIntent.resolveActivity(packageManager) != null) {
                try {
                    val photoFile: File? = createImageFile()
                    // The authority string must match the FileProvider declared for the app, or
                    // getUriForFile throws and is logged. photoFile!! throws if createImageFile
                    // returns null.
                    val photoURI =
                        FileProvider.getUriForFile(this, "in.calnoria.fileprovider", photoFile!!)

                    // The URI is stored before the camera starts so the result handler can read
                    // the captured image from it.
                    imageToUploadUri = photoURI

                    if (photoURI != null) {
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(
                            pictureIntent, requestCode
                        )
                    }
                } catch (ex: IOException) {
                    Crashlytics.logException(ex)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun openCameraIntentLower(requestCode: Int) {
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // This variant writes to a fixed file in external storage through a plain file URI, so
            // each capture overwrites the previous photo_cme.jpg.
            file = File(Environment.getExternalStorageDirectory(), "photo_cme.jpg")
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            imageToUploadUri = Uri.fromFile(file)
            startActivityForResult(cameraIntent, requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun printReceipt(
        address: ArrayList<String>,
        date: String,
        time: String,
        header: ArrayList<String>,
        deatils: ArrayList<Detail>,
        footer: ArrayList<String>
    ) {
        // Any Hoin printer session from a previous print is switched to mode -1 and destroyed
        // before new services are created. This keeps two printer stacks from holding the
        // connection at once.
        try {
            mHoinPrinter?.swichMode(this, -1, this)
            mHoinPrinter?.destroy()
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Both BluetoothService and BluetoothChatService receive the same receipt data tagged
        // "History". They report back through different handlers, mHandler and mHandlernew, which
        // must already be initialized before this method is called.
        try {
            mService = BluetoothService(
                this@AEPSBalanceEnquiry, mHandler,
                address,
                date,
                time,
                header,
                deatils,
                footer,
                "History"
            )
            // An unavailable service only shows a toast and execution continues; the adapter check
            // below is what ends the flow.
            if (mService.isAvailable == false) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }

        try {
            mChatService = BluetoothChatService(
                this@AEPSBalanceEnquiry, mHandlernew,
                address,
                date,
                time,
                header,
                deatils,
                footer,
                "History"
            )
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        try {
            // A null default adapter means the device has no Bluetooth at all, so the screen is
            // closed rather than left unable to print.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter == null) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show()
                finish()
                return
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mHandlernew1 = MHandler(this@AEPSBalanceEnquiry)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // When Bluetooth is off, Printer() is not reached; printing only happens on a later
            // call once the adapter is enabled. The request code 2 identifies the enable prompt's
            // result.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                // mService is lateinit; if its construction above threw, reading isBTopen throws
                // here and the outer catch logs it, so no enable prompt is shown.
                if (!mService.isBTopen) {

                    val enableIntent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(
                        enableIntent,
                        2
                    )
                }
                return
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            Printer()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
