package spice.mudra.ekycsdk.ui.authentication

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import `in`.calnoria.databinding.ActivityDevicebaseAuthBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import spice.mudra.aeps.aepsrevamp.contract.FaceAuthPidData
import spice.mudra.ekycsdk.base.BaseActivity
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.ekycsdk.ui.common.UIDDetailsClass
import spice.mudra.ekycsdk.ui.products.ProductViewModel
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.ekycsdk.utils.getConsentMsgKey
import spice.mudra.ekycsdk.utils.getConsentVerKey
import spice.mudra.ekycsdk.utils.getRdServiceKey
import spice.mudra.ekycsdk.utils.getRdServiceVerData
import spice.mudra.utils.showAlertDialog

class DeviceBaseAuthActivity : BaseActivity() {

    private lateinit var binding: ActivityDevicebaseAuthBinding

    private val REQUEST_CODE_COMMON by lazy {
        REQUEST_CODE_COMMON_VALUE()
    }
    private val REQUEST_CODE_ARATEK by lazy {
        REQUEST_CODE_ARATEK_VALUE()
    }
    private val REQUEST_CODE_INFO_PRECISION by lazy {
        REQUEST_CODE_INFO_PRECISION_VALUE()
    }
    private val RESULT_EVOLUTE by lazy {
        RESULT_EVOLUTE_VALUE()
    }
    private val REQUEST_CODE_MORPHO by lazy {
        REQUEST_CODE_MORPHO_VALUE()
    }
    private val REQUEST_CODE_MORPHO_L1 by lazy {
        REQUEST_CODE_MORPHO_L1_VALUE()
    }
    private val REQUEST_CODE_MORPHO_FROM by lazy {
        REQUEST_CODE_MORPHO_FROM_VALUE()
    }
    private val REQUEST_CODE_MORPHO_FROM_L1 by lazy {
        REQUEST_CODE_MORPHO_FROM_L1_VALUE()
    }
    private var authenticationType: String = "BIO"
    private var productType:String? = null
    private var deviceData:DeviceDataResponse? = null
    private var pidFaceAuth: FaceAuthPidData? = null
    private lateinit var productViewModel: ProductViewModel
    private var consentMsg: String?=null

    /**
     * setUpToolBar runs before updateAuthenticationDevices so the toolbar shows the newly chosen
     * mode before the device list changes.
     */
    private fun onBioSelected(activity: DeviceBaseAuthActivity, view: View) {
        activity.authenticationType = "BIO"
        activity.setUpToolBar()
        activity.updateAuthenticationDevices()
    }

    private fun onIrisSelected(activity: DeviceBaseAuthActivity, view: View) {
        activity.authenticationType = "IRIS"
        activity.setUpToolBar()
        activity.updateAuthenticationDevices()
    }

    private fun createPidOptionForAuth(txnId: String): String {
        return createPidOptions(txnId)
    }

    private fun createPidOptions(txnId: String): String {
        // PID Options XML built from the stored RD service data, with the txnId parameter
        deviceData = productType?.let { getRdServiceVerData(it) }?.let {
            CommonUtility.readStringFromTxtFile(
                this,
                it,
                ""
            )
        }
            ?.let {
            Gson().fromJson(it, DeviceDataResponse::class.java)
        }
        // Every missing field from the stored face RD request becomes an empty attribute value
        // rather than dropping the attribute, so the XML always carries the same attribute set
        // even when deviceData is null.
        val pidOptionsXml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<PidOptions ver=\"" + (deviceData?.faceData?.rdReq?.uidai?.optVer  ?: "") + "\" env=\"" +(deviceData?.faceData?.rdReq?.uidai?.env ?: "") + "\">\n" +
                "   <Opts fCount=\"" + (deviceData?.faceData?.rdReq?.uidai?.fCount  ?: "") + "\" fType=\"" + (deviceData?.faceData?.rdReq?.uidai?.fType  ?: "") + "\" iCount=\"" + (deviceData?.faceData?.rdReq?.uidai?.iCount  ?: "") + "\" iType=\"" + ( deviceData?.faceData?.rdReq?.uidai?.iType ?: "") + "\" pCount=\"" + ( deviceData?.faceData?.rdReq?.uidai?.pCount ?: "") + "\" pType=\"" + ( deviceData?.faceData?.rdReq?.uidai?.pType ?: "") + "\" format=\"" + ( deviceData?.faceData?.rdReq?.uidai?.format ?: "") + "\" pidVer=\"" + ( deviceData?.faceData?.rdReq?.uidai?.pidVer ?: "") + "\" timeout=\"" + ( deviceData?.faceData?.rdReq?.uidai?.tOut ?: "") + "\" otp=\"" + ( deviceData?.faceData?.rdReq?.uidai?.otp ?: "") + "\" wadh=\"" + ( deviceData?.faceData?.rdReq?.uidai?.wadh ?: "") + "\" posh=\"" + (deviceData?.faceData?.rdReq?.uidai?.pos ?: "") + "\" />\n" +
                "   <CustOpts>\n" +
                "      <Param name=\"txnId\" value=\"" + txnId + "\"/>\n" +
                "      <Param name=\"purpose\" value=\"auth\"/>\n" +
                "      <Param name=\"language\" value=\"en\"/>\n" +
                "      <Param name=\"enableAutoCapture\" value=\"true\"/>\n" +
                "      <Param name=\"enableImageScoreSheet\" value=\"true\"/>\n" +
                "      <Param name=\"resetImageScoreSheet\" value=\"true\"/>\n" +
                "   </CustOpts>\n" +
                "</PidOptions>")

