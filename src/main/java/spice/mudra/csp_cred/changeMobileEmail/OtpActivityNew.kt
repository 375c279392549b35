/*
 * Runs one OTP check in the change-mobile and change-email flows. The launching screen passes its
 * own name and the server ids in the intent. The user, or an auto-read SMS, fills a six-digit
 * code, and the code is posted for validation. Every request is answered through onResult, which
 * dispatches on the request tag and then moves to the next screen, submits the final mobile
 * update, restarts the countdown after a resend, logs out, or shows an error. A CountDownTimer
 * keeps the resend option hidden until the wait time runs out, and an SMS broadcast receiver is
 * registered on resume and dropped on pause, stop, destroy or retriever failure.
 */
package spice.mudra.csp_cred.changeMobileEmail

import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import com.google.android.gms.auth.api.phone.SmsRetriever
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOtpUpdatedBinding
import java.util.regex.Pattern
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver
import spice.mudra.interfaces.GoogleSmsReceiver
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog

class OtpActivityNew : AppCompatActivity(), VolleyResponse, GoogleSmsReceiver {
    /**
     * Countdown length in milliseconds, parsed from waitTime; for example "90000" gives a timer
     * whose first tick shows 01:30.
     */
    private var timeInMilisLong: Long = 0
    private var pref: SharedPreferences? = null
    lateinit var binding: ActivityOtpUpdatedBinding
    /**
     * Server ids sent with every request; a successful resend replaces otId and logId with the
     * values from its payload.
     */
    lateinit var otId: String
    /**
     * Only "A" or "B", in any case, starts the SMS Retriever in onCreate.
     */
    lateinit var autoRead: String
    lateinit var mno: String
    lateinit var waitTime: String
    lateinit var waitDesc: String
    lateinit var logId: String
    /**
     * Value of the "from" extra; it picks the action type, the resend number and the screen
     * reached after success. A value matching none of the three names checked makes the proceed
     * and resend buttons send nothing.
     */
    lateinit var callingActivity: String
    /**
     * Set only when callingActivity is ChangeMobileIntroActivity, and read only in that same
     * branch of onResult, so that path never reads it unset.
     */
    lateinit var msgDesc: String
    /**
     * Last number taken from an SMS; it keeps its value when a message yields no digits.
     */
    internal var OTP_RETRIVE = ""
    internal lateinit var myReceiver: MySMSBroadcastReceiver
    /**
     * Guards register and unregister so neither runs twice, since unregistering a receiver that is
     * not registered throws.
     */
    internal var myReceiverIsRegistered = false
    internal var mTimer: CountDownTimer? = null

