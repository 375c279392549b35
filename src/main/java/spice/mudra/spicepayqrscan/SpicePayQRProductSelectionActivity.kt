/*
 * Shows two product options, cash withdrawal by QR scan and add cash, and takes their visibility
 * and texts from a config JSON cached in private preferences. Choosing cash withdrawal checks the
 * camera permission, then starts a ZXing scan. The result comes back in onActivityResult, where a
 * QR_CODE payload is stored in scannedData and sent to the view model for validation. The
 * validation LiveData is observed from onCreate: a success response opens the OTP screen with the
 * scanned data, the returned ids and the filled-in texts, while other responses go to the failure
 * handler. PrivatePrefInstance must be initialised in onCreate before any config read.
 */
package spice.mudra.spicepayqrscan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import com.google.zxing.integration.android.IntentIntegrator

import `in`.calnoria.R
import `in`.calnoria.databinding.SpicepayqrProductSelectionActivityBinding

import spice.mudra.activity.BaseActivity
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.spicepayqrscan.model.ModelSPQRIntro
import spice.mudra.spicepayqrscan.model.ModelSpqrValidateQR
import spice.mudra.spicepayqrscan.model.PREF_SPQR_CONTENT_MODEL
import spice.mudra.spicepayqrscan.model.SpicePayqrScanViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.IntentParams
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.appContext
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showToast

class SpicePayQRProductSelectionActivity : BaseActivity() {
    private lateinit var mViewModel: SpicePayqrScanViewModel
    lateinit var binding: SpicepayqrProductSelectionActivityBinding
    /**
     * Holds the last scanned payload. It is set in validateQr before the request is sent, so
     * goForOtpProcess can forward it once the response arrives, and it stays empty until a scan is
     * validated.
     */
    private var scannedData: String = ""

