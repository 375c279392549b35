package spice.mudra.aeps.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import org.simpleframework.xml.Serializer
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.Param
import spice.mudra.mantra_module.model.PidData
import spice.mudra.model.ScanQRModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.setLandEvent

class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {

    lateinit var pref: SharedPreferences

    lateinit var packageName0: String
    lateinit var packageName1: String
    lateinit var popUpContents: Array<String>
    lateinit var popupWindowOptions: PopupWindow
    var popupWindowDismiss: PopupWindow? = null
    lateinit var scanQrModel: ScanQRModel
    lateinit var serializer: Serializer
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle

    var sameDeviceFlag : String?=null

    private var aadhaarSelectedValue: String =""

    var isNoteVisible = false

    val REQUEST_CODE_MANTRA_IRIS = 3019
    val REQUEST_CODE_MANTRA = 3020
    val REQUEST_CODE_ARATEK = 3021
    val REQUEST_CODE_CAPTURE_SECUGEN = 3022
    val REQUEST_CODE_CAPTURE_PRECISION = 3023
    val REQUEST_CODE_INFO_PRECISION = 3024
    val REQUEST_CODE_INFO_PRECISION_L1 = 3025
    val RESULT_EVOLUTE = 999
    val REQUEST_EVOLUTE_INITIATE = 1000
    val REQUEST_CODE_MORPHO = 3026
    val REQUEST_CODE_MORPHO_L1 = 3027
    var isBankSelected = false
    var selectedBankID = ""

    var isScanDigitalID = false

    private var digitalId = ""
    private var dldAadhaarFound = ""
    var showMinistatementView = false
    var statusOTPPassword = false
    var isNeedToShowPassWord = false
    var isFirstTime = false
    var isBankEnabled= ""
    var powerBy: String = ""
    var type: String = ""
    var serviceType: String = ""
    var selectedBankIIN: String = ""
    private var aggre: String = ""
    var serviceId: String = ""

    var selectedActionType: String = ""
    val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    companion object {
        /**
         * Shared across all instances through the companion object, so a value set by one screen
         * carries over to the next instance.
         */
        private var transType = "CW"
    }

    /**
     * Builds the biometric (IRIS) authentication request from a captured PID block and hands it to
     * the view model. Any exception, including a missing additional-info list, is logged to
     * Crashlytics and the request is not sent.
     */
    fun hitApiForIrisMantra(pidIrisAuth: PidData?) {
        try {
            val `object` = CommonUtility.commonParam()
            `object`.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            `object`.addProperty("consent", "Y")
            `object`.addProperty("aggregator", aggre)
            `object`.addProperty("serviceId", serviceId)
            `object`.addProperty("token", CommonUtility.getAuth())
            `object`.addProperty("transType", transType)
            // The Aadhaar number is encrypted with the same key as the biometric data before it is
            // added.
            `object`.addProperty(
                "uid",
                CommonUtility.encryptData(
                    aepsRevampFragmentBinding.edAadhaarNumber.text.toString(),
                    CommonUtility.getEncKey()
                )
            )
            var additionalInfoList : List<Param>?=null
            `object`.addProperty("hmac", pidIrisAuth?._Hmac)
            // The ci value is passed through convertToEnglishDigits before sending.
            `object`.addProperty("ci",
                CommonUtility.convertToEnglishDigits(pidIrisAuth?._Skey?.ci))
            `object`.addProperty("rdsId", pidIrisAuth?._DeviceInfo?.rdsId)
            `object`.addProperty("skey", pidIrisAuth?._Skey?.value)
            `object`.addProperty("rdsVer", pidIrisAuth?._DeviceInfo?.rdsVer)
            `object`.addProperty("dpid", pidIrisAuth?._DeviceInfo?.dpId)
            `object`.addProperty("dc", pidIrisAuth?._DeviceInfo?.dc)
            `object`.addProperty("mi", pidIrisAuth?._DeviceInfo?.mi)
            // mc is trimmed before sending, while other device fields go as received.
            `object`.addProperty("mc", pidIrisAuth?._DeviceInfo?.mc?.trim())
            `object`.addProperty("bav", "IRIS")
            `object`.addProperty("type", pidIrisAuth?._Data?.type)
            // udc repeats the device dc value.
            `object`.addProperty("udc", pidIrisAuth?._DeviceInfo?.dc)
            // udf1 carries the same auth value as token.
            `object`.addProperty("udf1", CommonUtility.getAuth())
            `object`.addProperty("data", CommonUtility.encryptData(pidIrisAuth?._Data?.value, CommonUtility.getEncKey()))
            `object`.addProperty("requestApp", "SM")
            `object`.addProperty("aepsTransValue",aadhaarSelectedValue)
            `object`.addProperty("digitalId",digitalId)
            `object`.addProperty("dldAadhaarFound",dldAadhaarFound)
            // The whole PID block is also sent as JSON, alongside the individual fields pulled
            // from it above.
            `object`.addProperty("pidBlock", Gson().toJson(pidIrisAuth))
            // Count and type fields default to an empty string when the response has none, while
            // qScore, errInfo and errorCode are left null.
            `object`.addProperty("fCount", pidIrisAuth?._Resp?.fCount?:"")
            `object`.addProperty("fType", pidIrisAuth?._Resp?.fType?:"")
            `object`.addProperty("iCount", pidIrisAuth?._Resp?.iCount?:"")
            `object`.addProperty("iType", pidIrisAuth?._Resp?.iType?:"")
            `object`.addProperty("NmPoints", pidIrisAuth?._Resp?.nmPoints ?: "")
            `object`.addProperty("pCount", pidIrisAuth?._Resp?.pCount ?: "")

            `object`.addProperty("qScore",pidIrisAuth?._Resp?.qScore)
            `object`.addProperty("errInfo",pidIrisAuth?._Resp?.errInfo)
            `object`.addProperty("errorCode",pidIrisAuth?._Resp?.errCode)
            // Always "N" in this request.
            `object`.addProperty("transAuthCheck","N")
            if (pidIrisAuth?._DeviceInfo?.add_info != null) {
                additionalInfoList = pidIrisAuth._DeviceInfo?.add_info?.params
            }
            // The device serial number is taken from the additional info params
            for (param in additionalInfoList!!) {
                // Either key name is accepted. If both are present, the later param overwrites
                // srNo.
                if (param.name.equals("srno", ignoreCase = true) || param.name.equals("serialNo", ignoreCase = true)) {
                    `object`.addProperty("srNo", param.value)
                }
            }

            // Analytics event names depend on the screen type, compared case-insensitively. Any
            // type other than AADHAAR_PAY is reported as AEPS.
            if(this.type.equals("AADHAAR_PAY",true)){
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate","Clicked","Aadhaar Pay- 2FA Initiate")
            }else {
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate","Clicked","AEPS- 2FA Initiate")
            }
            fetchDeviceListViewModle.fetchAepsBioAuthData(`object`)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
