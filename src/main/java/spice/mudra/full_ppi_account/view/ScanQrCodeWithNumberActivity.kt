/*
 * Runs a continuous barcode scan and, on the same screen, lets the user type a card URN to start
 * an OTP enrollment request. A decoded non-empty barcode goes back to the caller through setResult
 * with "scanContent" and "scanFormat" extras, and the activity finishes. An empty or missing
 * decode finishes with RESULT_CANCELED. Tapping Add Cash checks the URN and calls
 * hitOtpGenerateApi, which sends the request through SpicePayViewModel. The observer attached in
 * onCreate receives the response and opens FullRupayVerificationActivity when resCode is "AGT200".
 * The scanner camera follows onResume and onPause.
 */
package spice.mudra.full_ppi_account.view

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityScanQrCodeWithNumberBinding

import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.otp.WibmoOtpGenerateResponse
import spice.mudra.full_ppi_account.model.otp.WibmoRes
import spice.mudra.full_ppi_account.model.staticdata.PayloadDataInternalString
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.setEvent
import spice.mudra.utils.setEventWithReason

class ScanQrCodeWithNumberActivity : AppCompatActivity() {
    var binding: ActivityScanQrCodeWithNumberBinding? = null
    private var beepManager: BeepManager? = null
    private lateinit var spicePayViewModel: SpicePayViewModel
    var mainStaticData: PayloadDataInternalString? = null
    /**
     * Makes sure each SUCCESS value is handled once. It is set to true on first handling and reset
     * to false only by the Add Cash tap. It is saved in onSaveInstanceState because the
     * ViewModel's LiveData replays its last value to the new observer after recreation; without
     * the saved flag, a rotation would open the verification screen again.
     */
    private var otpResultHandled = false

