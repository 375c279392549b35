/*
 * Gates a step behind the user's saved unlock pattern, and also offers fingerprint when the device
 * supports it, the permission is granted and the "otp_dmt_secure" preference is set. initViews
 * decides at creation whether to build a CheckForFingerPrint helper, ask for the permission or
 * fall back to pattern-only text. After that, onResume and onPause start and stop the scanner
 * while isTrusted holds and authenticationSuccess is false. A matching pattern and a fingerprint
 * success both finish through setResultOfSccess with RESULT_OK. Forgot pattern sends a logout
 * request, and onResult handles the reply by sending the user back to login.
 */
package spice.mudra.dmt2_0.pattern

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import org.json.JSONObject
import spice.mudra.activity.CheckForFingerPrint
import spice.mudra.activity.FingerprintHandler
import spice.mudra.activity.LoginActivity
import spice.mudra.model.PayloadTranssConfirm
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.IntentParams
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.addGA
import spice.mudra.utils.appContext
import spice.mudra.utils.appString
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.setEvent
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast
import spice.mudra.utils.library.ConfirmPatternActivity
import spice.mudra.utils.library.PatternUtils
import spice.mudra.utils.library.PatternView

class PatternBeforeTransaction : ConfirmPatternActivity(), VolleyResponse,
    FingerprintHandler.FingerPrintInterface {
    /**
     * Read from the "otp_dmt_secure" preference in initViews; when false, no fingerprint scanning
     * is started here, on resume or after a permission grant.
     */
    var isTrusted:Boolean = false
    private var checkForFingerPrint:CheckForFingerPrint? = null
    /**
     * Request code handed to requestAppPermissions when asking for USE_FINGERPRINT.
     */
    var FINGERPRINT_PERMISSION = 111
    /**
     * Set only in the -1 error branch of onFingerPrintError; once true, onResume and onPause no
     * longer restart or stop the scanner.
     */
    private var authenticationSuccess: Boolean = false

    var transConfrm: PayloadTranssConfirm? = null
    var senderId: String? = null
    var request: NetworkRequestClass? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews(){
        isTrusted = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("otp_dmt_secure",false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fingerprint is offered only on API 23+ with sensor hardware, at least one enrolled
            // finger and the preference set; every other case shows the pattern-only prompt.
            if (FingerprintManagerCompat.from(this).isHardwareDetected
                && FingerprintManagerCompat.from(this).hasEnrolledFingerprints() && isTrusted) {

                // When the permission is already held, the helper is only built here; scanning
                // starts from onResume, which runs after onCreate and finds a non-null
                // checkForFingerPrint.
                if(hasPermissions(this, android.Manifest.permission.USE_FINGERPRINT)){
                    try {
                        checkForFingerPrint = CheckForFingerPrint(this,this)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }else{
                    // The user's answer comes back in onRequestPermissionsResult.
                    requestAppPermissions(
                            arrayOf(android.Manifest.permission.USE_FINGERPRINT),
                            R.string.app_name, FINGERPRINT_PERMISSION
                    )
                }

            } else {
                showUIText()
            }
        } else {
            showUIText()
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionCheck = grantResults.sum()
        /*
         * the sum is 0 only when every requested permission was granted
         */
        if (grantResults.isNotEmpty() && permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // Unlike initViews, scanning is started at once here, because the helper is created
            // only now.
            if (isTrusted) {
                try {
                    checkForFingerPrint = CheckForFingerPrint(this, this)
                    checkForFingerPrint!!.generateFingerPrint()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                showUIText()
            }
        } else {
            showUIText()
        }
    }

    /**
     * Shared exit for pattern and fingerprint success: the caller gets RESULT_OK with extra "k_"
     * set to "success" before the screen closes.
     */
    private fun setResultOfSccess(){
        val intent = Intent()
        intent.putExtra("k_", "success")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Pattern-only mode: hides the fingerprint icon and swaps the prompt text.
     */
    private fun showUIText() {
        ivFingerPrint.visibility = View.GONE
        pinCodeText.text = getString(R.string.spice_money_pattern_to_proceed)

    }

    /**
     * Below API 23, or with a null context, reports true without checking; otherwise returns false
     * at the first permission not granted.
     */
    override fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (android.content.pm.PackageManager.PERMISSION_GRANTED !=
                        ContextCompat.checkSelfPermission(context, permission)
                ) {
                    return false
                }
            }
        }
        return true
    }

    override fun isPatternCorrect(pattern: MutableList<PatternView.Cell>?): Boolean {
        // The drawn cells are hashed to a SHA-1 string and compared, ignoring case, with the hash
        // stored under Constants.LOCK_KEY in default preferences.
        val sha1 = PatternUtils.patternToSha1String(pattern)
        val prefs: SharedPreferences? = defaultPrefInstance()
        if (sha1.equals(prefs?.getString(Constants.LOCK_KEY, ""),ignoreCase = true))
        {
            addGA(this,"DMT pattern success","DMT pattern success")
            setResultOfSccess()
        } else
            showToast(this, appString(R.string.incorrect_pattern))



        // The same comparison is returned so the base class learns whether the pattern matched.
        return sha1.equals(prefs?.getString(Constants.LOCK_KEY, ""),ignoreCase = true)

    }

    override fun onFingerPrintError(message: String?, value: Int) {
        Log.wtf("pattern", "onFingerPrintError: ")
        try {
            // Codes 7 and 5 get the same red warning; -1 also hides the icon and sets
            // authenticationSuccess so the lifecycle callbacks stop touching the scanner; any
            // other code only toasts the message.
            when(value){
                7-> {
                    ivFingerPrint.visibility = View.GONE
                    pinCodeText.text = "Too many failed Fingerprint attempts.\nPlease use your Northwind Pay pattern to proceed."
                    pinCodeText.setTextColor(resources.getColor(R.color.red))
                }
                5-> {
                    ivFingerPrint.visibility = View.GONE
                    pinCodeText.text = "Too many failed Fingerprint attempts.\nPlease use your Northwind Pay pattern to proceed."
                    pinCodeText.setTextColor(resources.getColor(R.color.red))
                }
                -1-> {
                    ivFingerPrint.visibility = View.GONE
                    authenticationSuccess = true
                    pinCodeText.text = "Please use your Northwind Pay pattern to proceed."
                }
                else -> {
                    Toast.makeText(this,message,Toast.LENGTH_LONG).show()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onFingerPrintSuccess() {
        Log.wtf("pattern", "onFingerPrintSuccess: ")
        try {
            // Swaps the fingerprint icon for a tick before finishing; a failure here is logged and
            // does not block the success result.
            ivFingerPrint.setImageResource(R.drawable.bbps_tick)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        addGA(this,"DMT fingerprint","DMT fingerprint","DMT fingerprint success")
        setResultOfSccess()
    }

    override fun isStealthModeEnabled(): Boolean {
        return false
    }

    override fun onForgotPassword() {
        Log.wtf("pattern", "onForgotPassword: ")
        try{
            // Nothing is sent unless the user confirms the dialog.
            showAlertDialog(this,resources.getString(R.string.fogot_pattern_title),
                resources.getString(R.string.forgot_pattern_text),getString(R.string.ok),getString(R.string.cancel)){ confirmed ->
                if (confirmed){
                    addGA(this,"DMT pattern forgot","DMT pattern forgot")
                    setEvent(
                        resources.getString(
                            R.string.dmt_tag
                        ) + " Forgot Pattern",
                        this.javaClass.simpleName,
                        "",""
                    )
                    // The logout request carries the basic URL params plus the auth token and
                    // agent id; its result code routes the reply to onResult.
                    val params: HashMap<String, String> = CommonUtility.getBasicUrlParams(this)
                    params["token"] = CommonUtility.getAuth()
                    params["bcAgentId"] = defaultPrefInstance()?.getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
                    NetworkRequestClass(this@PatternBeforeTransaction, this)
                        .makePostRequest(Constants.LOGOUT_URL, true, params, Constants.RESULT_CODE_LOGOUT_SERVICE)

                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        // Sits outside the confirm callback, so it runs whichever button the user picks.
        super.onForgotPassword()
    }

    override fun onPause() {
        super.onPause()
        try{
            // Stops scanning while the screen is paused, mirroring onResume; this is skipped once
            // authenticationSuccess is set or if no helper was built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isTrusted) {
                if(checkForFingerPrint!=null && !authenticationSuccess) {
                    if(checkForFingerPrint!=null)
                        checkForFingerPrint!!.stopFingerPrint()
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try{
            // Restarts scanning on every resume, including the first one after onCreate, unless
            // the helper is missing or authenticationSuccess is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isTrusted) {
                if(checkForFingerPrint!=null && !authenticationSuccess) {
                    if(checkForFingerPrint!=null)
                        checkForFingerPrint!!.generateFingerPrint()
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun requestAppPermissions(requestedPermissions: Array<String>,
                              stringId: Int,
                              requestCode: Int) {
        // Starts from PERMISSION_GRANTED (0) and adds each check result; a denied permission adds
        // PERMISSION_DENIED (-1), so with two permissions and one denied the total is -1 and a
        // request is made.
        var permissionCheck = PackageManager.PERMISSION_GRANTED
        var shouldShowRequestPermissionRationale = false
        for (permission in requestedPermissions) {
            permissionCheck += ContextCompat.checkSelfPermission(this, permission)
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            }
        } else {
            // All permissions are already held, so only the helper is built and scanning is left
            // to onResume.
            try {
                checkForFingerPrint = CheckForFingerPrint(this@PatternBeforeTransaction,this@PatternBeforeTransaction)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }

    override fun onResult(result: String?, resultcode: String?) {
        // Only the logout reply is handled; replies with other result codes are ignored.
        if (resultcode.equals(Constants.RESULT_CODE_LOGOUT_SERVICE, ignoreCase = true)) {
            if (result != null) {
                try {
                    val jsonObject = JSONObject(result)
                    val msg = jsonObject.getString("responseStatus")
                    // "SU" clears two stored values and restarts at LoginActivity; NEW_TASK with
                    // CLEAR_TASK plus finishAffinity leaves no earlier screen to go back to.
                    if (msg.equals("SU", ignoreCase = true)) {
                        val prefEditor = defaultPrefInstance()?.edit()
                        prefEditor?.putString("test_test", "")?.apply()
                        prefEditor?.putString(Constants.CSR_ID, "")?.apply()
                        // back to login, clearing the task
                        try {
                            val intent = Intent(appContext(), LoginActivity::class.java)
                            for (params in listOf<IntentParams>()) {
                                intent.putExtra(params.key, params.value)
                            }
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finishAffinity()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    } else {
                        // Any other status is passed to failureCaseHandler with the reply's
                        // responseCode and responseDesc; a missing key throws and is caught below.
                        failureCaseHandler(
                                this,
                                jsonObject.getString("responseCode"),
                                jsonObject.getString("responseDesc")
                        )
                    }
                } catch (e: Exception) {

                }
            }
        }
    }
}
