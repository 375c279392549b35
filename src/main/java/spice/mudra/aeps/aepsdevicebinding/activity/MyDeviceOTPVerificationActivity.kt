/*
 * Drives the one-time-password step that confirms registering or deregistering a device, chosen by
 * the "for" extra. onCreate copies the launch extras into fields, starts a countdown of waitTime
 * milliseconds, may start the SMS Retriever, wires the close, resend and proceed buttons, and
 * subscribes to two view-model streams. A code comes from the keyboard or through gotSms, which
 * fills the input and stops the countdown. Proceed sends a six-character code through validate,
 * and validateObserver opens DeviceSuccessDialog on success. Resend asks for a new code, and
 * resendObserver adopts the returned transId, waitTime, otpId and autoRead.
 */
package spice.mudra.aeps.aepsdevicebinding.activity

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
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.android.gms.auth.api.phone.SmsRetriever

import `in`.calnoria.R
import `in`.calnoria.databinding.MyDeviceOtpVerifyActivityBinding

import java.util.regex.Pattern

import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.aepsdevicebinding.fragments.DeviceSuccessDialog
import spice.mudra.aeps.models.addRemoveDevicePojo.AddRemoveDevicePojo
import spice.mudra.aeps.models.validateOtpPojo.ValidateOTP
import spice.mudra.application.MudraApplication
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver
import spice.mudra.interfaces.GoogleSmsReceiver
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertDialogFinish
import spice.mudra.utils.showNeutralAlertDialog

class MyDeviceOTPVerificationActivity : AppCompatActivity(), GoogleSmsReceiver {
    lateinit var binding: MyDeviceOtpVerifyActivityBinding
    var tittle = ""
    /**
     * Holds the current countdown; mygotSms and onDestroy cancel it, and startTimer overwrites it
     * without cancelling the previous one.
     */
    internal var mTimer: CountDownTimer? = null
    /**
     * Created only in onResume; every unregister call first checks myReceiverIsRegistered, so this
     * lateinit is never read before it is assigned.
     */
    internal lateinit var myReceiver: MySMSBroadcastReceiver
    /**
     * Countdown length in milliseconds, kept as text and parsed into timeInMilisLong; it comes
     * from the launch extras and is replaced by each successful resend response.
     */
    var waitTime = ""
    var waitDesc = ""
    /**
     * A or B, ignoring case, makes the screen start the SMS Retriever; any other value leaves the
     * code to be typed.
     */
    var autoRead = ""

    var otpId = ""
    /**
     * Sent with every validation and resend request; a successful resend replaces it with the
     * transaction id from the response payload.
     */
    var transId = ""
    /**
     * True while myReceiver is registered with the system; every register and unregister path
     * checks and updates it, so the receiver is never registered twice or unregistered when it is
     * not registered.
     */
    internal var myReceiverIsRegistered = false
    var tiitleText = ""

    /**
     * Filled from the "for" extra; "deregister", ignoring case, switches the texts and analytics
     * to the deregister flow, and any other value counts as register.
     */
    var fromWhere = ""
    lateinit var vModel: FetchDeviceListViewModle
    /**
     * Read from the optional "serial" extra and passed on to the success dialog, or sent as an
     * empty string when blank.
     */
    var serial = ""
    var serviceType = ""

    /**
     * Countdown length fed to startTimer; it stays 0 when waitTime cannot be parsed.
     */
    private var timeInMilisLong: Long = 0
    private var pref: SharedPreferences? = null
    /**
     * Last run of digits found in a received SMS; it keeps its old value when a message contains
     * no digits.
     */
    internal var OTP_RETRIVE = ""

    var otp = ""
    var otpMsg = ""
    var otpExpiry = ""
    /**
     * Fallback name for the success dialog, used when the validation payload carries no device
     * name.
     */
    var deviceName = ""
    /**
     * Counts the countdown expiries that revealed the resend option; onFinish compares it with the
     * cico_otp_resend_allowed preference before showing the option again.
     */
    var resendCount = 1
    var TRANS_ID = ""

