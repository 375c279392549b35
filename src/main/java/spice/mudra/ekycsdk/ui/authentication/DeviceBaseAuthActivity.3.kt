package spice.mudra.ekycsdk.ui.authentication

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDevicebaseAuthBinding
import org.json.JSONObject
import spice.mudra.ekycsdk.base.BaseActivity
import spice.mudra.ekycsdk.model.CommonResponse
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.ekycsdk.model.ModelBFDTransaction
import spice.mudra.ekycsdk.ui.authsuccess.KYCSuccessActivity
import spice.mudra.ekycsdk.ui.authsuccess.KycCompletedActivity
import spice.mudra.ekycsdk.ui.products.ProductViewModel
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.NetworkResult
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.ekycsdk.utils.ProductType
import spice.mudra.ekycsdk.utils.getConsentMsgKey
import spice.mudra.ekycsdk.utils.getRdServiceVerData
import spice.mudra.utils.showAlertDialog

class DeviceBaseAuthActivity : BaseActivity() {
    internal lateinit var binding: ActivityDevicebaseAuthBinding
    internal var isConsentChecked = false
    private var isRdServiceCalled = false
    private var isConsentCalled = false
    private var consentMsg: String? = null
    private var productType: String? = null
    private lateinit var productViewModel: ProductViewModel
    private var deviceData: DeviceDataResponse? = null

