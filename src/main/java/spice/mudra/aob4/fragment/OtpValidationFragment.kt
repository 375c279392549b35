/*
 * Shows an OTP check screen for the agent's stored mobile number. It runs a countdown before
 * offering a resend, and hands resend and submit to the hosting AOB4Dashboard activity. onAttach
 * stores the context that both click handlers cast to AOB4Dashboard. onCreateView fills the texts
 * and starts the first countdown. startTimer shows the countdown and hides the resend layout;
 * onFinish reverses that and clears the typed OTP. onDestroyView cancels the timer so ticks stop
 * reaching the binding after the view is gone.
 */
package spice.mudra.aob4.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDmtCommonOtpVerificationBinding
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.showToast

/**
 * A simple [Fragment] subclass.
 * Use the [OtpValidationFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OtpValidationFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var binding: ActivityDmtCommonOtpVerificationBinding
    var mTimer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds, held as a string; when empty, startTimer uses 120000, and
     * onFinish empties it again so each new countdown starts from that default.
     */
    var newWaitTime:String=""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_dmt_common_otp_verification,container,false)
        binding.lifecycleOwner = this
        try {

            binding.statusTxt.text = getString(R.string.verify_mobile_number)
            // Builds HTML with the stored agent number in bold after a (+91) prefix; when no
            // number is stored, the default gives an empty number.
            val string = "We have sent an OTP on <b>(+91)" + defPref(this).getString("AGENT_MOBILE_NUM", "") + "</b> "
            binding.otpText.text =  HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
            startTimer()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Resend restarts the countdown first and then asks the dashboard for a new OTP; a failure
        // in either is only logged.
        binding.resendOTP.setOnClickListener {
            try {
                startTimer()
                (mContext as AOB4Dashboard).hitCreditOtpInt(true)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        binding.proceed.setOnClickListener {
            try {
                CommonUtility.hideKeyboard(requireActivity())
                // Any non-empty entry is sent to the dashboard for validation, and an empty field
                // shows a toast instead.
                if(binding.otpView.text.toString().length>0) {
                    (mContext as AOB4Dashboard).hitCreditOtpValidate(binding.otpView.text.toString())
                }
                else
                    showToast(this,"Please enter valid OTP")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Stopping and dropping the timer keeps a running countdown from calling onTick or
        // onFinish against a destroyed view.
        mTimer?.cancel()
        mTimer = null
        super.onDestroyView()
    }

    private fun startTimer() {
        // Example: an empty value becomes "120000", so the timer runs 120000 ms with a tick each
        // 1000 ms, and the first display is 02:00.
        if (newWaitTime.isEmpty()) {
            newWaitTime = "120000"
        }
        // The wait string is parsed with toInt, so non-numeric text throws here; the caller's
        // catch logs it and no timer starts.
        mTimer = object : CountDownTimer(newWaitTime.toInt().toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Example: 95000 ms left gives 95 seconds, shown as 95/60 = 1 and 95%60 = 35,
                    // so "01:35".
                    val secondsRemaining = (millisUntilFinished / 1000).toInt()
                    binding.countDownTimer.setText(String.format("%02d:%02d", secondsRemaining / 60, secondsRemaining % 60))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            override fun onFinish() {
                try {
                    if (mTimer != null) mTimer!!.cancel()
                    binding.countDownTimer.visibility = View.GONE
                    binding.resendLayout.visibility = View.VISIBLE
                    // Emptying the wait time makes the next startTimer fall back to the 120000 ms
                    // default.
                    newWaitTime = ""
                    binding.otpView.setText("")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        if (mTimer != null) {
            mTimer!!.start()
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(): OtpValidationFragment {
            return OtpValidationFragment()
        }
    }
}
