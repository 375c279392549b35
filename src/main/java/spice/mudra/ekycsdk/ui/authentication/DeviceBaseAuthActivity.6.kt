package spice.mudra.ekycsdk.ui.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDevicebaseAuthBinding
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import spice.mudra.ekycsdk.base.BaseActivity
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.ekycsdk.model.ProductResponse
import spice.mudra.ekycsdk.ui.products.ProductViewModel
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.ekycsdk.utils.ProductType
import spice.mudra.ekycsdk.utils.getConsentVerKey
import spice.mudra.ekycsdk.utils.getRdServiceKey
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.utils.showToast

class DeviceBaseAuthActivity : BaseActivity() {

    lateinit var binding: ActivityDevicebaseAuthBinding
    lateinit var mContext: Context
    private lateinit var productViewModel: ProductViewModel

    private var productType: String? = null
    var authType: Int = 1 // uid Type
    private var deviceType = ""
    private var authenticationType = "BIO"
    private var deviceData: DeviceDataResponse? = null
    private var isConsentCalled = false
    private var isRdServiceCalled = false

    lateinit var glbDevname:String
    lateinit var glbDevmac:String
    private lateinit var deviceTypeList: ArrayList<String>

    private fun updateAuthenticationType(productResponse: ProductResponse) {
        // Consent
        productType?.let {
            // Elvis binds tighter than "!=", so a missing consentVer compares as an empty string.
            // The stored default "0" means a first run for this product always counts as changed.
            isConsentCalled = PreferenceHelper.getPref(this).getString(getConsentVerKey(it),
                    "0") != productResponse.consentVer ?: ""
            // This works the same way as the consent check. A changed RD device version forces
            // fetchDeviceData below even when deviceData is already held.
            isRdServiceCalled = PreferenceHelper.getPref(this).getString(getRdServiceKey(it),
                    "0") != productResponse.rdDevVer ?: ""
        }
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "fusFing", (productResponse.fusFing
                ?: ""))
        // The per-product versions are saved only after the comparisons above, so the next call
        // compares against this response.
        productType?.let {
            PreferenceHelper.saveValue(PreferenceHelper.getPref(this),
                    getConsentVerKey(it), productResponse.consentVer ?: "")
            PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "consentVer",
                    productResponse.consentVer ?: "")
            PreferenceHelper.saveValue(PreferenceHelper.getPref(this), getRdServiceKey(it),
                    productResponse.rdDevVer ?: "")
        }
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "encK", productResponse.encK
                ?: "")
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "callAll", productResponse.callAll
                ?: "")
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "screenResp", productResponse.screenResp
                ?: "")
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "otp", productResponse.otp ?: "")
        // Authentication types
        if (productResponse.deviceType.isNotEmpty() && !authenticationType.contains("BFD")) {
            authenticationType = productResponse.deviceType[0]

            // Every type listed by the server hides its matching row. Any other names are ignored.
            for (deviceN in productResponse.deviceType) {
                when (deviceN) {
                    "BIO" -> binding.rlBiometric.visibility = View.GONE
                    "IRIS" -> binding.rlIRIS.visibility = View.GONE
                }
            }
        }
        // A changed RD version always refetches. Otherwise cached deviceData is reused and a fetch
        // happens only when none is held yet.
        if (isRdServiceCalled) {
            fetchDeviceData()
        } else {
            if (deviceData != null) {
                updateAuthenticationDevices()
            } else {
                fetchDeviceData()
            }
        }
    }
    /**
     * The icon comes from the device matched in deviceTypeList, but the label shows the deviceName
     * argument.
     */
    private fun updateSelectedDevice(deviceName: String, isIRIS: Boolean) {
        var device = productViewModel.getDeviceByName(deviceTypeList)
        deviceType = deviceName
        binding.tvDeviceName.text = deviceName
        if (isIRIS) {
            binding.imgViewDevice.setImageResource(R.drawable.ic_face_auth_)
        } else {
            device.imageId?.let { binding.imgViewDevice.setImageResource(it) }
        }
        // Face products override the device label, icon and button text set above, and lock the
        // device picker. Every other product shows finger selection.
        if (intent.hasExtra("product")) {
            val product = intent.getStringExtra("product")
            if (product.equals(ProductType.AUTHFACE.value, false)
                    || product.equals(ProductType.DEMOFACE.value, false)) {
                productType = product
                authenticationType = "FACE"
                binding.btnStartCapture.text = "Scan Face"
                binding.tvDeviceName.text = "Face Scan"
                binding.imgViewDevice.setImageResource(R.drawable.ic_face_auth_)
                binding.tvChange.text = "Device"
                binding.tvChange.isClickable = false
                binding.tvDeviceName.isClickable = false
                binding.rlSelectFinger.visibility = View.GONE
            } else binding.rlSelectFinger.visibility = View.VISIBLE
        }
    }

    /**
     * Consent is checked before device choice, and either failure stops before any capture or
     * stored value.
     */
    private fun validateUIDUSer() {
        if (!binding.termsCondCheckBox.isChecked) {
            showToast(this, getString(R.string.accept_adhar_consent))
            return
        }
        if (deviceType.isEmpty()) {
            showToast(this, getString(R.string.please_select))
            return
        }
        triggerToCapturePID()
        // The "uid" value is encrypted with the stored "encK". "uidType" records "UID" when
        // authType is 1 and "VID" for anything else.
        PreferenceHelper.getPref(this).getString("encK", "")?.let {
            PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "uid",
                    CommonUtility.encryptData(
                            PreferenceHelper.getPref(this).getString("uIdToken", "")
                                    ?: "", it))
            if (authType == 1) {
                PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "uidType", "UID")
            } else {
                PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "uidType", "VID")
            }
        }

    }

    /**
     * This builds the PID options XML from the morpho RD request in deviceData. Fields that are
     * absent stay null in the options.
     */
    fun catpureIntent(): String? {
        val fCount: String? = deviceData?.bioData?.rdReq?.morpho?.fCount
        val fType: String? = deviceData?.bioData?.rdReq?.morpho?.fType
        val fFor: String? = deviceData?.bioData?.rdReq?.morpho?.fFor
        val pidVer: String? = deviceData?.bioData?.rdReq?.morpho?.pidVer
        val tOut: String? = deviceData?.bioData?.rdReq?.morpho?.tOut
        val posh: String? = deviceData?.bioData?.rdReq?.morpho?.pos
        val envKey: String? = deviceData?.bioData?.rdReq?.morpho?.env
        val iCount: String? = deviceData?.bioData?.rdReq?.morpho?.iCount
        val pCount: String? = deviceData?.bioData?.rdReq?.morpho?.pCount
        val optVer: String? = deviceData?.bioData?.rdReq?.morpho?.optVer
        val wadh: String? = deviceData?.bioData?.rdReq?.morpho?.wadh
        // Arguments are positional. The empty string fills the slot between posh and wadh.
        val option = PidOption(fCount, fType, iCount, pCount, fFor, pidVer, tOut, envKey, posh, "", wadh)
        val cOption = PidCustomOption(null)
        val demoOption = PidDemoOptionInfo(null, null, null, null)
        val pidOptions = PidOptions(optVer, option, demoOption, cOption)
        var xml: String? = null
        try {
            val serializer: Serializer = Persister()
            val outputStream = ByteArrayOutputStream()
            serializer.write(pidOptions, outputStream)
            // The XML declaration is prepended to the serializer's output, giving one well-formed
            // document string.
            xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + CommonUtility.readFile(ByteArrayInputStream(outputStream.toByteArray()))

        } catch (e: Exception) {
        }

        // The result is null when serialization or reading throws, because the exception is caught
        // and discarded.
        return xml
    }

    companion object {
        @JvmStatic
        fun getIntent(activity: Activity, productType: String?): Intent {
            return Intent(activity, DeviceBaseAuthActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // The product string is stored as a Serializable under "product".
                    // updateSelectedDevice reads it back with getStringExtra.
                    putSerializable("product", productType)
                })
            }
        }
    }
}