    /**
     * decodeContinuous delivers each decode here. Every branch calls finish(), so the first
     * delivered result ends the screen.
     */
    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {

            result.result?.let {
                if (result.text != null && result.text.isNotEmpty()) {
                    binding?.zxingBarcodeScanner?.setStatusText(result.result.text)
                    beepManager?.playBeepSoundAndVibrate()
                    val intent = Intent()
                    intent.putExtra("scanContent", result.result.text)
                    // A null format becomes an empty string, so the caller always receives a
                    // string for "scanFormat".
                    intent.putExtra("scanFormat", result.result.barcodeFormat?.name ?: "")
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // No local intent is in scope here, so this passes the activity's own
                    // launching intent as the result data.
                    setResult(RESULT_CANCELED, intent)
                    finish()
                }
            } ?: let {
                setResult(RESULT_CANCELED, intent)
                finish()
            }

        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_scan_qr_code_with_number)
        spicePayViewModel = ViewModelProvider(this)[SpicePayViewModel::class.java]
        // Restores the guard so a replayed SUCCESS after recreation is ignored unless the user has
        // tapped again.
        otpResultHandled = savedInstanceState?.getBoolean("otpResultHandled") ?: false
        binding?.toolbarMain?.backArrow?.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent("${javaClass.simpleName + "ScanQrCodeWithNumberActivity Back"}", "Clicked", "ScanQrCodeWithNumberActivity Back")
            }catch(e: Exception){
                Crashlytics.logException(e)
            }
            finish()
        }

        // The decoder factory below restricts decoding to exactly the formats listed here.
        val c: Collection<BarcodeFormat> =
            listOf(
                BarcodeFormat.AZTEC,
                BarcodeFormat.CODABAR,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128,
                BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.ITF,
                BarcodeFormat.MAXICODE,
                BarcodeFormat.PDF_417,
                BarcodeFormat.QR_CODE,
                BarcodeFormat.RSS_14,
                BarcodeFormat.RSS_EXPANDED,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.UPC_EAN_EXTENSION
            )

        binding?.zxingBarcodeScanner?.barcodeView?.decoderFactory =
            DefaultDecoderFactory(c)
        // The scan is armed here, but the camera only runs between onResume and onPause.
        binding?.zxingBarcodeScanner?.initializeFromIntent(intent)
        binding?.zxingBarcodeScanner?.decodeContinuous(callback)
        beepManager = BeepManager(this)

        // The observer must be attached before any request is sent, so that hitOtpGenerateApi's
        // response is received. Because the activity is the lifecycle owner, values are delivered
        // only while it is started.
        attachObserver()
        setStaticData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key first. The default handling runs only when the scanner
        // does not consume it.
        return binding?.zxingBarcodeScanner?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        binding?.zxingBarcodeScanner?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.zxingBarcodeScanner?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("otpResultHandled", otpResultHandled)
    }

    /**
     * Loads cached static text, wires the Add Cash button and sets the URN hint. If the analytics
     * call throws and logging that failure also throws, the early return skips all of the setup
     * below.
     */
    fun setStaticData() {

        try {
            try {
                MudraApplication.setGoogleEvent("${ScanQrCodeWithNumberActivity::class.java.simpleName + "ScanQrCodeWithNumberActivity Init"}", "Clicked", "ScanQrCodeWithNumberActivity Init")
            } catch (e: java.lang.Exception) {
                try {
                    Crashlytics.logException(e)

                } catch (e: Exception) {
                   Crashlytics.logException(e)
                   return
                }
            }

            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val result_wibmo_static_data = prefs.getString(Constants.RESULT_WIBMO_STATIC_DATA, "") ?: ""
            // An empty preference means nothing is cached. mainStaticData then stays null, and the
            // hint falls back to the string resource.
            if (result_wibmo_static_data != "") {
                mainStaticData = Gson().fromJson(
                    result_wibmo_static_data,
                    PayloadDataInternalString::class.java
                )
            }
            binding?.txtAddCash?.setOnClickListener {
                try{
                    val cardId = binding?.ediTextPanNumber?.text?.toString() ?: ""
                    // A blank entry, such as "   ", shows a toast and sends no request.
                    if (cardId.isBlank()) {
                        Toast.makeText(this@ScanQrCodeWithNumberActivity, "Please enter URN No", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    try{
                        MudraApplication.setGoogleEvent("${ScanQrCodeWithNumberActivity::class.java.simpleName + "ScanQrCodeWithNumberActivity Add Cash"}", "Clicked", "ScanQrCodeWithNumberActivity Add Cash")
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    // Re-arms the guard so the response to this new request is handled.
                    otpResultHandled = false
                    hitOtpGenerateApi()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            // The hint comes from the nested static payload when every level is present; otherwise
            // it uses R.string.enter_urn_on_card_kit.
            binding?.applicantPanNumber?.hint = mainStaticData?.payload?.linkRupayCardScreen?.enterURNTitle
                ?: getString(R.string.enter_urn_on_card_kit)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun attachObserver() {
        try {
            spicePayViewModel.getWibmoOtpGenerateResponse().observe(this, otpGenerateResponse)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles each Resource emitted by the OTP generate LiveData. SUCCESS is handled once per tap.
     * ERROR is reported every time. Any other status only updates the binding.
     */
    private val otpGenerateResponse = Observer<Resource<WibmoOtpGenerateResponse>> {
        try {
            binding?.let { binding ->
                when (it?.status) {
                    // Only the first SUCCESS after a tap is handled. Later replays of the same
                    // value fall through to the status update.
                    Status.SUCCESS -> if (!otpResultHandled) {
                        otpResultHandled = true
                        (it.data as? WibmoOtpGenerateResponse)?.let { result ->
                            if (result is WibmoOtpGenerateResponse) {
                                // wibmoRes is a JSON string nested inside the payload, so it is
                                // parsed a second time into WibmoRes. A null or empty value takes
                                // the outer failure branch.
                                if (result.payload?.wibmoRes != null && result.payload?.wibmoRes != "") {
                                    val wibmoGson = Gson().fromJson(
                                        result.payload?.wibmoRes,
                                        WibmoRes::class.java
                                    )
                                    // Only resCode "AGT200" counts as success. Any other code,
                                    // including a null one, shows resDesc or the generic error
                                    // text.
                                    if (wibmoGson.resCode.equals("AGT200")) {
                                        setEvent("PPI- Rupay Otp Init Success", result.javaClass.simpleName)
                                        // The URN is read from the field again at response time,
                                        // so it is whatever the field holds when the response
                                        // arrives.
                                        val cardId = binding.ediTextPanNumber?.text?.toString() ?: ""
                                        val intent = Intent(this, FullRupayVerificationActivity::class.java)
                                        intent.putExtra("data", wibmoGson)
                                        intent.putExtra("cardUrn", cardId)
                                        startActivity(intent)
                                    } else {
                                        setEventWithReason("PPI- Rupay Otp Init Fail", wibmoGson.resDesc ?: "", result.javaClass.simpleName)
                                        Toast.makeText(
                                            this, wibmoGson.resDesc
                                                ?: getString(R.string.something_wrong),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    // Used when the payload has no wibmoRes. In that case the
                                    // top-level responseDesc is the only message available.
                                    setEventWithReason("PPI- Rupay Otp Init Fail", result.responseDesc ?: "", result.javaClass.simpleName)
                                    Toast.makeText(
                                        this, result.responseDesc ?: getString(R.string.something_wrong),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                    // Unlike SUCCESS, ERROR is not guarded by otpResultHandled, so a replayed
                    // error is reported again.
                    Status.ERROR -> {
                        handleHttpCodes(this,it?.message)
                        setEventWithReason("PPI- Rupay Otp Init Fail", it?.message ?: "",
                            ScanQrCodeWithNumberActivity::class.java.simpleName
                        )
                    }
                    else -> {}
                }
                // Runs for every status, including ones the when ignores, so the layout bound to
                // mStatus always reflects the latest request state.
                binding.mStatus = it?.status
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the common request parameters, adds a wibmoReq object holding the wallet mobile from
     * private prefs with otpEventType "ENROLL", and hands it to the ViewModel. If no mobile is
     * stored, an empty string is sent. Nothing is returned; the outcome arrives through
     * otpGenerateResponse.
     */
    fun hitOtpGenerateApi() {
        try {
            val prefs = PrivatePrefInstance.prefs
            val wibmoUniqueId = prefs?.getString(Constants.PPI_WALLET_MOBILE, "") ?: ""
            val body = CommonUtility.commonParamJsonWibmo(this)
            val jsonWibmo = JsonObject()
            jsonWibmo.addProperty("mobile", wibmoUniqueId)
            jsonWibmo.addProperty("otpEventType", "ENROLL")
            body["wibmoReq"] = jsonWibmo
            spicePayViewModel.otpGenerateWibmo(body)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
