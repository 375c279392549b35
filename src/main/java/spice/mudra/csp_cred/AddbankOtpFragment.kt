/*
 * Shows the OTP entry screen for adding a bank account inside the CspAddAccDetail activity. On
 * view creation it parses the activity's stored JSON response into GetInitResponse and takes the
 * wait time, description text, log id and auto-read type from its payload. It then starts a
 * countdown; when the countdown ends, the resend option appears and the activity's flag is set.
 * Resending hides that option again and restarts the countdown. An OTP that is typed or pulled
 * from an SMS through mygotSms is sent, together with the log id, to the activity's verifyOtp.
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
import spice.mudra.csp_cred.model.InitUpdate.GetInitResponse
import spice.mudra.utils.CommonUtility

class AddbankOtpFragment : Fragment() {

    private lateinit var mContext: Context
    /**
     * Countdown length in milliseconds, taken from the payload's waitTime. It stays 0 if the
     * response cannot be read, so the countdown then finishes at once and shows resend.
     */
    private var timeInMilisLong: Long = 0
    /**
     * Set only from a parsed payload. If it is read before being set, it throws, and the
     * surrounding catch logs that.
     */
    private lateinit var autoRead: String
    /**
     * Log id from the payload, passed with every verifyOtp call. It stays empty if parsing fails.
     */
    private var logid: String = ""
    lateinit var binding: FragmentCspOtpBinding
    /**
     * Kept in a field so that onDestroyView and mygotSms can cancel the running countdown.
     */
    internal var mTimer: CountDownTimer? = null
    internal var OTP_RETRIVE = ""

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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_csp_otp, container, false)

        val root = binding.root
        val response: GetInitResponse?
        val gson = Gson()
        try {


            // The activity's response field holds JSON. The cast throws if the host is a different
            // activity, and the outer catch logs it.
            response = gson.fromJson((activity as CspAddAccDetail).response, GetInitResponse::class.java)
            if (response != null) {
                try {
                    (activity as CspAddAccDetail).ot = response.payload.ot ?: ""
                    autoRead = response.payload.otpAccType
                    timeInMilisLong = response.payload.waitTime.toLong()
                    val s = response.payload.waitDesc
                    logid = response.payload.logId

                    binding.otpText.text = s.toString()


                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }


        try {
            // Both "A" and "B", compared without regard to case, make the same activity call. Any
            // other value starts nothing.
            if (autoRead.equals("A", true))
                (activity as CspAddAccDetail).startGoogleAuth()
            else if (autoRead.equals("B", true))
                (activity as CspAddAccDetail).startGoogleAuth()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Runs even when parsing failed, using whatever wait time was set by then.
        startTimer()
        try {
            CommonUtility.showKeyboard(mContext, binding.otpView)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.otpView.requestFocus()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        binding.resendLayout.setOnClickListener {
            // Stays hidden until the next countdown's onFinish makes it visible again.
            binding.resendLayout.visibility = View.GONE
            (activity as CspAddAccDetail).resendOtp()

            try {
                startTimer()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            MudraApplication.setGoogleEvent(AddbankOtpFragment::class.java.simpleName+ "-OTP resent ", "Auto", "OTP resent")
        }

        binding.ivCloseB.setOnClickListener{
            (activity as CspAddAccDetail).onBackPressed()
        }

        binding.proceed.setOnClickListener {

            // Characters up to and including space are trimmed first. Blank input is never
            // submitted, so a tap with an empty field does nothing.
            val text = binding.otpView.text.toString().trim { it <= ' ' }
            if (text.isNotEmpty()) {
                (activity as CspAddAccDetail).verifyOtp(logid,binding.otpView.text.toString().trim())
            }
        }
        return root
    }

    internal fun clearOTP(){
        // Empties the OTP field. It needs binding, which is set only in onCreateView.
        binding.otpView.setText("")
    }

    companion object {
        fun newInstance(): AddbankOtpFragment {
  return AddbankOtpFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Guarded because no countdown exists if the view was destroyed before startTimer
            // assigned one.
            if(mTimer!=null)
                mTimer!!.cancel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    private fun startTimer() {
        try {
            // Ticks once per second, counting down from timeInMilisLong, and replaces any timer
            // already held in mTimer.
            mTimer = object : CountDownTimer(timeInMilisLong, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // Example: 125400 ms remaining gives 125 seconds, which shows as "02:05".
                        val seconds = (millisUntilFinished / 1000).toInt()
                        binding.countDownTimer.text = java.lang.String.format("%02d:%02d", seconds / 60, seconds % 60)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onFinish() {

                    try {
                        // Only once the countdown ends may the user ask for a new OTP.
                        binding.resendLayout?.visibility = View.VISIBLE
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        binding.countDownTimer.text = "00:00"
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        (activity as CspAddAccDetail).setFlag(true)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            mTimer!!.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Takes the first number in the SMS as the OTP, fills it in and submits it
    internal fun mygotSms(message: String?) {
        try {
            // Only digits are matched, so a "-" directly before the first digits is not kept in
            // the OTP.
            val p = Pattern.compile("\\d+")
            val m = p.matcher(message)
            // The loop breaks after the first match, so only the first run of digits is kept. If
            // the message has no digits, OTP_RETRIVE keeps its previous value.
            while (m.find()) {
                OTP_RETRIVE = m.group()
                break
            }
            try {
                try {
                    if((mTimer!=null))
                        // Stops the countdown so that resend does not appear after the OTP has
                        // been filled in automatically.
                        mTimer?.cancel()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }



                binding.otpView.setText(OTP_RETRIVE.trim { it <= ' ' })

                try {

                    MudraApplication.setGoogleEvent(AddbankOtpFragment::class.java.simpleName + "-OTP verification GOOGLE-ADDBANK ", "Auto", "ADD to BANK")

                }catch (Ex:Exception){
                    Crashlytics.logException(Ex)
                }
                try {
                    // Puts the cursor after the filled-in OTP.
                    binding.otpView.setSelection(binding.otpView.text!!.length)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // Submits automatically through the same verifyOtp path as the proceed button, but
                // only when the field is not blank.
                if (binding.otpView.text.toString().trim { it <= ' ' }.isNotEmpty())
                    (activity as CspAddAccDetail).verifyOtp(logid,binding.otpView.text.toString().trim())
            } catch (e: java.lang.Exception) {
                e.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


}
