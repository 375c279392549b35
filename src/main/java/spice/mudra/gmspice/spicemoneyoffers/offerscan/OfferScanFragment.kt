/*
 * Runs the offer scan screen: once the view exists it launches a barcode scan through the host
 * activity, if camera permission is already held. A scan result arriving with request code 49374
 * is parsed, and only CODE_128 contents go on. Those contents are packed with the stored location
 * into a JSON body and sent through the view model. The view model's LiveData reports the outcome
 * back to the observer. A reply with statusCode 200 moves to the confirmation screen; anything
 * else shows an error and resumes the embedded scanner view.
 */
package spice.mudra.gmspice.spicemoneyoffers.offerscan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentIntegrator.PRODUCT_CODE_TYPES
import com.google.zxing.integration.android.IntentResult
import com.journeyapps.barcodescanner.CaptureManager
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentOfferScanBinding
import java.util.Random
import spice.mudra.activity.ScanQrCodeActivity
import spice.mudra.gmspice.spicemoneyoffers.offers.SpiceOffersActivity
import spice.mudra.gmspice.spicemoneyoffers.utils.OfferContract
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class OfferScanFragment : Fragment() {

    /** The host's navigation, so that a fragment the system re-creates reaches the new screen's. */
    private val contract: OfferContract
        get() = (requireActivity() as SpiceOffersActivity).navigation

    /**
     * Inflated in onCreateView, so it must not be used before that point; the scanner, observer
     * and back button all read it.
     */
    private lateinit var binding: FragmentOfferScanBinding
    /**
     * Set in onAttach; scanQRClicked casts it to SpiceOffersActivity, so the host must be that
     * activity.
     */
    private lateinit var mContext: Context
    /**
     * Scoped to this fragment and assigned in onViewCreated; initObserver reads its LiveData, so
     * it has to be set first.
     */
    lateinit var goodMorningQRScanViewModel: GoodMorningQRScanViewModel
    private lateinit var capture: CaptureManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_offer_scan, container, false)
        // Lets data-bound expressions in the layout follow LiveData updates while this fragment is
        // active.
        binding.setLifecycleOwner(this)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        goodMorningQRScanViewModel =
            ViewModelProviders.of(this).get(GoodMorningQRScanViewModel::class.java)
        // Registers against viewLifecycleOwner, which exists only once the view has been created.
        initObserver()

        // The scan starts on every view creation, so returning to this screen opens the scanner
        // again.
        scanQRClicked(true)
    }

    fun switchFlashlight() {
        // Only turns the torch on; nothing here turns it off.
        binding.zxingBarcodeScanner.setTorchOn()
    }

    private fun scanQRClicked(customScan: Boolean) {
        try {
            val permissions = if (customScan)
                PRODUCT_CODE_TYPES
            else
                PRODUCT_CODE_TYPES
            // Without camera permission nothing is launched and no permission request is made
            // here.
            if (CommonUtility.hasPermissions(
                    mContext,
                    arrayOf(Manifest.permission.CAMERA)
                )
            ) {
                val intentIntegrator = IntentIntegrator(mContext as SpiceOffersActivity)
                // Every format is accepted while scanning, but onActivityResult sends a request
                // only for CODE_128.
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                intentIntegrator.setPrompt("Scan Customer's Digital ID")
                intentIntegrator.setCaptureActivity(ScanQrCodeActivity::class.java)
                intentIntegrator.setOrientationLocked(true)
                intentIntegrator.setCameraId(0) // Use a specific camera of the device
                intentIntegrator.initiateScan()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results with any other request code are left to the super call alone.
        if (requestCode == 49374) {
            try {
                val result: IntentResult? =
                    IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
                result?.let {
                    val decodedString: CharSequence? = result.contents
                    val barcodeFormat = result.formatName
                    // An empty result or one with no format, as when the scan is cancelled, ends
                    // here without a request.
                    if (decodedString.isNullOrEmpty() || barcodeFormat == null) return@let
                    when (result.formatName) {
                        "CODE_128"
                        -> {
                            val preferences =
                                PreferenceManager.getDefaultSharedPreferences(mContext)
                            val jsonObject = JsonObject()
                            // Surrounding whitespace is trimmed, so " AB12 " is sent as "AB12".
                            jsonObject.addProperty("qrcode", decodedString.trim().toString())
                            // Stored coordinates are sent as strings, defaulting to "0" if none
                            // were saved.
                            jsonObject.addProperty(
                                "lat",
                                preferences.getString(Constants.LATITUDE_LOCATION, "0")
                            )
                            jsonObject.addProperty(
                                "lng",
                                preferences.getString(Constants.LONGITUDE_LOCATION, "0")
                            )
                            val customHeaderParams = CommonUtility.getCustomHeaderParams(mContext)
                            // The shared header map is extended with the client and agent IDs,
                            // which are empty strings when absent.
                            customHeaderParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id",""))
                            customHeaderParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""))

                            // The reply comes back asynchronously through offerScanResultLiveData,
                            // handled in initObserver.
                            goodMorningQRScanViewModel.getQrScanResult(customHeaderParams,jsonObject)
                        }
                        "QR_CODE" -> {
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                // Failures while parsing or building the request are only printed, so the screen
                // stays as it was.
                try {
                    ex.printStackTrace()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Stored before super.onAttach so the context is available to everything that runs later.
        mContext = context
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initObserver() {
        goodMorningQRScanViewModel.offerScanResultLiveData
            .observe(viewLifecycleOwner, Observer { result: Resource<Any?> ->
                result.data.toString()
                // Each branch pushes the status into the binding so the layout can reflect
                // loading, success or error.
                when (result.status) {
                    Status.SUCCESS -> {
                        binding.setResource(result.status)
                        // Success data must be a JsonObject with a numeric statusCode, or the cast
                        // and lookup throw.
                        val ocResultObject = result.data as JsonObject

                        // Only 200 leads to the confirmation screen; other codes show statusDesc
                        // and reopen the scanner for another try.
                        if (ocResultObject["statusCode"].asInt == 200){
                            contract.displayOfferConfirmation(ocResultObject)
                        } else {
                            CommonUtility.showDialogErrorandFinish(mContext, ocResultObject["statusDesc"].asString)
                            binding.zxingBarcodeScanner.resume()
                        }
                    }
                    Status.LOADING -> {
                        binding.setResource(result.status)
                    }
                    Status.ERROR -> {
                        binding.setResource(result.status)
                        CommonUtility.handleError(
                            mContext, result.message
                        )
                        // After a failed request the camera preview resumes so the agent can scan
                        // again.
                        binding.zxingBarcodeScanner.resume()
                    }
                }
            })
    }

    private fun initActionBar() {

        binding.backArrow.setOnClickListener {
            // The refresh broadcast is sent before popping, so listeners update the offer list as
            // this screen closes.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("REFRESH_GM_OFEER"))
            parentFragmentManager.popBackStack()
        }

        binding.imgMenu.setOnClickListener {
        }
    }

    private fun hasFlash(): Boolean {
        return requireActivity().applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    private fun changeMaskColor() {
        val rnd = Random()
        val color: Int =
            Color.argb(100, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
        binding.zxingBarcodeScanner.getViewFinder().setMaskColor(color)

    }

}
