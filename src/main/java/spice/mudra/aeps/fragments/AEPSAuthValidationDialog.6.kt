package spice.mudra.aeps.fragments

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.application.MudraApplication
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.morphomodule.Utility
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.setLandEvent
import spice.mudra.utils.showAlertDialog

class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener,
    ViewTreeObserver.OnScrollChangedListener {

    var type: String = ""
    private var isNoteVisible: Boolean = false
    /**
     * This callback must be assigned before a successful auth response arrives. It receives true
     * and the request id only on success; the failure paths never call it.
     */
    private lateinit var isBioSuccess: (Boolean, String) -> Unit

    var aepsAuthBio: AepsAutBioResponseModel? = null

    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle

    // Pidoption
    lateinit var serializer: Serializer

    /**
     * This selects the preference key set read in catpureIntent. Only the even values 0 to 8 map
     * to stored options.
     */
    private var moduleSelected = 0

    /**
     * Registers both observers with the fragment itself as the lifecycle owner, so they stop
     * receiving updates when the dialog is destroyed. Calling this more than once adds more
     * observers, and every response is then handled once per registration.
     * fetchDeviceListViewModle must be initialised before the call; if it is not, the failure is
     * caught and only logged.
     */
    fun attachObserver() {
        try {
            fetchDeviceListViewModle.getfetchAepsBioAuthData().observe(
                this
            ) { resource: Resource<AepsAutBioResponseModel?>? ->
                try {
                    // The status is pushed to the binding before the null and error checks, so the
                    // UI reflects loading and error states as well as success.
                    if (resource != null) aepsRevampFragmentBinding?.mStatus =
                        resource.status
                    // A null resource is treated as a generic failure: the user details are reset
                    // and a generic error alert is shown.
                    if (resource == null) {
                        try {
                            resetUserDetails()
                            showAlertDialog(
                                this, MudraApplication.getAppContext()
                                    .resources.getString(R.string.error),
                                MudraApplication.getAppContext()
                                    .resources.getString(R.string.something_wrong)
                            ) { _, _ ->
                                try {
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                        return@observe
                    }
                    // On ERROR the server or transport message goes straight into the alert. If
                    // that message is null, toString() shows the text "null".
                    if (resource.status == Status.ERROR) {
                        try {
                            resetUserDetails()
                            showAlertDialog(
                                this, MudraApplication.getAppContext()
                                    .resources.getString(R.string.timeout_error_title),
                                resource.message.toString()
                            ) { _, _ ->
                                try {
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                        return@observe
                    }
                    try {
                        // The balance refresh flag is set after the error checks and before the
                        // data check, so a SUCCESS with null data still sets it.
                        if (isNoteVisible) {
                            pref.edit().putBoolean("refresh_balance", true).apply()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // A non-error resource with no data is silently ignored, which also covers the
                    // loading state. Nothing is shown and the dialog stays open.
                    if (resource.data == null) return@observe
                    aepsAuthBio = resource.data!!
                    // Only the response status "S", in any case, counts as success. Every other
                    // value, and a null status, takes the failure branch.
                    if (aepsAuthBio?.responseStatus.equals("S", ignoreCase = true)) {
                        try {
                            if (type.equals("AADHAAR_PAY", ignoreCase = true)) {
                                setLandEvent("Aadhaar Pay- 2FA Success","AEPSAuthValidation","")
                                MudraApplication.setGoogleEvent(
                                    "Aadhaar Pay- 2FA Success",
                                    "Clicked", "Aadhaar Pay- 2FA Success"
                                )
                            } else {
                                setLandEvent("AEPS- 2FA Success","AEPSAuthValidation","")
                                MudraApplication.setGoogleEvent(
                                    "AEPS- 2FA Success",
                                    "Clicked", "AEPS- 2FA Success"
                                )
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            // The dialog is dismissed before the callback runs, so the callback
                            // sees it already closed. A callback that was never assigned throws
                            // here; the exception is logged and not rethrown.
                            dismiss()
                            // A missing requestId is passed on as an empty string.
                            isBioSuccess.invoke(true, aepsAuthBio?.requestId ?: "")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    } else {
                        try {
                            resetUserDetails()
                            // The logout response code is checked before any failure analytics or
                            // alert, so a forced logout shows nothing else.
                            if (aepsAuthBio?.responseCode.equals(
                                    Constants.LOGOUT_RESPONSE_CODE,
                                    ignoreCase = true
                                )
                            ) {
                                logoutWithClearTask()
                                return@observe
                            }
                            if (type.equals("AADHAAR_PAY", ignoreCase = true)) {
                                // Only the Aadhaar Pay branch uses !! on aepsAuthBio. It was
                                // assigned non-null just above; the safe-call form in the else
                                // branch behaves the same.
                                aepsAuthBio!!.responseDescription?.let {
                                    setLandEvent(
                                        "Aadhaar Pay- 2FA Failure",
                                        "AEPSAuthValidation",
                                        it
                                    )
                                }
                                MudraApplication.setGoogleEvent(
                                    "Aadhaar Pay- 2FA Failure",
                                    "Clicked", "Aadhaar Pay- 2FA Failure"
                                )
                            } else {
                                aepsAuthBio?.let {
                                    it.responseDescription?.let { it1 ->
                                        setLandEvent(
                                            "AEPS- 2FA Failure",
                                            "AEPSAuthValidation",
                                            it1
                                        )
                                    }
                                }
                                MudraApplication.setGoogleEvent(
                                    "AEPS- 2FA Failure",
                                    "Clicked", "AEPS- 2FA Failure"
                                )
                            }
                            try {
                                showAlertDialog(
                                    this, "",
                                    if (aepsAuthBio?.responseDescription == null) "" else aepsAuthBio?.responseDescription
                                ) { _, _ ->
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            fetchDeviceListViewModle.callDeviceDetailsAPIStatus()
                .observe(this) { resource ->
                    try {
                        // This observer only updates the binding status. Any exception here aborts
                        // handling of the whole emission.
                        if (resource != null) {
                            aepsRevampFragmentBinding?.mStatus =
                                resource.status
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        return@observe
                    }
                    if (resource != null) {
                        if (resource.status != Status.ERROR) {
                            try {
                                if (resource.data != null) {
                                    // For the device details response, both "S" and "SU" count as
                                    // success. The auth response above accepts "S" only.
                                    if (!resource.data?.responseStatus.equals(
                                            "S",
                                            ignoreCase = true
                                        ) && !resource.data?.responseStatus.equals(
                                            "SU",
                                            ignoreCase = true
                                        )
                                    ) {
                                        try {
                                            MudraApplication.setGoogleEvent(
                                                "Auth status- " + resource.data?.responseMessage,
                                                "Failed", "Auth status"
                                            )
                                            // The literal event names say AepsRevampFragment, not
                                            // this dialog. Anything that filters events by those
                                            // names depends on the exact text.
                                            TordaZa.logEvent("AepsRevampFragment Auth status transaction Failed")
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            if (resource.data?.responseCode.equals(
                                                    Constants.LOGOUT_RESPONSE_CODE,
                                                    ignoreCase = true
                                                )
                                            ) {
                                                // A logout response code ends the session before the
                                                // failure message can be shown.
                                                logoutWithClearTask()
                                                return@observe
                                            }
                                            showAlertDialog(
                                                this, "",
                                                resource.data?.responseMessage

                                            )
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)

                                        }


                                    } else {
                                        // Reached only when data is non-null and the status is "S"
                                        // or "SU", so the !! cannot fail here.
                                        updateAggregatorDetails(resource.data!!)
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)

                            }
                        } else {
                            // An ERROR status only logs an event and shows the user nothing. A
                            // null resource, handled below, does show a generic alert.
                            try {
                                TordaZa.logEvent("AepsRevampFragment fetchOutage transaction Failed")
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        try {
                            TordaZa.logEvent("AepsRevampFragment fetchOutage transaction Failed")
                        } catch (e: Exception) {
                        }
                        try {
                            showAlertDialog(
                                this, MudraApplication.getAppContext()
                                    .resources.getString(R.string.error),
                                MudraApplication.getAppContext()
                                    .resources.getString(R.string.something_wrong)
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private var bavType: String? = null
    /**
     * This method sends the device details request. The result arrives through the device details
     * observer registered in attachObserver.
     */
    fun callDeviceDetailsAPI() {
        // The agent id and token are added before the device type check, but they are only sent
        // when the device type has changed.
        var params = CommonUtility.commonParam()
        val pref = defPref()
        params.addProperty("bcAgentId", pref?.getString(Constants.BC_AGENT_ID_KEY, ""))
        params.addProperty("token", CommonUtility.getAuth())
        // Only fetch again when the selected device type has changed
        if (!bavType.equals(getBavType(), true)) {
            bavType = getBavType()
            params.addProperty("deviceType", bavType)
            params.addProperty("transType", type)
            params.addProperty("mode", "APP")
            params.addProperty("serviceId", "100")

            fetchDeviceListViewModle.callDeviceDetailsAPI(params)
            try {
                MudraApplication.setGoogleEvent(
                    "AEPS Auth Device Details API called",
                    "Clicked", "AEPS Auth Device Details API called"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    fun catpureIntent() {
        // moduleSelected picks the key suffix: 0 gives _CW, 2 gives _BE, 4 gives _MS, 6 gives _CD
        // and 8 gives _AP. Any other value, odd numbers included, yields "" for every option. The
        // same mapping is repeated in each of the following when blocks, so a new module must be
        // added to all of them. A missing preference also reads as "". Because of the toString()
        // call, a null stored value would arrive as the text "null".
        val cCount: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_finger_count&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_finger_count&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_finger_count&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_finger_count&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_finger_count&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val cType: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_finger_type&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_finger_type&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_finger_type&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_finger_type&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_finger_type&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val fCount: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_format&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_format&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_format&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_format&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_format&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val fType: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_pid_ver&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_pid_ver&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_pid_ver&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_pid_ver&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_pid_ver&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val pCount: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_time_out&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_time_out&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_time_out&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_time_out&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_time_out&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val pType: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_pos&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_pos&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_pos&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_pos&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_pos&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val env: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_env&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_env&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_env&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_env&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_env&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val iCount: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_i_count&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_i_count&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_i_count&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_i_count&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_i_count&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val pCount2: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_p_count&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_p_count&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_p_count&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_p_count&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_p_count&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val ver: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_opt_ver&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_opt_ver&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_opt_ver&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_opt_ver&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_opt_ver&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }


        // Every option value comes from preferences keyed by moduleSelected. The demo and custom
        // option blocks are always built with nulls here.
        val options = PidOptions(
            ver,
            PidOption(cCount, cType, iCount, pCount2, fCount, fType, pCount, env, pType),
            PidDemoOptionInfo(null, null, null, null), PidCustomOption(null)
        )
        try {
            val serializer: Serializer = Persister()
            val out = ByteArrayOutputStream()
            serializer.write(options, out)
            // Persister writes the element without an XML declaration, so one is prepended by
            // hand. The declared UTF-8 encoding must stay in step with how Utility.readFile turns
            // the bytes back into text.
            val pidOptionsString =
                """<?xml version="1.0" encoding="UTF-8" standalone="yes"?>${Utility.readFile(
                    ByteArrayInputStream(out.toByteArray())
                )}"""
            // Launches an external capture activity in the "com.scl.rdservice" package, with the
            // PID options XML passed in the "PID_OPTIONS" extra. Request code 2 is the value a
            // result handler has to match to pick up the captured data.
            val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
            intent.putExtra("PID_OPTIONS", pidOptionsString)
            intent.setPackage("com.scl.rdservice")
            startActivityForResult(intent, 2)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


}
