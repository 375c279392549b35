package spice.mudra.aeps.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.setLandEvent

/**
 * Dialog that turns one biometric capture into an authentication request. It sends the request
 * through fetchDeviceListViewModle, which must be assigned before a capture is processed.
 */
class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener, ViewTreeObserver.OnScrollChangedListener {
    /**
     * Picks which saved per-service device settings are used when the capture omits a value. Only
     * 0, 2, 4, 6 and 8 have settings; any other value leaves those fields out of the request.
     */
    var moduleSelected = 0
    /**
     * Matched case-insensitively against the device names below. The empty default matches none of
     * them, so with it no saved fallback value is ever added.
     */
    private var appName: String = ""
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    /**
     * Compared with an exact, case-sensitive "Y". Any other value, including "y", takes the
     * fixed-uid branch.
     */
    private lateinit var uidAllowed: String
    private lateinit var type: String
    private lateinit var aggre: String
    private lateinit var serviceId: String

    companion object {
        /**
         * This lives in the companion object, so every instance of the dialog shares it. Changing
         * it from one dialog changes the transType that all later dialogs send.
         */
        private var transType = "CW"
    }

    // Builds the biometric authentication request from the captured PID data and sends it to the view model.
    private fun getParamsforAmountAratek(pidDataAratek: PidDataAratek?) {
        // Any failure while building the request, such as an unassigned lateinit property, is
        // logged to Crashlytics. The view model is then never called, and the user gets no
        // callback from this method.
        try {
            val fetchObject = CommonUtility.commonParam()
            fetchObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            fetchObject.addProperty("consent", "Y")
            fetchObject.addProperty("aggregator", aggre)
            fetchObject.addProperty("serviceId", serviceId)
            fetchObject.addProperty("token", CommonUtility.getAuth())
            fetchObject.addProperty("transType", transType)
            // When uidAllowed is "Y", the typed Aadhaar number is encrypted and sent. Otherwise a
            // fixed value is encrypted in its place, so the field is never left out.
            if (uidAllowed == "Y") {
                fetchObject.addProperty("uid", CommonUtility.encryptData(aepsRevampFragmentBinding.edAadhaarNumber.text.toString(), CommonUtility.getEncKey()))
            } else {
                fetchObject.addProperty("uid", CommonUtility.encryptData("333333333333", CommonUtility.getEncKey()))
            }
            // A null pidDataAratek does not stop the request. Each of these fields is then added
            // as a JSON null, and the request is still sent.
            fetchObject.addProperty("hmac", pidDataAratek?._Hmac)
            fetchObject.addProperty("ci", CommonUtility.convertToEnglishDigits(pidDataAratek?._Skey?.ci))
            // The dc value is sent three times, as dc, udc and srNo. Changing how one is read
            // should keep all three in step.
            fetchObject.addProperty("rdsId", pidDataAratek?._DeviceInfo?.rdsId)
            fetchObject.addProperty("skey", pidDataAratek?._Skey?.value)
            fetchObject.addProperty("rdsVer", pidDataAratek?._DeviceInfo?.rdsVer)
            fetchObject.addProperty("dpid", pidDataAratek?._DeviceInfo?.dpId)
            fetchObject.addProperty("dc", pidDataAratek?._DeviceInfo?.dc)
            fetchObject.addProperty("mi", pidDataAratek?._DeviceInfo?.mi)
            // Only mc is trimmed; surrounding whitespace from the device would otherwise go out
            // with the value.
            fetchObject.addProperty("mc", pidDataAratek?._DeviceInfo?.mc?.trim())
            fetchObject.addProperty("bav", "FPD")
            fetchObject.addProperty("type", pidDataAratek?._Data?.type)
            fetchObject.addProperty("udc", pidDataAratek?._DeviceInfo?.dc)
            // udf1 repeats the token sent above. Both come from separate calls to
            // CommonUtility.getAuth().
            fetchObject.addProperty("udf1", CommonUtility.getAuth())
            // The biometric data block is encrypted with the same key as the uid. Every other PID
            // field goes out as it is.
            fetchObject.addProperty("data", CommonUtility.encryptData(pidDataAratek?._Data?.value, CommonUtility.getEncKey()))
            // The whole capture object is also sent as a JSON string. With a null capture, Gson
            // writes the literal text "null" here.
            val pidJson = Gson().toJson(pidDataAratek)
            fetchObject.addProperty("pidBlock", pidJson)
            // Values missing from the capture response fall back to the saved settings of the device and service
            if (pidDataAratek?._Resp?.fCount != null && pidDataAratek._Resp.fCount?.isNotEmpty()!!) {
                fetchObject.addProperty("fCount", pidDataAratek._Resp.fCount)
            } else {
                // Saved keys follow the pattern <device>_finger_count&^%_<suffix>. The device name
                // and the key prefix do not always match: "PRECESION" reads "precision_" keys and
                // "NEXTBIOMETRICS" reads "NEXT_" keys. For example, appName "mantra" with
                // moduleSelected 6 reads "mantra_finger_count&^%_CD".
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            // If the key was never saved, an empty string is sent rather than the
                            // field being left out.
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CW", ""))
                        }
                    }
                }
            }

            // Same fallback rule as fCount, using the finger_type keys. The device and module
            // mapping must be kept identical in all six blocks.
            if (pidDataAratek?._Resp?.fType != null && pidDataAratek._Resp.fType?.isNotEmpty()!!) {
                fetchObject.addProperty("fType", pidDataAratek._Resp.fType)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_CW", ""))
                        }
                    }
                }
            }
            // Same fallback rule, using the i_count keys.
            if (pidDataAratek?._Resp?.iCount != null && pidDataAratek._Resp.iCount?.isNotEmpty()!!) {
                fetchObject.addProperty("iCount", pidDataAratek._Resp.iCount)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_CW", ""))
                        }
                    }
                }
            }

            // Same fallback rule, using the i_type keys.
            if (pidDataAratek?._Resp?.iType != null && pidDataAratek._Resp.iType?.isNotEmpty()!!) {
                fetchObject.addProperty("iType", pidDataAratek._Resp.iType)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_CW", ""))
                        }
                    }
                }
            }
            // NmPoints has no saved fallback and is sent as the capture gives it, null included.
            // The capital N in the key is what is sent.
            fetchObject.addProperty("NmPoints", pidDataAratek?._Resp?.nmPoints)
            // Same fallback rule, using the p_count keys.
            if (pidDataAratek?._Resp?.pCount != null && pidDataAratek._Resp.pCount?.isNotEmpty()!!) {
                fetchObject.addProperty("pCount", pidDataAratek._Resp.pCount)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_CW", ""))
                        }
                    }
                }
            }

            // Same fallback rule, using the p_type keys.
            if (pidDataAratek?._Resp?.pType != null && pidDataAratek._Resp.pType?.isNotEmpty()!!) {
                fetchObject.addProperty("pType", pidDataAratek._Resp.pType)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_CW", ""))
                        }
                    }
                }
            }
            // Quality score and error details come only from the capture and have no fallback.
            fetchObject.addProperty("qScore", pidDataAratek?._Resp?.qScore)
            fetchObject.addProperty("errInfo", pidDataAratek?._Resp?.errInfo)
            fetchObject.addProperty("errorCode", pidDataAratek?._Resp?.errCode)
            fetchObject.addProperty("srNo", pidDataAratek?._DeviceInfo?.dc)
            fetchObject.addProperty("transAuthCheck", "Y")
            // Only the analytics events depend on type; the request body is the same for both.
            // type is lateinit, so reading it unset throws, and the request is dropped by the
            // catch below.
            if (type.equals("AADHAAR_PAY", ignoreCase = true)) {
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate", "Clicked", "Aadhaar Pay- 2FA Initiate")
            } else {
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate", "Clicked", "AEPS- 2FA Initiate")
            }

            // Sent last, after both analytics events. Any exception earlier in the method means
            // neither the events nor the request go out past that point.
            fetchDeviceListViewModle.fetchAepsBioAuthData(fetchObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
