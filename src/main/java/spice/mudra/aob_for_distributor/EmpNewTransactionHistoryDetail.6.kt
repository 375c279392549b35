package spice.mudra.aob_for_distributor

import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.R
import `in`.calnoria.databinding.EmptransactionHistoryDetailsBinding
import java.util.ArrayList
import java.util.HashMap
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.adapter.GridTransactionAdapter
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.adapter.TransactionLegAdapter
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_DISTRIBUTOR
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_EMPLOYEE
import spice.mudra.aob_for_distributor.common.aobEmployeeAssociteId
import spice.mudra.aob_for_distributor.common.aobEmployeeToken
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.network.RetroUtils
import spice.mudra.printer.BluetoothService
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.wallethistorynew.adapter.WalletTxnSummaryAdapter
import spice.mudra.wallethistorynew.responses.Detail
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletImagesResponse
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmpNewTransactionHistoryDetail : RuntimePermissionsActivity(), View.OnClickListener, PrinterCallback,ImagesTransactionAdapter.ImagesTransactionInterface, OnDialogClickCallback {
    var Device_mac: String? = null
    lateinit var mService: BluetoothService
    var approveAction: String = ""
    var editAction: String = ""
    var rejectAction: String = ""
    var docType: String = ""
    var docTypeApi: String = ""
    var settleAmountAction: String = ""
    var address: String? = null
    /**
     * All four message codes share the value 0, so they cannot tell one message from another.
     */
    val MESSAGE_WRITE = 0
    val MESSAGE_DEVICE_NAME = 0
    val MESSAGE_TOAST = 0
    val MESSAGE_dialoge = 0
    private var shareReceipt = ""

    var addressList: ArrayList<String> = ArrayList()
    var date: String = ""
    var time: String = ""
    var header: ArrayList<String> = ArrayList()
    var footer: ArrayList<String> = ArrayList()
    var deatils: ArrayList<Detail> = ArrayList()
    var dialogprinter: MaterialDialog? = null
    var WRITE_STORAGE = 0
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null

    var mNewDevicesList: ArrayList<String> = ArrayList()
    var con_dev: BluetoothDevice? = null
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    lateinit var walletHistoryDetailResponse: WalletHistoryDetailResponse
    lateinit var transactionHistoryDetailsBinding: EmptransactionHistoryDetailsBinding
    lateinit var rexTransactionLegAdapter: TransactionLegAdapter
    lateinit var rexGridTransactionAdapter: GridTransactionAdapter

    var isTransactionVisible= false
    lateinit var txnLegAdapter: WalletTxnSummaryAdapter
    var device:BluetoothDevice?=null
    lateinit var rcyTrnLeg: RecyclerView
    lateinit var recTransLeg: RecyclerView

    var progress: ProgressDialog? = null
    var pdfDownloaded : Boolean = false
    var myCountDownTimer:CountDownTimer? = null
    lateinit var rcyGridView: RecyclerView

    fun displayIcons(imageView: ImageView, value: String) {
        try {
            // Exact case-insensitive names are checked first, and "contains" matches only
            // afterwards. That means "Loan" alone maps to the loan icon, while "Grahak Loan" falls
            // through to its own branch. An unknown value gets the default background.
            if (value.equals("BBPS", true)) {
                imageView.setImageResource(R.drawable.bbps)
            } else if (value.equals("AEPS", true)) {
                imageView.setImageResource(R.drawable.aeps_withdraw_new)
            } else if (value.equals("RECHARGE", true)) {
                imageView.setImageResource(R.drawable.mobile_dash)
            } else if (value.equals("DMT-YBL", true) || value.equals("DMT", true) || value.equals("DMT-Spice Money", true) || value.equals("DMT-FINO", true) || value.equals("DMT-IBL", true)) {
                imageView.setImageResource(R.drawable.dmt_generic)
            } else if (value.equals("MPOS", true)) {
                imageView.setImageResource(R.drawable.mpos_icon)
            } else if (value.equals("MATM", true)) {
                imageView.setImageResource(R.drawable.spice_atm)
            } else if (value.equals("KCC", true)) {
                imageView.setImageResource(R.drawable.kcc_ico)
            } else if (value.equals("Cash Collection", true) || value.equals("Cash Drop", true)) {
                imageView.setImageResource(R.drawable.cash_deposit)
            } else if (value.equals("Happy Loan", true) || value.equals("Loan", true)) {
                imageView.setImageResource(R.drawable.loan_ico)
            } else if (value.equals("GOLD", true)) {
                imageView.setImageResource(R.drawable.gold_new)
            } else if (value.equals("FLIGHT", true)) {
                imageView.setImageResource(R.drawable.flight)
            } else if (value.equals("Pan Card", true)) {
                imageView.setImageResource(R.drawable.apply_pan)
            } else if (value.equals("Move to Bank", true)) {
                imageView.setImageResource(R.drawable.ic_aeps_settlement)
            } else if (value.contains("Insurance", true) || value.contains("Suraksha", true)) {
                imageView.setImageResource(R.drawable.ic_shield_insu)
            } else if (value.contains("Grahak Loan", true)) {
                imageView.setImageResource(R.drawable.icon_grak_loan)
            } else {
                imageView.setImageResource(R.drawable.no_operator_bg_default)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    var productName: String = ""
    var transactionID: String = ""
    var sharePdfReceipt: String = ""
    fun downloadPdf() {
        try {
            // third field of the receipt flags whether a download is available; a set doc type forces it
            var iGqID = shareReceipt.split("|")[2]
            // A non-empty docType overrides the receipt flag, so it is also passed to the download
            // request.
            if (!docType.isNullOrEmpty()) {
                iGqID = "Y"
            }
            if (iGqID == "Y") {
                walletHistoryViewModel.fetchDownloadData(productName, transactionID, docType)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    override fun getAOBHeaders(): HashMap<String, String> {
        var customHeaderParams = HashMap<String, String>()
        customHeaderParams = CommonUtility.getCustomHeaderParams(this)
        try {
            // Employees use the stored employee association id. Everyone else falls back to the
            // saved client_id, or an empty string when it is missing.
            val associtedid = if (isAOBEmployee()) {
                aobEmployeeAssociteId()
            } else {
                val preferences = defaultPrefInstance()
                preferences?.getString("client_id", "") ?: ""
            }

            customHeaderParams.put("asscId", associtedid)
            customHeaderParams.put("clientType", if (isAOBEmployee()) AOB_CLIENT_TYPE_EMPLOYEE else AOB_CLIENT_TYPE_DISTRIBUTOR)
            // A null token throws here. The map is still returned with asscId and clientType
            // already added, but without token or mode, and with bcAgentId and clientId not yet
            // removed.
            customHeaderParams.put("token", (if (isAOBEmployee()) aobEmployeeToken() else CommonUtility.getAuth())!!)
            customHeaderParams.put("mode", "APP")
            // These keys from the common headers are dropped so that only asscId identifies the
            // caller.
            customHeaderParams.remove("bcAgentId")
            customHeaderParams.remove("clientId")
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return customHeaderParams
    }

    fun hitPrinterApi() {
        try {
            walletHistoryViewModel.fetchPrinterDeatilsDetails(productName, transactionID)
            // Each call adds another observer bound to this activity's lifecycle, so repeated
            // calls can show the alert more than once per response.
            walletHistoryViewModel.printerViewModle.observe(this) { printerApiRes ->
                var printerREsponse = printerApiRes
                printerREsponse.walletHistoryViewModelPayload?.message?.let { showAlert(it) }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    var addressstr: String = ""
    var headerstr: String = ""
    var deatilsstr: String = ""
    var deatil2sstr: String = ""
    var footerstr: String = ""
    fun leftRightAlignbill(str1: String?, str2: String?): String {
        try {
            // Receipt lines are padded to a fixed 31-character width. For example, "Amt" and "100"
            // together are 6 characters, so 25 spaces go between them to fill the line.
            val maxLength = 31
            var temp = str1 + str2
            // If the two parts already reach 31 characters, they are joined with no padding, so
            // the line can run past the width.
            if (temp.length < maxLength) {
                // If either argument is null, the non-null assertion throws here. The catch then
                // makes the method return an empty string instead of a padded line.
                var n2 = str1!!.length + str2!!.length
                val len = maxLength - n2
                val strAlign = CharArray(len)
                val halfStr = String(strAlign)
                temp = str1 + halfStr.replace("\u0000", " ") + str2
            }
            temp += "\n"
            return temp
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return ""
    }

    override fun showAlert(message: String){
        var dialog = InfoDialog(this@EmpNewTransactionHistoryDetail,"Message",message)
        dialog.show()
        // The dialog closes itself after 5 seconds if it is still showing. The one-second ticks do
        // nothing.
        myCountDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
            }
        }.start()
    }

    companion object {
        @JvmStatic
        var iOption: Int=0
    }

    override fun imagesTransactionListener(fetchImagesData: ArrayList<ImagesTransactionAdapter.FetchImagesData>) {
        try {
            val payload = CommonUtility.commonParam()
            payload.addProperty("token", CommonUtility.getAuth())
            // The current time in milliseconds serves as this request's uniqueId.
            payload.addProperty("uniqueId", System.currentTimeMillis())
            payload.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            payload.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            payload.addProperty("lang", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.toUpperCase())
            payload.addProperty("mode", "APP")
            val jsonObjectPayload = JsonObject()
            val images = JsonArray()
            // Only the ids are sent, in the same order as the slots, because the response is
            // mapped back by that order.
            for (i in 0 until fetchImagesData.size) {
                images.add(fetchImagesData[i].imagesData.id)
            }
            jsonObjectPayload.add("images", images)
            jsonObjectPayload.addProperty("product", productName)
            jsonObjectPayload.addProperty("transId", transactionID)
            payload.add("payload", jsonObjectPayload)
            val req = RetroUtils.getHistoryApiManager(Constants.WALLET_SUMMARY_URL)
            req.fetchWalletImages(payload).enqueue(object :
                Callback<WalletImagesResponse> {
                override fun onFailure(call: Call<WalletImagesResponse>, t: Throwable) {
                    CommonUtility.handleError(this@EmpNewTransactionHistoryDetail, t.message)
                }

                override fun onResponse(
                    call: Call<WalletImagesResponse>,
                    response: Response<WalletImagesResponse>
                ) {
                    try {
                        val walletImagesResponse = response.body()
                        var i = 0
                        // Returned images are matched to the request slots by position. If the
                        // response lists more images than there are slots, the index throws and
                        // the catch logs it, leaving the earlier slots already filled.
                        for (imagesList in walletImagesResponse!!.walletImagesPayload.imagesList) {
                            imageLoader!!.displayImage(
                                imagesList.url,
                                fetchImagesData[i].image,
                                options
                            )
                            // The counter is advanced before the name is set, so i - 1 points at
                            // the same slot whose image was just loaded.
                            i++
                            fetchImagesData[i - 1].textView.text = imagesList.name
                        }
                        // The cached client is reset only after the loop finishes. An exception in
                        // the loop skips the reset.
                        RetroUtils.setMInstance(null)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