    /**
     * Runs on every emission of the validation LiveData. Only a SUCCESS whose rs matches one of
     * the two success constants moves on to OTP. binding.resource is updated with every status,
     * including the ones left unhandled here.
     */
    private val spqrValidateObserver: Observer<Resource<ModelSpqrValidateQR>> = Observer {
        when (it.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> {
                (it.data as? ModelSpqrValidateQR)?.let {
                    when (it.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            goForOtpProcess(it.payload)
                        }
                        else -> {
                            // A null rc or rd is passed on as an empty string.
                            failureCaseHandler(this, it.rc ?: "", it.rd ?: "")
                        }
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status
    }

    private fun goForOtpProcess(payload: ModelSpqrValidateQR.Payload?) {
        // Re-reads and parses the cached config on each call. If the preference is missing or has
        // no info, the heading and description extras are empty strings. For example, a header
        // text "Withdraw <<cwamount>>" with amount "500" becomes "Withdraw 500", and "<<MNO>>"
        // becomes the mobile number in bold with a (+91) prefix.
        val modelSPQRPref = PrivatePrefInstance.prefs?.getString(PREF_SPQR_CONTENT_MODEL, null)
            ?.let { com.google.gson.Gson().fromJson(it, ModelSPQRIntro::class.java) }
        val cwInfo = modelSPQRPref?.payload?.info

        // Placeholders in the configured texts are filled with the validated amount and mobile number
        val mArrayList = arrayListOf(
            IntentParams(DmtConstants.INTENT_KEY_INCOMINGFROM, _SPICEPAYQRSCAN_),
            IntentParams("spqrData", scannedData),
            IntentParams("spqrReqId", payload?.requestId?:""),
            IntentParams("spqrOtpId", payload?.otpId?:""),
            IntentParams("spqrTransId", payload?.transId?:""),
            IntentParams("spqrHeading", cwInfo?.headertext?.replace("<<cwamount>>", payload?.amount?:"")?:""),
            IntentParams("spqrDesc", cwInfo?.otpText?.replace("<<MNO>>", "<b>(+91) ${payload?.smno ?: ""}</b>")?:""),
        )

        startActivity(
            Intent(appContext(),
                DmtCommonOtpVerificationActivity::class.java).apply {
                // Each IntentParams entry becomes a string extra under its own key, and null ids
                // are sent as empty strings.
                for (param in mArrayList) putExtra(param.key, param.value)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, because viewVisibilities and goForOtpProcess read the cached
        // config through these preferences.
        PrivatePrefInstance.initPreferences(this, DmtConstants.PRIVATE_DMT_PREFERENCE)
        binding = DataBindingUtil.setContentView(this, R.layout.spicepayqr_product_selection_activity) as SpicepayqrProductSelectionActivityBinding
        // The view model is scoped to this activity, so it survives configuration changes. The
        // observer is attached after the views are set up, so binding already exists when it first
        // fires.
        mViewModel = ViewModelProvider(this).get(SpicePayqrScanViewModel::class.java)
        binding.lifecycleOwner = this
        initViews()
        observers()
    }

    private fun initViews() {
        viewVisibilities()

        binding.ivClose.setOnClickListener { finish() }

        binding.llCw.setOnClickListener {
            onCashWithdrawalQRScan()
        }

        binding.llAddcash.setOnClickListener {
            // The analytics call is wrapped so that a failure is only logged and never blocks the
            // move to the add-cash screen.
            try {
                MudraApplication.setGoogleEvent("Add cash option selected", "clicked", "Add cash option selected")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            startActivity(
                Intent(appContext(), SpicePayQRAddCashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }
    }

    private fun observers() {
        mViewModel.mdlValSpQR.observe(this, spqrValidateObserver)
    }

    /**
     * Below API 23 the camera permission is granted at install, so scanning starts at once. From
     * API 23 on, a granted permission scans right away, and both other branches request it through
     * the launcher, whose callback scans if the user grants it.
     */
    private fun onCashWithdrawalQRScan() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    scanQRClicked()
                }

                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                ) -> {
                    requestPermissionLauncher.launch(
                        Manifest.permission.CAMERA
                    )
                }
                else -> {
                    requestPermissionLauncher.launch(
                        Manifest.permission.CAMERA
                    )
                }
            }
        } else {
            scanQRClicked()
        }
    }

    private fun scanQRClicked() {
        try {
            MudraApplication.setGoogleEvent("Scanning QR code for cash withdrawal", "clicked", "Scanning QR code for cash withdrawal")
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }
        }
        try {
            // Accepts every barcode format, uses ScanSPQRCodeActivity as the capture screen, locks
            // the orientation and picks camera index 0. The result returns to onActivityResult
            // under IntentIntegrator.REQUEST_CODE.
            IntentIntegrator(this).apply {

                setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                setPrompt("")
                setCaptureActivity(ScanSPQRCodeActivity::class.java)
                setOrientationLocked(true)
                setCameraId(0)
                initiateScan()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Registered as a property initialiser so that registration happens before the activity
     * starts, which the Activity Result API requires.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                scanQRClicked()
            } else {
                showToast(this, "Permission: Denied")
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores results from other requests. Exceptions while parsing are caught, so a bad
        // result never crashes the screen.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            try {
                val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                result?.apply {
                    val mCnt = contents
                    val mType = formatName
                    // When contents are blank or the format name is missing, as after a cancelled
                    // scan, the method returns without any message.
                    if (mCnt.isNullOrBlank() || mType == null) return
                    // A CODE_128 barcode is rejected, a QR_CODE goes to validation, and any other
                    // format is reported as cancelled.
                    if (mType.equals("CODE_128")) {
                        showToast(this@SpicePayQRProductSelectionActivity, "Invalid QR Code")
                    } else if (mType.equals("QR_CODE")) {
                        validateQr(mCnt ?: "")
                    } else {
                        showToast(this@SpicePayQRProductSelectionActivity, "Scan Cancelled")
                    }
                }
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Builds a SEND request carrying an empty otpId, the client and agent ids from the default
     * preferences (empty if absent), the auth token and the raw scan as enData.
     */
    private fun validateQr(mCnt: String) {
        try {
            scannedData = mCnt
            val header = CommonUtility.getCustomHeaderParams(this)
            val jsonObject = JsonObject().apply {
                addProperty("clientId",defPref(this@SpicePayQRProductSelectionActivity)?.getString("client_id", ""))
                addProperty("bcAgentId",defPref(this@SpicePayQRProductSelectionActivity)?.getString(Constants.BC_AGENT_ID_KEY, ""))
                addProperty("token", CommonUtility.getAuth())
                addProperty("reqType", "SEND")
                addProperty("otpId", "")
                addProperty("enData", mCnt)
            }
            // If getCustomHeaderParams returns null, the !! throws, the catch logs it, and no
            // request is sent.
            mViewModel.validateSPQR(header!!, jsonObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Each option is shown only when its visibility flag equals "Y", ignoring case, and its texts
     * are filled only when it is shown. If the config or its info is missing, neither isVisible is
     * touched, so the layout defaults apply.
     */
    private fun viewVisibilities() {
        val modelSPQRPref = PrivatePrefInstance.prefs?.getString(PREF_SPQR_CONTENT_MODEL, null)
            ?.let { com.google.gson.Gson().fromJson(it, ModelSPQRIntro::class.java) }
        val cwInfo = modelSPQRPref?.payload?.info

        cwInfo?.let { info ->
            binding.llCw.isVisible =  info.cwVisibility.equals("Y", true).apply {
                if (this) {
                    binding.tvcwhead.text = info.cwHeading ?: ""
                    binding.tvcwdesc.text = info.cwDesc ?: ""
                    binding.tvcwCommsn.text = info.cwCommPerc ?: ""
                }
            }
            binding.llAddcash.isVisible = info.adcVisibility.equals("Y", true).apply {
                if (this) {
                    binding.tvadcHead.text = info.adcHeading ?: ""
                    binding.tvadcDesc.text = info.adcDesc ?: ""
                    binding.tvadcCommsn.text = info.adcCommPerc ?: ""
                }
            }

        }

    }
}
