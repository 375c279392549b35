/*
 * Shows a transaction receipt decoded from the JSON in the launching intent. From it the user can
 * dial or email support, go home, or download or share the receipt as a PDF. onCreate parses the
 * "response" extra into an IRCTCResponse, fills the views from the first receipt entry, and
 * subscribes to the download LiveData of WalletHistoryViewModel. A share or download click sets
 * shareClicked and docType, then runs checkPermissions, which calls downloadPdf. The view model's
 * result comes back through that observer, which writes the PDF into the cache directory, posts a
 * notification and optionally shares it.
 */
package spice.mudra.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import com.example.hoinprinterlib.module.PrinterEvent
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.IrctcConfirmationActivityBinding

import java.io.File

import org.json.JSONObject

import spice.mudra.application.MudraApplication
import spice.mudra.model.IRCTCResponse
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.responses.WalletDownloadResponse
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

/**
 * Acts as the click listener for the share and download rows and implements PrinterCallback, while
 * the RuntimePermissionsActivity base supplies requestAppPermissions.
 */
class IRCTCConfirmationActivity : RuntimePermissionsActivity(), View.OnClickListener, PrinterCallback {

    /**
     * Set in onCreate by DataBindingUtil, and every view access goes through it, so nothing may
     * touch it before setContentView has run.
     */
    lateinit var irctcConfirmationBinding: IrctcConfirmationActivityBinding

    lateinit var jsonObject: JSONObject
    lateinit var payloadObject: JSONObject
    /**
     * Parsed once in onCreate, and the call, mail and download paths read receiptDetails[0] from
     * it with !!, so they depend on that parse having succeeded.
     */
    private var irctcResponse: IRCTCResponse ?= null
    /**
     * Decides, when the downloaded PDF arrives, whether it is also passed to shareFile: the share
     * row sets it true and the download row sets it false.
     */
    private var shareClicked: Boolean = false
    lateinit var walletHistoryViewModel : WalletHistoryViewModel

    var pdfDownloaded = false
    /**
     * Filled from the "action" extra, and the value IRCTCOTPTRANSACT selects relTopView in
     * onCreate and the dashboard return in startDashboardActivity.
     */
    var action = ""
    var result = ""
    /**
     * Read from default preferences, then sent with each download request and used in notification
     * and analytics labels.
     */
    var productName = ""
    /**
     * Sent with the download request; when empty the observer posts pushNotification, otherwise
     * pushNotificationCOI.
     */
    var docType = ""

