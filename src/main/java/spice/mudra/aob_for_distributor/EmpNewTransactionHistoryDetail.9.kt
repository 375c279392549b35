package spice.mudra.aob_for_distributor

import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import `in`.calnoria.databinding.EmptransactionHistoryDetailsBinding
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.adapter.GridTransactionAdapter
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.adapter.TransactionLegAdapter
import spice.mudra.printer.BluetoothService
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.wallethistorynew.adapter.WalletTxnSummaryAdapter
import spice.mudra.wallethistorynew.responses.Detail
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

class EmpNewTransactionHistoryDetail : RuntimePermissionsActivity(), View.OnClickListener ,
    PrinterCallback, ImagesTransactionAdapter.ImagesTransactionInterface, OnDialogClickCallback {
    lateinit var productName: String
    lateinit var transactionID: String
    /**
     * Holds the device names listed when choosing a printer.
     */
    var mNewDevicesList: ArrayList<String> = ArrayList()
    private var mdevicenew: BluetoothDevice? = null
    var con_dev: BluetoothDevice? = null
    private var mHoinPrinter: HoinPrinter? = null
    var device: BluetoothDevice? = null
    lateinit var addressstr: String
    lateinit var headerstr: String
    lateinit var deatilsstr: String
    lateinit var deatil2sstr: String
    lateinit var footerstr: String
    var address: String? = null
    lateinit var header: ArrayList<String>
    lateinit var footer: ArrayList<String>
    lateinit var deatils: ArrayList<Detail>
    /**
     * The printer-selection dialog; printerMantra closes it before sending output.
     */
    var dialogprinter: MaterialDialog? = null
    lateinit var addressList: ArrayList<String>
    lateinit var docType: String
    var pdfDownloaded: Boolean = false

    lateinit var date: String
    lateinit var time: String

    var Device_mac         : String?   = null



    /* Printer code start */
    lateinit var mService: BluetoothService
    /* Printer code end */

    fun printerMantra(
        address: ArrayList<String>,
        date: String,
        time: String,
        header: ArrayList<String>,
        deatils: ArrayList<Detail>,
        footer: ArrayList<String>
    ) {
        try {
            // Any open progress or printer-selection dialog is closed first so the screen is not
            // left blocked while printing runs.
            try {
                if (progress!=null)
                    if (progress!!.isShowing)
                        progress!!.dismiss()
            }catch (e : Exception){
                Crashlytics.logException(e)
            }


            try {
                if (dialogprinter != null)
                    if (dialogprinter!!.isShowing)
                        dialogprinter!!.dismiss()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Both the printer handle and the selected device are required; without either the
            // method returns quietly after closing the dialogs, and the builder strings are not
            // reset.
            if (mHoinPrinter == null)
                return
            if (mdevicenew == null)
                return

            // Two receipt layouts: devices whose name contains "BTprinter" get centred address
            // lines and left-aligned footer lines; any other device gets the reverse, centred
            // footer and plain address lines.
            if (mdevicenew!!.name.toString().contains("BTprinter")) {

                try {
                    // addressstr is lateinit, so it must already hold a value before this call;
                    // reading it unassigned throws, the outer catch logs it, and nothing is
                    // printed.
                    for (i in address)
                        addressstr += center(i) + "\n"

                    if (addressstr.isNotEmpty()) mHoinPrinter!!.printText("###############################" + "\n" + addressstr + "\n", false, false, false, true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {

                    try {
                        val billDate = leftRightAlignbill(date, time)

                        if (billDate != null && billDate.isNotEmpty()) mHoinPrinter!!.printText(billDate, false, false, false, true)

                        for (i in header)
                            headerstr += i + "\n"

                        if (headerstr.isNotEmpty()) mHoinPrinter!!.printText(headerstr + "..............................", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // Each section has its own try so a failure in one, such as a missing value,
                    // still lets the later sections print.
                    try {
                        for (i in deatils)
                            // Details are split by blockId: block "1" rows print as the first
                            // key/value section, block "2" rows as a second section framed by
                            // dotted rules. Rows with any other blockId never print.
                            if (i.blockId.equals("1"))
                                deatilsstr += leftRightAlignbill(i.keyName, i.keyValue)

                        if (deatilsstr.isNotEmpty()) mHoinPrinter!!.printText(deatilsstr, false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        for (i in deatils)
                            if (i.blockId.equals("2"))
                                deatil2sstr += leftRightAlignbill(i.keyName, i.keyValue)

                        if (deatil2sstr.isNotEmpty()) mHoinPrinter!!.printText("..............................." + "\n" + deatil2sstr + "...............................", false, false, false, true)

                        for (i in footer)
                            footerstr += i + "\n"

                        // The footer is always sent, even when empty, so at least the surrounding
                        // blank lines feed the paper.
                        mHoinPrinter!!.printText("\n" + footerstr + "\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }else{

                try {
                    for (i in address)
                        addressstr += i + "\n"

                    if (addressstr.isNotEmpty()) mHoinPrinter!!.printText("###############################" + "\n" + addressstr + "\n", false, false, false, true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {

                    try {
                        val billDate = leftRightAlignbill(date, time)

                        if (billDate != null && billDate.isNotEmpty()) mHoinPrinter!!.printText(billDate, false, false, false, true)

                        for (i in header)
                            headerstr += i + "\n"

                        if (headerstr.isNotEmpty()) mHoinPrinter!!.printText(headerstr + "..............................\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        for (i in deatils)
                            if (i.blockId.equals("1"))
                                deatilsstr += leftRightAlignbill(i.keyName, i.keyValue)

                        if (deatilsstr.isNotEmpty()) mHoinPrinter!!.printText(deatilsstr, false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        for (i in deatils)
                            if (i.blockId.equals("2"))
                                deatil2sstr += leftRightAlignbill(i.keyName, i.keyValue)

                        if (deatil2sstr.isNotEmpty()) mHoinPrinter!!.printText("..............................." + "\n" + deatil2sstr + "...............................", false, false, false, true)

                        for (i in footer)
                            footerstr += center(i) + "\n"

                        mHoinPrinter!!.printText("\n" + footerstr + "\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            // The five builder strings are appended to with +=, never reassigned inside a print
            // pass, so they must be emptied here or the next print would repeat every earlier
            // receipt's text. This reset is skipped if an earlier step throws past the inner
            // catches.
            try {
                addressstr = ""
                headerstr = ""
                deatilsstr = ""
                deatil2sstr = ""
                footerstr = ""
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    // helpSection is pipe-separated: show flag ("Y"), help text, help action, account text
    fun setTicketSection(helpSection: String?) {
        if (helpSection.isNullOrEmpty())
            transactionHistoryDetailsBinding.relHelp.visibility = View.GONE
        else {
            // split always yields at least one element, even for a string without "|", so this
            // isNotEmpty check never fails here.
            val list = helpSection.split("|")
            if (list.isNotEmpty()) {
                // The flag comparison ignores case, so "y" also shows the section.
                if (list[0].equals("Y", true)) {
                    transactionHistoryDetailsBinding.tvHelpReceipt.text = list[1]
                    // helpAction keeps the second field for later use whenever the help section is
                    // shown.
                    helpAction = list[2]
                    try {
                        // With action "N" the account text is still filled in from list[3], but
                        // the label and arrow stay hidden on both branches; a missing fourth part
                        // is caught and logged.
                        if (list[2] == "N"){
                            transactionHistoryDetailsBinding.tvHelpAcc.text = list[3]
                            transactionHistoryDetailsBinding.tvHelpAcc.visibility = View.GONE
                            transactionHistoryDetailsBinding.ivArrow11.visibility = View.GONE

                        } else {
                            transactionHistoryDetailsBinding.tvHelpAcc.visibility = View.GONE
                            transactionHistoryDetailsBinding.ivArrow11.visibility = View.GONE
                        }
                    }catch (e: Exception){
                        Crashlytics.logException(e)
                    }
                } else
                    transactionHistoryDetailsBinding.relHelp.visibility = View.GONE
            } else
                transactionHistoryDetailsBinding.relHelp.visibility = View.GONE
        }
    }

    var myCountDownTimer: CountDownTimer? = null
    lateinit var txnLegAdapter: WalletTxnSummaryAdapter
    lateinit var rexTransactionLegAdapter: TransactionLegAdapter
    lateinit var rcyGridView: RecyclerView
    lateinit var rexGridTransactionAdapter: GridTransactionAdapter

    lateinit var recTransLeg: RecyclerView
    lateinit var rcyTrnLeg: RecyclerView

    /**
     * Shared with printerMantra, which dismisses it before printing starts.
     */
    var progress: ProgressDialog? = null

    var WRITE_STORAGE: Int = 0
    var isTransactionVisible: Boolean = false

    lateinit var walletHistoryDetailResponse: WalletHistoryDetailResponse
    lateinit var transactionHistoryDetailsBinding: EmptransactionHistoryDetailsBinding
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    private var helpAction = ""
    lateinit var docTypeApi : String
    lateinit var settleAmountAction : String
    lateinit var approveAction : String
    lateinit var editAction : String
    lateinit var rejectAction : String
    lateinit var sharePdfReceipt : String




}
