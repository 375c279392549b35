package spice.mudra.aeps.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.application.MudraApplication
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.setLandEvent

/**
 * Screen that captures a biometric on an RD device and sends it with the Aadhaar number for AEPS
 * two-factor authentication. The device is picked by appName and the request goes through
 * fetchDeviceListViewModle.
 */
class AEPSAuthValidation : AppCompatActivity(),View.OnClickListener{

    val LIVELINESS_DEVICE_MODEL = "STARTEK_FT10_F"
    lateinit var aepsRevampFragmentBinding: AepsBioAuthValidationBinding
    lateinit var pref : SharedPreferences
    lateinit var fetchDeviceListViewModle : FetchDeviceListViewModle

    val CAPTURE_RESPONSE = 102
    val REGISTRATION_RESPONCE = 202
    lateinit var gson : Gson
    var moduleSelected: Int = 0
    var appName = ""
    var exitCallBackValue = 0

    lateinit var type : String
    lateinit var serviceId : String
    lateinit var aggre : String

    companion object {
        const val EXTRA_FOR_TYPE = "extra_type"
        const val EXTRA_FOR_SERVICE = "extra_service"
        const val EXTRA_FOR_AGGRE = "extra_aggre"
        const val EXTRA_FOR_MOBILE = "extra_mobile"
        const val EXTRA_FOR_AADHAAR = "extra_aadhaar"
        const val EXTRA_FOR_TXNTYPE = "extra_txn_type"

        /**
         * This lives in the companion object, so one value is shared by every instance of the
         * screen and survives between launches in the same process. It starts as "CW" until
         * something assigns it.
         */
        var transType : String = "CW"
    }