    /**
     * Request code passed to requestAppPermissions when read/write permissions are missing.
     */
    var WRITE_STORAGE = 31

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        irctcConfirmationBinding = DataBindingUtil.setContentView(this, R.layout.irctc_confirmation_activity)
        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)
        // The non-null default makes getString return an empty string when the key is absent.
        productName =
            PreferenceManager.getDefaultSharedPreferences(this).getString("IRCTC_PRODUCT_NAME", "")!!
        try {
            // Both extras are required: a missing one throws here, the outer catch only logs it,
            // and none of the views below get filled or wired.
            action = intent.getStringExtra("action")!!
            result = intent.getStringExtra("response")!!
            if (action.equals("IRCTCOTPTRANSACT")) {
                irctcConfirmationBinding.relTopView.visibility = View.VISIBLE
            } else {
                irctcConfirmationBinding.relStatusView.visibility = View.VISIBLE
            }
            // Gson maps the JSON text onto IRCTCResponse, and the lines below read only
            // receiptDetails[0], so a null payload or an empty list throws and skips the remaining
            // setup.
            irctcResponse =
                Gson().fromJson(result, IRCTCResponse::class.java)

            irctcConfirmationBinding.tvStatusView.text = irctcResponse!!.responseDesc
            irctcConfirmationBinding.tvStatus.text = irctcResponse!!.responseDesc
            irctcConfirmationBinding.tvAmount.text =
                getString(R.string.rupee_symbol) + irctcResponse!!.payload!!.receiptDetails[0].productPrice
            irctcConfirmationBinding.tvAmountWords.text =
                irctcResponse!!.payload!!.receiptDetails[0].priceInwords
            irctcConfirmationBinding.txtProduct.text =
                irctcResponse!!.payload!!.receiptDetails[0].productName

            irctcConfirmationBinding.txtProductprice.text =
                getString(R.string.rupee_symbol) + irctcResponse!!.payload!!.receiptDetails[0].productPrice
            irctcConfirmationBinding.txtReqID.text =
                irctcResponse!!.payload!!.receiptDetails[0].requestId
            irctcConfirmationBinding.txtReqDate.text =
                irctcResponse!!.payload!!.receiptDetails[0].requestDateTime
            irctcConfirmationBinding.txtIdactivate.text =
                irctcResponse!!.payload!!.receiptDetails[0].idActivationDateTme
            irctcConfirmationBinding.tvCallStatus.text =
                irctcResponse!!.payload!!.receiptDetails[0].statusMsg
            // Share and download go through onClick, while the other three buttons use inline
            // lambdas.
            irctcConfirmationBinding.relShare.setOnClickListener(this)
            irctcConfirmationBinding.relDownload.setOnClickListener(this)

            irctcConfirmationBinding.tvCall.setOnClickListener {

                // A failing analytics call is only logged and does not stop the dial intent below.
                try {
                    MudraApplication.setGoogleEvent(
                        "IRCTC call button",
                        "Clicked",
                        "IRCTC call button"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


                try {
                    // ACTION_DIAL only opens the dialer prefilled with the callUs number, so the
                    // user still confirms the call.
                    val u =
                        Uri.parse("tel:" + irctcResponse!!.payload!!.receiptDetails[0].callUs)
                    val i = Intent(Intent.ACTION_DIAL, u)
                    startActivity(i)
                } catch (s: Exception) {
                    Crashlytics.logException(s)
                }
            }

            irctcConfirmationBinding.mailUs.setOnClickListener {

                try {
                    MudraApplication.setGoogleEvent(
                        "IRCTC mail button",
                        "Clicked",
                        "IRCTC mail button"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // ACTION_SENDTO with a bare mailto: URI restricts handlers to email apps, and
                    // the mailUs address is prefilled as the recipient.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf(irctcResponse!!.payload!!.receiptDetails[0].mailUs)
                    )
                    startActivity(Intent.createChooser(intent,"Send Email"))
                } catch (s: Exception) {
                    Crashlytics.logException(s)
                }
            }

            irctcConfirmationBinding.btnOtp.setOnClickListener {

                try {
                    MudraApplication.setGoogleEvent(
                        "IRCTC home button",
                        "Clicked",
                        "IRCTC home button"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


                // Home reuses the back path, so for the IRCTCOTPTRANSACT action it ends on a fresh
                // dashboard.
                onBackPressed()

            }
            try {
                // udf1 holds a banner flag and an image URL separated by "|"
                val udf1 = irctcResponse!!.payload!!.udf1
                // Example: "Y|banner.png" splits into "Y" and "banner.png", so ivBanner is shown
                // and loads the second part; "N|banner.png" or a value without the separator hides
                // it, and the flag match is case-sensitive.
                if (udf1 != null && udf1.contains("|")) {
                    val udf1Split = udf1.split("|")
                    if (udf1Split[0].equals("Y")) {
                        irctcConfirmationBinding.ivBanner.visibility = View.VISIBLE
                        CommonUtility.setGlideImage(
                            this,
                            "${udf1Split[1]}",
                            irctcConfirmationBinding.ivBanner,
                            null
                        )
                    }else {
                        irctcConfirmationBinding.ivBanner.visibility = View.GONE
                    }
                }else {
                    irctcConfirmationBinding.ivBanner.visibility = View.GONE
                }
            }catch (e:Exception){Crashlytics.logException(e)}

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Registered in its own try so the download observer exists even when the response parsing
        // above failed.
        try {
            walletHistoryViewModel.downloadViewModel.observe(
                this,
                Observer { res ->
                    try {
                        // The status is bound to the layout's resource variable on every non-null
                        // emission, before any branch below runs.
                        res?.let { irctcConfirmationBinding.resource = it.status }
                        // A null result gives a generic error dialog, an ERROR status shows the
                        // message under a timeout title, and only a result carrying data reaches
                        // the file handling.
                        if (res == null)
                            showAlertDialog(
                                this,
                                MudraApplication.getAppContext().resources.getString(R.string.error),
                                MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                            )
                        else if (res.status == Status.ERROR) {
                            showAlertDialog(
                                this,
                                MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                                "${res.message}"
                            )

                        } else if (res.data != null) {
                            val response = res.data as WalletDownloadResponse
                            // An rs of "S" in any case marks success, and every other rs goes to
                            // the rc check in the else branch.
                            if (response.rs != null && response.rs.equals("S", true)) {
                                // Stops before anything is deleted or written when pdfName is
                                // empty or resolves outside cacheDir.
                                if (!isInCacheDir(response.walletDownloadPayload.pdfName)) {
                                    Toast.makeText(this, "Not able to download file", Toast.LENGTH_LONG).show()
                                    return@Observer
                                }
                                try {
                                    // Removes an earlier copy with the same name so createFile
                                    // writes fresh bytes; deleteRecursively also clears a
                                    // directory of that name, and a failure is only logged.
                                    val directoryPath: File = File(cacheDir.absolutePath,response.walletDownloadPayload.pdfName)
                                    if (directoryPath.exists())
                                        directoryPath.deleteRecursively()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                // pdfBytes is decoded with decodeToBytes and saved under pdfName,
                                // and a null file falls to the run block's toast.
                                val file = CommonUtility.createFile(
                                    this,
                                    CommonUtility.decodeToBytes(response.walletDownloadPayload.pdfBytes)
                                    , response.walletDownloadPayload.pdfName
                                )
                                file?.let {
                                    // Both click handlers set docType to empty, so clicks from
                                    // this screen take this branch.
                                    if (docType.isEmpty()) {
                                        CommonUtility.pushNotification(
                                            this,
                                            file,
                                            productName!!,
                                            true,
                                            false
                                        )
                                    } else {
                                        CommonUtility.pushNotificationCOI(
                                            this,
                                            docType,
                                            file,
                                            productName!!,
                                            false,false
                                        )
                                    }
                                    // Sharing happens only after the file exists, locating it
                                    // again by pdfName.
                                    if (shareClicked) {
                                        CommonUtility.shareFile(
                                            this,
                                            response.walletDownloadPayload.pdfName
                                        )
                                        if (docType.isEmpty())
                                            pdfDownloaded = true
                                    }
                                }?: kotlin.run {
                                    Toast.makeText(this, "Not able to download file", Toast.LENGTH_LONG).show()
                                }


                            } else {
                                try {
                                    // An rc equal to LOGOUT_RESPONSE_CODE, ignoring case, logs out
                                    // and clears the task, and any other failure shows rd in a
                                    // dialog.
                                    if (response.rc.equals(Constants.LOGOUT_RESPONSE_CODE,true)) {
                                        logoutWithClearTask(this)
                                    }else{
                                        showAlertDialog(
                                            this,
                                            "",
                                            response.rd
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
     * Returns nothing itself: the outcome arrives through the downloadViewModel observer set in
     * onCreate, keyed by productName, the first receipt's requestId and docType.
     */
    private fun downloadPdf() {
        walletHistoryViewModel.fetchDownloadData(productName!!,irctcResponse!!.payload!!.receiptDetails[0].requestId,docType)
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links: with cacheDir at /c,
     * "r.pdf" becomes /c/r.pdf and passes, "../x.pdf" becomes /x.pdf and fails, and the added
     * separator also rejects a sibling such as /c2/r.pdf that shares the prefix.
     */
    private fun isInCacheDir(name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        val basePath = cacheDir.canonicalPath
        val targetPath = File(basePath, name).canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    fun checkPermissions() {
        try {
            // From API 24 (N) up, the read/write permissions are checked first and requested with
            // WRITE_STORAGE if missing, while older versions download at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (CommonUtility.hasPermissions(
                        this,
                        CommonUtility.permissionsReadWriteValues()
                    )
                ) {
                    downloadPdf()
                } else {
                    requestAppPermissions(
                        CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                        WRITE_STORAGE
                    )
                }
            } else {
                downloadPdf()
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Default back handling runs first, and startDashboardActivity then decides whether to open
     * the dashboard.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startDashboardActivity()
    }

    private fun startDashboardActivity() {
        try {
            // Only the IRCTCOTPTRANSACT action opens DashboardActivity, and CLEAR_TASK with
            // NEW_TASK drops every activity beneath it so back cannot return here.
            if (action.equals("IRCTCOTPTRANSACT")) {
                try {
                    // Clears the stored splash init response before the dashboard is started.
                    MudraApplication.splashInitRes = ""
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                val intent = Intent(this, DashboardActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("shouldRateDialogShow", false)
                startActivity(intent)
                finish()
            } else super.onBackPressed()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onClick(v: View?) {
        // Only relShare and relDownload register this listener in onCreate, and any other id
        // matches no branch.
        when (v!!.id) {
            R.id.relShare -> {
                try {
                    try {
                        MudraApplication.setGoogleEvent(
                            IRCTCConfirmationActivity::class.java.simpleName + " " + productName + " Share Receipt",
                            "Clicked", "Share Receipt"
                        )
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    // Share and download differ only in shareClicked and the analytics label; both
                    // reset docType before the permission check starts the download.
                    shareClicked = true
                    docType = ""
                    checkPermissions()

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            R.id.relDownload -> {
                try {
                    try {
                        MudraApplication.setGoogleEvent(
                            IRCTCConfirmationActivity::class.java.simpleName + " " + productName + " Download Receipt",
                            "Clicked", "Download Receipt"
                        )
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    shareClicked = false
                    docType = ""
                    checkPermissions()

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    override fun onError(code: Int) {
    }

    override fun onPermissionsGranted(requestCode: Int) {
    }

    override fun onState(state: Int) {
    }

    override fun onEvent(event: PrinterEvent?) {
    }
}
