package spice.mudra.aeps.aepsrevamp.activity

import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.os.AsyncTask
import android.preference.PreferenceManager
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import com.tordaza.TordaZa
import `in`.calnoria.R
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.userExApiRequest
import spice.mudra.wallethistorynew.responses.Detail

class AEPSBalanceEnquiry : RuntimePermissionsActivity(), View.OnClickListener, VolleyResponse, PrinterCallback,
    postCampaignCallBack {
    var connection: HttpURLConnection? = null

    companion object {
        /**
         * This is shared by every instance through the companion object, so setting it in one
         * screen changes it for all.
         */
        @JvmStatic
        var iOption = 2
        @JvmStatic
        var mCurrentPhotoPath: String = ""
    }


    // EKYC Square Print Start
    private var mdevicenew: BluetoothDevice? = null
    private var mHoinPrinter: HoinPrinter? = null

    private var dialogprinter: MaterialDialog? = null

    private var address: String? = null
    private var addressstr: String = ""

    private var header: ArrayList<String> = ArrayList()
    private var headerstr: String = ""

    private var deatils: ArrayList<Detail> = ArrayList()
    private var deatilsstr: String = ""

    private var deatil2sstr: String = ""

    private var footer: ArrayList<String> = ArrayList()
    private var footerstr: String = ""

    private var progress: ProgressDialog? = null
    var progressDialog: ProgressDialog? = null

    fun printerMantra(address: ArrayList<String>, date: String, time: String, header: ArrayList<String>, deatils: ArrayList<Detail>, footer: ArrayList<String>) {
        try {
            try {
                // The progress and printer dialogs are dismissed before any checks. This way they
                // close even when nothing gets printed.
                if (progress != null && progress!!.isShowing) {
                    progress!!.dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                if (dialogprinter != null && dialogprinter!!.isShowing) {
                    dialogprinter!!.dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // When there is no printer or no paired device, this returns without printing and
            // without any message. By this point both dialogs have already been dismissed.
            if (mHoinPrinter == null) {
                return
            }
            if (mdevicenew == null) {
                return
            }

            // A device name containing "BTprinter" picks the first layout, where address lines are
            // centred and footer lines are not. Any other device gets the reverse: plain address
            // lines and centred footer lines.
            if (mdevicenew!!.name.toString().contains("BTprinter")) {

                try {
                    for (str in address) {
                        addressstr += center(str) + "\n"
                    }

                    if (addressstr.isNotEmpty())
                        // The hash rule line is printed only when at least one address line
                        // exists.
                        mHoinPrinter!!.printText("###############################" + "\n" + addressstr + "\n", false, false, false, true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // date && time && header
                    try {
                        var bill = leftRightAlignbill(date, time)
                        // The date and time go on one line, one at each side.
                        if (bill != null && bill.isNotEmpty())
                            mHoinPrinter!!.printText(bill, false, false, false, true)

                        for (str in header) {
                            headerstr += "$str\n"
                        }

                        if (headerstr.isNotEmpty()) {
                            // In this layout the header's dotted rule has no trailing newline. The
                            // other layout adds one.
                            mHoinPrinter!!.printText("$headerstr..............................", false, false, false, true)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // deatils1
                        for (str in deatils) {
                            // The same details list is scanned twice, once per section. Entries
                            // with blockId "1" form the upper block and entries with "2" form the
                            // lower block between dotted rules. Any other blockId is never
                            // printed, and order within a block follows the list.
                            if (str.blockId == "1") {
                                deatilsstr += leftRightAlignbill(str.keyName, str.keyValue)
                            }
                        }


                        if (deatilsstr.isNotEmpty())
                            mHoinPrinter!!.printText(deatilsstr, false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // deatil2
                        for (str in deatils) {
                            if (str.blockId == "2") {
                                deatil2sstr += leftRightAlignbill(str.keyName, str.keyValue)
                            }
                        }


                        // The second block and its dotted rules are printed only when at least one
                        // blockId "2" entry exists.
                        if (deatil2sstr.isNotEmpty()) {
                            mHoinPrinter!!.printText("...............................\n$deatil2sstr...............................", false, false, false, true)
                        }

                        for (str in footer) {
                            footerstr += str + "\n"
                        }
                        // The footer is printed even when the footer list is empty. In that case
                        // it emits just "\n\n".
                        mHoinPrinter!!.printText("\n" + footerstr + "\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else {
                try {
                    for (str in address) {
                        addressstr += "$str\n"
                    }
                    if (addressstr.isNotEmpty())
                        mHoinPrinter!!.printText("###############################" + "\n" + addressstr + "\n", false, false, false, true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // date && time && header
                    try {
                        var bill = leftRightAlignbill(date, time)
                        if (bill != null && bill.isNotEmpty())
                            mHoinPrinter!!.printText(bill, false, false, false, true)

                        for (str in header) {
                            headerstr += "$str\n"
                        }
                        if (headerstr.isNotEmpty())
                            mHoinPrinter!!.printText("$headerstr..............................\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // deatils1
                        for (str in deatils) {
                            if (str.blockId == "1") {
                                deatilsstr += leftRightAlignbill(str.keyName, str.keyValue)
                            }
                        }
                        if (deatilsstr.isNotEmpty())
                            mHoinPrinter!!.printText(deatilsstr, false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // deatil2
                        for (str in deatils) {
                            if (str.blockId == "2") {
                                deatil2sstr += leftRightAlignbill(str.keyName, str.keyValue)
                            }
                        }

                        if (deatil2sstr.isNotEmpty())
                            mHoinPrinter!!.printText("...............................\n$deatil2sstr...............................", false, false, false, true)

                        for (str in footer) {
                            footerstr += center(str) + "\n"
                        }

                        mHoinPrinter!!.printText("\n" + footerstr + "\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            // The address, header, detail and footer strings are fields that are only ever
            // appended to with +=. They are cleared here so the next receipt does not repeat this
            // one's text.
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

    // EKYC Square Print End

    fun putRequest() {
        try {
            var respCodePut = ""
            // respCodePut is set in doInBackground and read in onPostExecute. AsyncTask runs
            // onPostExecute on the main thread after doInBackground returns, so the value is
            // visible there.
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun onPreExecute() {
                    super.onPreExecute()
                    try {
                        // One progress dialog is created lazily and reused across uploads. It
                        // cannot be cancelled by touch or back, so only onPostExecute closes it.
                        if (progressDialog == null) {
                            progressDialog = ProgressDialog(this@AEPSBalanceEnquiry)
                            progressDialog?.setMessage(resources.getString(R.string.please_wait))
                            progressDialog?.setCanceledOnTouchOutside(false)
                            progressDialog?.setCancelable(false)
                        }
                        if (progressDialog != null) {
                            progressDialog?.show()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun doInBackground(vararg param: Void?): Void? {
                    // Upload the image bytes to S3
                    try {
                        // Create a URL connection to the form URL
                        val url = URL(formUrl)
                        connection = url.openConnection() as HttpURLConnection
                        connection!!.doOutput = true
                        connection!!.requestMethod = "PUT"
                        connection!!.setRequestProperty("Content-Type", "application/octet-stream")

                        // Write the bytes to the request body
                        val os = connection!!.outputStream
                        val imageStream = ByteArrayInputStream(imageArray)
                        val buffer = ByteArray(4096)
                        var bytesRead: Int
                        // The bytes are copied in 4096-byte chunks until read returns -1 at end of
                        // stream. For example, 10000 bytes are written as 4096, 4096 and 1808.
                        while (imageStream.read(buffer).also { bytesRead = it } > 0) {
                            os.write(buffer, 0, bytesRead)
                        }
                        os.flush()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // The response code is read in its own try, so it is still attempted after a
                    // write failure. If the connection was never opened or the read throws,
                    // respCodePut stays "" and the failure branch runs.
                    try {
                        respCodePut = "" + connection!!.responseCode
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    return null
                }

                override fun onPostExecute(respCode: Void?) {
                    super.onPostExecute(respCode)

                    try {
                        // Only exactly "200" counts as success. Any other code, including other
                        // 2xx codes, shows the generic error.
                        if (respCodePut.equals("200", ignoreCase = true)) {
                            try {
                                MudraApplication.setGoogleEvent(javaClass.simpleName + " Request to add Doc to S3", "Successful", " Device Addition  Request to add Doc to S3 Successful")
                            } catch (e: Exception) {
                            }

                            try {

                                // The status update is sent only while the progress dialog is
                                // still showing. If the dialog is already gone, a successful
                                // upload is not reported to the server.
                                if (progressDialog?.isShowing == true) {
                                    progressDialog?.dismiss()


                                    TordaZa.logEvent("AEPSBalanceEnquiry Uploaded image status transaction initiated")

                                    val params = CommonUtility.getBasicUrlParamsJson(this@AEPSBalanceEnquiry)
                                    params["token"] = CommonUtility.getAuth()
                                    // Missing agent and client ids are sent as empty strings
                                    // rather than being left out.
                                    params["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this@AEPSBalanceEnquiry).getString(Constants.BC_AGENT_ID_KEY, "")
                                    params["clientId"] = PreferenceManager.getDefaultSharedPreferences(this@AEPSBalanceEnquiry).getString("client_id", "")
                                    params["trkrId"] = trkrId
                                    // "UPDATE" with the tracker id marks this tracker's form as
                                    // uploaded. The reply comes back through the VolleyResponse
                                    // callback under DIV_FORM_UPLOAD_STATUS.
                                    params["status"] = "UPDATE"

                                    CustomDialogNetworkRequest(this@AEPSBalanceEnquiry, this@AEPSBalanceEnquiry).makePostRequestObjetMap(Constants.AEPS_CORE_URL + "divyang/form/upload/app", true, params, Constants.DIV_FORM_UPLOAD_STATUS, "")
                                    try {
                                        // This only records the request for analytics. A failure
                                        // here is printed and does not affect the request already
                                        // sent.
                                        userExApiRequest(Constants.AEPS_CORE_URL + "divyang/form/upload/app",
                                            "AEPSBalanceEnquiry","Uploaded image status", "POST", params.toString(),Constants.DIV_FORM_UPLOAD_STATUS)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else {
                            try {
                                MudraApplication.setGoogleEvent(javaClass.simpleName + " Request to add Doc to S3+Failed", "Failed", "Request to add Doc to S3 Failed")
                            } catch (e: Exception) {
                            }
                            try {

                                // On failure, the error alert is shown only if the dialog was
                                // still showing, so a dialog that is already closed produces no
                                // message.
                                if (progressDialog != null) {
                                    if (progressDialog!!.isShowing) {
                                        progressDialog!!.dismiss()
                                        try {
                                            this@AEPSBalanceEnquiry.showAlertDialog("", this@AEPSBalanceEnquiry.resources.getString(R.string.something_wrong))
                                        } catch (ex: Exception) {
                                            Crashlytics.logException(ex)
                                        }
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }.execute()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