    /**
     * Only btnVerify starts any work. The other ids hide the keyboard, hide the reload layout or
     * do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtMerchant -> {
                hideKeyboard(this, aepsRevampFragmentBinding?.btnVerify)
            }
            R.id.btnModule -> {
            }
            R.id.btnVerify -> {
                // The device flow starts only after validateNewFlow passes on the current binding.
                if (validateNewFlow(aepsRevampFragmentBinding!!)) {
                    fetchDeviceList()
                }
            }
            R.id.reloadLayout -> {
                aepsRevampFragmentBinding?.reloadLayout?.visibility = View.GONE
            }
            R.id.toolbarBack -> {

            }
        }
    }
    /**
     * Works out which capture device to use, saves that choice, then hands off to the matching
     * capture path. Each device branch catches and logs its own exceptions, so a failure there
     * ends the flow with no request built.
     */
    private fun fetchDeviceList() {

        // "DEVICE_SELECTION" is a placeholder that is swapped for a real device name here. A saved
        // capture device comes first, then a saved Morpho device, then "MANTRA". Each saved value
        // counts only when its flag is true and its key exists.
        if (appName == "DEVICE_SELECTION") {
            if (pref.getBoolean(Constants.SAVED_CAPTURE, false) && pref.contains("CLIENT_CAPTURE_DEVICE")) {
                appName = pref.getString("CLIENT_CAPTURE_DEVICE", "") ?: ""
            } else if (pref.getBoolean(Constants.SAVED_CAPTURE_MORPHO, false) && pref.contains(Constants.CLIENT_CAPTURE_MORPHO_DEVICE)) {
                appName = pref.getString(Constants.CLIENT_CAPTURE_MORPHO_DEVICE, "") ?: ""
            } else {
                appName = "MANTRA"
            }
        }
        // This runs after the selection step, so for the mini-statement module a saved
        // MS_DEVICE_KEY replaces whatever was chosen above, including a value just read from the
        // capture keys.
        if (moduleSelected == Constants.AEPS_MODULE_MINISTMENT) {
            if (pref.contains(Constants.MS_DEVICE_KEY)) {
                appName = pref.getString(Constants.MS_DEVICE_KEY, "") ?: ""
            }
        }

        // The resolved name is stored before dispatch, so "LAST_SELECTED_DEVICE" holds the chosen
        // device even if starting the capture fails later.
        pref.edit { this.putString("LAST_SELECTED_DEVICE", appName) }

        val model = Build.MODEL
        // Build.MODEL is matched as a substring. Any model name containing "FT10" qualifies, and
        // the capture intent is sent only when appName is exactly "STARTEKL".
        if (model.contains("FT10")) {
            if (appName == "STARTEKL") {
                CustomProgressBar.setProgress("", isCancelable = true, progres = false)
                gson = GsonBuilder().create()
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                // The result comes back in onActivityResult under CAPTURE_RESPONSE (102).
                intent.putExtra("PID_OPTIONS", PIDOPTION)
                startActivityForResult(intent, CAPTURE_RESPONSE)
            }
        }

        // Names are compared without regard to case. For the mini-statement module the literal
        // "MANTRA" is passed even when appName is "tatvik". Other modules pass appName as it is.
        if (appName.equals("MANTRA", ignoreCase = true) || appName.equals("tatvik", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                if (moduleSelected == Constants.AEPS_MODULE_MINISTMENT) {
                    getConnectivityLiveData().nextEvent(
                        main,
                        "MANTRA",
                        this,
                        this,
                        this,
                        false,
                        "AEPS",
                        ""
                    )
                } else getConnectivityLiveData().nextEvent(
                    main,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS",
                    ""
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("PRECESION", ignoreCase = true) || appName.equals("FACULTAS", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().PrecisonnextEvent(
                    main,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("SECUGEN", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().SecugennextEvent(
                    main,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("MorphoTab", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().MorphoTabnextEvent(
                    main,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("STARTEK", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().StartekNextEvent(
                    main,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().nextBiometricEvent(
                    main,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else {
            MorphoDeviceLisner.getInstance()?.setMorphoConnectionListener(this, taskCompletionListener, this)
            CustomProgressBar.setProgress("Morpho initialization", isCancelable = true, progres = false)
            MorphoDeviceLisner.getInstance()?.initializeMorpho(this)
        }
    }

    /**
     * Builds the bio-auth request from a parsed PID capture and sends it. Every step sits inside
     * one try block. Any exception, including a null PID or a missing add_info params list, is
     * sent to Crashlytics and no request goes out.
     */
    private fun getParamsforAmountMorpho(pidMorpho: PidDataMorpho?) {
        try {
            val jsonObject = CommonUtility.commonParam()
            // An unset agent id is sent as an empty string, not left out.
            jsonObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("consent", "Y")
            jsonObject.addProperty("aggregator", aggre)
            jsonObject.addProperty("serviceId", serviceId)
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("transType",transType)
            // The Aadhaar number is read from the input field at the moment the request is built,
            // and it is encrypted with the same key as the biometric data.
            jsonObject.addProperty("uid", CommonUtility.encryptData(aepsRevampFragmentBinding?.edAadhaarNumber?.text.toString(), CommonUtility.getEncKey()))
            jsonObject.addProperty("hmac", pidMorpho?.hmac)
            // ci is normalised to English digits before sending, so a value captured with another
            // script's digits reaches the server in ASCII form.
            jsonObject.addProperty("ci", CommonUtility.convertToEnglishDigits(pidMorpho?.dataSkey?.ci))
            jsonObject.addProperty("rdsId", pidMorpho?.dataDeviceInfo?.rdsid)
            jsonObject.addProperty("skey", pidMorpho?.dataSkey?.skeyValue)
            jsonObject.addProperty("rdsVer", pidMorpho?.dataDeviceInfo?.rdsver)
            jsonObject.addProperty("dpid", pidMorpho?.dataDeviceInfo?.dpId)
            jsonObject.addProperty("dc", pidMorpho?.dataDeviceInfo?.dc)
            jsonObject.addProperty("mi", pidMorpho?.dataDeviceInfo?.mi)
            // mc is trimmed. The other device-info fields are sent exactly as captured.
            jsonObject.addProperty("mc", pidMorpho?.dataDeviceInfo?.mc?.trim())
            jsonObject.addProperty("bav", "FPD")
            jsonObject.addProperty("type", pidMorpho?.dataEncData?.type)
            // udc carries the same value as dc.
            jsonObject.addProperty("udc", pidMorpho?.dataDeviceInfo?.dc)
            jsonObject.addProperty("udf1", CommonUtility.getAuth())
            jsonObject.addProperty("data", CommonUtility.encryptData(pidMorpho?.dataEncData?.encDataValue, CommonUtility.getEncKey()))
            // The whole parsed PID object also goes along as JSON, beside the individual fields
            // taken from it.
            jsonObject.addProperty("pidBlock", Gson().toJson(pidMorpho))

            // When the capture response lacks a value, use the one saved for the device and module
            // (0 = CW, 2 = BE, 4 = MS, 6 = CD, 8 = AP)
            if (pidMorpho?.pidDataResponse?.fCount != null && pidMorpho.pidDataResponse?.fCount!!.isNotEmpty()) {
                jsonObject.addProperty("fCount", pidMorpho.pidDataResponse?.fCount)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_AP", ""))
                }
            }

            // Same fallback as fCount, applied to the finger type. The stored keys follow the same
            // device and module pattern.
            if (pidMorpho?.pidDataResponse?.fType != null && pidMorpho.pidDataResponse?.fType!!.isNotEmpty()) {
                jsonObject.addProperty("fType", pidMorpho.pidDataResponse?.fType)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_AP", ""))
                }
            }

            // Same fallback rule as the finger fields, applied to iCount. Devices and modules that
            // are not listed send no iCount.
            if (pidMorpho?.pidDataResponse?.iCount != null && pidMorpho.pidDataResponse?.iCount!!.isNotEmpty()) {
                jsonObject.addProperty("iCount", pidMorpho.pidDataResponse?.iCount)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_AP", ""))
                }
            }

            // Same fallback rule, applied to iType.
            if (pidMorpho?.pidDataResponse?.iType != null && pidMorpho.pidDataResponse?.iType!!.isNotEmpty()) {
                jsonObject.addProperty("iType", pidMorpho.pidDataResponse?.iType)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_AP", ""))
                }
            }

            // NmPoints has no stored fallback. When the capture has none, Gson's addProperty
            // records a JSON null.
            jsonObject.addProperty("NmPoints", pidMorpho?.pidDataResponse?.nmPoints)

            // Same fallback rule, applied to pCount.
            if (pidMorpho?.pidDataResponse?.pCount != null && pidMorpho.pidDataResponse?.pCount!!.isNotEmpty()) {
                jsonObject.addProperty("pCount", pidMorpho.pidDataResponse?.pCount)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_AP", ""))
                }
            }

            // Same fallback rule, applied to pType.
            if (pidMorpho?.pidDataResponse?.pType != null && pidMorpho.pidDataResponse?.pType!!.isNotEmpty()) {
                jsonObject.addProperty("pType", pidMorpho.pidDataResponse?.pType)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_AP", ""))
                }
            }

            // qScore, errInfo and errorCode are passed through as captured, with no fallback. A
            // null value becomes a JSON null.
            jsonObject.addProperty("qScore", pidMorpho?.pidDataResponse?.qScore)
            jsonObject.addProperty("errInfo", pidMorpho?.pidDataResponse?.errInfo)
            jsonObject.addProperty("errorCode", pidMorpho?.pidDataResponse?.errCode)
            jsonObject.addProperty("transAuthCheck", "N")

            // The !! throws when the device info has no params list, which sends control to the
            // catch with no request. If both "srno" and "serialNo" are present, the later one in
            // the list overwrites the earlier one.
            for (i in pidMorpho?.dataDeviceInfo?.add_info?.params!!) {
                if (i.name.equals("srno", ignoreCase = true) || i.name.equals("serialNo", ignoreCase = true)) {
                    jsonObject.addProperty("srNo", i.value)
                }
            }

            // Only the analytics label depends on type. The request body is the same either way.
            // type is lateinit, so calling this before it is set throws and no request is sent.
            if (type.equals("AADHAAR_PAY", ignoreCase = true)) {
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate", "Clicked", "Aadhaar Pay- 2FA Initiate")
            } else {
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate", "Clicked", "AEPS- 2FA Initiate")
            }

            // Reached only when every step above has succeeded. The response is handled by whoever
            // observes fetchDeviceListViewModle.
            fetchDeviceListViewModle.fetchAepsBioAuthData(jsonObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
