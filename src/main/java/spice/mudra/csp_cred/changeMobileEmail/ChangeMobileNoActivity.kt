/*
 * Collects a new mobile number and PAN and posts them to the mobile/email update endpoint to have
 * an OTP sent, along with the ids this screen receives through its launching Intent. onCreate
 * reads those ids and the current number from the extras, then wires both the keyboard's Done key
 * on the PAN field and the proceed button to checkInput. checkInput calls hitReinitiateOTPApi only
 * when both fields pass its checks. The network class answers through onResult under the tag
 * "reinitiateOtp". Depending on the reply, onResult opens OtpActivityNew and closes this screen,
 * logs the user out, shows an already-registered dialog, or shows the server's message.
 */
package spice.mudra.csp_cred.changeMobileEmail

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityChangeMobileNoBinding
import org.json.JSONObject
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

class ChangeMobileNoActivity : AppCompatActivity(), VolleyResponse {
    lateinit var binding: ActivityChangeMobileNoBinding
    /**
     * logId and otId are filled from Intent extras in onCreate and sent back unchanged in the OTP
     * request.
     */
    lateinit var logId:String
    lateinit var otId:String
    lateinit var mno:String
    lateinit var msgDesc:String
    private var pref: SharedPreferences?= null

    /**
     * actionType is always "MOBILE" when called from checkInput. Any exception, including a failed
     * cast of the base parameters, is only logged and nothing is shown to the user.
     */
    private fun hitReinitiateOTPApi(actionType:String) {
        try {
            val json = (CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>)
            json.put("token", CommonUtility.getAuth())
            json.put("newMobNo", binding.newMobileEt.text.toString().trim())
            json.put("panNo",binding.panNo.text.toString().trim())
            json.put("logId", logId)
            json.put("reqFor", "VERIFICATION")
            json.put("otId", otId)
            json.put("actionType", actionType)
            // loginId and clientId both read "client_id", and bcAgentId and bcaid both read the BC
            // agent key. A missing preference sends an empty string.
            json.put("loginId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            json.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            json.put("reqMode", "APP")
            json.put("otpType", "SMS")
            json.put("bcaid", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY,""))
            json.put("reqType", "SEND")
            json.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id",""))
            json.put("reqBy", "CLIENT_DET_REQ")
            val networkRequestClass = AEPSNetworkRequestClass(this,this)
            // The tag "reinitiateOtp" passed below must match the string onResult compares
            // against.
            networkRequestClass.makePostRequestObjetMap(
                Constants.CSP_CORE_MOBILE_EMAIL + "bc/common/app/csp/mobEmail/update",
                true,
                json,
                "reinitiateOtp",
                ""
            )

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    private fun logoutUser(){
        try {
            logoutWithClearTask()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * The checks run in order and stop at the first failure with a toast. For example, a new
     * number "98765" has length 5 and gets the valid-number toast, so the PAN is never checked.
     * Only the minimum length is tested here; lengths are measured untrimmed, while the request
     * sends trimmed text.
     */
    internal fun checkInput(){
        try {
            if (binding.newMobileEt.text.toString().length==0){
                Toast.makeText(this,getString(R.string.pls_new_mobile_number),Toast.LENGTH_SHORT).show()
            }else if (binding.newMobileEt.text.toString().length<10){
                Toast.makeText(this,getString(R.string.pls_valid_mobile_number),Toast.LENGTH_SHORT).show()
            }else if (binding.panNo.text.toString().length==0){
                Toast.makeText(this,getString(R.string.pls_enter_pan_no),Toast.LENGTH_SHORT).show()
            }else if (binding.panNo.text.toString().length<10){
                Toast.makeText(this,getString(R.string.pls_enter_valid_pan_no),Toast.LENGTH_SHORT).show()
            }else{
                hitReinitiateOTPApi("MOBILE")
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before the try, so the view setup below runs even if reading an extra
        // throws and skips the remaining assignments.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mobile_no)
        try {
            logId = intent.getStringExtra("logId")!!
            otId = intent.getStringExtra("otId")!!
            mno = intent.getStringExtra("mno")!!
            msgDesc = intent.getStringExtra("msgDesc")!!
            binding.panInfoTxt.text = msgDesc
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        pref = PreferenceManager.getDefaultSharedPreferences(this)
        binding.apply {
            toolbar.titleText.text = getString(R.string.change_mobile_no)
            toolbar.backArrow.setOnClickListener { onBackPressed() }
            existingMobileEt.setText(mno)
            // Places the cursor after any text already in the new-number field.
            newMobileEt.text?.let { Selection.setSelection(newMobileEt.text, it.length) }
            try {
                CommonUtility.showKeyboard(this@ChangeMobileNoActivity,binding.newMobileEt)
                newMobileEt.requestFocus();
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            newMobileEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Keep the cursor at the end of the entered number
                    if (!s.toString().startsWith("+91-")) {
                        newMobileEt.text?.let { Selection.setSelection(newMobileEt.text, it.length) }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // Pressing Done on the PAN field runs the same validation as the proceed button.
            panNo.onDone{
                checkInput()
            }

            proceed.setOnClickListener {
                checkInput()
            }
        }
    }





    /**
     * Only IME_ACTION_DONE triggers the callback. Returning false leaves the action unconsumed, so
     * the editor's default Done handling still runs.
     */
    fun EditText.onDone(callback: () -> Unit) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE ) {
                callback.invoke()
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * responseCode here is the request tag, while responseCodeStr comes from the response body.
     * Replies for any other tag are ignored. A null result makes the !! throw, and the exception
     * is only logged.
     */
    override fun onResult(result: String?, responseCode: String) {
        try {
            val orgJsonObject = JSONObject(result!!)
            val responseCodeStr = orgJsonObject.optString("responseCode")
            val responseStatus = orgJsonObject.optString("responseStatus")
            val responseDesc = orgJsonObject.optString("responseDesc")




            if (responseCode.equals("reinitiateOtp",true)){
                // Status "SU" is checked first; the logout code, "MNV" and the fallback message
                // are reached only when the status is not SU, and the codes are compared
                // case-insensitively.
                if (responseStatus.equals("SU",true)){
                    val payload = orgJsonObject.optString("payload")
                    val payLoadJsonObject = JSONObject(payload)

                    val    intent = Intent(this, OtpActivityNew::class.java);
                    intent.putExtra("from","ChangeMobileNoActivity")
                    intent.putExtra("otId", payLoadJsonObject.optString("otId"))
                    // The payload's udf1 becomes the logId for the OTP screen.
                    intent.putExtra("logId", payLoadJsonObject.optString("udf1"))
                    // Passes the same trimmed number that was sent in the request.
                    intent.putExtra("mno", binding.newMobileEt.text.toString().trim())
                    intent.putExtra("waitTime", payLoadJsonObject.optString("waitTime"))
                    intent.putExtra("waitDesc", payLoadJsonObject.optString("waitDesc"))
                    intent.putExtra("autoRead", payLoadJsonObject.optString("autoRead"))
                    startActivity(intent)
                    // Finishing removes this screen, so leaving the OTP screen does not come back
                    // here.
                    finish()
                }else if (responseCodeStr.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    logoutUser()
                }else if (responseCodeStr.equals("MNV",true)){
                    val payload = orgJsonObject.optString("payload")
                    val payLoadJsonObject = JSONObject(payload)
                    CommonUtility.hideKeyboard(this)
                    val msgDesc = payLoadJsonObject.optString("msgDesc")
                    showNumberAlreadyExistDialog(responseDesc!!,msgDesc)
                }else{
                    try {
                        // The empty block means nothing further happens when the dialog's callback
                        // runs.
                        showAlertDialog(this, "", responseDesc){

                        }
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }


            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Passes title and desc to the fragment through its arguments Bundle under the keys "title"
     * and "desc", and shows it with the tag "mobileAlreadyExist". Any exception thrown while
     * showing it is only logged.
     */
    fun showNumberAlreadyExistDialog(title:String, desc:String) {
        try {
            val reauthenticateDialogFragment = MobileNoAlreadyExistDialogFragment()
            val bundle = Bundle()
            bundle.putString("title",title)
            bundle.putString("desc",desc)
            reauthenticateDialogFragment.arguments = bundle
            reauthenticateDialogFragment.show(supportFragmentManager, "mobileAlreadyExist")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }}
