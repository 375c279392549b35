package spice.mudra.aeps.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.application.MudraApplication
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.setLandEvent

class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener,
    ViewTreeObserver.OnScrollChangedListener {
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    /**
     * Selects the preference-key suffix in the fallback lookups: 0 maps to "_CW", 2 to "_BE", 4 to
     * "_MS", 6 to "_CD" and 8 to "_AP".
     */
    private var moduleSelected: Int = 0

    companion object {
        /**
         * This lives in the companion object, so every instance of this dialog shares one value. A
         * value set for one dialog is still there when the next one is shown.
         */
        private var transType: String = "CW"
    }

    /**
     * Compared case-insensitively against the vendor names below. When it is empty, none of the
     * stored fallbacks apply.
     */
    private var appName: String = ""

    /**
     * Must be initialised before the params are built. Reading any of these lateinit fields first
     * throws, and the catch block swallows that exception.
     */
    private lateinit var uidAllowed: String
    private lateinit var aggre: String
    private lateinit var type: String
    private lateinit var serviceId: String

    /**
     * Builds the biometric auth request from captured PID data and hands it to the view model.
     * Most values come from pidMorpho, which may be null. When it is, those values are added as
     * JSON null, apart from the fields covered by the preference fallback.
     */
    private fun getParamsforAmountMorpho(pidMorpho: PidDataMorpho?) {


        try {
            val obj = CommonUtility.commonParam()
            obj.addProperty("bcAgentId",pref.getString(Constants.BC_AGENT_ID_KEY,""))
            obj.addProperty("consent", "Y")
            obj.addProperty("aggregator", aggre)
            obj.addProperty("serviceId", serviceId)
            obj.addProperty("token", CommonUtility.getAuth())
            obj.addProperty("transType", transType)
            // The Aadhaar number is taken from the input field only when uidAllowed is exactly
            // "Y", compared case-sensitively. Any other value sends the fixed placeholder instead.
            if (uidAllowed == "Y")
                obj.addProperty(
                    "uid",
                    CommonUtility.encryptData(aepsRevampFragmentBinding.edAadhaarNumber.text.toString(), CommonUtility.getEncKey())
                )
            else
                obj.addProperty("uid", CommonUtility.encryptData("333333333333", CommonUtility.getEncKey()))
            obj.addProperty("hmac", pidMorpho?.hmac)
            // The value is normalised to English digits before sending, so device output in
            // another numeral script is still sent in a single form.
            obj.addProperty("ci", CommonUtility.convertToEnglishDigits(pidMorpho?.dataSkey?.ci))
            obj.addProperty("rdsId", (pidMorpho?.dataDeviceInfo?.rdsid))
            obj.addProperty("skey", pidMorpho?.dataSkey?.skeyValue)

            obj.addProperty("rdsVer", pidMorpho?.dataDeviceInfo?.rdsver)


            obj.addProperty("dpid", pidMorpho?.dataDeviceInfo?.dpId)
            obj.addProperty("dc", pidMorpho?.dataDeviceInfo?.dc)
            obj.addProperty("mi", pidMorpho?.dataDeviceInfo?.mi)
            // Trimmed, because surrounding whitespace in the device value would otherwise be sent
            // as is.
            obj.addProperty("mc", pidMorpho?.dataDeviceInfo?.mc?.trim())
            obj.addProperty("bav", "FPD")
            obj.addProperty("type", pidMorpho?.dataEncData?.type)

            // The same dc value is also sent under "udc", so the two keys always match.
            obj.addProperty("udc", pidMorpho?.dataDeviceInfo?.dc)
            // The same auth token as "token" is sent again under "udf1".
            obj.addProperty("udf1", CommonUtility.getAuth())
            // The encrypted data block is wrapped once more with the app's encryption key, using
            // the same key as the uid.
            obj.addProperty("data", CommonUtility.encryptData(pidMorpho?.dataEncData?.encDataValue, CommonUtility.getEncKey()))
            // The whole PID object is also serialised with Gson, so the server receives both the
            // split fields and the full structure.
            obj.addProperty("pidBlock", Gson().toJson(pidMorpho))


            // Values missing from the device response fall back to the stored per-device, per-module settings
            if (pidMorpho?.pidDataResponse?.fCount.isNullOrEmpty()) {
                // Vendor names are matched ignoring case. A value outside these six branches, or a
                // moduleSelected outside 0, 2, 4, 6 and 8, adds no property for this field. A
                // missing preference yields "" rather than an absent key.
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("mantra_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("mantra_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("mantra_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("mantra_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CW", ""))
                    }
                }
            } else {
                // The device value is used as given, with no check against the stored default.
                obj.addProperty("fCount", pidMorpho?.pidDataResponse?.fCount)
            }


            // Same fallback rule as fCount, using the "finger_type" keys.
            if (pidMorpho?.pidDataResponse?.fType.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("fType", pidMorpho?.pidDataResponse?.fType)
            }


            // Same fallback rule, using the "i_count" keys.
            if (pidMorpho?.pidDataResponse?.iCount.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("iCount", pidMorpho?.pidDataResponse?.iCount)

            }


            // Same fallback rule, using the "i_type" keys.
            if (pidMorpho?.pidDataResponse?.iType.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("iType", pidMorpho?.pidDataResponse?.iType)
            }


            // There is no stored fallback here, so a missing device value is sent as null.
            obj.addProperty("NmPoints", pidMorpho?.pidDataResponse?.nmPoints)


            // Same fallback rule, using the "p_count" keys.
            if (pidMorpho?.pidDataResponse?.pCount.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("pCount", pidMorpho?.pidDataResponse?.pCount)
            }

            // Same fallback rule, using the "p_type" keys. A value added earlier under "pType" is
            // replaced here, because addProperty overwrites existing keys.
            if (pidMorpho?.pidDataResponse?.pType.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("pType", pidMorpho?.pidDataResponse?.pType)

            }

            // These fields are passed straight from the device response, with no fallback.
            obj.addProperty("qScore", pidMorpho?.pidDataResponse?.qScore)
            obj.addProperty("errInfo", pidMorpho?.pidDataResponse?.errInfo)
            obj.addProperty("errorCode", pidMorpho?.pidDataResponse?.errCode)
            // This is always "Y" for requests built here.
            obj.addProperty("transAuthCheck", "Y")

            // The non-null assertion throws when the device info has no additional params; the
            // catch below only logs it, so the auth request is never sent. If several params
            // match, the last one's value wins for "srNo", because addProperty replaces an
            // existing key.
            for (param in pidMorpho?.dataDeviceInfo?.add_info?.params!!){
                if (param.name.equals("srno",true)||param.name.equals("serialNo",true)){
                    obj.addProperty("srNo", param.value)
                }
            }



            // The type check ignores case. Anything other than AADHAAR_PAY, including an empty
            // value, is logged under the AEPS event names.
            if (type.equals("AADHAAR_PAY", true)) {
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate", "Clicked", "Aadhaar Pay- 2FA Initiate")

            } else {
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate", "Clicked", "AEPS- 2FA Initiate")
            }
            // This is the only place the request is dispatched. Any exception thrown while
            // building the object skips this call, and the caller gets no other signal.
            fetchDeviceListViewModle.fetchAepsBioAuthData(obj)
        } catch (e: Exception) {
            // Failures are only logged, and the dialog stays open with no visible error. A
            // maintainer adding fields should expect a bad value to end the flow silently here.
            Crashlytics.logException(e)
        }
    }

}