    /**
     * Runs callback when the keyboard's Done action fires on this field. Returning false leaves
     * the event unconsumed, so the editor's own Done handling still runs after the callback.
     */
    fun EditText.onDone(callback: () -> Unit) {
        try {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    callback.invoke()
                }
                false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Callback of the GoogleSmsReceiver interface this activity implements; it hands the message
     * text to mygotSms.
     */
    override fun gotSms(message: String?) {
        try {
            mygotSms(message)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fills the input with the code from an SMS and stops the countdown. Example: for "482913 is
     * your code, valid 5 minutes" the first digit run is 482913. If reading the message throws,
     * the method returns before touching the timer or the input.
     */
    fun mygotSms(message: String?) {
        try {
            // the first number in the SMS is taken as the OTP
            val m = Pattern.compile("\\d+").matcher(message)
            // With no digit run, OTP_RETRIVE keeps its previous value, and that value is still
            // written into the input below.
            if (m.find()) {
                OTP_RETRIVE = m.group()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return
        }
        try {
            // Cancelling keeps onFinish from running, so the resend option does not appear for
            // this countdown once an SMS has supplied the code.
            mTimer?.cancel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Only characters up to and including space are trimmed.
            binding.otpView.setText(OTP_RETRIVE.trim { it <= ' ' })
            try {
                // Moves the cursor to the end of the filled code so further typing appends to it.
                binding.otpView.setSelection(binding.otpView.text!!.length)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    /**
     * Back and the close icon leave the screen only after the user confirms in the neutral dialog;
     * the confirm action runs the framework's onBackPressed.
     */
    override fun onBackPressed() {
        try {
            showNeutralAlertDialog(this@MyDeviceOTPVerificationActivity, "", resources.getString(R.string.cancel_process), resources.getString(R.string.cancel)) {
                try {
                    super@MyDeviceOTPVerificationActivity.onBackPressed()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Each step sits in its own try, so a missing extra or a failed view update leaves that field
     * at its default and setup continues; the observers are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.my_device_otp_verify_activity)
        try {
            binding.lifecycleOwner = this
            vModel = ViewModelProviders.of(this@MyDeviceOTPVerificationActivity).get(FetchDeviceListViewModle::class.java)
            pref = PreferenceManager.getDefaultSharedPreferences(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // getString(...)!! throws when a key is absent, and the catch leaves the field as an
            // empty string while the next extras are still read.
            try {
                waitTime = intent.extras!!.getString("waitTime")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                serviceType = intent.extras!!.getString("serviceType")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                waitDesc = intent.extras!!.getString("waitDesc")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                autoRead = intent.extras!!.getString("autoRead")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                otpId = intent.extras!!.getString("otpId")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                transId = intent.extras!!.getString("transId")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // The extra key is "for", and its value is stored in fromWhere.
            try {
                fromWhere = intent.extras!!.getString("for")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                if (intent.hasExtra("deviceName")) {
                    deviceName = intent.extras!!.getString("deviceName")!!
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Assigned only when the extra is present, so serial stays empty otherwise.
            if (intent.extras!!.getString("serial") != null) {
                serial = intent.extras!!.getString("serial")!!
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            PreferenceManager.getDefaultSharedPreferences(this@MyDeviceOTPVerificationActivity).edit().putBoolean("hit_api", true).commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (fromWhere.equals("deregister", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent("Binding OTP screen for DeRegister", "OTP screen", "DeRegister")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    binding.statusTxt.text = resources.getString(R.string.De_register_device_via_OTP)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else {
                try {
                    MudraApplication.setGoogleEvent("Binding OTP screen for Register", "OTP screen", "Register")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    binding.statusTxt.text = resources.getString(R.string.register_device_otp)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.otpText.text = waitDesc
            // An unparsable waitTime throws here, which leaves timeInMilisLong at 0 and skips
            // hiding resendLayout.
            timeInMilisLong = java.lang.Long.parseLong(waitTime)
            binding.resendLayout.visibility = View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Runs even when parsing failed, in which case the countdown has a length of 0.
            startTimer()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Auto-read starts only in modes A and B; the receiver is registered in onResume
            // regardless of the mode.
            if (autoRead.equals("A", ignoreCase = true) || autoRead.equals("B", ignoreCase = true)) {
                try {
                    startGoogleAuth()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.ivCloseB.setOnClickListener { onBackPressed() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // resend() only sends the request, so the timer restarts here from the old waitTime,
            // and resendObserver restarts it later with the value from the server.
            binding.resendOTP.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent("Binding Resend OTP Clicked", "Resend OTP", "Clicked")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    resend()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    timeInMilisLong = java.lang.Long.parseLong(waitTime)
                    binding.resendLayout.visibility = View.GONE
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    startTimer()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.proceed.setOnClickListener {
                try {
                    // The code must be non-blank and exactly 6 characters. The length test counts
                    // the raw text, so spaces count toward the six. Example: "12345" fails and
                    // shows the toast.
                    if (binding.otpView.text.toString().trim({ it <= ' ' }).isNotEmpty() && binding.otpView.text != null && binding.otpView.text!!.length == 6) {
                        try {
                            CommonUtility.hideKeyboard(this@MyDeviceOTPVerificationActivity)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        validate()
                    } else {
                        try {
                            Toast.makeText(this@MyDeviceOTPVerificationActivity, getString(R.string.pls_enter_valid_opt), Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Opens the keyboard on the OTP input so the code can be typed at once.
            CommonUtility.showKeyboard(this, binding.otpView)
            binding.otpView.requestFocus()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Both observers are bound to this activity's lifecycle, so results arrive only while
            // it is at least started, and the observers are removed when it is destroyed.
            validateObserver()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            resendObserver()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Cancels the countdown so onTick and onFinish stop updating the binding after destruction,
     * and unregisters the receiver if onPause and onStop have not already done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mTimer != null)
                mTimer!!.cancel()
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * onPause and onStop both unregister; the flag turns the second call into a no-op, so the
     * receiver is live only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * A fresh receiver is registered on each resume where none is registered. Requiring
     * SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that hold that permission.
     */
    override fun onResume() {
        super.onResume()
        try {
            MudraApplication.setScreenName(this, "AEPS Device Binding OTP verification", "AEPS Device Binding OTP verification")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (!myReceiverIsRegistered) {
                myReceiver = MySMSBroadcastReceiver(this@MyDeviceOTPVerificationActivity)
                registerReceiver(myReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
                myReceiverIsRegistered = true
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onStop() {
        super.onStop()
        try {
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Requests a new code by repeating the add/remove device call with action RESEND. It uses the
     * device details kept in default preferences plus the current transId and serviceType, and the
     * response arrives through resendObserver.
     */
    fun resend() {
        try {
            // Each !! holds because getString returns the given default "" when a key is missing,
            // so absent details are sent as empty strings.
            val receivedDeviceId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.DEVICE_ID, "")!!
            val receivedSerial = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.DEVICE_SERIAL_NUMBER, "")!!

            val receivedMI = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MI, "")!!
            val receivedDPID = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.DP_ID, "")!!
            // The ACTION_TYPE preference fills the argument that follows "RESEND".
            val receivedDlong = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.ACTION_TYPE, "")!!

            vModel.addRemoveDevice(receivedDeviceId, receivedSerial, receivedMI, receivedDPID, "RESEND", receivedDlong, transId, serviceType)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Handles each resend result in a fixed order: a null resource shows a generic error, ERROR
     * shows its message, a resource without data is ignored, and responseStatus S refreshes the
     * OTP session. Any other response logs out on the logout code or shows the server's
     * description.
     */
    fun resendObserver() {
        try {
            vModel.addRemoveViewModel().observe(this, androidx.lifecycle.Observer { pojoResource ->
                try {
                    try {
                        if (pojoResource != null) {
                            // mStatus goes to the layout binding on every emission, including
                            // emissions that carry no data yet.
                            binding.mStatus = pojoResource.status
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    if (pojoResource == null) {
                        try {
                            this@MyDeviceOTPVerificationActivity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        return@Observer
                    } else if (pojoResource.status == Status.ERROR) {
                        try {
                            this@MyDeviceOTPVerificationActivity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), pojoResource.message.toString())
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        return@Observer
                    }
                    // A resource with a non-error status and no data ends here without any dialog.
                    if (pojoResource.data == null)
                        return@Observer
                    try {
                        val pojo = pojoResource.data as AddRemoveDevicePojo
                        if (pojo.responseStatus != null && pojo.responseStatus.equals("S", ignoreCase = true)) {
                            try {
                                // Later validation and resend requests use this new transId.
                                transId = pojo.payload.transId
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            try {
                                try {
                                    // The new waitTime replaces the timer started by the resend
                                    // click, so the countdown uses the new duration.
                                    waitTime = pojo.payload.waitTime
                                    timeInMilisLong = java.lang.Long.parseLong(waitTime)
                                    // Cancelling first stops the timer started by the resend click
                                    // from also reaching onFinish and counting as a resend offer.
                                    mTimer?.cancel()
                                    startTimer()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                                try {
                                    otpId = pojo.payload.otpId
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                                // A new autoRead of A or B starts another SMS Retriever session
                                // for the resent code.
                                try {
                                    autoRead = pojo.payload.autoRead
                                    if (autoRead.equals("A", ignoreCase = true) || autoRead.equals("B", ignoreCase = true)) {
                                        startGoogleAuth()
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        } else {
                            // The logout code clears the task and leaves the screen; any other
                            // failure shows the server's description.
                            if (pojo.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                try {
                                    this@MyDeviceOTPVerificationActivity.logoutWithClearTask()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                                return@Observer
                            } else {
                                try {
                                    this@MyDeviceOTPVerificationActivity.showAlertDialog("", pojo.responseDescription)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                                return@Observer
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Only the failure of the start request is handled. On success the matching SMS is broadcast
     * as SMS_RETRIEVED_ACTION for the receiver registered in onResume.
     */
    internal fun startGoogleAuth() {
        try {
            val client = SmsRetriever.getClient(this /* context */)

            // Starts listening for one matching SMS, delivered through SmsRetriever#SMS_RETRIEVED_ACTION.
            val task = client.startSmsRetriever()

            task.addOnFailureListener {
                // The retriever could not be started: stop listening
                try {
                    // The flag is cleared here, so the next onResume registers a new receiver.
                    if (myReceiverIsRegistered) {
                        unregisterReceiver(myReceiver)
                        myReceiverIsRegistered = false
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Starts a countdown of timeInMilisLong with one-second ticks. Because the old mTimer
     * reference is overwritten, a caller that needs the previous countdown stopped cancels it
     * first, as resendObserver does.
     */
    private fun startTimer() {
        try {
            mTimer = object : CountDownTimer(timeInMilisLong, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // Integer division yields whole seconds and minutes. Example: 95000 ms
                        // left gives 95 s, shown as 01:35; 125999 ms gives 125 s, shown as 02:05.
                        val seconds = (millisUntilFinished / 1000).toInt()
                        val minutes = seconds / 60
                        binding.countDownTimer.text = String.format("%02d:%02d", minutes, seconds % 60)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onFinish() {
                    try {
                        // Resend is offered while resendCount is at most cico_otp_resend_allowed
                        // (default "1"), and each offer raises the count. Example with 2 allowed:
                        // the first expiry shows it (count 2), the second shows it (count 3), the
                        // third does not. A non-numeric preference throws here, so 00:00 is not
                        // written.
                        if (resendCount <= Integer.parseInt(pref?.getString("cico_otp_resend_allowed", "1")!!)) {
                            resendCount++
                            binding.resendLayout.visibility = View.VISIBLE
                        }
                        binding.countDownTimer.text = "00:00"
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }

            // A CountDownTimer with a length of 0 or less calls onFinish at once, so a failed
            // waitTime parse leads straight to the resend decision.
            mTimer!!.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Sends the typed code with the current transId and serviceType; the answer comes back through
     * validateObserver, not as a return value.
     */
    fun validate() {
        try {
            vModel.validateOtpAPI(binding.otpView.text.toString(), transId, serviceType)
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e2: Exception) {
                Crashlytics.logException(e2)
            }

        }

    }

    /**
     * Uses the same null, ERROR and no-data handling as resendObserver. A failed verification ends
     * in logout on the logout code, or else in showAlertDialogFinish with the server's
     * description, and in both cases the success dialog is skipped.
     */
    fun validateObserver() {
        try {
            vModel.validateOtpViewModel().observe(this, androidx.lifecycle.Observer { pojoResource ->
                try {
                    try {
                        if (pojoResource != null) {
                            binding.mStatus = pojoResource.status
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    if (pojoResource == null) {
                        this@MyDeviceOTPVerificationActivity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        return@Observer
                    } else if (pojoResource.status == Status.ERROR) {
                        this@MyDeviceOTPVerificationActivity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), pojoResource.message.toString())
                        return@Observer
                    }
                    if (pojoResource.data == null) {
                        return@Observer
                    }
                    // The cast assumes this stream carries only ValidateOTP data; any other type
                    // throws, and the outer catch logs it.
                    val pojo = pojoResource.data as ValidateOTP
                    try {
                        if (pojo.responseStatus != null && pojo.responseStatus.equals("S", ignoreCase = true)) {
                            // verified: the success dialog below is shown
                        } else {

                            try {
                                if (pojo.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                    this@MyDeviceOTPVerificationActivity.logoutWithClearTask()
                                    return@Observer
                                } else {
                                    try {
                                        showAlertDialogFinish(this@MyDeviceOTPVerificationActivity, "", pojo.responseDescription)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    return@Observer
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                                return@Observer
                            }

                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        return@Observer
                    }

                    try {
                        val bundle = Bundle()
                        // A non-empty device name from the payload wins; otherwise the name from
                        // the launch extras is used, and that name may itself be empty.
                        if (pojo.payload.deviceName != null && pojo.payload.deviceName.isNotEmpty()) {
                            try {
                                // The analytics label includes the device name and differs between
                                // the deregister and register flows.
                                if (fromWhere?.equals("deregister", ignoreCase = true)!!) {
                                    try {
                                        MudraApplication.setGoogleEvent("Binding " + pojo.payload.deviceName + " deregistered successfully", "deregistered successfully", "deregistered successfully")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                } else {
                                    try {
                                        MudraApplication.setGoogleEvent("Binding " + pojo.payload.deviceName + " registered successfully", "registered successfully", "registered successfully")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            try {
                                bundle.putString("deviceName", pojo.payload.deviceName)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        } else {
                            try {
                                bundle.putString("deviceName", deviceName)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                        // Each optional value falls back to an empty string, so the bundle always
                        // holds the deviceMessage and serial keys.
                        try {
                            if (pojo.payload.deviceMessage != null && pojo.payload.deviceMessage.isNotEmpty()) {
                                try {
                                    bundle.putString("deviceMessage", pojo.payload.deviceMessage)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            } else {
                                try {
                                    bundle.putString("deviceMessage", "")
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            bundle.putString("from", "otp verification")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            if (serial != null && serial.isNotEmpty()) {
                                try {
                                    bundle.putString("serial", serial)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            } else {
                                try {
                                    bundle.putString("serial", "")
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // mi and dpID are always empty when the dialog is opened from this screen.
                        bundle.putString("mi", "")
                        bundle.putString("dpID", "")
                        try {
                            bundle.putString("fromWhere", fromWhere)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // Opens the success dialog under the tag VERFIFY-DIALOG; this activity
                        // does not finish itself at this point.
                        DeviceSuccessDialog.newInstance(bundle).show(supportFragmentManager, "VERFIFY-DIALOG")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
