package spice.mudra.aob_for_distributor

import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.annotation.SuppressLint
import android.preference.PreferenceManager
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import com.example.hoinprinterlib.module.PrinterEvent
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.wallethistorynew.responses.Detail
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

class EmpNewTransactionHistoryDetail : RuntimePermissionsActivity(), View.OnClickListener, PrinterCallback,
        ImagesTransactionAdapter.ImagesTransactionInterface, OnDialogClickCallback {


    companion object {

        @JvmStatic
        var iOption = 0
    }

    lateinit var walletHistoryViewModel: WalletHistoryViewModel




    var mNewDevicesList: ArrayList<String?> = ArrayList()
    var address: String? = null
    var device: BluetoothDevice? = null
    var deatils: ArrayList<Detail> = ArrayList()
    var dialogprinter: MaterialDialog? = null
    var progress: ProgressDialog? = null

    var date: String = ""
    var time: String = ""
    var header: ArrayList<String> = ArrayList()
    var footer: ArrayList<String> = ArrayList()

    private lateinit var editAction: String
    private lateinit var rejectAction: String
    private lateinit var approveAction: String

    private lateinit var transactionID: String

    override fun onDialogClick(mAction: String, mModelData: ModelAgentDetails?) {
        try {
            try {
                // Analytics failure is caught on its own so it can never stop the request from
                // being sent.
                MudraApplication.setGoogleEvent(this.javaClass.simpleName + " " + mAction, "Clicked", "Action selected")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                val authObj = CommonUtility.commonParam()
                authObj.addProperty("token", CommonUtility.getAuth())
                // The current time in milliseconds gives each submitted request its own uniqueId.
                authObj.addProperty("uniqueId", System.currentTimeMillis())
                authObj.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
                authObj.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
                // Locale.ROOT keeps the upper-casing independent of the device locale. The lang
                // value is expected to be stored, because the '!!' throws if it is null, and the
                // outer catch then swallows that.
                authObj.addProperty("lang", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.ROOT))
                authObj.addProperty("mode", "APP")

                // approveAction, rejectAction, editAction and transactionID are lateinit. If they
                // are read before being set, the exception is caught below and no request is sent.
                // Matching ignores case.
                if (mAction.equals(approveAction, ignoreCase = true)) {
                    try {
                        val payloadJson = JsonObject()
                        // Only the first approveData entry is used. A missing list or entry gives
                        // a null property rather than an exception, but an empty list throws and
                        // is caught.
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
                        // A reject carries no amount, and its remark comes from rejectedReason
                        // rather than from the payload.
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
                        // An edit sends the edited amount with an empty remark.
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
     * Printer events and errors from this callback are ignored.
     */
    override fun onEvent(event: PrinterEvent?) {
    }

    override fun onError(errorCode: Int) {
    }


    internal inner class PrinterHN320 : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_WRITE -> {
                }
                // The error UI is shown through a main-looper Handler so it runs on the UI thread
                // whichever looper delivered the message.
                MESSAGE_TOAST -> try {

                    Handler(Looper.getMainLooper()).post {
                        printerConnectionError()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // The progress dialog and the printer picker are closed independently, so a
                // failure closing one still lets the other close.
                MESSAGE_dialoge -> {
                    try {
                        if (progress != null) {
                            progress?.dismiss()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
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


    inner class MHandler internal constructor(var mcontext: Context) : Handler() {

        private val dateTime: Array<String>?
            private get() {
                var temp: Array<String>? = null
                try {
                    val c = Calendar.getInstance()
                    // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
                    val month = c.get(Calendar.MONTH) + 1
                    // Day and month are not zero-padded. The seventh of January gives "7/1/"
                    // followed by the year.
                    val curDate = c.get(Calendar.DAY_OF_MONTH).toString() + "/" + month + "/" + c.get(Calendar.YEAR)
                    // Locale.ENGLISH keeps the AM/PM marker in English whatever the device
                    // language is.
                    val dateString = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(Date())
                    temp = arrayOf(curDate, dateString)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // This is null when building the values threw, so callers must handle a missing
                // result.
                return temp
            }

        override fun handleMessage(msg: Message) {
            try {

                when (msg.what) {


                    // Only message 100005 with arg1 == 1 triggers printing. Every other code is
                    // ignored.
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
         * This returns null when the asset is missing or cannot be decoded. The stream is left
         * unclosed if decoding throws.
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

        fun centeralign(str2: String?): String {
            var str3 = ""
            try {

                var str = str2
                if (str != null && str.length < 26) {
                    val len = str.length
                    // Strings shorter than 26 characters are centred in a 30-column line. For
                    // "Thank you!!" (11 chars), rem is 19 and each side gets 19/2 = 9 spaces, so
                    // the line is 29 wide. Longer strings pass through unpadded.
                    val rem = 30 - len
                    val a = CharArray(rem / 2)
                    val c = CharArray(rem / 2)
                    str = String(a).replace("\u0000", " ") + str2 + String(c).replace("\u0000", " ")
                }

                // Every result ends in a newline, so consecutive calls stack as separate printed
                // lines.
                str3 = str + "\n"

            } catch (e: Exception) {

            }

            return str3
        }

        /**
         * Each replace maps one fixed character sequence to an ASCII digit. Text without those
         * sequences comes back unchanged. If an exception is thrown, an empty string is returned
         * instead of the input.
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

        fun leftRightAlignbill(str1: String, str2: String): String {
            var str3 = ""
            try {
                str3 = "$str1$str2"
                // Pads the gap so the left text starts at column 0 and the right text ends at
                // column 31. For "Amount" and "100", len is 9 and 22 spaces go between them. If
                // the two together reach 31 or more, they are joined with no space at all.
                if (str3.length < 31) {
                    val len = str1.length + str2.length
                    val rem = 31 - len
                    val a = CharArray(rem)
                    str3 = str1 + String(a).replace("\u0000", " ") + str2
                }
                str3 += "\n"
            } catch (e: Exception) {
                Crashlytics.logException(e)
                // On failure an empty string is returned, so one bad row prints nothing rather
                // than a partial line.
                str3 = ""
            }

            return str3
        }


        /**
         * Each line built here is discarded. Only cancelling the progress dialog has an effect.
         */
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

    inner class BluetoothDiscoveryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val action = intent.action

                // If it's already paired, skip it, because it's been listed already
                if (BluetoothDevice.ACTION_FOUND == action) {
                    try {
                        // The cast throws if the extra is absent, and that exception is caught
                        // below, so the device is skipped.
                        device = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
                        // Already bonded devices are left out, so this list holds only newly
                        // found, unpaired addresses.
                        if (device?.bondState != BluetoothDevice.BOND_BONDED) {
                            mNewDevicesList.add(device?.address)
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
                            // State 3 records the connected printer under "Last connected
                            // printer1" before printing, so it can be found again later.
                            if (con_dev != null) {
                                PreferenceManager.getDefaultSharedPreferences(this@EmpNewTransactionHistoryDetail).edit().putString("Last connected printer1", con_dev.toString()).apply()
                            }


                            Print()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }
            }

            // Message 6 closes the progress dialog first, then reports the connection error, so
            // the error is not left hidden behind the spinner.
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
