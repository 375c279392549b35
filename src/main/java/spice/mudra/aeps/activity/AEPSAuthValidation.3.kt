package spice.mudra.aeps.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.PidData
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.setLandEvent

/**
 * This screen collects a biometric capture and sends it for two-factor authentication through
 * FetchDeviceListViewModle. The request type comes from the shared transType, and capture fields
 * fall back to values stored per vendor and module.
 */
class AEPSAuthValidation : AppCompatActivity(),View.OnClickListener {

    /**
     * transType lives in the companion object, so it is shared by every instance of this activity
     * rather than held per screen. It starts as "CW" and is sent unchanged in every request built
     * here.
     */
    companion object {
        private var transType = "CW"
    }

    /**
     * This must be initialised before getParamsforAmount runs. An uninitialised lateinit here is
     * caught by the method's catch block, and then no request is sent.
     */
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    /**
     * aggre, serviceId and type are lateinit. If any of them is read before it is assigned, the
     * request is abandoned in the catch block rather than crashing the screen.
     */
    private lateinit var aggre: String
    private lateinit var serviceId: String
    /**
     * This selects which stored fallback key suffix is used. Only 0, 2, 4, 6 and 8 are mapped.
     */
    private var moduleSelected: Int=0
    private lateinit var type: String
    private var deviceType = ""

    /**
     * This is compared case-insensitively against vendor names to choose the preference key
     * prefix. While it stays empty, no stored fallback is ever added.
     */
    private var appName=""

