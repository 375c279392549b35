package spice.mudra.aeps.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import java.io.StringWriter
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import spice.mudra.mantra_module.model.Opts
import spice.mudra.utils.Constants

/**
 * This dialog builds the PID options XML for the selected biometric device and module. It keeps
 * the selected module as a code from 0 to 8.
 */
class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener, ViewTreeObserver.OnScrollChangedListener {

    lateinit var options: RequestOptions
    lateinit var serializer: Serializer
    /**
     * Module code that picks the preference key suffix: 0 = CW, 2 = BE, 4 = MS, 6 = CD, 8 = AP. It
     * defaults to 0, so CW settings are used until it is changed.
     */
    private var moduleSelected: Int = 0

    /* Builds the PID options XML for the selected device from the stored settings of the selected module
       (0 = CW, 2 = BE, 4 = MS, 6 = CD, 8 = AP); returns null on failure.
    */
    fun getPIDOptions(deviceSelected: String): String? {

        // deviceOpen stays null unless serialization completes, and it is the only value returned.
        var deviceOpen: String? = null
        var fcount: String? = null
        var fType: String? = null
        var icount: String? = null
        var pCount: String? = null
        var format: String? = null
        var pidver: String? = null
        var Timeout: String? = null
        var posh: String? = null
        var env: String? = null
        var wadh: String? = null
        var pidVer: String? = null
        // The two iris-only fields start as "" rather than null. They are only copied into Opts
        // for the iris device.
        var iTypeForIris: String? = ""
        var pTypeForIris: String? = ""
        try {
            when {
                deviceSelected == "MANTRA"
                -> {
                    // Only the values 0, 2, 4, 6 and 8 are handled. Any other moduleSelected falls
                    // through every when, leaving the field null, and it is then serialized as
                    // null.
                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("mantra_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("mantra_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("mantra_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("mantra_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("mantra_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("mantra_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("mantra_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("mantra_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("mantra_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("mantra_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("mantra_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("mantra_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("mantra_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("mantra_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("mantra_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("mantra_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("mantra_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("mantra_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("mantra_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("mantra_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("mantra_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("mantra_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("mantra_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("mantra_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("mantra_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("mantra_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("mantra_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("mantra_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("mantra_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("mantra_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("mantra_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("mantra_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("mantra_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("mantra_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("mantra_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("mantra_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("mantra_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("mantra_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("mantra_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("mantra_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("mantra_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("mantra_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("mantra_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("mantra_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("mantra_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_BE", "").toString()
                    }
                }
                deviceSelected == "SECUGEN" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("secugen_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("secugen_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("secugen_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("secugen_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("secugen_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("secugen_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("secugen_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("secugen_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("secugen_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("secugen_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("secugen_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("secugen_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("secugen_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("secugen_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("secugen_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("secugen_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("secugen_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("secugen_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("secugen_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("secugen_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("secugen_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("secugen_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("secugen_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("secugen_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("secugen_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("secugen_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("secugen_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("secugen_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("secugen_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("secugen_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("secugen_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("secugen_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("secugen_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("secugen_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("secugen_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("secugen_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("secugen_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("secugen_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("secugen_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("secugen_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("secugen_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("secugen_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("secugen_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("secugen_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("secugen_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_BE", "").toString()
                    }
                }
                deviceSelected == "STARTEK" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("startek_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("startek_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("startek_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("startek_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("startek_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("startek_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("startek_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("startek_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("startek_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("startek_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("startek_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("startek_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("startek_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("startek_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("startek_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("startek_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("startek_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("startek_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("startek_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("startek_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("startek_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("startek_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("startek_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("startek_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("startek_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("startek_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("startek_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("startek_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("startek_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("startek_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("startek_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("startek_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("startek_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("startek_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("startek_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("startek_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("startek_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("startek_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("startek_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("startek_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("startek_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("startek_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("startek_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("startek_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("startek_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("startek_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("startek_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("startek_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("startek_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("startek_opt_ver&^%_BE", "").toString()
                    }
                }
                // The key prefix here is upper case, unlike most other branches. Preference keys
                // are case-sensitive, so it must match exactly how the values were saved.
                deviceSelected == "ARATEK" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("ARATEK_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("ARATEK_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("ARATEK_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("ARATEK_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("ARATEK_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("ARATEK_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("ARATEK_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("ARATEK_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("ARATEK_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("ARATEK_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("ARATEK_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("ARATEK_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("ARATEK_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("ARATEK_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("ARATEK_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("ARATEK_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("ARATEK_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("ARATEK_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("ARATEK_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("ARATEK_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("ARATEK_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("ARATEK_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("ARATEK_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("ARATEK_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("ARATEK_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("ARATEK_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("ARATEK_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("ARATEK_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("ARATEK_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("ARATEK_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_BE", "").toString()
                    }
                }

                // This branch's key prefix is "NEXT_", not the full device string. Stored keys
                // must use this shortened prefix.
                deviceSelected == "NEXTBIOMETRICS" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("NEXT_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("NEXT_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("NEXT_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("NEXT_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("NEXT_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("NEXT_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("NEXT_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("NEXT_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("NEXT_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("NEXT_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("NEXT_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("NEXT_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("NEXT_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("NEXT_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("NEXT_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("NEXT_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("NEXT_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("NEXT_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("NEXT_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("NEXT_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("NEXT_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("NEXT_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("NEXT_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("NEXT_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("NEXT_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("NEXT_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("NEXT_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("NEXT_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("NEXT_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("NEXT_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("NEXT_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("NEXT_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("NEXT_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("NEXT_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("NEXT_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("NEXT_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("NEXT_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("NEXT_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("NEXT_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("NEXT_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_BE", "").toString()
                    }
                }

                deviceSelected == "TATVIK" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("tatvik_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("tatvik_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("tatvik_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("tatvik_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("tatvik_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("tatvik_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("tatvik_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("tatvik_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("tatvik_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("tatvik_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("tatvik_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("tatvik_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("tatvik_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("tatvik_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("tatvik_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("tatvik_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("tatvik_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("tatvik_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("tatvik_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("tatvik_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("tatvik_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("tatvik_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("tatvik_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("tatvik_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("tatvik_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("tatvik_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("tatvik_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("tatvik_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("tatvik_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("tatvik_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("tatvik_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("tatvik_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("tatvik_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("tatvik_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("tatvik_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("tatvik_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("tatvik_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("tatvik_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("tatvik_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("tatvik_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_BE", "").toString()
                    }
                }

                // Precision matches either the exact literal or Constants.PRECISION_L1 compared
                // case-insensitively. Every other device check in this when is case-sensitive.
                deviceSelected == "PRECISION" ||
                        deviceSelected.equals(Constants.PRECISION_L1, ignoreCase = true) -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("precision_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("precision_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("precision_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("precision_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("precision_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("precision_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("precision_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("precision_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("precision_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("precision_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("precision_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("precision_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("precision_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("precision_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("precision_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("precision_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("precision_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("precision_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("precision_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("precision_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("precision_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("precision_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("precision_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("precision_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("precision_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("precision_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("precision_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("precision_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("precision_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("precision_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("precision_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("precision_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("precision_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("precision_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("precision_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("precision_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("precision_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("precision_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("precision_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("precision_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("precision_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("precision_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("precision_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("precision_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("precision_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("precision_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("precision_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("precision_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("precision_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("precision_opt_ver&^%_BE", "").toString()
                    }
                }

                // Constants.STARTEK_L1 reads exactly the same "startek_" keys as the plain branch,
                // so both share one stored configuration per module. If the constant equals an
                // earlier literal, the earlier branch wins because when takes the first match.
                deviceSelected == Constants.STARTEK_L1 -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("startek_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("startek_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("startek_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("startek_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("startek_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("startek_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("startek_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("startek_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("startek_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("startek_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("startek_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("startek_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("startek_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("startek_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("startek_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("startek_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("startek_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("startek_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("startek_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("startek_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("startek_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("startek_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("startek_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("startek_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("startek_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("startek_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("startek_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("startek_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("startek_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("startek_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("startek_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("startek_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("startek_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("startek_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("startek_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("startek_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("startek_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("startek_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("startek_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("startek_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("startek_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("startek_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("startek_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("startek_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("startek_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("startek_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("startek_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("startek_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("startek_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("startek_opt_ver&^%_BE", "").toString()
                    }
                }

                // Constants.MANTRA_L1 reads exactly the same "mantra_" keys as the plain branch
                // above, so changing a stored value affects both. If the constant matches an
                // earlier literal, the first matching branch is the one that runs.
                deviceSelected == Constants.MANTRA_L1 -> {
                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("mantra_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("mantra_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("mantra_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("mantra_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("mantra_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("mantra_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("mantra_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("mantra_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("mantra_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("mantra_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("mantra_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("mantra_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("mantra_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("mantra_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("mantra_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("mantra_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("mantra_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("mantra_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("mantra_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("mantra_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("mantra_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("mantra_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("mantra_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("mantra_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("mantra_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("mantra_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("mantra_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("mantra_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("mantra_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("mantra_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("mantra_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("mantra_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("mantra_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("mantra_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("mantra_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("mantra_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("mantra_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("mantra_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("mantra_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("mantra_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("mantra_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("mantra_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("mantra_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("mantra_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("mantra_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_BE", "").toString()
                    }
                }


                // The iris branch ignores moduleSelected and always reads the fixed "_CW" keys, so
                // every module gets the same iris settings. Its keys also differ from the
                // per-module pattern used by the other branches.
                deviceSelected == Constants.MANTRA_L1_IRIS -> {

                    // Finger count and finger type default to "0" here, while every other key in
                    // this method defaults to the empty string. A missing iris setting therefore
                    // yields "0" for these two fields and "" for the rest.
                    fcount = pref.getString("mantra_finger_count_CW", "0").toString()
                    fType = pref.getString("mantra_iris_finger_type_CW", "0").toString()

                    icount = pref.getString("mantra_iris_i_count_CW", "").toString()
                    // iTypeForIris and pTypeForIris are filled only in this branch. Lines
                    // 1298–1300 copy them into Opts only when the device is this iris constant.
                    iTypeForIris = pref.getString("mantra_iris_i_type_CW", "").toString()

                    pCount = pref.getString("mantra_iris_p_count_CW", "").toString()
                    pTypeForIris = pref.getString("mantra_iris_p_type_CW", "").toString()

                    pidVer = pref.getString("mantra_iris_opt_ver_CW", "").toString()
                    env = pref.getString("mantra_iris_env_CW", "").toString()
                    pidver = pref.getString("mantra_iris_pid_ver_CW", "").toString()
                    posh = pref.getString("mantra_iris_pos_CW", "").toString()
                    Timeout = pref.getString("mantra_iris_time_out_CW", "").toString()
                    format = pref.getString("mantra_iris_format_CW", "").toString()

                }

                else -> {
                    // An unrecognised deviceSelected does not return early. Every field is reset
                    // to null and the method still goes on to serialize an options document.
                    fcount = null
                    fType = null
                    icount = null
                    pCount = null
                    format = null
                    pidver = null
                    Timeout = null
                    posh = null
                    env = null
                    wadh = null
                    pidVer = null
                    iTypeForIris = ""
                    pTypeForIris = ""
                }
            }


            // Opts is filled only after the device branch has run, so every field reflects the
            // single branch that matched.
            var opts = Opts()

            opts.fCount = fcount
            opts.fType = fType
            opts.iCount = icount
            opts.pCount = pCount
            opts.format = format
            // This takes pidver, from the "pid_ver" keys, not pidVer.
            opts.pidVer = pidver
            opts.timeout = Timeout
            opts.posh = posh
            opts.env = env
            // wadh is null on every path in this method, because no branch reads it from
            // preferences.
            opts.wadh = wadh
            // otp is always the empty string, whatever the device or module.
            opts.otp = ""

            // Only the iris device gets iType and pType set. For every other device these Opts
            // fields are left at whatever Opts() starts with.
            if (deviceSelected == Constants.MANTRA_L1_IRIS) {
                opts.iType = iTypeForIris
                opts.pType = pTypeForIris
            }

            // Two variables have nearly the same name. pidVer is read from the "opt_ver" keys and
            // becomes the root options.ver. pidver is read from the "pid_ver" keys and becomes
            // opts.pidVer. Swapping them would put each version value in the other's place in the
            // XML.
            var options = spice.mudra.mantra_module.model.PidOptions()
            // options.ver comes from the "opt_ver" preference, not "pid_ver". See the note above
            // Opts construction.
            options.ver = pidVer
            options.Opts = opts


            // This local serializer shadows the lateinit field of the same name, so the field is
            // neither read nor initialised here. Likewise the local options shadows the
            // RequestOptions field.
            val serializer: Serializer = Persister()
            val writer = StringWriter()
            // Persister writes the object through its Simple XML annotations into the in-memory
            // writer. No file or stream outside this method is touched.
            serializer.write(options, writer)
            // deviceOpen is assigned only after write() returns. If serialization throws, the
            // method returns null rather than a partial XML string.
            deviceOpen = writer.toString()


        } catch (e: Exception) {
            // Any exception raised while reading preferences or serializing is logged and
            // swallowed. The caller sees this only as a null return.
            Crashlytics.logException(e)
        }

        // This is null if serialization failed, otherwise the XML text. An unknown device or an
        // unmatched moduleSelected still produces XML, with its fields left null.
        return deviceOpen
    }
}
