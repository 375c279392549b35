package spice.mudra.aob_for_distributor

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.preference.PreferenceManager
import android.app.ProgressDialog
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import `in`.calnoria.R
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.fragments.DialogApproveFundRequest
import spice.mudra.activity.fundrequests.fragments.DialogEditFundRequest
import spice.mudra.activity.fundrequests.fragments.DialogRejectFundRequest
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.printerDialog
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.utils.showToast

class EmpNewTransactionHistoryDetail :
    RuntimePermissionsActivity()
    , View.OnClickListener
    , PrinterCallback
    , ImagesTransactionAdapter.ImagesTransactionInterface
    , OnDialogClickCallback {

        companion object {
                @JvmStatic
                var iOption: Int = 0
        }

        private var mChatService: BluetoothChatService? = null
                private var statusAction:String=""
                private var builder: MaterialDialog? = null
                private var transactionID: String = ""
                var progress: ProgressDialog? = null
                private var mdevicenew: BluetoothDevice? = null
                private var mHoinPrinter: HoinPrinter? = null
                var dialogprinter: MaterialDialog? = null
                internal var position:Int=0
                private var approveAction: String = ""
                private var editAction: String = ""
                private var rejectAction: String = ""
                private var mActionClicked: String = ""

        // Handles the agent-details reply. On success it opens the approve, reject or edit dialog
        // that matches the action the user chose.
        private fun handleDetailsResource(resource: Resource<*>?) {
                try {
                        if (resource != null) {
                                // The binding gets the status first so the loading and error state
                                // on screen follows every reply, including errors.
                                transactionHistoryDetailsBinding.resource = resource.status
                        }

                        if (resource == null) {
                                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        } else if (resource.status == Status.ERROR) {
                                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString())
                        } else {
                                if (resource.data != null) {
                                        val data = resource.data as ModelAgentDetails?
                                        if (data?.rs.equals("S",true)){
                                                try {
                                                        // mActionClicked is matched without regard to case
                                                        // against the three action labels. If it matches
                                                        // none of them, no dialog opens.
                                                        if (mActionClicked.equals(approveAction,true)){
                                                                DialogApproveFundRequest.newInstance(approveAction, data, this)
                                                                    .show(supportFragmentManager, "FilterFundRequestApprove")
                                                        }else if (mActionClicked.equals(rejectAction,true)){
                                                                DialogRejectFundRequest.newInstance(rejectAction, data, this)
                                                                    .show(supportFragmentManager, "FilterFundRequestReject")
                                                        }else if (mActionClicked.equals(editAction,true)){
                                                                DialogEditFundRequest.newInstance(editAction, data, this)
                                                                    .show(supportFragmentManager, "FilterFundRequestEdit")
                                                        }
                                                }catch (e: Exception){
                                                        Crashlytics.logException(e)
                                                }
                                        }else{
                                                if (data?.rc.equals(Constants.LOGOUT_RESPONSE_CODE,true)){
                                                        logoutWithClearTask(message = resources.getString(R.string.logout_message))
                                                }else{
                                                        showAlertDialog("", data?.rd)
                                                }
                                        }
                                }
                        }
                } catch (e: Exception) {
                        Crashlytics.logException(e)
                }
        }

        // Handles the reply to processing a request. On success it sets the balance-refresh flag
        // and lowers the pending-request count by one before acting on the chosen action.
        private fun handleProcessResource(resource: Resource<*>?) {
                try {
                        if (resource != null) {
                                transactionHistoryDetailsBinding.resource = resource.status
                        }

                        if (resource == null) {
                                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        } else if (resource.status == Status.ERROR) {
                                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString())
                        } else {
                                if (resource.data != null) {
                                        val data = resource.data as ModelProcessRequest?
                                        if (data?.rs.equals("S",true)){
                                                try {
                                                        // commit writes the flag at once, so the next screen
                                                        // that reads it sees the change straight away.
                                                        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putBoolean("refresh_balance", true).commit()
                                                        val count = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("REQ_DISTRIBUTOR_COUNT", "")
                                                        // The stored count is a decimal string. Example: "5"
                                                        // is saved back as "4". The action branches below
                                                        // only run if this parse succeeds.
                                                        var countRUms = Integer.parseInt(count) - 1
                                                        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("REQ_DISTRIBUTOR_COUNT",countRUms.toString()).commit()
                                                        // Here the action is matched with exact,
                                                        // case-sensitive equality, unlike the
                                                        // case-insensitive match in handleDetailsResource.
                                                        if (mActionClicked == approveAction){
                                                                showSuccessDialog(data)
                                                        }else if (mActionClicked == rejectAction){
                                                                showToast(this@EmpNewTransactionHistoryDetail,data?.rd)
                                                                // A reject sends back the list position and request
                                                                // id with result code -1 (RESULT_OK), so the caller
                                                                // can remove that row.
                                                                val intent = Intent()
                                                                intent.putExtra("position",position)
                                                                intent.putExtra("requestId",transactionID)
                                                                setResult(-1,intent)
                                                                finish()
                                                        }else if (mActionClicked == editAction){
                                                                showSuccessDialog(data)
                                                        }
                                                }catch (e: Exception){
                                                        Crashlytics.logException(e)
                                                }
                                        }else{
                                                if (data?.rc.equals(Constants.LOGOUT_RESPONSE_CODE,true)){
                                                        logoutWithClearTask()
                                                }else{
                                                        showAlertDialog("", data?.rd)
                                                }
                                        }
                                }
                        }
                } catch (e: Exception) {
                        Crashlytics.logException(e)
                }
        }

        // Shown when the printer connection fails. Retry reconnects to the saved printer, and the
        // other button lets the user pick a new device.
        fun printerConnectionError() {


                val title = getString(R.string.connection_prob)
                val desc = getString(R.string.dilaog_new)
                val ok = getString(R.string.change_device)
                builder = printerDialog(this, title, desc, "Retry", ok){ positive ->
                        if (positive) {

                                try {
                                        // The progress dialog is shown before any reconnect starts
                                        // and is only closed by the delayed runnable or by the
                                        // reject branch below.
                                        if (progress != null) {
                                                progress!!.show()
                                        }

                                        try {

                                                // Any printer dialog still on screen is closed
                                                // before reconnecting, so two dialogs are not
                                                // stacked when the retry leads to another error.
                                                if (dialogprinter != null) {
                                                        if (dialogprinter!!.isShowing) {
                                                                dialogprinter!!.dismiss()
                                                        }
                                                }
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }
                                        // closes the progress dialog once the delay has passed
                                        val progressRunnable = object : Runnable {
                                                override fun run() {
                                                        try {
                                                                if (progress != null && progress!!.isShowing) {
                                                                        progress!!.dismiss()
                                                                }
                                                        } catch (e: Exception) {
                                                                Crashlytics.logException(e)
                                                        }
                                                }
                                        }
                                        // The progress dialog is closed after 50000 ms (50
                                        // seconds) whether or not the connection succeeds, so it
                                        // cannot stay on screen if no callback ever dismisses it.
                                        Handler().postDelayed(progressRunnable, 50000)
                                } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                }
                                        // The retry always targets the last printer saved under
                                        // this key. An empty value means no printer was saved, and
                                        // the prefix check below then fails.
                                        val address = PreferenceManager.getDefaultSharedPreferences(this).getString("Last connected printer1", "")

                                        try {
                                                val device = mService.getDevByMac(address)
                                                val deviceClass = device.bluetoothClass
                                                try {
                                                        // The first nine characters of the saved address (a
                                                        // prefix such as "XX:XX:XX:") choose which printer
                                                        // driver is used, so the address must be at least
                                                        // nine characters long; a shorter or empty value
                                                        // throws here and is only logged by the outer catch.
                                                        val macid = address!!.substring(0, 9)
                                                        // Addresses with this prefix go through the chat
                                                        // service, and iOption is set to 1 first so that the
                                                        // companion flag already holds the matching mode
                                                        // when the connection comes up.
                                                        if (macid.equals("00:04:3E:", ignoreCase = true)){
                                                                try {
                                                                        iOption = 1
                                                                }catch (exception: Exception){
                                                                        Crashlytics.logException(exception)
                                                                }
                                                                mChatService?.connect(device)
                                                        }else if (!macid.equals("DC:0D:30:", ignoreCase = true)
                                                            && !macid.equals("00:1B:10:", ignoreCase = true)
                                                            && !deviceClass.toString().equals("4d5e1a", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT580P", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT58OP", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT580P", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT58OP-LE", ignoreCase = true)
                                                            && !mService.getDevByMac(address).name.toString().contains("MT580P-LE", ignoreCase = true)) {
                                                                // The saved address is cleared so that the next
                                                                // retry does not keep trying the same unsupported
                                                                // device, and the user has to pick a printer again.
                                                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply()
                                                                Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show()
                                                                try {
                                                                        if (progress != null && progress!!.isShowing)
                                                                                progress!!.dismiss()
                                                                } catch (exception: Exception){
                                                                        Crashlytics.logException(exception)
                                                                }
                                                        } else{
                                                                try {
                                                                        // This branch covers every accepted device that does
                                                                        // not use the chat-service prefix. The printer
                                                                        // instance is obtained with this activity as its
                                                                        // callback, so connection events come back to this
                                                                        // class.
                                                                        mHoinPrinter = HoinPrinter.getInstance(this@EmpNewTransactionHistoryDetail, 1, this@EmpNewTransactionHistoryDetail)
                                                                        mHoinPrinter?.switchType(false)
                                                                        if (mService != null) {
                                                                                // mdevicenew keeps the device object for the address
                                                                                // being connected, so code outside this branch can
                                                                                // still refer to it later.
                                                                                mdevicenew = mService.getDevByMac(address)
                                                                        }
                                                                        mHoinPrinter?.connect(address)
                                                                }catch (exception: Exception){
                                                                        Crashlytics.logException(exception)
                                                                }

                                                        }

                                                }catch (exception: Exception){
                                                        Crashlytics.logException(exception)
                                                }

                                        }catch (exception: Exception){
                                                Crashlytics.logException(exception)
                                        }

                        }
                        else {
                                try {
                                        // The reference is cleared so that the next call to
                                        // printerConnectionError assigns the newly built dialog,
                                        // instead of reusing this one.
                                        dialogprinter = null
                                } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                }


                                // If Bluetooth is off, the user is asked to enable it (request
                                // code 2) before any device list is shown. Otherwise the device
                                // picker is opened with request code 1, and the results are told
                                // apart by these codes.
                                if (!mService.isBTopen()) {
                                        val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                                        startActivityForResult(intent, 2)
                                        try {
                                                builder?.dismiss()
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }
                                } else {
                                        try {
                                                builder?.cancel()
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }
                                        try {
                                           startActivityForResult(Intent(this,DeviceListActivity::class.java), 1)
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }

                                                try {
                                                        if (progress != null && progress!!.isShowing)
                                                                progress!!.dismiss()
                                                }catch (e: Exception) {
                                                        Crashlytics.logException(e)
                                                }

                                }
                        }

                }

                // Both services are stopped every time this method runs, before the dialog is
                // shown, so any half-open connection is closed before the user chooses to retry or
                // change device.
                try {
                        mChatService?.stop()
                } catch (exception: Exception){
                        Crashlytics.logException(exception)
                }
                try {
                        if (mService != null) {
                                mService.stop()
                        }
                }catch (exception: Exception){
                        Crashlytics.logException(exception)
                }

                try {
                        // The dialog is only assigned when no earlier one is kept, so repeated
                        // calls do not replace a dialog that is already on screen.
                        if(dialogprinter == null) {
                                dialogprinter = builder
                        }
                }catch (exception: Exception){
                        Crashlytics.logException(exception)
                }

                try {
                        // The check on isShowing keeps repeated connection errors from showing the
                        // same dialog twice.
                        if (!dialogprinter!!.isShowing)
                                dialogprinter!!.show()

                } catch (e: Exception){
                        Crashlytics.logException(e)
                }
        }

        // After Proceed, the PDF is downloaded at once where no runtime storage permission is
        // needed. On API 24 and above it first checks the read and write permissions, and asks for
        // them under WRITE_STORAGE if they are missing.
        private fun promptDialogPermission(title: String, message: String, isCamera: Boolean) {
                try {

                        val okText = getString(R.string.exit)
                        showPermissionDialogWithoutProceed(this, title, message, "Proceed", okText, R.layout.permission_dialog) { positive ->
                                if (positive) {
                                        try {

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        if (CommonUtility.hasPermissions(this, *CommonUtility.permissionsReadWriteValues())) {
                                                                try {
                                                                        downloadPdf()
                                                                } catch (e: Exception) {
                                                                        Crashlytics.logException(e)
                                                                }

                                                        } else {
                                                                super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                                                                    WRITE_STORAGE)
                                                        }

                                                } else {
                                                        try {
                                                                downloadPdf()
                                                        } catch (e: Exception) {
                                                                Crashlytics.logException(e)
                                                        }

                                                }
                                        } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                        }

                                }

                        }
                } catch (e: Exception) {
                        Crashlytics.logException(e)
                }
        }

        // statusSection is a string split on "|", with the parts in this order: flag, title, title
        // color, status, status color, action. Example: "Y|Open|#FF0000|Pending|#00FF00|view".
        private fun setStatusSection(statusSection: String?) {
                if (!statusSection.isNullOrEmpty()) {
                        val ticketStatus = statusSection.split("|")
                        if (!ticketStatus.isNullOrEmpty()) {
                                // With the flag "Y", at least six parts are needed; fewer parts
                                // throw an index error, and a badly formed color makes parseColor
                                // throw.
                                if (ticketStatus[0].equals("Y",true)) {
                                        transactionHistoryDetailsBinding.relComplaintStatus.visibility = View.GONE
                                        transactionHistoryDetailsBinding.tvComplaintTitle.text = ticketStatus[1]
                                        transactionHistoryDetailsBinding.tvComplaintStatus.text = ticketStatus[3]
                                        transactionHistoryDetailsBinding.tvComplaintTitle.setTextColor(Color.parseColor(ticketStatus[2]))
                                        transactionHistoryDetailsBinding.tvComplaintStatus.setTextColor(Color.parseColor(ticketStatus[4]))
                                        // The sixth part is kept in statusAction for later use on
                                        // this screen.
                                        statusAction = ticketStatus[5]
                                } else
                                        transactionHistoryDetailsBinding.relComplaintStatus.visibility = View.GONE
                        } else
                                transactionHistoryDetailsBinding.relComplaintStatus.visibility = View.GONE

                } else {
                        transactionHistoryDetailsBinding.relComplaintStatus.visibility = View.GONE
                }
        }

}