        return pidOptionsXml
    }

    private fun fetchConsentData() {
        val headerMap = CommonUtility.getCustomHeaderParams(this)
        productType?.let {
            // The consent version defaults to an empty string, so getConsent is still called when
            // no version was stored.
            PreferenceHelper.getPref(this).getString(getConsentVerKey(it),"")?.let { version->
                productViewModel.getConsent(headerMap, version)
            }
            // The loader is shown only when productType is set, because nothing is requested
            // without it.
            binding.loadingView.root.visibility = View.VISIBLE
        }
    }

    private fun fetchDeviceData(){
        val headerMap = CommonUtility.getCustomHeaderParams(this)
        productType?.let {
            // Like the consent fetch, a missing RD service version is sent as an empty string.
            PreferenceHelper.getPref(this).getString(getRdServiceKey(it), "")?.let { version->
                productViewModel.getDeviceData(headerMap, version)
            }
            binding.loadingView.root.visibility = View.VISIBLE
        }

    }
    private fun fetchProductDetailsData() {
        val headerMap = CommonUtility.getCustomHeaderParams(this)
        productViewModel.getProduct(headerMap)
        binding.loadingView.root.visibility = View.VISIBLE
    }



    private fun handleCaptureResponse(captureResponse: String) {
        try {
            val serializer: Serializer = Persister()
            // A parse failure lands in the catch below and is shown as an alert that includes the
            // exception message.
            pidFaceAuth = serializer.read<FaceAuthPidData>(
                FaceAuthPidData::class.java,
                captureResponse
            )
            if (pidFaceAuth != null) {

                // errCode 0 is the only value that goes on to eKYC; any other code shows errInfo
                // and stops here.
                if (pidFaceAuth!!.resp.errCode == 0) {
                   // The raw capture XML is passed on, not the parsed object, so the exact device
                   // output is kept.
                   apiDoEkyc(captureResponse)
                } else {
                    Toast.makeText(this, pidFaceAuth!!.resp.errInfo, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: java.lang.Exception) {
            showAlertDialog(
                this,
                "Face Auth",
                "Exception: " + e.message
            )
        }
    }

    private fun handleVisibility(){

        // Only the token type "Aadhaar" shows the biometric layout; any other value builds the UID
        // details view instead.
        if (CommonUtility.getTokenType() == "Aadhaar") {
            binding.includeBioBaseAuth.root.visibility = View.VISIBLE
            binding.includeUdIdBase.root.visibility = View.GONE
        } else {
            UIDDetailsClass(this, binding.includeUdIdBase)
            binding.includeBioBaseAuth.root.visibility = View.GONE
            binding.includeUdIdBase.root.visibility = View.VISIBLE
        }
    }

    private fun init() {
        intent?.let {
            if (it.hasExtra("product")) {
                productType = it.getStringExtra("product")
            }
            if (it.hasExtra("authenticationType")) {
                // A null extra falls back to "BIO", so authenticationType is never null.
                authenticationType = it.getStringExtra("authenticationType") ?: "BIO"
            }
            setUpToolBar()
        }

        // This coroutine runs on Dispatchers.IO while the fetch, observer and click setup below
        // run at once on the main thread, so deviceData and consentMsg may still be null when
        // those steps first run.
        lifecycleScope.launch(Dispatchers.IO) {
            productType?.let {
                // The stored file is read again on every call of createPidOptions rather than
                // reusing this value, so it does not matter that this IO coroutine may finish
                // after capture starts.
                deviceData = CommonUtility.readStringFromTxtFile(this@DeviceBaseAuthActivity, getRdServiceVerData(it), "").let {
                    Gson().fromJson(it, DeviceDataResponse::class.java)
                }
                consentMsg =
                    CommonUtility.readStringFromTxtFile(this@DeviceBaseAuthActivity, getConsentMsgKey(it), "")

            }
        }
        fetchProductDetailsData()
        observer()
        clickListener()
        addAadharConsent()
        handleVisibility()
    }


}
