/*
 * Runs an OTP entry screen hosted by ManageBankAccountsActivity, which makes the resend and verify
 * calls. onCreateView reads the wait time, message, log id and auto-read type from the activity's
 * stored init response, may ask the activity to start Google auth, then starts a countdown. When
 * the countdown ends the resend control appears and the activity is told back press is allowed;
 * resending hides the control and restarts the countdown. An OTP reaches verifyOtp, with the log
 * id, either from the Proceed button or from mygotSms, which pulls the digits out of an SMS and
 * submits them at once.
 */
package spice.mudra.csp_cred

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentCspOtpBinding
import java.util.regex.Pattern
import spice.mudra.application.MudraApplication
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver
import spice.mudra.csp_cred.model.InitUpdate.GetInitResponse
import spice.mudra.utils.CommonUtility

class CspOtpFragment : Fragment() {
    /**
     * Assigned in onCreateView; every listener and timer callback reads it, so none may run before
     * the view is created.
     */
    lateinit var binding: FragmentCspOtpBinding

    private lateinit var mContext: Context
    /**
     * Set only from the init payload. If parsing fails before it is assigned, reading it in
     * onCreateView throws, the catch logs it and no auth is started.
     */
    private lateinit var autoRead: String
    /**
     * Passed straight to CountDownTimer, so the payload's wait time is read as milliseconds. At 0
     * the timer finishes as soon as it starts and the resend control shows at once.
     */
    private var timeInMilisLong: Long = 0
    internal var mTimer: CountDownTimer? = null
    /**
     * Last digit run found by mygotSms; a later SMS with no digits leaves it unchanged.
     */
    internal var OTP_RETRIVE = ""

    internal lateinit var myReceiver: MySMSBroadcastReceiver
    internal var myReceiverIsRegistered: Boolean = false
    /**
     * Payload log id sent with every verifyOtp call; it keeps its initial value if parsing stops
     * before it is read.
     */
    private var logid = ""

    companion object {
        fun newInstance(): CspOtpFragment {
            return CspOtpFragment()
        }
    }

    /**
     * Empties the OTP field only; the countdown and log id are left as they are.
     */
    internal fun clearOTP() {
        binding.otpView.setText("")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Replaces the context saved in onAttach with the host activity; the !! throws if the
        // fragment has no activity.
        mContext = activity!!
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_csp_otp, container, false)
        val view = binding.root

        val gson = Gson()

        try {
            // A failed cast or bad JSON lands in the outer catch and leaves every field at its
            // default.
            val getInitResponse = gson.fromJson(
                (activity as ManageBankAccountsActivity).response,
                GetInitResponse::class.java
            )

            if (getInitResponse != null) {
                // A missing field or a non-numeric wait time stops the assignments at that point.
                // Example: a wait time of "90s" fails toLong after autoRead is set, so logid and
                // the message text are never filled.
                try {
                    (activity as ManageBankAccountsActivity).ot =
                        getInitResponse.payload.ot
                    autoRead = getInitResponse.payload.otpAccType
                    val wait_time: String = getInitResponse.payload.waitTime
                    timeInMilisLong = wait_time.toLong()
                    val message = getInitResponse.payload.waitDesc

                    logid = getInitResponse.payload.logId
                    binding.otpText.text = message.toString()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Both codes lead to the same call, compared ignoring case; any other value starts
            // nothing.
            if (autoRead.equals("A", true)) {
                (activity as ManageBankAccountsActivity).startGoogleAuth()
            } else if (autoRead.equals("B", true)) {
                (activity as ManageBankAccountsActivity).startGoogleAuth()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // Runs even if parsing failed, in which case the timer uses the 0 default.
        startTimer()

        binding.resendLayout.setOnClickListener {
            // Hidden before the resend request so it cannot be tapped again until onFinish shows
            // it.
            binding.resendLayout.visibility = View.GONE
            (activity as ManageBankAccountsActivity).resendOtp()

            try {
                // Restarts the countdown with the same length from the init payload.
                startTimer()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


        binding.proceed.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent(
                    this.javaClass.simpleName + "-Otp entered ",
                    "Clicked",
                    "-Otp entered"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Only a non-blank entry is submitted. Trimming with it <= ' ' strips spaces and
            // control characters, so a field of spaces does nothing.
            if (binding.otpView.text.toString().trim { it <= ' ' }.isNotEmpty()) {

                try {
                    MudraApplication.setGoogleEvent(
                        CspOtpFragment::class.java.simpleName + "-OTP verification- Agree on Move to distributor-clicked",
                        "clicked",
                        "Move to distributor"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                (activity as ManageBankAccountsActivity).verifyOtp(
                    logid,
                    binding.otpView.text.toString().trim()
                )
            }


        }
        binding.ivCloseB.setOnClickListener {
            (activity as ManageBankAccountsActivity).onBackPressed()
        }

        try {
            CommonUtility.showKeyboard(mContext, binding.otpView)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (mTimer != null) {
                // Cancelling stops further onTick and onFinish calls, which would otherwise write
                // to the binding after the view is gone.
                mTimer!!.cancel()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }


    /**
     * This method is used to start time in Otp fragment
     */
    private fun startTimer() {
        try {
            // Ticks once per second. Example: 90000 ms left gives 90 seconds, so minutes 1 and
            // seconds 30, shown as "01:30".
            mTimer = object : CountDownTimer(timeInMilisLong, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        var seconds = (millisUntilFinished / 1000).toInt()
                        val minutes = seconds / 60
                        seconds %= 60
                        binding.countDownTimer.text =
                            String.format("%02d:%02d", minutes, seconds)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onFinish() {
                    // Shows the resend control, pins the text at 00:00 and tells the activity that
                    // back press is allowed.
                    binding.resendLayout.visibility = View.VISIBLE
                    binding.countDownTimer.text = "00:00"
                    (activity as ManageBankAccountsActivity).setFlagBackPress(true)
                }
            }
            mTimer!!.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Takes the full SMS text. It stops the countdown, fills the field and, if the result is
     * non-blank, submits it the same way as the Proceed button.
     */
    fun mygotSms(message: String?) {//message contains the whole sms
        try {
            // Takes the first run of digits in the SMS, without any leading minus sign. Example:
            // "Your code 4821 for ref 77" gives "4821". If the message is null the matcher throws
            // and the method returns without touching the field.
            val p = Pattern.compile("\\d+")
            val m = p.matcher(message)

            if (m.find()) {

                OTP_RETRIVE = m.group()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return
        }
        try {
            try {
                if (mTimer != null) {
                    mTimer!!.cancel()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Uses OTP_RETRIVE, which may come from an earlier SMS if this one had no digits. If
            // it is blank, the check below skips verification.
            binding.otpView.setText(OTP_RETRIVE.trim { it <= ' ' })
            try {
                MudraApplication.setGoogleEvent(
                    CspOtpFragment::class.java.simpleName + "-OTP verification- Agree on Move to distributor-Auto",
                    "Auto",
                    "Move to distributor"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Puts the cursor after the filled code.
                binding.otpView.setSelection(binding.otpView.getText()!!.length)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            if (binding.otpView.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                try {
                    MudraApplication.setGoogleEvent(
                        CspOtpFragment::class.java.simpleName + "-OTP verification- Agree on Move to distributor-clicked",
                        "clicked",
                        "Move to distributor"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                (activity as ManageBankAccountsActivity).verifyOtp(
                    logid,
                    binding.otpView.text.toString().trim()
                )
            }
        } catch (e: Exception) {
            try {
                e.toString()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
    }

}
