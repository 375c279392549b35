package spice.mudra.aob_for_distributor

import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import `in`.calnoria.R
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.BluetoothService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.wallethistorynew.responses.Detail

class EmpNewTransactionHistoryDetail : RuntimePermissionsActivity(), View.OnClickListener,
    PrinterCallback, ImagesTransactionAdapter.ImagesTransactionInterface,
    OnDialogClickCallback {
    /**
     * Holds the action label used by onApprove. When it is empty, no branch in onActionClicks
     * matches.
     */
    private var approveAction: String = ""
    private val REQUEST_CONNECT_DEVICE_SECURE = 0

    private var productName: String = ""
    private var transactionID: String = ""
    var progress: ProgressDialog? = null
    private var mChatService: BluetoothChatService? = null

    /**
     * iOption is static, so the value set before an mChatService connect stays for every instance
     * until it is reassigned.
     */
    companion object {
        @JvmStatic
        var iOption = 0
    }

    private val REQUEST_CONNECT_DEVICE_INSECURE = 0

    var address: String? = null
    private var con_dev: BluetoothDevice? = null
    private var mdevicenew: BluetoothDevice? = null
    private var mHoinPrinter: HoinPrinter? = null

    lateinit var mService: BluetoothService

    var addressList: ArrayList<String> = ArrayList()
    var date: String = ""
    var time: String = ""
    var header: ArrayList<String> = ArrayList()
    var footer: ArrayList<String> = ArrayList()
    /**
     * These lists hold the receipt pending a Bluetooth enable result, which is why they live in
     * fields rather than locals.
     */
    var deatils: ArrayList<Detail> = ArrayList()

    var dialogprinter: MaterialDialog? = null

    private var shareClicked = false
    var docType: String = ""
    var docTypeApi: String = ""
    var printReceipt = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var alphanumericsJson: String
        try {
            // Request code 84 returns from a settings or permission screen, so permissions are
            // checked again.
            if (requestCode == 84) {
                checkPermissions()
            } else if (requestCode == 1) {
                if (resultCode != Activity.RESULT_OK) return

                try {
                    // The progress dialog must already exist. A null value throws and is logged,
                    // and the connect steps below still run.
                    if (!progress!!.isShowing) {
                        progress!!.show()

                        try {
                            if (dialogprinter != null && dialogprinter!!.isShowing) {
                                dialogprinter!!.dismiss()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // The progress dialog is cancelled after 50 seconds if it is still
                        // showing. That bounds the wait when a printer never reports back. If
                        // progress was already showing, no new timeout is posted.
                        Handler().postDelayed({
                            try {
                                // The isShowing call runs before the null check, so a null
                                // progress throws here and only gets logged.
                                if (progress!!.isShowing && progress != null) {
                                    progress!!.cancel()
                                    printerConnectionError()
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }, 50000)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (null != data) {
                        // MAC Address
                        con_dev = mService!!.getDevByMac(
                            data.extras!!
                                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (con_dev != null) {
                        // The first nine characters of a MAC string are its first three octets
                        // plus the trailing colon, so these comparisons match a device by address
                        // prefix only. An address shorter than nine characters throws here, and
                        // the catch below swallows it.
                        if (con_dev!!.address.substring(0, 9).equals("DC:0D:30:", ignoreCase = true)) {
                            // Only the two prefixes below are stored as the last connected
                            // printer. Other accepted devices still connect but are not
                            // remembered.
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit()
                                .putString("Last connected printer1", con_dev.toString())
                                .apply()
                        } else if (con_dev!!.address.substring(0, 9)
                                .equals("00:1B:10:", ignoreCase = true)
                        ) {
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit()
                                .putString("Last connected printer1", con_dev.toString())
                                .apply()
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {

                    // The address is read again from the intent rather than from con_dev, so the
                    // printer type is chosen from the picked address even when getDevByMac above
                    // failed. A null intent or extra throws and skips the whole connect step.
                    alphanumericsJson = data!!.extras!!.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)!!
                    val mac = alphanumericsJson.substring(0, 9)

                    val mClass = mService.getDevByMac(alphanumericsJson).bluetoothClass

                    // Addresses with this prefix go through mChatService and set iOption to 1. All
                    // other accepted printers go through HoinPrinter, chosen by address prefix,
                    // device name or Bluetooth class string.
                    if (mac.equals("00:04:3E:", ignoreCase = true)) {
                        try {
                            iOption = 1
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        mChatService!!.connect(con_dev)
                    } else if (mac.equals("DC:0D:30:", ignoreCase = true)
                        || mac.equals("00:1B:10:", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT580P", ignoreCase = true)
                        || mClass.toString().equals("4d5e1a", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT58OP", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT580P", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT580P", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT58OP-LE", ignoreCase = true)
                        || getMService().getDevByMac(alphanumericsJson).name.toString()
                            .contains("MT580P-LE", ignoreCase = true)
                    ) {
                        try {
                            // HoinPrinter is fetched fresh with this activity as the callback, so
                            // connection results come back through the PrinterCallback methods of
                            // this class.
                            mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                            mHoinPrinter?.switchType(false)
                            if (getMService() != null) {
                                mdevicenew = getMService().getDevByMac(alphanumericsJson)
                            }
                            mHoinPrinter?.connect(alphanumericsJson)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } else {
                        // Clearing the saved printer here keeps a rejected device from being
                        // offered as the last connected one. The progress dialog is then closed
                        // because no connection attempt will end it.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "")
                            .apply()
                        Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show()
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

            } else if (requestCode == 2) {

                // Code 2 means Bluetooth was enabled. The receipt is printed only when both the
                // address lines and the footer hold data, so an empty receipt is never sent to the
                // printer.
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        if (progress != null && progress!!.isShowing) {
                            progress!!.dismiss()
                        }
                        if (addressList != null && addressList.size > 0 && footer != null && footer.size > 0) {
                            printReceipt(addressList, date, time, header, deatils, footer)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    return
                } else {
                    return
                }

            } else if (requestCode == REQUEST_CONNECT_DEVICE_INSECURE) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        connectDevice(data, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else if (requestCode == REQUEST_CONNECT_DEVICE_SECURE) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        connectDevice(data, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }else if (requestCode == 2020) {
                try {
                    walletHistoryViewModel!!.ticketStatus(productName, transactionID)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e:Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Reads the chosen address but does not connect. A null intent or extras throws, and the
     * caller logs it.
     */
    private fun connectDevice(data: Intent?, secure: Boolean) {
        // Get the device MAC address
        val address = data!!.extras!!
            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
    }


    /**
     * The stored approveAction string decides which action runs. Matching is by substring, so the
     * first match in the Download, Share, Approve, Cancel order wins.
     */
    fun onApprove() {
        onActionClicks(approveAction)
    }


    /**
     * finish() after super keeps the activity from staying on the back stack when super does not
     * close it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.relShare) {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " Share Receipt",
                    "Clicked",
                    "Share Receipt"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            // Share from relShare clears docType, while the COI buttons copy docTypeApi. The
            // permission check that follows then uses shareClicked and docType to decide what to
            // produce.
            try {
                shareClicked = true
                docType = ""
                checkPermissions()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } else if (id == R.id.relCancel) {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " Cancel Request",
                    "Clicked",
                    "Cancel Request"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            try {
                // A missing view model or detail response throws before the request is sent. The
                // failure is only logged, so the user gets no feedback.
                walletHistoryViewModel!!.walletEMPSharingCancelAPIRequest(
                    walletHistoryDetailResponse!!.getWalletHistoryDetailPayload().getTicketProduct(),
                    transactionID, getAOBHeaders()
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

        } else if (id == R.id.downloadInvoice || id == R.id.tvDownloadCoi) {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "COI Download Receipt",
                    "Clicked",
                    "Download Receipt"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            // Download and share differ only in shareClicked. Both copy docTypeApi so the same
            // document type is fetched.
            shareClicked = false
            docType = docTypeApi
            checkPermissions()
        } else if (id == R.id.shareInvoice || id == R.id.tvShareCoi) {
            try {
                MudraApplication.setGoogleEvent(
                    EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "COI Share Receipt",
                    "Clicked",
                    "Share Receipt"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            shareClicked = true
            docType = docTypeApi
            checkPermissions()
        }
    }


    /**
     * Every branch logs an analytics event. Only Download and Share go on to fetch a document, and
     * Approve and Cancel log nothing else.
     */
    private fun onActionClicks(action: String) {

        try {
            if (action.contains("Download", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent(
                        EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "Download Receipt",
                        "Clicked",
                        "Download Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                shareClicked = false
                docType = docTypeApi
                checkPermissions()
            } else if (action.contains("Share", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent(
                        EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "Share Receipt",
                        "Clicked",
                        "Share Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                shareClicked = true
                docType = docTypeApi
                checkPermissions()
            } else if (action.contains("Approve", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent(
                        EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "Approve Receipt",
                        "Clicked",
                        "Approve Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


            } else if (action.contains("Cancel", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent(
                        EmpNewTransactionHistoryDetail::class.java.simpleName + " " + productName + " " + "Cancel Receipt",
                        "Clicked",
                        "Cancel Receipt"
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
     * Passing this as the callback routes the dialog's button press back through
     * OnDialogClickCallback. The true flag is forwarded unchanged to showCommonErrorDialog.
     */
    internal fun printerConnectionError() {
        try {
            DialogUtils.instance!!.showCommonErrorDialog(
                this, getString(R.string.printer_connection_failed),
                getString(R.string.printer_connection_failed_desc), true, this
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


}
