package spice.mudra.aeps.fragments

import android.os.Build
import android.text.InputType
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAepsAuthValidationDialogBinding
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.PidData
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.setLandEvent
import spice.mudra.utils.showAlertDialog

 /**
  * Dialog that masks or reveals the number field and builds the biometric check request from a
  * device capture.
  */
 class AEPSAuthValidationDialog : DialogFragment(),
        View.OnClickListener,ViewTreeObserver.OnScrollChangedListener {

    private var _binding: FragmentAepsAuthValidationDialogBinding? = null

    /**
     * Must be assigned before getParamsforAmount runs. Otherwise the request is dropped and the
     * failure is only logged.
     */
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle

    private var isNeedToShowPassWord = false

    /**
     * Selects which stored fallback key suffix is read. Only 0, 2, 4, 6 and 8 have keys; any other
     * value means no fallback is used.
     */
    private var moduleSelected = 0

    /**
     * Compared ignoring case against the device names in getParamsforAmount to choose the pref key
     * prefix.
     */
    private var appName = ""

    /**
     * Compared against Constants.STARTEK_L1, ignoring case, to decide where the device serial
     * number is read from.
     */
    private var deviceType = ""

    /**
     * Toggles whether the number field shows digits or masks them. isNeedToShowPassWord being true
     * means the digits are currently shown, so the first call, with the default false, reveals
     * them.
     */
    private fun enablePassWordField() {
        try {
            if (isNeedToShowPassWord) {
                isNeedToShowPassWord = false
                // Masking is done through the number-password input type. The end icon is swapped
                // so that it matches the new state.
                getAepsRevampFragmentBinding().edAadhaarNumber.apply {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        // The autofill hint exists only from API 26 on. Older devices skip it, and
                        // the field is still toggled.
                        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                    }
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_hidden, 0)
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    // Changing inputType can move the cursor, so it is put back at the end of the
                    // text.
                    setSelection(length())
                }
            } else {
                getAepsRevampFragmentBinding().edAadhaarNumber.apply {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                    }
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_view, 0)
                    inputType = InputType.TYPE_CLASS_NUMBER
                    setSelection(length())
                }
                // The flag flips only after the field has been updated, so a throw part way
                // through leaves the flag unchanged.
                isNeedToShowPassWord = true
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the message with an empty title. A failure to show it is logged, not rethrown.
     */
    private fun errorMessageDialog(desc : String){
        try {
            showAlertDialog(this@AEPSAuthValidationDialog,"",desc)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Throws if the binding is unset or already cleared. Every caller shown here wraps its use in
     * a try that only logs.
     */
    private fun getAepsRevampFragmentBinding(): FragmentAepsAuthValidationDialogBinding {
        return _binding!!
    }

    /**
     * Builds the request for the biometric check from one capture and passes it to
     * fetchAepsBioAuthData. Any exception thrown while building it, such as an unset lateinit
     * field or a null binding, is only logged, and then no request is sent.
     */
    private fun getParamsforAmount(pidData: PidData?) {
        try {



            val `object` = CommonUtility.commonParam()
            // A missing agent id reads back as "" and is sent as an empty value. getPref()
            // returning null would throw here and abort the request.
            `object`.addProperty("bcAgentId", getPref()!!.getString(Constants.BC_AGENT_ID_KEY, ""))
            `object`.addProperty("consent", "Y")
            `object`.addProperty("aggregator", aggre)
            `object`.addProperty("serviceId", serviceId)
            `object`.addProperty("token", CommonUtility.getAuth())
            `object`.addProperty("transType", transType)
            // The comparison is case-sensitive, so only an exact "Y" sends the typed number. Any
            // other value, including "y", sends the fixed literal instead. Both are encrypted with
            // the same key.
            if(uidAllowed=="Y"){
                // The raw field text is encrypted as it is, with no trimming or length check here.
                `object`.addProperty("uid", CommonUtility.encryptData(getAepsRevampFragmentBinding().edAadhaarNumber.text.toString(), CommonUtility.getEncKey()))
            }
            else{
                `object`.addProperty("uid", CommonUtility.encryptData("333333333333", CommonUtility.getEncKey()))
            }
            // Every pidData access is null-safe. A null capture still produces a request, with
            // JSON nulls for these fields.
            `object`.addProperty("hmac", pidData?._Hmac)
            `object`.addProperty("ci",CommonUtility.convertToEnglishDigits(pidData?._Skey?.ci))
            `object`.addProperty("rdsId", pidData?._DeviceInfo?.rdsId)
            `object`.addProperty("skey", pidData?._Skey?.value)
            `object`.addProperty("rdsVer", pidData?._DeviceInfo?.rdsVer)
            `object`.addProperty("dpid", pidData?._DeviceInfo?.dpId)
            `object`.addProperty("dc", pidData?._DeviceInfo?.dc)
            `object`.addProperty("mi", pidData?._DeviceInfo?.mi)
            `object`.addProperty("mc", pidData?._DeviceInfo?.mc?.trim())
            `object`.addProperty("bav", "FPD")
            `object`.addProperty("type", pidData?._Data?.type)
            `object`.addProperty("udc", pidData?._DeviceInfo?.dc)
            `object`.addProperty("udf1", CommonUtility.getAuth())
            `object`.addProperty("data", CommonUtility.encryptData(pidData?._Data?.value, CommonUtility.getEncKey()))
            // The whole PidData is serialized again here, so its fields also travel inside
            // pidBlock in addition to the separate properties above.
            `object`.addProperty("pidBlock", Gson().toJson(pidData))
            // When the capture response lacks a value, the one stored for this device and module is sent instead
            if (pidData?._Resp?.fCount != null && pidData?._Resp?.fCount!!.length > 0)
                `object`.addProperty("fCount", pidData?._Resp?.fCount)
            else {
                // The stored-value fallback covers only the six appName values below, matched
                // ignoring case. The pref key prefix does not always equal appName: PRECESION
                // reads "precision_" keys and NEXTBIOMETRICS reads "NEXT_" keys. If appName
                // matches none of them, or moduleSelected is not 0, 2, 4, 6 or 8, the fCount
                // property is left out entirely.
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    // A key never stored reads back as "", so an empty fCount is sent rather than
                    // the property being left out.
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_AP", ""))
                    }
                }
            }
            // Same rule as fCount: a non-empty fType from the capture wins. Otherwise the stored
            // value for this appName and moduleSelected is used, and the property is omitted when
            // neither matches.
            if (pidData?._Resp?.fType != null && pidData?._Resp?.fType!!.length > 0)
                `object`.addProperty("fType", pidData?._Resp?.fType)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_AP", ""))
                    }
                }
            }
            // Same capture-first, stored-value-second rule for iCount, with the same key prefixes
            // and module numbers.
            if (pidData?._Resp?.iCount != null && pidData?._Resp?.iCount!!.length > 0)
                `object`.addProperty("iCount", pidData?._Resp?.iCount)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_AP", ""))
                    }
                }
            }
            // Same capture-first, stored-value-second rule for iType.
            if (pidData?._Resp?.iType != null && pidData?._Resp?.iType!!.length > 0)
                `object`.addProperty("iType", pidData?._Resp?.iType)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_AP", ""))
                    }
                }
            }
            // Unlike the counts and types around it, NmPoints has no stored fallback. A missing
            // value is added by Gson as JSON null.
            `object`.addProperty("NmPoints", pidData?._Resp?.nmPoints)
            // Same capture-first, stored-value-second rule for pCount.
            if (pidData?._Resp?.pCount != null && pidData?._Resp?.pCount!!.length > 0)
                `object`.addProperty("pCount", pidData?._Resp?.pCount)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_AP", ""))
                    }
                }
            }
            // Same capture-first, stored-value-second rule for pType.
            if (pidData?._Resp?.pType != null && pidData?._Resp?.pType!!.length > 0)
                `object`.addProperty("pType", pidData?._Resp?.pType)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_AP", ""))
                    }
                }
            }
            `object`.addProperty("qScore", pidData?._Resp?.qScore)
            `object`.addProperty("errInfo", pidData?._Resp?.errInfo)
            `object`.addProperty("errorCode", pidData?._Resp?.errCode)

            // Always "Y" for this dialog, whatever the capture holds.
            `object`.addProperty("transAuthCheck", "Y")

            // STARTEK_L1 devices keep their serial in a different nested list, so the wrong branch
            // would never find srNo. The name match ignores case and accepts both "srno" and
            // "serialNo".
            if(deviceType.equals(Constants.STARTEK_L1,true)){
                pidData?._DeviceInfo?.additional_info?.paramsStartekL1?.forEach { element ->
                    if(element.name.equals("srno",true) || element.name.equals("serialNo",true)){
                        // If several entries match, the last one wins. If none match, srNo is not
                        // sent.
                        `object`.addProperty("srNo",element.value)
                    }
                }
            }else{
                pidData?._DeviceInfo?.add_info?.params?.forEach { element ->
                    if(element.name.equals("srno",true) || element.name.equals("serialNo",true)){
                        `object`.addProperty("srNo",element.value)
                    }
                }
            }

            // type is lateinit. If it was never assigned, this line throws before the request
            // below is sent, and the outer catch only logs it.
            if(this.type.equals("AADHAAR_PAY", ignoreCase = true)) {
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate", "Clicked", "Aadhaar Pay- 2FA Initiate")
            } else {
                setLandEvent("AEPS- 2FA Initiate","AEPSAuthValidation","")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate", "Clicked", "AEPS- 2FA Initiate")
            }
            // This is the only place the request leaves this method. It runs only after every step
            // above has completed without throwing.
            fetchDeviceListViewModle.fetchAepsBioAuthData(`object`)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    private lateinit var type : String
    private lateinit var uidAllowed : String
    private lateinit var aggre : String
    private lateinit var serviceId : String

    companion object {
        /**
         * This lives in the companion, so one value is shared by every instance of the dialog, and
         * it starts as "CW".
         */
        private var transType = "CW"
    }
}
