package spice.mudra.axis.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAxisCdtransactionBinding
import spice.mudra.activity.DashboardActivity
import spice.mudra.axis.model.cashdeposit.CDReceiptResponse
import spice.mudra.axis.model.cashdeposit.TransferFundResponse
import spice.mudra.axis.viewmodel.AxisCashDepositViewModel
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.appString
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.materialAlert
import java.io.File

/**
 * The receipt of an Axis cash deposit: the transfer result ("fundDetails") bound to the layout,
 * with share, print, WhatsApp and home actions. Share, print and WhatsApp fetch the PDF receipt
 * (generateCashDepositReceipt) and hand the saved file on.
 */
class AxisCDTransactionActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityAxisCdtransactionBinding
    private lateinit var viewModel: AxisCashDepositViewModel
    private var fundDetails: TransferFundResponse? = null
    /** What to do with the receipt once it arrives: "share", "print" or "whatsapp". */
    private var receiptAction = ""

    private val receiptObserver = Observer<Resource<CDReceiptResponse>> { resource ->
        when (resource.status) {
            Status.SUCCESS -> (resource.data as? CDReceiptResponse)?.let {
                val data = it.receiptData
                if (it.responseCode == DmtConstants.RESPONSE_C && !data.isNullOrEmpty()) {
                    onReceipt(it.fileName ?: "CashDepositReceipt.pdf", data)
                } else {
                    failureCaseHandler(this, it.responseCode ?: "", it.responseMessage ?: getString(R.string.something_wrong))
                }
            }
            Status.ERROR -> handleHttpCodes(this, resource.message)
            else -> {}
        }
        mBinding.resource = resource.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_axis_cdtransaction)
        mBinding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(AxisCashDepositViewModel::class.java)
        fundDetails = intent.getParcelableExtra("fundDetails")
        mBinding.fundDetails = fundDetails
        mBinding.curRef = this
        viewModel.generateCashDepositReceiptStatus().observe(this, receiptObserver)
        try {
            TordaZa.logEvent("Axis Cash Deposit Receipt ${fundDetails?.responseCode}")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // A failed deposit has no receipt to print or share.
        if (fundDetails?.responseCode != DmtConstants.RESPONSE_C) {
            mBinding.printInvoice.visibility = View.GONE
            mBinding.share.visibility = View.GONE
            mBinding.whatsup.visibility = View.GONE
        }
    }

    fun onShare(view: View) = requestReceipt("share")

    fun onPrint(view: View) = requestReceipt("print")

    fun onWhatsApp(view: View) = requestReceipt("whatsapp")

    fun onHome(view: View) {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        onHome(mBinding.home)
    }

    private fun requestReceipt(action: String) {
        try {
            receiptAction = action
            val obj = CommonUtility.commonParam()
            obj.addProperty("token", CommonUtility.getAuth())
            obj.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            obj.addProperty("clientId", defPref(this).getString("client_id", ""))
            obj.addProperty("clientType", "APP")
            obj.addProperty("partnerReferenceId", fundDetails?.partnerReferenceId ?: "")
            viewModel.generateCDReceipt(obj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Saves the receipt under its file name (which must stay inside the cache folder) and hands it
     * on: the notification that opens it for print, a chooser for share, WhatsApp for WhatsApp.
     */
    private fun onReceipt(fileName: String, base64: String) {
        try {
            val base = cacheDir.canonicalFile
            if (!File(base, fileName).canonicalFile.path.startsWith(base.path + File.separator)) {
                materialAlert(message = appString(R.string.share_unable_invoice))
                return
            }
            val file = CommonUtility.createFile(this, CommonUtility.decodeToBytes(base64), fileName)
            if (file == null || !file.exists()) {
                materialAlert(message = appString(R.string.share_unable_invoice))
                return
            }
            when (receiptAction) {
                "print" -> CommonUtility.pushNotification(this, file, fileName, true, false)
                else -> {
                    val uri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", file)
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "application/pdf"
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    if (receiptAction == "whatsapp") {
                        share.setPackage("com.whatsapp")
                        startActivity(share)
                    } else {
                        startActivity(Intent.createChooser(share, getString(R.string.share_adda)))
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            materialAlert(message = appString(R.string.share_unable_invoice))
        }
    }
}
