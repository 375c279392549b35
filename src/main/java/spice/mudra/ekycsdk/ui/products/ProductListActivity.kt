/*
 * Entry screen of the eKYC flow. On create it wipes the stored session values, copies the launch
 * intent's extras into preferences and CommonUtility, and picks the backend base URL. If the
 * intent names a product, the screen hands off straight to the matching authentication activity.
 * Otherwise it asks ProductViewModel for the app session and reveals a card for each product the
 * response lists. Tapping a card takes the same navigateToService route, which stores the product,
 * starts the next activity with the result forwarded, and finishes this one.
 */
package spice.mudra.ekycsdk.ui.products

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityProductListBinding
import spice.mudra.ekycsdk.base.ViewModelFactory
import spice.mudra.ekycsdk.data.remote.RemoteDataSource
import spice.mudra.ekycsdk.data.remote.RetrofitBuilder
import spice.mudra.ekycsdk.ui.authentication.DeviceBaseAuthActivity
import spice.mudra.ekycsdk.ui.authentication.OTPBasedActivity
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.Constants
import spice.mudra.ekycsdk.utils.NetworkResult
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.ekycsdk.utils.ProductType

class ProductListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductListBinding
    /**
     * Only initialised on the path without a products extra; touching it on the direct hand-off
     * path would throw UninitializedPropertyAccessException.
     */
    private lateinit var productViewModel: ProductViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Blanks every session key first so values from an earlier run cannot survive when the new
        // intent omits them. The block below rewrites most keys, but uid, uidType, otp, encK,
        // callAll, screenResp and env stay blank here.
        PreferenceHelper.getPref(this).apply {
            PreferenceHelper.saveValue(this, "id", "")
            PreferenceHelper.saveValue(this, "products", "")
            PreferenceHelper.saveValue(this, "token", "")
            PreferenceHelper.saveValue(this, "tokenType", "")
            PreferenceHelper.saveValue(this, "uid", "")
            PreferenceHelper.saveValue(this, "uidType", "")
            PreferenceHelper.saveValue(this, "otp", "")
            PreferenceHelper.saveValue(this, "encK", "")
            PreferenceHelper.saveValue(this, "callAll", "")
            PreferenceHelper.saveValue(this, "screenResp", "")
            PreferenceHelper.saveValue(this, "env", "")
            PreferenceHelper.saveValue(this, "uIdToken", "")
            PreferenceHelper.saveValue(this, "AadhaarNumber", "")
            PreferenceHelper.saveValue(this, "Name", "")
            PreferenceHelper.saveValue(this, "DOB", "")
            PreferenceHelper.saveValue(this, "Gender", "")
            PreferenceHelper.saveValue(this, "POA", "")
            PreferenceHelper.saveValue(this, "base64Image", "")
            PreferenceHelper.saveValue(this, "aadhaarConsent", "")
            PreferenceHelper.saveValue(this, "aadhaarApiConsent", "")
            PreferenceHelper.saveValue(this, "consentAudio", "")
        }
        // Each missing extra falls back to an empty string, except lang (EN) and tokenType
        // (Aadhaar). Those two are set on CommonUtility first and then saved from there.
        intent?.let {
            PreferenceHelper.getPref(this).apply {
                CommonUtility.appLang = it.getStringExtra("lang") ?: "EN"
                CommonUtility.tokenType = it.getStringExtra("tokenType") ?: "Aadhaar"
                PreferenceHelper.saveValue(this, "appID", it.getStringExtra("appID") ?: "")
                PreferenceHelper.saveValue(this, "appVer", it.getStringExtra("appVer") ?: "")
                PreferenceHelper.saveValue(this, "id", it.getStringExtra("id") ?: "")
                PreferenceHelper.saveValue(this, "lang", CommonUtility.appLang)
                PreferenceHelper.saveValue(this, "tokenType", CommonUtility.tokenType)
                PreferenceHelper.saveValue(this, "products", it.getStringExtra("products") ?: "")
                PreferenceHelper.saveValue(this, "sdkVer", it.getStringExtra("sdkVer") ?: "")
                PreferenceHelper.saveValue(this, "token", it.getStringExtra("token") ?: "")
                // The env extra is stored under apiEnv, while the env key itself was only cleared
                // above.
                PreferenceHelper.saveValue(this, "apiEnv", it.getStringExtra("env") ?: "")
                // The "env" extra picks the backend; anything but "UAT" goes to live
                if ((it.getStringExtra("env") ?: "") == "UAT") {
                    Constants.BASE_URL = Constants.UAT_BASE_URL
                }else {
                    Constants.BASE_URL = Constants.PROD_BASE_URL
                }
                PreferenceHelper.saveValue(this, "uIdToken", it.getStringExtra("uIdToken") ?: "")
                PreferenceHelper.saveValue(this, "AadhaarNumber", it.getStringExtra("AadhaarNumber") ?: "")
                PreferenceHelper.saveValue(this, "Name", it.getStringExtra("Name") ?: "")
                PreferenceHelper.saveValue(this, "DOB", it.getStringExtra("DOB") ?: "")
                PreferenceHelper.saveValue(this, "Gender", it.getStringExtra("Gender") ?: "")
                PreferenceHelper.saveValue(this, "POA", it.getStringExtra("POA") ?: "")
                PreferenceHelper.saveValue(this, "base64Image", it.getStringExtra("base64Image") ?: "")
                PreferenceHelper.saveValue(this, "aadhaarConsent", it.getStringExtra("aadhaarConsent") ?: "")
                // The consentAudio key is filled from the aadhaarConsentUrl extra, not from an
                // extra of the same name.
                PreferenceHelper.saveValue(this, "consentAudio", it.getStringExtra("aadhaarConsentUrl") ?: "")
                PreferenceHelper.saveValue(this, "aadhaarApiConsent", it.getStringExtra("aadhaarApiConsent") ?: "")
            }
        }
        // Wires the toolbar and every card's click listener before either branch, so the cards
        // respond as soon as setUpProductList makes them visible.
        init()
        // An empty or absent products extra means no service was preselected, so the available
        // products are fetched and shown as cards. Otherwise the list is skipped and the activity
        // hands off at once. For example, a value equal to ProductType.DEMOOTP.value opens
        // OTPBasedActivity, and this screen finishes.
        if ((intent?.getStringExtra("products") ?: "").isEmpty()) {
            setupViewModel()
            fetchSessionData()
        } else {
            navigateToService(intent?.getStringExtra("products") ?: "")
        }

    }

    private fun init() {
        binding.toolbar.toolbarTitle.text = getString(R.string.customer_ekyc)
        binding.toolbar.backArrow.setOnClickListener {
            finish()
        }
        clickListener()
    }

    /**
     * Saves the chosen product, overwriting the value stored in onCreate, then starts the matching
     * screen and finishes this one. FLAG_ACTIVITY_FORWARD_RESULT makes the new activity reply to
     * whoever started this one, so that caller still receives the final result even though this
     * screen is gone.
     */
    private fun navigateToService(product: String) {
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "products", product)
        if (product == ProductType.DEMOOTP.value || product == ProductType.AUTHOTP.value) {
            val intent = Intent(this, OTPBasedActivity::class.java).apply {
                putExtra("product", product)
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
            startActivity(intent)
            finish()
        }else if (product == ProductType.BFD.value) {
            val intent = Intent(this, DeviceBaseAuthActivity::class.java).apply {
                putExtra("authenticationType", "BFD")
                putExtra("product", "BFD")
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
            startActivity(intent)
            finish()
        }else if (product == ProductType.DEMOFACE.value || product == ProductType.AUTHFACE.value) {
            val intent = Intent(this, DeviceBaseAuthActivity::class.java).apply {
                putExtra("product", product)
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
            startActivity(intent)
            finish()
        }
        else {
            val intent = Intent(this, DeviceBaseAuthActivity::class.java).apply {
                putExtra("product", product)
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Builds the ViewModel through ViewModelFactory over a RemoteDataSource wrapping
     * RetrofitBuilder.apiService. It must run before fetchSessionData, which dereferences
     * productViewModel.
     */
    private fun setupViewModel() {
        productViewModel = ViewModelProvider(this, ViewModelFactory(RemoteDataSource(RetrofitBuilder.apiService))).get(ProductViewModel::class.java)
    }

    private fun fetchAppSession() {
        // Sends the custom header params from CommonUtility with the session request and shows the
        // loader at once; the observer in fetchSessionData is what hides it again.
        val header = CommonUtility.getCustomHeaderParams(this)
        productViewModel.getAppSession(header)
        binding.loadingView.root.visibility = View.VISIBLE
    }

    private fun fetchSessionData() {
        fetchAppSession()
        // The observer is bound to this activity's lifecycle and is registered right after the
        // request is issued. It handles every state the response moves through.
        productViewModel.sessionResponse.observe(this) { response ->
            when (response) {
                is NetworkResult.Success -> {
                    response.data?.let {
                        // An empty product list reveals no cards, but the loader is still hidden
                        // below.
                        if (it.products.isNotEmpty()) {
                            setUpProductList(it.products)
                        }
                    }
                    binding.loadingView.root.visibility = View.GONE
                }

                is NetworkResult.Error -> {
                    // On error the message is shown as a short toast, no card is revealed, and
                    // nothing retries the request.
                    binding.loadingView.root.visibility = View.GONE
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                }

                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Each card sends a fixed product string. cardFaceDemo sends AUTHFACE and cardFaceEkyc sends
     * DEMOFACE, the same pairing setUpProductList uses to reveal them.
     */
    private fun clickListener() {
        binding.apply {
            cardOTPAuth.setOnClickListener {
                navigateToService("AUTHOTP")
            }
            cardFingerPrintAuth.setOnClickListener {
                navigateToService("AUTHBIO")
            }
            cardOTPDemo.setOnClickListener {
                navigateToService("DEMOOTP")
            }
            cardFingerPrintDemo.setOnClickListener {
                navigateToService("DEMOBIO")
            }
            cardBFD.setOnClickListener {
                navigateToService("BFD")
            }
            cardFaceDemo.setOnClickListener {
                navigateToService("AUTHFACE")
            }
            cardFaceEkyc.setOnClickListener {
                navigateToService("DEMOFACE")
            }
        }
    }

    /**
     * Only reveals cards and never hides one; unknown strings are ignored and duplicates just set
     * VISIBLE again. For example, ["AUTHOTP", "BFD"] shows cardOTPAuth and cardBFD.
     */
    private fun setUpProductList(arrayList: ArrayList<String>) {
        arrayList.forEach {
            when (it) {
                "AUTHOTP" -> binding.cardOTPAuth.visibility = View.VISIBLE
                "AUTHBIO" -> binding.cardFingerPrintAuth.visibility = View.VISIBLE
                "DEMOOTP" -> binding.cardOTPDemo.visibility = View.VISIBLE
                "DEMOBIO" -> binding.cardFingerPrintDemo.visibility = View.VISIBLE
                "BFD" -> binding.cardBFD.visibility = View.VISIBLE
                "AUTHFACE" -> binding.cardFaceDemo.visibility = View.VISIBLE
                "DEMOFACE" -> binding.cardFaceEkyc.visibility = View.VISIBLE
            }
        }
    }
}
