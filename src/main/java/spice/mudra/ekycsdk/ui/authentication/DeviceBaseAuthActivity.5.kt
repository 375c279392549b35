package spice.mudra.ekycsdk.ui.authentication

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDevicebaseAuthBinding
import java.util.ArrayList
import spice.mudra.ekycsdk.base.BaseActivity
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.EnumBioDevices
import spice.mudra.ekycsdk.utils.EnumIRISDevices
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.utils.Constants
import spice.mudra.utils.showToast

class DeviceBaseAuthActivity : BaseActivity(){

    lateinit var  binding : ActivityDevicebaseAuthBinding
    lateinit var mContext: Context
    private var deviceData: DeviceDataResponse? = null
    private var deviceTypeList = ArrayList<String>()

    /**
     * This starts as "BIO". updateAuthenticationDevices only recognises BIO, BFD and IRIS.
     */
    private var authenticationType = "BIO"
    private var deviceType =""
    /**
     * 1 selects Aadhaar-number entry. Any other value is treated as VID entry by updateAadharView.
     */
    private var authType = 1
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * This records which capture flow fired the shared resultLauncher. Each startCapture method
     * sets it immediately before launch, so the result handler can tell the devices apart.
     */
    private var requestCode = 0

    // Opens the app's Play Store page, falling back to the web page when no market app handles it
    private fun showPlayStoreForFaceAuthOpen(alertDialogAdvisory: AlertDialog, activity: DeviceBaseAuthActivity, pckName: String, view: View){

        // The outer catch swallows a failure of the web fallback too. When no activity can open
        // either URI, the dialog simply closes with no feedback.
        try {
            alertDialogAdvisory.dismiss()
            try {
                // The market scheme is tried first. If no store app handles it, startActivity
                // throws, and the https URL is opened instead.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pckName)))
            } catch (anfe: Exception) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pckName)
                    )
                )
            }
        }catch (E : Exception){

        }
    }
    private fun showPlayStoreForFaceAuthDismiss(alertDialogAdvisory: AlertDialog, view: View){
        alertDialogAdvisory.dismiss()
    }

    private fun startCaptureAratek() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.ARATEK.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(
                    EnumBioDevices.ARATEK.nm(), EnumBioDevices.ARATEK.rdSPackage(),
                    EnumBioDevices.ARATEK.rdSPackage()
                )
            } else {
                try {
                    val pidOptions = getPIDOptions("ARATEK")
                    // When getPIDOptions returns null, nothing is launched and nothing is shown to
                    // the user. The IRIS Mantra path alone shows a toast in that case.
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.ARATEK.intentAction()
                        intent.setPackage(EnumBioDevices.ARATEK.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        // Aratek gets its own request code because its result is parsed as
                        // PidDataAratek, not PidData.
                        requestCode = REQUEST_CODE_ARATEK
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startCaptureEvolute() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.EVOLUTE.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(
                    EnumBioDevices.EVOLUTE.nm(), EnumBioDevices.EVOLUTE.rdSPackage(),"")
            } else {
                // Evolute does not get a PID_OPTIONS intent to an RD service. It opens
                // Act_BTDiscovery inside the app, and its result arrives under RESULT_EVOLUTE.
                requestCode = RESULT_EVOLUTE
                resultLauncher.launch(Intent(mContext, Act_BTDiscovery::class.java))
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun startCaptureIRISMantra() {
        // Unlike the other capture methods, the install check here is outside any try. An
        // exception from appInstalledOrNot propagates to the caller.
        val isInstalled = CommonUtility.appInstalledOrNot(
            mContext,
            EnumIRISDevices.MANTRA.rdSPackage())
        if (!isInstalled) {
            showDialogToInstallApp(
                Constants.MANTRA_L1_IRIS, EnumIRISDevices.MANTRA.rdSPackage(), EnumIRISDevices.MANTRA.rdSPackage()
            )
        } else {
            try {
                val pidOptions = getPIDOptions(Constants.MANTRA_L1_IRIS)
                pidOptions?.apply {
                    val intent = Intent()
                    intent.action = EnumIRISDevices.MANTRA.intentAction()
                    intent.setPackage(EnumIRISDevices.MANTRA.rdSPackage())
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    // The IRIS Mantra capture shares REQUEST_CODE_COMMON with the fingerprint RD
                    // services. Its result is therefore handled by the same branch.
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)

                }?:run {
                    showToast(mContext,"No opening")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun startCaptureMantra() {
        val isInstalled = CommonUtility.appInstalledOrNot(mContext,
            EnumBioDevices.MANTRA.rdSPackage())
        if (!isInstalled) {
            showDialogToInstallApp(
                EnumBioDevices.MANTRA.nm(), EnumBioDevices.MANTRA.rdSPackage(), EnumBioDevices.MANTRA.rdSPackage()
            )
        } else {
            try {
                val pidOptions = getPIDOptions("MANTRA")
                pidOptions?.apply {
                    val intent = Intent()
                    intent.action = EnumBioDevices.MANTRA.intentAction()
                    intent.setPackage(EnumBioDevices.MANTRA.rdSPackage())
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun startCaptureMorpho() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.MORPHO.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.MORPHO.nm(), EnumBioDevices.MORPHO.rdSPackage(),"")
            } else {
                // Morpho and Morpho L1 are launched without PID_OPTIONS, and each uses its own
                // request code. Their results therefore come back in a separate format, which is
                // why triggerPidData accepts a PidDataMorpho.
                val intent = Intent()
                intent.action = EnumBioDevices.MORPHO.intentAction()
                intent.setPackage(EnumBioDevices.MORPHO.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO
                resultLauncher.launch(intent)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startCaptureMorphoL1() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(mContext,
                EnumBioDevices.MORPHO_L1.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.MORPHO_L1.nm(), EnumBioDevices.MORPHO_L1.rdSPackage(),"")
            } else {
                val intent = Intent()
                intent.action = EnumBioDevices.MORPHO_L1.intentAction()
                intent.setPackage(EnumBioDevices.MORPHO_L1.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO_L1
                resultLauncher.launch(intent)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun startCaptureNext() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.NEXTBIOMETRICS.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(
                    EnumBioDevices.NEXTBIOMETRICS.nm(), EnumBioDevices.NEXTBIOMETRICS.rdSPackage(),
                    EnumBioDevices.NEXTBIOMETRICS.rdSPackage()
                )
            } else {
                try {
                    val pidOptions = getPIDOptions("NEXTBIOMETRICS")
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.NEXTBIOMETRICS.intentAction()
                        intent.setPackage(EnumBioDevices.NEXTBIOMETRICS.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startCapturePrecision() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.PRECISION.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.PRECISION.nm(), EnumBioDevices.PRECISION.rdSPackage(),"")
            } else {

                try {
                    // Precision is likewise launched without PID_OPTIONS, under
                    // REQUEST_CODE_INFO_PRECISION.
                    val intent = Intent()
                    intent.action = EnumBioDevices.PRECISION.intentAction()
                    intent.setPackage(EnumBioDevices.PRECISION.rdSPackage())
                    requestCode = REQUEST_CODE_INFO_PRECISION
                    resultLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startCaptureSecugen() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.SECUGEN.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.SECUGEN.nm(), EnumBioDevices.SECUGEN.rdSPackage(),"")
            } else {

                try {
                    val pidOptions = getPIDOptions("SECUGEN")
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.SECUGEN.intentAction()
                        intent.setPackage(EnumBioDevices.SECUGEN.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startCaptureStartek() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.STARTEK.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.STARTEK.nm(), EnumBioDevices.STARTEK.rdSPackage(),"")
            } else {
                try {
                    val pidOptions = getPIDOptions("STARTEK")
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.STARTEK.intentAction()
                        intent.setPackage(EnumBioDevices.STARTEK.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startCaptureTatvik() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.TATVIK.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.TATVIK.nm(), EnumBioDevices.TATVIK.rdSPackage(),"")
            } else {

                try {
                    val pidOptions = getPIDOptions("TATVIK")
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.TATVIK.intentAction()
                        intent.setPackage(EnumBioDevices.TATVIK.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun triggerPidAratekData(pidData_aratek: PidDataAratek,deviceValue : String, pidXmlBlock: String) {
        try {
            val `object` = JsonObject()
            `object`.addProperty("ddx", pidXmlBlock.trim())
            `object`.addProperty("dhx", pidData_aratek._Hmac)
            `object`.addProperty("rdsId", pidData_aratek._DeviceInfo.rdsId)
            `object`.addProperty("dpid", pidData_aratek._DeviceInfo.dpId)
            // The Aratek payload always sends an empty serial number.
            `object`.addProperty("srNo", "")
            `object`.addProperty("skey", pidData_aratek._Skey.value.toString())
            `object`.addProperty("mi", pidData_aratek._DeviceInfo.mi)
            `object`.addProperty("dty", deviceValue)

            // Only the raw PID XML block goes to the eKYC call. The JsonObject built above is not
            // passed on.
            apiDoEkyc(pidXmlBlock)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun triggerPidData(pidData_sec: PidData?,pidData_sec_xml : PidDataMorpho?, deviceValue : String, pidXmlBlock: String) {
        try {
            val `object` = JsonObject()
            `object`.addProperty("dty", deviceValue)

            pidData_sec?.apply {
                `object`.addProperty("ddx", pidXmlBlock.trim())
                `object`.addProperty("dhx", this._Hmac)
                `object`.addProperty("rdsId", this._DeviceInfo.rdsId)
                `object`.addProperty("dpid", this._DeviceInfo.dpId)
                // The STARTEK_L1 payload keeps the serial number in paramsStartekL1 rather than
                // add_info.params. The match ignores case, so "SRNO" and "serialno" also match.
                if (deviceType.equals(Constants.STARTEK_L1, true)) {
                    this._DeviceInfo?.additional_info?.paramsStartekL1?.let {
                        for (param in it) {
                            if (param.name.equals("srno", true)||param.name.equals("serialNo", true)) {
                                // If several params match, each addProperty overwrites the last
                                // one, so the last matching param wins. When none match, no srNo
                                // property is added at all.
                                `object`.addProperty("srNo", param.value?:"")
                            }
                        }
                    }

                } else {
                    this._DeviceInfo?.add_info?.params?.let {
                        for (param in it) {
                            if (param.name.equals("srno", true)||param.name.equals("serialNo", true)) {
                                `object`.addProperty("srNo", param.value?:"")
                            }
                        }
                    }
                }
                `object`.addProperty("skey", this._Skey.value.toString())
                `object`.addProperty("mi", this._DeviceInfo.mi)
            }?: kotlin.run {
                    `object`.addProperty("ddx", pidXmlBlock.trim())
                    val mi = pidData_sec_xml?.dataDeviceInfo?.mi
                    `object`.addProperty("dhx", pidData_sec_xml?.hmac)
                    `object`.addProperty("rdsId", pidData_sec_xml?.dataDeviceInfo?.rdsid)
                    `object`.addProperty("dpid", pidData_sec_xml?.dataDeviceInfo?.dpId)
                    // Only the first add_info param is read here, by position, not by name. An
                    // empty params list makes get(0) throw, and the outer catch then skips
                    // apiDoEkyc entirely.
                    val s = pidData_sec_xml?.dataDeviceInfo?.add_info?.params?.get(0)?.value?:""
                    `object`.addProperty("srNo", s)
                    // toString on a null skeyValue yields the string "null" rather than throwing.
                    `object`.addProperty("skey", pidData_sec_xml?.dataSkey?.skeyValue.toString())
                    `object`.addProperty("mi", mi)

            }
            // As in the Aratek path, apiDoEkyc gets only pidXmlBlock, and the assembled object is
            // not sent.
            apiDoEkyc(pidXmlBlock)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateAadharView(){
        // authType 1 means the field takes an Aadhaar number, and the toggle text offers VID. Any
        // other value switches the field to the virtual number.
        if (authType == 1){
            binding.includeBioBaseAuth.txtUseVid.text = getString(R.string.use_vid_number)
            binding.includeBioBaseAuth.edAadhaarNumber.hint = getString(R.string.aadhar_number)
            binding.includeBioBaseAuth.tilAadhaarNumber.hint = getString(R.string.aadhar_number)
        }else{
            binding.includeBioBaseAuth.txtUseVid.text = getString(R.string.use_aadhaar_number)
            binding.includeBioBaseAuth.edAadhaarNumber.hint = getString(R.string.virtual_number)
            binding.includeBioBaseAuth.tilAadhaarNumber.hint = getString(R.string.virtual_number)
        }

    }

    private fun updateAuthenticationDevices(){
        // This resets the list first, so an authenticationType other than BIO, BFD or IRIS, or
        // missing device data, leaves no devices from the previous type.
        deviceTypeList = ArrayList()
        when (authenticationType) {
            "BIO", "BFD" -> {
                deviceData?.apply {
                    this.bioData?.apply {
                        this.devices?.apply {
                            deviceTypeList = this
                            // this[0] throws on an empty device list. The surrounding code has no
                            // catch, so an empty list from the response crashes instead of leaving
                            // deviceTypeList empty.
                            updateSelectedDevice(this[0], false)
                        }
                    }
                }
            }

            "IRIS" -> {
                deviceData?.apply {
                    this.irisData?.apply {
                        this.devices?.apply {
                            deviceTypeList = this
                            // The true flag marks the selection as an IRIS device. The BIO and BFD
                            // branch passes false for the same call.
                            updateSelectedDevice(this[0], true)
                        }
                    }
                }
            }
        }
    }
}