    // Builds the JSON request for biometric (fingerprint) authentication from the captured
    // PID data and sends it to the view model. Empty capture counts and types fall back to
    // the values stored per device vendor and module.
    private fun getParamsforAmount(
        pidData: PidData?
    ) {
        // Every failure while building the request is caught below and only logged. This includes
        // a null pref, an unset lateinit field, or an encryption error, and in those cases
        // fetchAepsBioAuthData is never called.
        try {
            val obj = CommonUtility.commonParam()
            // The agent id defaults to an empty string when it is not stored, so the request is
            // still built.
            obj.addProperty("bcAgentId", pref!!.getString(Constants.BC_AGENT_ID_KEY,""))
            obj.addProperty("consent", "Y")
            obj.addProperty("aggregator", aggre)
            obj.addProperty("serviceId", serviceId)
            obj.addProperty("token", CommonUtility.getAuth())
            obj.addProperty("transType", transType)

            // The Aadhaar number is encrypted with the same key as the PID data before it leaves
            // the device. It is taken straight from the input field, so no format check happens
            // here.
            obj.addProperty("uid", CommonUtility.encryptData(aepsRevampFragmentBinding.edAadhaarNumber.text.toString(), CommonUtility.getEncKey()))
            // The PID fields below are read with safe calls. If pidData is null, every one of them
            // becomes a JSON null instead of throwing.
            obj.addProperty("hmac", pidData?._Hmac)

            // The session key's ci is converted to English digits so that locale-specific digits
            // in the device output are not sent as-is.
            obj.addProperty("ci", CommonUtility.convertToEnglishDigits(pidData?._Skey?.ci))
            obj.addProperty("rdsId", pidData?._DeviceInfo?.rdsId)
            obj.addProperty("skey", pidData?._Skey?.value)
            obj.addProperty("rdsVer", pidData?._DeviceInfo?.rdsVer)
            obj.addProperty("dpid", pidData?._DeviceInfo?.dpId)

            obj.addProperty("dc", pidData?._DeviceInfo?.dc)
            obj.addProperty("mi", pidData?._DeviceInfo?.mi)
            // mc is trimmed because whitespace around the device certificate value would otherwise
            // be sent as part of it.
            obj.addProperty("mc", pidData?._DeviceInfo?.mc?.trim()?.toString())
            // bav is fixed to "FPD" for this fingerprint flow, whatever the device reports.
            obj.addProperty("bav", "FPD")

            obj.addProperty("type", pidData?._Data?.type)
            // udc carries the same device code as dc. Both fields are expected in the request.
            obj.addProperty("udc", pidData?._DeviceInfo?.dc)
            // udf1 repeats the auth token that is already sent as "token".
            obj.addProperty("udf1", CommonUtility.getAuth())

            // The biometric data block is encrypted with the common key. If pidData or its data is
            // null, null is passed to encryptData.
            obj.addProperty("data", CommonUtility.encryptData(pidData?._Data?.value, CommonUtility.getEncKey()))
            // The whole PID object is also serialized with Gson and sent alongside the individual
            // fields. It is sent as captured, so any fallbacks applied below are not reflected in
            // it.
            obj.addProperty("pidBlock", Gson().toJson(pidData))

            // The stored fallback is used only when the device returns no finger count or an empty
            // one. If appName matches none of the six vendor names, or moduleSelected is not 0, 2,
            // 4, 6 or 8, no fCount property is added at all. If nothing is stored under the key,
            // an empty string is sent instead.
            if(pidData?._Resp?.fCount == null  || pidData?._Resp?.fCount!!.isEmpty()){
                // Vendor names are compared ignoring case, so the literals here must match the
                // appName values as spelled, including "PRECESION". The preference key prefixes
                // differ from these names, for example "precision" and "NEXT". Keep both the names
                // and the keys exactly as written, or lookups will silently find nothing.
                if (appName.equals("MANTRA", true)) {
                    // Only the even values 0 to 8 select a key suffix. Any other module value
                    // leaves the field out, as with an unknown vendor.
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("fCount", pidData?._Resp?.fCount)
            }
            // This follows the same rule as fCount. A non-empty fType from the device always wins
            // over the stored value, and the same vendor and module key scheme applies with the
            // "finger_type" infix.
            if(pidData?._Resp?.fType == null  || pidData?._Resp?.fType!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("fType", pidData?._Resp?.fType)
            }

            // This follows the same rule as fCount, using the "i_count" keys. An empty device
            // value is treated the same as a missing one.
            if(pidData?._Resp?.iCount == null  || pidData?._Resp?.iCount!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("iCount", pidData?._Resp?.iCount)
            }
            // This follows the same rule as fCount, using the "i_type" keys.
            if(pidData?._Resp?.iType == null  || pidData?._Resp?.iType!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("iType", pidData?._Resp?.iType)
            }

                // NmPoints has no stored fallback, unlike the counts and types around it. It is
                // sent exactly as the device reported it, and a missing value becomes a JSON null.
                obj.addProperty("NmPoints", pidData?._Resp?.nmPoints)
            // This follows the same rule as fCount, using the "p_count" keys.
            if(pidData?._Resp?.pCount == null  || pidData?._Resp?.pCount!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("pCount", pidData?._Resp?.pCount)
            }
            // This follows the same rule as fCount, using the "p_type" keys.
            if(pidData?._Resp?.pType == null  || pidData?._Resp?.pType!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("pType", pidData?._Resp?.pType)
            }

            // qScore, errInfo and errorCode are forwarded from the device response without any
            // fallback.
            obj.addProperty("qScore", pidData?._Resp?.qScore)
            obj.addProperty("errInfo", pidData?._Resp?.errInfo)
            obj.addProperty("errorCode", pidData?._Resp?.errCode)
            // The transaction auth check flag is always "N" for requests built by this method.
            obj.addProperty("transAuthCheck", "N")

            // The serial number is read from a different params list depending on the device type.
            // STARTEK_L1 devices carry it in additional_info.paramsStartekL1, and all other
            // devices carry it in add_info.params. The comparison ignores case.
            if(deviceType.equals(Constants.STARTEK_L1, true)){
                if (pidData?._DeviceInfo?.additional_info!=null && pidData?._DeviceInfo?.additional_info?.paramsStartekL1 != null) {
                    // addProperty replaces an existing key. If several params are named srno or
                    // serialNo, the last one in the list is the one sent. If none match, srNo is
                    // left out entirely.
                    pidData?._DeviceInfo?.additional_info?.paramsStartekL1!!.forEach {
                        if(it.name.equals("srno",true) || it.name.equals("serialNo",true)){
                            obj.addProperty("srNo",it.value)
                        }
                    }
                }
            } else {
                if (pidData?._DeviceInfo?.add_info!=null && pidData?._DeviceInfo?.add_info?.params != null) {
                    pidData?._DeviceInfo?.add_info?.params!!.forEach {
                        if(it.name.equals("srno",true) || it.name.equals("serialNo",true)){
                            obj.addProperty("srNo",it.value)
                        }
                    }
                }
            }

            // This branch only chooses which analytics event names are logged. The request itself
            // does not depend on type.
            if(type.equals("AADHAAR_PAY", ignoreCase = true))
            {
                setLandEvent("Aadhaar Pay- 2FA Initiate","AEPSAuthValidation","")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate","Clicked","Aadhaar Pay- 2FA Initiate")

            }else{
                setLandEvent("AEPS- 2FA Initiate","AEPSAuthValidation","")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate","Clicked","AEPS- 2FA Initiate")

            }

            // The request is dispatched only after every field, fallback and analytics event above
            // has completed without an exception. The result is delivered through the view model,
            // not returned here.
            fetchDeviceListViewModle.fetchAepsBioAuthData(obj)
        } catch (e: Exception) {
            // The exception is only reported to Crashlytics. The user sees no error from this
            // method, and no request goes out.
            Crashlytics.logException(e)
        }
    }

}
