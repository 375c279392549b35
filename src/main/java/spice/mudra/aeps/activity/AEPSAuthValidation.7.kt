package spice.mudra.aeps.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity
import spice.mudra.aeps.models.DeviceDetailResponse
import spice.mudra.application.MudraApplication
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.morphomodule.Utility
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.defPref
import spice.mudra.utils.logoutWithClearTask

/**
 * Activity that checks the selected biometric device with the server, requests an RD service
 * capture and routes the bio-auth and OTP-init responses. Many calls are wrapped one by one so
 * that a failure in analytics or dialogs never stops the next step.
 */
class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {
    companion object {
        @JvmStatic
        var transType: String = ""
    }
    /**
     * Starts as "" rather than null so that the first callDeviceDetailsAPI always sees a change
     * and sends the request. It also records the last device type sent, which stops the same type
     * being sent twice.
     */
    private var bavType: String? = ""
    /**
     * Only 0, 2, 4, 6 and 8 select a saved settings set in catpureIntent. Any other value leaves
     * every PID field empty.
     */
    private var moduleSelected = 0
    lateinit var serializer: Serializer
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle

    /**
     * Maps a device type to its image by exact, case-sensitive match. An unknown type or null
     * leaves the current image in place. "NEXT" and "NEXTBIOMETRICS" share one image.
     */
    private fun updateDeviceImage(deviceType: String?) {
        if (deviceType == "MANTRA") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.mantra)
        } else if (deviceType == "MORPHO") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.morpho)
        } else if (deviceType == "PRECISION") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.precision_dropdown)
        } else if (deviceType == "SECUGEN") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.secugen_dropdown)
        } else if (deviceType == "EVOLUTE") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.evolute)
        } else if (deviceType == "STARTEK") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.startek_round)
        } else if (deviceType == "TATVIK") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.tatvik_dropdown)
        } else if (deviceType == "NEXT" || deviceType == "NEXTBIOMETRICS") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.next_dropdown)
        } else if (deviceType == "ARATEK") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.aratek_dropdown)
        } else if (deviceType == "FACE SCAN") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.ic_face_auth_)
        } else if (deviceType == Constants.MANTRA_L1) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.mantra_select_m1)
        } else if (deviceType == Constants.STARTEK_L1) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.startek_round)
        } else if (deviceType == Constants.MORPHO_L1) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.morpho)
        }else if (deviceType == Constants.MANTRA_L1_IRIS) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.ic_iris_mantra)
        }else if (deviceType == Constants.PRECISION_L1) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.precision_dropdown)
        }
    }

    /**
     * "NEW DEVICE" opens the device list screen. Any other value is treated as a chosen device and
     * passed to onItemSelected.
     */
    fun aepsSelectDeviceListener(deviceSelected:String){
        try {
            MudraApplication.setGoogleEvent("Add/Change device $deviceSelected","Clicked","Add/Change device")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
                if (deviceSelected == "NEW DEVICE") {
                    try {
                        MudraApplication.setGoogleEvent("Add New device","Clicked","Add New device")
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                    // Both flags are written before the device list starts so that screen can read
                    // where it was opened from and whether to call its API. Each is applied in its
                    // own edit, so the two are not saved as one atomic change.
                    pref.edit().putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").apply()
                    pref.edit().putBoolean("hit_api", true).apply()
                    val devicelist = Intent(mContext, MyDeviceListActivity::class.java)
                    startActivity(devicelist)
                } else {
                    try {
                        onItemSelected(deviceSelected)
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Registers observers for three results: bio-auth, OTP init and device details. They are bound
     * to this activity's lifecycle, so calling this more than once adds duplicate observers.
     */
    fun attachObserver() {
        try {
            // For bio-auth, "0" completes the flow, the logout code clears the task, and anything
            // else shows an alert. A response that is null or fails to parse is only logged, and
            // no dialog is shown.
            fetchDeviceListViewModle.getfetchAepsBioAuthData().observe(this) { resource: Resource<JsonObject?>? ->
                if (resource != null) {
                    when(resource.status){
                        Status.SUCCESS -> {
                            try {
                                try {
                                    MudraApplication.setGoogleEvent("AEPS Auth Validation " + "Success", "Success", "AEPS Auth Validation")
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                                try {
                                    // This extra success event is sent only for the three Mantra
                                    // device types. The match ignores case.
                                    if (bavType.equals(BioAuthDeviceConstants.DEVICE_MANTRA_L0, ignoreCase = true)
                                        || bavType.equals(
                                            BioAuthDeviceConstants.DEVICE_MANTRA_L1,
                                            ignoreCase = true
                                        ) || bavType.equals(
                                            BioAuthDeviceConstants.DEVICE_MANTRA_MFS100,
                                            ignoreCase = true
                                        )
                                    ) {
                                        MudraApplication.setGoogleEvent("AepsRevampFragment cash Aeps success", "Success", "cash Aeps success")
                                    }
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                                try {
                                    TordaZa.logEvent("AepsRevampFragment aadhaar Auth Validation transaction Done")
                                } catch (ex: Exception) {
                                }


                                try {
                                    val result = Gson().fromJson(resource.data!!.toString(),ResponseDataError::class.java)
                                    try {
                                        if (result != null) {
                                            // respCode is force-unwrapped here. A null code
                                            // throws, the inner catch logs it, and no alert is
                                            // shown.
                                            if (result.respCode!!.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)){
                                                logoutWithClearTask()
                                            }else if (!TextUtils.isEmpty(result.respCode) && result.respCode.equals("0"))
                                            {
                                                completeWorkFlow(result)
                                            } else {
                                                var message =  result.respMsg
                                                // Message substitution gives priority to a respMsg
                                                // that contains "S2". After that, codes "122" or
                                                // "600" replace a non-empty message with the
                                                // device-call-failed text. Otherwise the server text
                                                // is shown as it is.
                                                if(!TextUtils.isEmpty(result.respMsg) && result.respMsg.toString().contains("S2")){
                                                    message = MudraApplication.getAppContext().resources.getString(R.string.aadhar_cannot_empty_message)
                                                }
                                                else if(!TextUtils.isEmpty(result.respMsg) && (result.respCode.toString().equals("122", true) || result.respCode.toString().equals("600", true))){
                                                    message = MudraApplication.getAppContext().resources.getString(R.string.device_call_failed)
                                                }
                                                showAlertDialog("", message)
                                            }
                                        }
                                    } catch (ex: Exception) {
                                        Crashlytics.logException(ex)
                                    }
                                } catch (e: Exception) {
                                    MudraApplication.setGoogleEvent("AEPS Auth Catch " + e.message, "failed", "Aeps Auth Validation")
                                }
                            } catch (e: Exception) {
                                MudraApplication.setGoogleEvent("AEPS Auth Object failed" + e.message, "Failed", "AEPS Auth Objectfailed")
                                if (e != null && !TextUtils.isEmpty(e.message.toString())) Crashlytics.logException(Throwable(e.message))
                            }
                        }
                        // On error the loader is hidden first. Then a toast and an alert both show
                        // the same message, and the alert is shown even when the message is empty.
                        Status.ERROR -> {
                            try {
                                hideLoading(this@AEPSAuthValidation)
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                            try {
                                MudraApplication.setGoogleEvent("AEPS Auth Validation failed", "failed", "AEPS Auth Validation")
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                            try {
                                TordaZa.logEvent("AepsRevampFragment aadhaar Auth Validation transaction Failed")
                            } catch (ex: Exception) {
                            }
                            try {
                                if (!TextUtils.isEmpty(resource.message)) {
                                    Toast.makeText(mContext, resource.message, Toast.LENGTH_SHORT).show()
                                }
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                            try {
                                showAlertDialog("", resource.message)
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        Status.LOADING -> {
                            try {
                                showLoading(this)
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                    }
                }
            }

            // OTP init follows the same code rules as bio-auth: the logout code, then "0" to move
            // to the OTP step, then an alert with the server message.
            fetchDeviceListViewModle.aepsAuthOtpInit.observe(this) { resource ->
                try {
                    if (resource != null) {
                        when(resource.status){
                            Status.SUCCESS -> {
                                try {
                                    try {
                                        val otpInitResponse = Gson().fromJson(resource.data!!.toString(),AepsAuthOtpInitResponse::class.java)
                                        try {
                                            if (otpInitResponse != null) {
                                                // equals on a null responseCode returns false
                                                // instead of throwing. A null code therefore falls
                                                // through to the alert branch.
                                                if (otpInitResponse.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)){
                                                    logoutWithClearTask()
                                                }else if (!TextUtils.isEmpty(otpInitResponse.responseCode) && otpInitResponse.responseCode.equals("0"))
                                                {
                                                    moveToOtp(otpInitResponse)
                                                } else {
                                                    var message =  otpInitResponse.responseMessage
                                                    showAlertDialog("", message)
                                                }
                                            }
                                        } catch (ex: Exception) {
                                            Crashlytics.logException(ex)
                                        }

                                    } catch (e: Exception) {

                                    }
                                } catch (e: Exception) {
                                    if (e != null && !TextUtils.isEmpty(e.message.toString())) Crashlytics.logException(Throwable(e.message))
                                }

                            }
                            Status.ERROR -> {
                                try {
                                    hideLoading(this@AEPSAuthValidation)
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                                try {
                                    if (!TextUtils.isEmpty(resource.message)) {
                                        Toast.makeText(mContext, resource.message, Toast.LENGTH_SHORT).show()
                                    }
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                                try {
                                    showAlertDialog("", resource.message)
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                            }
                            Status.LOADING -> {
                                try {
                                    showLoading(this)
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }


            // The status is bound to the layout before the data is handled. If that binding fails,
            // the whole update is dropped.
            fetchDeviceListViewModle.callDeviceDetailsAPIStatus().observe(this) { resource: Resource<DeviceDetailResponse?>? ->
                if (resource != null) {
                    try {
                        aepsRevampFragmentBinding.mStatus = resource.status
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        return@observe
                    }
                }
                if (resource != null) {
                    try {
                        if (resource.status != Status.ERROR) {
                            try {
                                if (resource.data != null) {
                                    val response = resource.data
                                    // Only responseStatus "S" or "SU", ignoring case, counts as
                                    // success and updates the aggregator details. Every other
                                    // status, including null, goes to the failure path.
                                    if ((response!!.responseStatus.equals("S", ignoreCase = true) || response.responseStatus.equals("SU", ignoreCase = true)) == false) {
                                        try {
                                            MudraApplication.setGoogleEvent("Auth status- " + response.responseMessage, "Failed", "Auth status")
                                            TordaZa.logEvent("AepsRevampFragment Auth status transaction Failed")
                                        } catch (ex: Exception) {
                                            Crashlytics.logException(ex)
                                        }
                                        try {
                                            if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)){
                                                logoutWithClearTask()
                                            }else{
                                                showAlertDialog("", response.responseMessage)
                                            }
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    } else {
                                        updateAggregatorDetails(response)
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else {
                            try {
                                TordaZa.logEvent("AepsRevampFragment fetchOutage transaction Failed")
                            } catch (ex: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        TordaZa.logEvent("AepsRevampFragment fetchOutage transaction Failed")
                    } catch (ex: Exception) {
                    }
                    try {
                        showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends a request only when the device type has changed since the last one sent. Repeated
     * calls for the same type do nothing, apart from the bcAgentId and token params being built.
     */
    fun callDeviceDetailsAPI() {
        val param = CommonUtility.commonParam()
        param.addProperty("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
        param.addProperty("token", CommonUtility.getAuth())
        if (!bavType.equals(getBavType(), ignoreCase = true)) {
            // bavType is updated before the request goes out. If the request fails, retrying with
            // the same type is skipped until the type changes.
            bavType = getBavType()
            param.addProperty("deviceType", bavType)
            param.addProperty("transType", fetchTransType())
            param.addProperty("mode", "APP")
            param.addProperty("serviceId", "100")
            fetchDeviceListViewModle.callDeviceDetailsAPI(param)
            try {
                MudraApplication.setGoogleEvent("AEPS Auth Device Details API called", "Clicked", "AEPS Auth Device Details API called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    // Builds the PID options XML from the saved per-module settings and asks the RD service to capture
    fun catpureIntent() {
        var optV = ""
        val fcntW = when (moduleSelected) {
            0 -> pref.getString("morpho_finger_count&^%_CW", "").toString()
            2 -> pref.getString("morpho_finger_count&^%_BE", "").toString()
            4 -> pref.getString("morpho_finger_count&^%_MS", "").toString()
            6 -> pref.getString("morpho_finger_count&^%_CD", "").toString()
            8 -> pref.getString("morpho_finger_count&^%_AP", "").toString()
            else -> ""
        }
        val fcpW: String = when (moduleSelected) {
            0 -> pref.getString("morpho_finger_type&^%_CW", "").toString()
            2 -> pref.getString("morpho_finger_type&^%_BE", "").toString()
            4 -> pref.getString("morpho_finger_type&^%_MS", "").toString()
            6 -> pref.getString("morpho_finger_type&^%_CD", "").toString()
            8 -> pref.getString("morpho_finger_type&^%_AP", "").toString()
            else -> ""
        }
        val idtV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_format&^%_CW", "").toString()
            2 -> pref.getString("morpho_format&^%_BE", "").toString()
            4 -> pref.getString("morpho_format&^%_MS", "").toString()
            6 -> pref.getString("morpho_format&^%_CD", "").toString()
            8 -> pref.getString("morpho_format&^%_AP", "").toString()
            else -> ""
        }
        val pidV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_pid_ver&^%_CW", "").toString()
            2 -> pref.getString("morpho_pid_ver&^%_BE", "").toString()
            4 -> pref.getString("morpho_pid_ver&^%_MS", "").toString()
            6 -> pref.getString("morpho_pid_ver&^%_CD", "").toString()
            8 -> pref.getString("morpho_pid_ver&^%_AP", "").toString()
            else -> ""
        }
        val timV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_time_out&^%_CW", "").toString()
            2 -> pref.getString("morpho_time_out&^%_BE", "").toString()
            4 -> pref.getString("morpho_time_out&^%_MS", "").toString()
            6 -> pref.getString("morpho_time_out&^%_CD", "").toString()
            8 -> pref.getString("morpho_time_out&^%_AP", "").toString()
            else -> ""
        }
        val posV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_pos&^%_CW", "").toString()
            2 -> pref.getString("morpho_pos&^%_BE", "").toString()
            4 -> pref.getString("morpho_pos&^%_MS", "").toString()
            6 -> pref.getString("morpho_pos&^%_CD", "").toString()
            8 -> pref.getString("morpho_pos&^%_AP", "").toString()
            else -> ""
        }
        val envV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_env&^%_CW", "").toString()
            2 -> pref.getString("morpho_env&^%_BE", "").toString()
            4 -> pref.getString("morpho_env&^%_MS", "").toString()
            6 -> pref.getString("morpho_env&^%_CD", "").toString()
            8 -> pref.getString("morpho_env&^%_AP", "").toString()
            else -> ""
        }
        val iCountW = when (moduleSelected) {
            0 -> pref.getString("morpho_i_count&^%_CW", "").toString()
            2 -> pref.getString("morpho_i_count&^%_BE", "").toString()
            4 -> pref.getString("morpho_i_count&^%_MS", "").toString()
            6 -> pref.getString("morpho_i_count&^%_CD", "").toString()
            8 -> pref.getString("morpho_i_count&^%_AP", "").toString()
            else -> ""
        }
        val iTypeW = when (moduleSelected) {
            // The second count field of PidOption takes the value saved under the "p_count" key.
            0 -> pref.getString("morpho_p_count&^%_CW", "").toString()
            2 -> pref.getString("morpho_p_count&^%_BE", "").toString()
            4 -> pref.getString("morpho_p_count&^%_MS", "").toString()
            6 -> pref.getString("morpho_p_count&^%_CD", "").toString()
            8 -> pref.getString("morpho_p_count&^%_AP", "").toString()
            else -> ""
        }

        when (moduleSelected) {
            0 -> optV =
                pref.getString("morpho_opt_ver&^%_CW", "")
                    .toString()
            2 -> optV =
                pref.getString("morpho_opt_ver&^%_BE", "")
                    .toString()
            4 -> optV =
                pref.getString("morpho_opt_ver&^%_MS", "")
                    .toString()
            6 -> optV =
                pref.getString("morpho_opt_ver&^%_CD", "")
                    .toString()
            8 -> optV =
                pref.getString("morpho_opt_ver&^%_AP", "")
                    .toString()
            else -> {
            }
        }

        // The argument order must match the PidOption constructor. Fields are passed by position,
        // so swapping two strings would send the wrong attribute to the RD service.
        val option = PidOption(
            fcntW,
            fcpW,
            iCountW,
            iTypeW,
            idtV,
            pidV,
            timV,
            envV,
            posV
        )
        // The demo and custom options are left empty, so only the capture settings are serialized.
        val demoOpt = PidDemoOptionInfo(null, null, null, null)
        val customOpt = PidCustomOption(null)
        val pidOptions = PidOptions(optV, option, demoOpt, customOpt)
        try {
            // A local Persister is used here, which hides the serializer property declared on the
            // class.
            val serializer: Serializer = Persister()
            val writer = ByteArrayOutputStream()
            serializer.write(pidOptions, writer)
            // The serialized body has no XML declaration of its own, so a UTF-8 standalone
            // declaration is put in front before the options go into PID_OPTIONS.
            val output =
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + Utility.readFile(
                    ByteArrayInputStream(
                        writer.toByteArray()
                    )
                )
            // Uses the standard RD service fingerprint CAPTURE action, but setPackage limits it to
            // one installed provider. If that package is missing, startActivityForResult throws,
            // the catch logs it, and no capture starts.
            val rdintent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
            rdintent.putExtra("PID_OPTIONS", output)
            rdintent.setPackage("com.scl.rdservice")
            // The result comes back to onActivityResult with request code 2, so that handler has
            // to check the same code.
            startActivityForResult(rdintent, 2)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
