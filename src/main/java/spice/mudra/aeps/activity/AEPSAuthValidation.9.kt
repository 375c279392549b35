package spice.mudra.aeps.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import java.io.StringWriter
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import spice.mudra.mantra_module.model.Opts
import spice.mudra.mantra_module.model.PidOptions
import spice.mudra.utils.Constants

/**
 * Screen that builds the PID options XML for a biometric capture. The device name and the module
 * code decide which stored capture settings go into it.
 */
class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {

    /**
     * Module code that picks the key suffix used in getPIDOptions: 0 → _CW, 2 → _BE, 4 → _MS, 6 →
     * _CD, 8 → _AP. Any other value (odd numbers included) matches no branch. Every field read
     * through a `when` on this code then stays null.
     */
    private var moduleSelected = 0

    lateinit var options: RequestOptions

    /**
     * The serializer in getPIDOptions is a new local Persister. This property is never read there,
     * so a value set on it has no effect on that output.
     */
    lateinit var serializer: Serializer

    // Builds the PID options XML from the capture settings stored for the device and module
    // (module 0 = CW, 2 = BE, 4 = MS, 6 = CD, 8 = AP).
    fun getPIDOptions(deviceSelected: String): String? {
        // Every field starts as null and keeps that value if no branch below assigns it. Examples
        // are an unknown device name or a module code outside 0/2/4/6/8. Those nulls are still
        // passed to Opts and serialized.
        var fCount: String? = null
        var fType: String? = null
        // iCount is read for every device, but it is only paired with iType in the MANTRA_L1_IRIS
        // branch.
        var iCount: String? = null
        // iType and pType are assigned only in the MANTRA_L1_IRIS branch, and are copied into Opts
        // only for that device.
        var iType: String? = null
        var pCount: String? = null
        var pType: String? = null
        var format: String? = null
        var pidVer: String? = null
        var timeout: String? = null
        var posh: String? = null
        var env: String? = null
        // optVer does not go into Opts. It becomes the `ver` of the enclosing PidOptions.
        var optVer: String? = null

        // Any exception thrown while reading settings or serializing is logged to Crashlytics, and
        // the method then returns null. Callers must treat null as "no options could be built",
        // not as an empty XML.
        try {
            // Device names are matched as exact, case-sensitive strings. A name in a different
            // case falls through to the empty else branch, and the result is XML with every value
            // null. Branches are tried top to bottom. If a Constants value compares equal to one
            // of the literal names above it, the literal branch runs and the Constants branch is
            // never reached.
            when (deviceSelected) {
                "MANTRA" -> {
                    // Each key is "<device prefix>_<setting>&^%_<module suffix>". The same setting
                    // is stored separately for every module. For example, MANTRA with module 4
                    // reads "mantra_finger_count&^%_MS".
                    fCount = when (moduleSelected) {
                        // The default is an empty string, so a setting that was never saved reads
                        // as "". Calling toString() on a null result yields the text "null", not a
                        // Kotlin null. The value written to the XML can therefore be "", "null" or
                        // the stored text.
                        0 -> pref.getString("mantra_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    // Finger type is read the same way as finger count: same device prefix and the
                    // same module suffix.
                    fType = when (moduleSelected) {
                        0 -> pref.getString("mantra_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // The stored format value is passed through unchanged. No default beyond "" is
                    // applied here.
                    format = when (moduleSelected) {
                        0 -> pref.getString("mantra_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // PID version comes from the same per-module setting family. It goes into
                    // Opts, while optVer goes on the outer PidOptions.
                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("mantra_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // The timeout is kept as text and not parsed here. A non-numeric or empty
                    // stored value reaches the XML unchanged.
                    timeout = when (moduleSelected) {
                        0 -> pref.getString("mantra_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // The position value is stored under "_pos" and assigned to the field named
                    // posh.
                    posh = when (moduleSelected) {
                        0 -> pref.getString("mantra_pos&^%_CW", "").toString()
                        2 -> pref.getString("mantra_pos&^%_BE", "").toString()
                        4 -> pref.getString("mantra_pos&^%_MS", "").toString()
                        6 -> pref.getString("mantra_pos&^%_CD", "").toString()
                        8 -> pref.getString("mantra_pos&^%_AP", "").toString()
                        else -> null
                    }

                    // The environment setting is copied as stored, with no validation against any
                    // fixed set of values.
                    env = when (moduleSelected) {
                        0 -> pref.getString("mantra_env&^%_CW", "").toString()
                        2 -> pref.getString("mantra_env&^%_BE", "").toString()
                        4 -> pref.getString("mantra_env&^%_MS", "").toString()
                        6 -> pref.getString("mantra_env&^%_CD", "").toString()
                        8 -> pref.getString("mantra_env&^%_AP", "").toString()
                        else -> null
                    }

                    // For finger devices an i_count setting is still read and sent, even though no
                    // iType is ever set for them.
                    iCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // The p_count setting is read and sent, but pType stays null for every device
                    // except MANTRA_L1_IRIS.
                    pCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // The option version is read per module like the other values, and becomes the
                    // PidOptions `ver` attribute.
                    optVer = when (moduleSelected) {
                        0 -> pref.getString("mantra_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "SECUGEN" -> {
                    // SECUGEN uses the same key layout as MANTRA, with the lowercase prefix
                    // "secugen".
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("secugen_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("secugen_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("secugen_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("secugen_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("secugen_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("secugen_pos&^%_CW", "").toString()
                        2 -> pref.getString("secugen_pos&^%_BE", "").toString()
                        4 -> pref.getString("secugen_pos&^%_MS", "").toString()
                        6 -> pref.getString("secugen_pos&^%_CD", "").toString()
                        8 -> pref.getString("secugen_pos&^%_AP", "").toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("secugen_env&^%_CW", "").toString()
                        2 -> pref.getString("secugen_env&^%_BE", "").toString()
                        4 -> pref.getString("secugen_env&^%_MS", "").toString()
                        6 -> pref.getString("secugen_env&^%_CD", "").toString()
                        8 -> pref.getString("secugen_env&^%_AP", "").toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("secugen_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pCount = when (moduleSelected) {
                        0 -> pref.getString("secugen_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("secugen_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }

                "PRECISION" -> {
                    // PRECISION uses the lowercase prefix "precision". The PRECISION_L1 branch
                    // further down reads these same keys, so both names share one set of settings.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("precision_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("precision_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("precision_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("precision_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("precision_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("precision_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("precision_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("precision_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pCount = when (moduleSelected) {
                        0 -> pref.getString("precision_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("precision_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "STARTEK" -> {
                    // STARTEK uses the prefix "startek". The STARTEK_L1 branch further down reads
                    // these identical keys, so changing a saved STARTEK setting also changes
                    // STARTEK_L1.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("startek_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("startek_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("startek_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("startek_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("startek_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("startek_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("startek_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("startek_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("startek_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("startek_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "TATVIK" -> {
                    // TATVIK uses the lowercase prefix "tatvik" with the same per-module suffixes.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("tatvik_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("tatvik_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("tatvik_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("tatvik_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("tatvik_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("tatvik_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("tatvik_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("tatvik_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("tatvik_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("tatvik_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "ARATEK" -> {
                    // ARATEK keys use an uppercase prefix ("ARATEK_..."). Keys are case-sensitive,
                    // so the settings must have been saved with exactly this case or every read
                    // returns "".
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                // MANTRA_L1 reads the very same "mantra_..." keys as the MANTRA branch. Both
                // device names produce identical options for a given module. Renaming these keys
                // in only one branch would split the two.
                Constants.MANTRA_L1 -> {
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("mantra_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("mantra_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("mantra_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("mantra_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("mantra_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("mantra_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("mantra_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                // STARTEK_L1 shares the "startek_..." keys with STARTEK, so the two names cannot
                // hold different settings.
                Constants.STARTEK_L1 -> {
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("startek_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("startek_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("startek_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("startek_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("startek_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("startek_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("startek_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("startek_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("startek_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("startek_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                // The iris branch ignores moduleSelected entirely. It always reads the "_CW" keys,
                // and those keys lack the "&^%" separator used by the finger devices. Saved
                // settings for other modules have no effect here.
                Constants.MANTRA_L1_IRIS -> {
                    // Finger count and finger type default to "0" rather than "". If never saved,
                    // the XML then states zero fingers instead of an empty value. Finger count is
                    // read from "mantra_finger_count_CW", which has no "iris" in its name, unlike
                    // the other keys in this branch.
                    fCount = pref.getString("mantra_finger_count_CW", "0").toString()
                    fType = pref.getString("mantra_iris_finger_type_CW", "0").toString()
                    iCount = pref.getString("mantra_iris_i_count_CW", "").toString()
                    // Only this branch fills iType and pType. They are copied into Opts further
                    // below under the same device check.
                    iType = pref.getString("mantra_iris_i_type_CW", "").toString()
                    pCount = pref.getString("mantra_iris_p_count_CW", "").toString()
                    pType = pref.getString("mantra_iris_p_type_CW", "").toString()
                    optVer = pref.getString("mantra_iris_opt_ver_CW", "").toString()
                    env = pref.getString("mantra_iris_env_CW", "").toString()
                    pidVer = pref.getString("mantra_iris_pid_ver_CW", "").toString()
                    posh = pref.getString("mantra_iris_pos_CW", "").toString()
                    timeout = pref.getString("mantra_iris_time_out_CW", "").toString()
                    format = pref.getString("mantra_iris_format_CW", "").toString()

                }
                // PRECISION_L1 shares the "precision_..." keys with the PRECISION branch, so both
                // resolve to the same stored values.
                Constants.PRECISION_L1 -> {
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("precision_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("precision_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("precision_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("precision_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("precision_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("precision_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("precision_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("precision_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pCount = when (moduleSelected) {
                        0 -> pref.getString("precision_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("precision_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "NEXTBIOMETRICS" -> {
                    // The device name is "NEXTBIOMETRICS", but the stored keys use the shorter
                    // uppercase prefix "NEXT_".
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("NEXT_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("NEXT_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("NEXT_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("NEXT_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("NEXT_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("NEXT_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("NEXT_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("NEXT_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pCount = when (moduleSelected) {
                        0 -> pref.getString("NEXT_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("NEXT_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                else -> {
                }
            }

            // Opts is filled from whatever the branches produced, including nulls and "" for
            // missing settings. Nothing is checked before serialization.
            val opts = Opts()
            opts.fCount = fCount
            opts.fType = fType
            opts.iCount = iCount
            opts.pCount = pCount
            opts.format = format
            opts.pidVer = pidVer
            opts.timeout = timeout
            opts.posh = posh
            opts.env = env
            // wadh is always null and otp is always "", whatever device or module was chosen.
            // These two differ in how they are set: one is null, the other an empty string.
            opts.wadh = null
            opts.otp = ""
            // iType and pType are attached only for the iris device. For every other device these
            // Opts fields are left as Opts() created them.
            if (deviceSelected == Constants.MANTRA_L1_IRIS) {
                opts.iType = iType
                opts.pType = pType
            }

            val pidOptions = PidOptions()
            // The option version sits on the outer element, separate from pidVer inside Opts.
            // Mixing the two keys up would place the version on the wrong element.
            pidOptions.ver = optVer
            pidOptions.Opts = opts

            // A new Persister is made on every call and shadows the class property of the same
            // name. The StringWriter collects the whole document in memory before it is returned.
            val serializer: Serializer = Persister()
            val writer = StringWriter()
            // Persister.write can throw if the model cannot be serialized. That is caught below,
            // logged, and the method then returns null.
            serializer.write(pidOptions, writer)
            return writer.toString()
        } catch (e: Exception) {
            // The exception is only reported; no message is shown to the user from here. The
            // method then falls through to return null.
            Crashlytics.logException(e)
        }
        // Reached only after an exception. The success path returns inside the try block.
        return null
    }

}