    /**
     * Submits the final mobile-number update; it is reached only after OTP validation succeeds
     * while callingActivity is ChangeMobileNoActivity. The "finalSubmit" tag makes onResult open
     * the success screen on "SU".
     */
    private fun hitFinalApi() {
        try {
            // If the basic params result is not a HashMap, this cast throws and the catch logs it,
            // so no request goes out.
            val hashMap = (CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>)
            hashMap.put("token", CommonUtility.getAuth())
            hashMap.put("emailId", "")
            hashMap.put("logId", logId)
            hashMap.put("actionType", "MOBILE")
            hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            hashMap.put("reqMode", "APP")
            hashMap.put("bcaid", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            hashMap.put("loginId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            hashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            hashMap.put("reqBy", "CLIENT_DET_REQ")
            hashMap.put("validateFlag", "SUCCESS")
            val networkHelperClass = AEPSNetworkRequestClass(this, this)
            networkHelperClass.makePostRequestObjetMap(Constants.CSP_CORE_MOBILE_EMAIL + "bc/common/app/details/final/update", true, hashMap, "finalSubmit", "")
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Posts the entered code with the current otId and logId under the "otpValidate" tag. The
     * logId parameter shadows the field, and callers pass the field. The mobile number is always
     * the stored user number, whichever flow is running.
     */
    private fun hitOTPVerifyApi(actionType: String, logId: String, otp: String) {
        try {
            val hashMap = (CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>)
            hashMap.put("token", CommonUtility.getAuth())
            hashMap.put("reqMode", "APP")
            hashMap.put("otpType", "OTP")
            hashMap.put("bcaid", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            hashMap.put("reqType", "SEND")
            hashMap.put("reqBy", "CLIENT_DET_REQ")
            hashMap.put("actionType", actionType)
            hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            hashMap.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""))
            hashMap.put("ot", otId)
            hashMap.put("otp", otp)
            hashMap.put("logId", logId)
            hashMap.put("loginId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            val networkHelperClass = AEPSNetworkRequestClass(this, this)
            networkHelperClass.makePostRequestObjetMap(Constants.CSP_CORE_MOBILE_EMAIL + "bc/common/app/nu/senderKyc/otpValidate/v1", true, hashMap, "otpValidate", "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Requests a new OTP under the "resendOtp" tag; on success, onResult takes fresh ids and a new
     * wait time from the payload and restarts the countdown.
     */
    private fun hitResendOTPApi(actionType: String, mno: String) {
        try {
            val hashMap = (CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>)
            hashMap.put("token", CommonUtility.getAuth())
            hashMap.put("requestMode", "APP")
            hashMap.put("otpType", "OTP")
            hashMap.put("bcaid", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            hashMap.put("requestType", "RESEND")
            hashMap.put("reqBy", "CLIENT_DET_REQ")
            hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            // The caller decides the number: the stored user number for both intro flows, and mno
            // from the intent for ChangeMobileNoActivity.
            hashMap.put("mobileNo", mno)
            hashMap.put("ot", otId)
            hashMap.put("logId", logId)
            hashMap.put("loginId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            val networkHelperClass = AEPSNetworkRequestClass(this, this)
            networkHelperClass.makePostRequestObjetMap(Constants.CSP_CORE_MOBILE_EMAIL + "bc/common/app/nu/senderKyc/otpInit/v1", true, hashMap, "resendOtp", "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * responseCode here is the tag given to makePostRequestObjetMap, while apiResponseCode is the
     * "responseCode" field of the body. A "responseStatus" of "SU", in any case, counts as
     * success. Otherwise a body code equal to LOGOUT_RESPONSE_CODE logs the user out, and anything
     * else logs a failure event and shows responseDesc. Invalid JSON in result throws here and is
     * only logged, so the screen stays as it is.
     */
    override fun onResult(result: String?, responseCode: String) {
        try {
            val jsonObject = JSONObject(result)
            val apiResponseCode = jsonObject.optString("responseCode")
            val responseStatus = jsonObject.optString("responseStatus")
            val responseMsg = jsonObject.optString("responseDesc")

            if (responseCode.equals("otpValidate", ignoreCase = true)) {
                if (responseStatus.equals("SU", ignoreCase = true)) {
                    val payload = jsonObject.optString("payload")
                    // The parsed object is not kept; a payload that is missing or not a JSON
                    // object throws, the outer catch logs it, and no navigation happens.
                    JSONObject(payload)
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "-OTP verification- Change Mobile/EMAIL ID", "Successful", "Change Mobile/Email ID")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // Route by caller. The mobile intro goes on to enter the new number,
                        // carrying the ids, mno and msgDesc. The new-number screen submits the
                        // final update and stays open until that request answers. The email intro
                        // goes on to the email screen.
                        if (callingActivity.equals("ChangeMobileIntroActivity", ignoreCase = true)) {
                            val activityAccountSettings = Intent(this, ChangeMobileNoActivity::class.java)
                            activityAccountSettings.putExtra("logId", logId)
                            activityAccountSettings.putExtra("otId", otId)
                            activityAccountSettings.putExtra("mno", mno)
                            activityAccountSettings.putExtra("msgDesc", msgDesc)
                            startActivity(activityAccountSettings)
                            finish()
                        } else if (callingActivity.equals("ChangeMobileNoActivity", ignoreCase = true)) {
                            hitFinalApi()
                        } else if (callingActivity.equals("EmailChangeIntroActivity", ignoreCase = true)) {
                            val activityAccountSettings = Intent(this, EmailChangeActivity::class.java)
                            activityAccountSettings.putExtra("logId", logId)
                            activityAccountSettings.putExtra("otId", otId)
                            startActivity(activityAccountSettings)
                            finish()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    if (apiResponseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                        logoutUser()
                    } else {
                        try {
                            MudraApplication.setGoogleEvent(javaClass.simpleName + "Change Mobile/EMAIL ID- OTP verification--" + responseMsg, "Fail", "Change Mobile/Email ID")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        errorMessageDialog(responseMsg)
                    }
                }
            } else if (responseCode.equals("finalSubmit", ignoreCase = true)) {
                if (responseStatus.equals("SU", ignoreCase = true)) {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "Change Mobile/EMAIL ID- finalSubmit", "Successful", "Change Mobile/Email ID")
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    // rDesc carries the server's responseDesc to the success screen.
                    val activityAccountSettings = Intent(this, ChangeSuccessActivity::class.java)
                    activityAccountSettings.putExtra("rDesc", responseMsg)
                    startActivity(activityAccountSettings)
                    finish()
                } else {
                    if (apiResponseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                        logoutUser()
                    } else {
                        try {
                            MudraApplication.setGoogleEvent(javaClass.simpleName + "Change Mobile/EMAIL ID- finalSubmit--" + responseMsg, "Fail", "Change Mobile/Email ID")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        errorMessageDialog(responseMsg)
                    }
                }

            } else if (responseCode.equals("resendOtp", ignoreCase = true)) {
                if (responseStatus.equals("SU", ignoreCase = true)) {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "Change Mobile/EMAIL ID- RESEND OTP", "Successful", "Change Mobile/Email ID")
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    val payload = jsonObject.optString("payload")
                    // Must parse as a JSON object; otherwise the throw skips every field update
                    // below, and the old ids stay in use.
                    val jsonObject1 = JSONObject(payload)
                    try {
                        otId = jsonObject1.optString("otId")
                        logId = jsonObject1.optString("logId")
                        waitTime = jsonObject1.optString("waitTime")
                        waitDesc = jsonObject1.optString("waitDesc")
                        autoRead = jsonObject1.optString("autoRead")
                        // Parsing comes before hiding the layout, so a non-numeric waitTime leaves
                        // the resend option as it was instead of hiding it with no timer running.
                        timeInMilisLong = waitTime.toLong()
                        binding.resendLayout.visibility = View.GONE
                        startTimer()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    if (apiResponseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                        logoutUser()
                    } else {
                        try {
                            MudraApplication.setGoogleEvent(javaClass.simpleName + "Change Mobile/EMAIL ID- RESEND OTP--" + responseMsg, "Fail", "Change Mobile/Email ID")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        errorMessageDialog(responseMsg)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Closing the dialog calls onBackPressed, so leaving still goes through the cancel
     * confirmation below.
     */
    private fun errorMessageDialog(desc: String) {
        showAlertDialog(this, "", desc) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_updated)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        try {
            // Each extra uses !!, so the first missing one throws and skips every assignment after
            // it. Fields left unset then throw on access, and the later try blocks catch that.
            // Because "from" is read first, none of the ids get set when it is missing.
            callingActivity = getIntent().getStringExtra("from")!!
            otId = getIntent().getStringExtra("otId")!!
            logId = getIntent().getStringExtra("logId")!!
            mno = getIntent().getStringExtra("mno")!!
            waitTime = getIntent().getStringExtra("waitTime")!!
            waitDesc = getIntent().getStringExtra("waitDesc")!!
            autoRead = getIntent().getStringExtra("autoRead")!!
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (callingActivity.equals("ChangeMobileIntroActivity", ignoreCase = true)) {
                msgDesc = getIntent().getStringExtra("msgDesc")!!
            }
            if (callingActivity.equals("ChangeMobileNoActivity", ignoreCase = true)) {
                binding.statusTxt.text =getString(R.string.new_mobile_verification)
                binding.proceed.text =getString(R.string.update_mob_no)
            }
            // If waitTime is not a number this throws, and timeInMilisLong stays 0, so the
            // countdown started below finishes at once and shows the resend option.
            timeInMilisLong = waitTime.toLong()
            binding.otpText.text = waitDesc
            binding.resendLayout.visibility = View.GONE
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        // Runs after the wait time is parsed, since the timer reads timeInMilisLong when it is
        // built.
        startTimer()
        try {
            // The broadcast receiver is registered in onResume either way; only the retriever
            // start depends on this flag.
            if (autoRead.equals("A", ignoreCase = true) || autoRead.equals("B", ignoreCase = true)) {
                startGoogleAuth()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        binding.ivCloseB.setOnClickListener(View.OnClickListener { onBackPressed() })
        var otp_edt: EditText?
        otp_edt = binding.otpView
        // Pressing Done on the keyboard runs the same checks as tapping proceed.
        otp_edt.onDone {
            binding.proceed.callOnClick()
        }
        binding.proceed.setOnClickListener(View.OnClickListener {
            val otp = binding.otpView.text.toString().trim()
            // Requires exactly six characters in the field; for example "48291" shows the toast
            // and sends nothing. The length check uses the untrimmed text.
            if (otp.isNotEmpty() && binding.otpView.text?.length == 6) {
                try {
                    // Both mobile flows verify with action type "MOBILE"; only the email intro
                    // uses "EMAIL".
                    if (callingActivity.equals("ChangeMobileIntroActivity", ignoreCase = true)) {
                        try {
                            MudraApplication.setGoogleEvent(javaClass.simpleName + "-OTP verification- Change Mobile Number", "clicked", "Change Mobile Number")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        hitOTPVerifyApi("MOBILE", logId, binding.otpView.text.toString().trim())
                    } else if (callingActivity.equals("ChangeMobileNoActivity", ignoreCase = true)) {
                        try {
                            MudraApplication.setGoogleEvent(javaClass.simpleName + "-OTP verification- Change Mobile Number", "clicked", "Change Mobile Number")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        hitOTPVerifyApi("MOBILE", logId, binding.otpView.text.toString().trim())
                    } else if (callingActivity.equals("EmailChangeIntroActivity", ignoreCase = true)) {
                        try {
                            MudraApplication.setGoogleEvent(javaClass.simpleName + "-OTP verification- Change EMAIL ID", "clicked", "Change Email ID")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        hitOTPVerifyApi("EMAIL", logId, binding.otpView.text.toString().trim())
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                Toast.makeText(this, getString(R.string.pls_enter_valid_opt), Toast.LENGTH_SHORT).show()
            }
        })
        // Resend does not look at the code field; it only sends the number that fits the current
        // flow.
        binding.resendOTP.setOnClickListener(View.OnClickListener {
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "-RESEND OTP - Change Mobile/EMAIL", "clicked", "Change Mobile/EMAIL")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            try {
                if (callingActivity.equals("ChangeMobileIntroActivity", ignoreCase = true)) {
                    val mobileNo: String? = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, "")
                    hitResendOTPApi("MOBILE", mobileNo!!)
                } else if (callingActivity.equals("ChangeMobileNoActivity", ignoreCase = true)) {
                    hitResendOTPApi("MOBILE", mno)
                } else if (callingActivity.equals("EmailChangeIntroActivity", ignoreCase = true)) {
                    val mobileNo: String? = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, "")
                    hitResendOTPApi("EMAIL", mobileNo!!)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })
        try {
            CommonUtility.showKeyboard(this, binding.otpView)
            binding.otpView.requestFocus()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds a new timer on each call and keeps it in mTimer so mygotSms and onDestroy can cancel
     * it. Ticks are one second apart, and each shows the whole seconds left as mm:ss; for example
     * 75400 ms gives 75 s and "01:15". When the timer ends, the resend option appears and the text
     * shows "00:00".
     */
    private fun startTimer() {
        try {
            mTimer = object : CountDownTimer(timeInMilisLong, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        var time: Int = (millisUntilFinished / 1000).toInt()
                        binding.countDownTimer.text = String.format("%02d:%02d", time / 60, time % 60)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onFinish() {
                    binding.resendLayout.visibility = View.VISIBLE
                    binding.countDownTimer.text = "00:00"
                }
            }
            (mTimer as CountDownTimer).start()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called with the message text for the GoogleSmsReceiver interface; any throw from the handler
     * is logged here.
     */
    override fun gotSms(m: String?) {
        try {
            mygotSms(m)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Takes the first run of digits in the message, without a leading minus. For example,
     * "Your OTP is 482913. Valid 10 min" gives "482913". If no digits are found, the previous
     * value is kept.
     */
    fun mygotSms(m: String?) {
        try {
            val pattern = Pattern.compile("\\d+")
            // A null message makes matcher throw, and the catch returns before the timer or the
            // field is touched.
            val matcher = pattern.matcher(m)
            if (matcher.find()) {
                OTP_RETRIVE = matcher.group()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
            return
        }

        try {
            // Cancelling stops the countdown where it is, so onFinish never runs and the resend
            // option stays hidden.
            if (mTimer != null) {
                (mTimer as CountDownTimer).cancel()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.otpView.setText(OTP_RETRIVE.trim())
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "-OTP verification- Change Mobile/email ", "clicked", "Change Mobile/email")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            try {
                binding.otpView.setSelection(binding.otpView.text!!.length)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val otp = binding.otpView.text.toString().trim()
            // Submits by clicking proceed, so the six-character check still applies. For example,
            // a message whose first digits are "12" fills in "12" and gets the invalid-OTP toast.
            if (otp.isNotEmpty()) {
                binding.proceed.callOnClick()
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Back is intercepted, and the activity closes only when the user confirms the cancel dialog,
     * which calls the superclass back handling.
     */
    override fun onBackPressed() {
        try {
            showNeutralAlertDialog(this, "", getResources().getString(R.string.cancel_process), getResources().getString(R.string.cancel)) {
                try {
                    super.onBackPressed()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Cancels the countdown and drops the receiver if pause and stop have not already done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mTimer != null) {
                (mTimer as CountDownTimer).cancel()
            }
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Returning false leaves the action unhandled, so the editor's default Done behaviour still
     * runs after the callback.
     */
    fun EditText.onDone(callback: () -> Unit) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback.invoke()
            }
            false
        }
    }

    /**
     * Unregisters while the screen is in the background; onResume registers a fresh receiver.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A new receiver is created each time none is registered, and it is given this activity, which
     * implements gotSms. The SmsRetriever send permission limits which senders can deliver the
     * broadcast.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (!myReceiverIsRegistered) {
                myReceiver = MySMSBroadcastReceiver(this)
                registerReceiver(myReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), SmsRetriever.SEND_PERMISSION, null)
                myReceiverIsRegistered = true
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Repeats the onPause step; the flag makes it do nothing when pause has already unregistered.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts listening for a matching SMS, which arrives as a broadcast to the receiver registered
     * in onResume.
     */
    internal fun startGoogleAuth() {
        try {
            // Get an instance of SmsRetrieverClient, used to start listening for a matching
            // SMS message.
            val client = SmsRetriever.getClient(this)

            // Starts SmsRetriever, which waits for a matching SMS message.
            val task = client.startSmsRetriever()

            // On failure, stop listening for the SMS broadcast.
            task.addOnFailureListener {
                // After a failure the receiver is dropped, and because the flag is now false, the
                // next onResume registers it again.
                try {
                    if (myReceiverIsRegistered) {
                        unregisterReceiver(myReceiver)
                        myReceiverIsRegistered = false
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

}