    private fun observer() {

        productViewModel.consentResponse.observe(this@DeviceBaseAuthActivity, Observer { response ->
            when (response) {
                is NetworkResult.Success -> {
                    try {
                        response.data?.let { it ->
                            it.data?.let { message ->
                                consentMsg = message
                                // Consent data is cached only when a product type is known, since
                                // the file key and audio keys are built from it.
                                productType?.let { pType ->
                                    PreferenceHelper.saveValue(
                                        PreferenceHelper.getPref(this@DeviceBaseAuthActivity),
                                        "consentData",
                                        consentMsg ?: ""
                                    )
                                    CommonUtility.storeStringInPrivateTxtFile(
                                        this@DeviceBaseAuthActivity,
                                        pType.getConsentMsgKey(),
                                        consentMsg ?: ""
                                    )
                                    // Audio URLs are stored per language and product, e.g.
                                    // "consentURLhi" followed by the product type; a missing URL
                                    // is saved as an empty string.
                                    PreferenceHelper.saveValue(
                                        PreferenceHelper.getPref(this@DeviceBaseAuthActivity),
                                        "consentURLhi" + productType,
                                        it.hiAudio ?: ""
                                    )
                                    PreferenceHelper.saveValue(
                                        PreferenceHelper.getPref(this@DeviceBaseAuthActivity),
                                        "consentURLen" + productType,
                                        it.enAudio ?: ""
                                    )
                                }
                                // Cleared before the dialog opens so a new consent request can be
                                // made once this one is answered.
                                isConsentCalled = false
                                openConsentDialog(
                                    message,
                                    isConsentChecked,
                                    false,
                                    productType ?: "",
                                    true,
                                    object : ConsentDialogCallback {
                                        override fun onFinalClick(
                                            consentChecked: Boolean,
                                            isLangHindi: Boolean
                                        ) {
                                            MixOperations.trackAadharLoginPage(
                                                this@DeviceBaseAuthActivity,
                                                CommonUtility.productId
                                            )
                                            this@DeviceBaseAuthActivity.isConsentChecked =
                                                consentChecked
                                            // A mock consent skips every device and webview step
                                            // and goes straight to the authentication type update.
                                            if (MockController.consentObtainedMock) {
                                                updateAuthenticationType(MockController.dummyProduct)
                                                return
                                            }
                                            // BFD consents send only the product event; every
                                            // other product asks the webview to connect to the RD
                                            // service for that type.
                                            if(productType.equals(ProductType.BFD.value,true))
                                                binding.emudraWebview.sendAppEvents(JSONObject().put("event",ProductType.BFD.value))
                                            else{
                                                val objRDServiceData = RDServiceData()
                                                objRDServiceData.type=productType
                                                binding.emudraWebview.sendAppEvents(JSONObject().apply {
                                                    put("event","connect")
                                                    put("value",objRDServiceData.value())
                                                })
                                            }

                                            // The handler and the RD flag are reset after the
                                            // event is sent, so a later device data response is
                                            // not treated as stale.
                                            resetHandler()
                                            isRdServiceCalled = false
                                            // The AUA consent click is tracked at most once per
                                            // install, and never for third-party SDK or RegLite
                                            // launches; the saved flag guards repeats.
                                            if (!CommonUtility.ThirdPartySDKCalling && !CommonUtility.RegLite
                                            ) {
                                                if(!PreferenceHelper.getValue(PreferenceHelper.getPref(application),
                                                        CommonUtility.auaConsent+ProductType.AUTHBIO.value,false)){
                                                    PreferenceHelper.saveValue(PreferenceHelper.getPref(application),
                                                        CommonUtility.auaConsent+ProductType.AUTHBIO.value,true)
                                                    MixOperations.trackAuaConsentClick(
                                                        this@DeviceBaseAuthActivity,
                                                        CommonUtility.productId
                                                    )
                                                }
                                            }
                                        }

                                        override fun onCancel() {
                                            MixOperations.trackAadharCancel(
                                                this@DeviceBaseAuthActivity,
                                                getProductName(CommonUtility.productId),
                                                "Waiting for Consent: cancel"
                                            )
                                            // Cancelling consent ends this screen; no
                                            // authentication continues without it.
                                            this@DeviceBaseAuthActivity.finish()
                                        }

                                        override fun onAadharCardSuccess(cardData: String?) {
                                        }

                                        override fun onLangSelection(
                                            isAudioPlay: Boolean,
                                            isLangHindi: Boolean
                                        ) {
                                            // Audio plays only when the dialog asks for it; a
                                            // language change alone does nothing.
                                            if (isAudioPlay)
                                                playAudio(
                                                    CommonUtility.ekyc_consent_url,
                                                    productType ?: "", isLangHindi
                                                )
                                        }
                                    })
                            }
                        }
                        // Hidden only after a successful parse path; if an exception is thrown
                        // above, the loader stays visible and only a toast is shown.
                        binding.loadingView.root.visibility = View.GONE
                    } catch (exp: Exception) {
                        Toast.makeText(
                            this@DeviceBaseAuthActivity,
                            if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
                is NetworkResult.Error -> {
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        // Error bodies are parsed as CommonResponse; if the body is not that JSON,
                        // the raw message or a generic text is shown instead.
                        response.message?.let {
                            val errRes =
                                Gson().fromJson(it, CommonResponse::class.java)
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                errRes.errorMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (exp: Exception) {
                        Toast.makeText(
                            this@DeviceBaseAuthActivity,
                            if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        })

        // Bound only if the view model exposes this stream; a null stream leaves product updates
        // unobserved.
        productViewModel.productResponse?.observe(
            this@DeviceBaseAuthActivity,
            Observer { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        try {
                            response.data?.let {
                                updateAuthenticationType(it)
                            }
                            binding.loadingView.root.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    is NetworkResult.Error -> {
                        binding.loadingView.root.visibility = View.GONE
                        try {
                            // The inner try covers the toast; the outer finally still shows the
                            // failure alert if the toast path throws.
                            try {
                                response.message?.let {
                                    val errRes = Gson().fromJson(
                                        it,
                                        CommonResponse::class.java
                                    )
                                    Toast.makeText(
                                        this@DeviceBaseAuthActivity,
                                        errRes.errorMsg,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } catch (exp: Exception) {
                                Toast.makeText(
                                    this@DeviceBaseAuthActivity,
                                    if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } finally {
                            // The failure alert is shown even when the toast above fails
                            try {
                                showAlertDialog(this@DeviceBaseAuthActivity,
                                    "Failed",
                                    (if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message) ?: "",
                                    object : ProductAlertCallback {
                                        override fun onAlertPositive(from: String) {
                                            // Acknowledging a failed product load closes the
                                            // screen, since no authentication type can be chosen.
                                            finish()
                                        }

                                        override fun onAlertNegative() {

                                        }
                                    }
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    is NetworkResult.Loading -> {
                        binding.loadingView.root.visibility = View.VISIBLE
                    }
                }
            })


        productViewModel.deviceDataResponse?.observe(
            this@DeviceBaseAuthActivity,
            Observer { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        response.data?.let {
                            deviceData = it
                            // RD service info is stored per product type as JSON; without a type
                            // it is kept only in memory.
                            productType?.let { pType ->
                                val rdServiceInfo = Gson().toJson(deviceData)

                                CommonUtility.storeStringInPrivateTxtFile(
                                    this@DeviceBaseAuthActivity,
                                    pType.getRdServiceVerData(),
                                    rdServiceInfo ?: ""
                                )
                            }
                            // Cleared before the devices are refreshed so a new RD service call
                            // can start from the refreshed state.
                            isRdServiceCalled = false
                            updateAuthenticationDevices()
                        }
                        binding.loadingView.root.visibility = View.GONE
                    }
                    is NetworkResult.Error -> {
                        binding.loadingView.root.visibility = View.GONE
                        try {
                            response.message?.let {
                                val errRes =
                                    Gson().fromJson(it, CommonResponse::class.java)
                                Toast.makeText(
                                    this@DeviceBaseAuthActivity,
                                    errRes.errorMsg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (exp: Exception) {
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    is NetworkResult.Loading -> {
                        binding.loadingView.root.visibility = View.VISIBLE
                    }
                }
            })

        productViewModel.kycStatusResponse?.observe(this@DeviceBaseAuthActivity, Observer {
            when (it) {
                is NetworkResult.Success -> {
                    val prodData = PreferenceHelper.getPref(this@DeviceBaseAuthActivity)
                    // Missing products default to an empty string, which matches none of the auth
                    // types and sends the user to the completed screen.
                    prodData?.getString("products", "")?.let { prodArray ->
                        if (prodArray.contains(ProductType.AUTHBIO.value) || prodArray.contains(
                                ProductType.AUTHFACE.value
                            ) || prodArray.contains(ProductType.AUTHOTP.value)
                        ) {
                            it.data?.let { data ->
                                val intent =
                                    Intent(
                                        this@DeviceBaseAuthActivity,
                                        KYCSuccessActivity::class.java
                                    )
                                // FLAG_ACTIVITY_FORWARD_RESULT passes the result of the next
                                // screen back to whoever started this one, since this screen
                                // finishes right after.
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                intent.putExtra("message", data.message ?: "")
                                // The full success response is attached only for UID tokens; other
                                // token types get the message alone.
                                if (CommonUtility.tokenType == "UID") {
                                    intent.putExtra("KYCSuccessResponse", data)
                                }
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            // A success without data leaves this screen open with the loader
                            // hidden.
                            if (it.data != null) {
                                val intent = Intent(
                                    this@DeviceBaseAuthActivity,
                                    KycCompletedActivity::class.java
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                intent.putExtra("fromAuth", false)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                    binding.loadingView.root.visibility = View.GONE
                }
                is NetworkResult.Error -> {
                    // The controller is reset on any KYC status error so a retry starts clean.
                    resetController()
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        it.message?.let {
                            val errRes = Gson().fromJson(it, CommonResponse::class.java)
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                errRes.errorMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (exp: Exception) {
                        Toast.makeText(
                            this@DeviceBaseAuthActivity,
                            if (it.message.isNullOrEmpty()) getString(R.string.something_wrong) else it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        })

        // Completion results come from a shared stream on the model rather than the view model, so
        // they reach this screen while it is observing.
        spice.mudra.ekycsdk.model.KYCCompleteResponse?.observe(this@DeviceBaseAuthActivity, Observer {
            when (it) {
                is NetworkResult.Success -> {
                    it.data?.let { data ->
                        val intent = Intent(
                            this@DeviceBaseAuthActivity,
                            KycCompletedActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        intent.putExtra("fromAuth", false)
                        // Unlike the status path, the completed screen receives the completion
                        // response itself.
                        intent.putExtra("KYCCompleteResponse", data)
                        startActivity(intent)
                        finish()
                    }
                    binding.loadingView.root.visibility = View.GONE
                }
                is NetworkResult.Error -> {
                    resetController()
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        it.message?.let {
                            val errRes = Gson().fromJson(it, CommonResponse::class.java)
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                errRes.errorMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (exp: Exception) {
                        Toast.makeText(
                            this@DeviceBaseAuthActivity,
                            if (it.message.isNullOrEmpty()) getString(R.string.something_wrong) else it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        })

        productViewModel.appNotInstallResponse.observe(
            this@DeviceBaseAuthActivity,
            installAppObserver@{ appInstallData ->
                this@DeviceBaseAuthActivity.apply app@{appInstallData?.let { appData ->
                    var forceUpdate=true
                    if(appData.value().has("flags")){
                        // The second check repeats the first; together they only skip a value
                        // whose string form is empty.
                        if(appData.value()["flags"].toString().isNotEmpty() && appData.value()["flags"].toString().length>0){
                            // The "flags" value is cast straight to ArrayList, so a non-list value
                            // throws here; any non-empty list without "skip" keeps forceUpdate
                            // true.
                            val arrFlags= appData.value()["flags"] as ArrayList<*>
                            if(arrFlags.size>0 ) {
                                // Any "skip" entry turns the install into an optional one, which
                                // is what later lets the BFD transaction be posted after the store
                                // opens.
                                forceUpdate=!arrFlags.contains("skip")
                            }
                        }

                    }
                    if(appData.value().has("show")){
                        if(appData.value()["show"].toString().isNotEmpty()){
                            // A non-Boolean "show" value throws on this cast; only an explicit
                            // false suppresses the popup and returns early.
                            val showPopup=(appData.value()["show"]as Boolean)
                            if(showPopup==false){
                                resetController()
                                // Returns from the observer lambda only, after resetting the
                                // controller so no pending state is left behind for the next
                                // install prompt.
                                return@installAppObserver
                            }
                        }

                    }
                    resetController()
                    // cancelable = false keeps the user from dismissing the install prompt by
                    // tapping outside or pressing back.
                    showAlertDialog(this@DeviceBaseAuthActivity,
                        getString(R.string.install_title, appInstallName),
                        getString(R.string.install_message, appInstallName),
                        object :
                            ProductAlertCallback {
                            override fun onAlertPositive(from: String) {
                                // The store link is built from the scheme reported for the missing
                                // app.
                                WebViewInterface.openStore("https://play.google.com/store/apps/details?id=" + appData.scheme())
                                // A BFD transaction is posted only when the install is optional
                                // and a transaction id exists; a forced install only opens the
                                // store.
                                if(!forceUpdate){
                                    appBfdTransactionId?.let {
                                        val objFSTPTimer = ModelBFDTransaction()
                                        // The safe call means the id is dropped silently if the
                                        // model has no data object.
                                        objFSTPTimer.data?.transactionID = appBfdTransactionId
                                        productViewModel.postAppBFDTransaction(objFSTPTimer)
                                    }
                                }

                            }

                            override fun onAlertNegative() {
                            }
                        }, cancelable = false)
                }
                }
            })



        productViewModel.appBfdTransResponse.observe(
            this@DeviceBaseAuthActivity,
            Observer {
                when (it) {
                    is NetworkResult.Success -> {
                        it.data?.let { data ->
                            val intent = Intent(
                                this@DeviceBaseAuthActivity,
                                KycCompletedActivity::class.java
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                            // forBFD tells the completed screen this came from the BFD app
                            // transaction rather than an authentication.
                            intent.putExtra("forBFD", true)
                            intent.putExtra("fromAuth", false)
                            intent.putExtra("KYCCompleteResponse", data)
                            startActivity(intent)
                            finish()
                        }
                        binding.loadingView.root.visibility = View.GONE
                    }
                    is NetworkResult.Error -> {
                        // Resets the controller so the install and transaction flow can be run
                        // again after the error is shown.
                        resetController()
                        binding.loadingView.root.visibility = View.GONE
                        try {
                            it.message?.let {
                                val errRes = Gson().fromJson(it, CommonResponse::class.java)
                                Toast.makeText(
                                    this@DeviceBaseAuthActivity,
                                    errRes.errorMsg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (exp: Exception) {
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                if (it.message.isNullOrEmpty()) getString(R.string.something_wrong) else it.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    is NetworkResult.Loading -> {
                        binding.loadingView.root.visibility = View.VISIBLE
                    }
                }
            })

    }

}
