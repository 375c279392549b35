package spice.mudra.yblekyc.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.YblEkycStep2Binding
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.yblekyc.activity.YBLeKYCHomeActivity
import spice.mudra.yblekyc.models.YBLeKYCOTPResponse
import spice.mudra.yblekyc.models.YBLeKYCWadhResponse

/**
 * Step 2 of the agent's Yes Bank eKYC: the OTP sent to the agent's mobile. A good OTP returns
 * the eKYC token; the wadh for the capture is then fetched and step 3 (the biometric capture)
 * opens.
 */
class YBLeKYCOTPFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var binding: YblEkycStep2Binding
    private var agentMobile: String = ""
    private var otpToken: String = ""
    private var kycToken: String = ""

    companion object {
        fun getInstance(agentMobile: String, otpToken: String): YBLeKYCOTPFragment {
            val fragment = YBLeKYCOTPFragment()
            fragment.arguments = Bundle().apply {
                putString("agentMobile", agentMobile)
                putString("otpToken", otpToken)
            }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private val home get() = mContext as YBLeKYCHomeActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.ybl_ekyc_step2, container, false)
        agentMobile = requireArguments().getString("agentMobile") ?: ""
        otpToken = requireArguments().getString("otpToken") ?: ""
        binding.tvStep2.text = "STEP 2 " + home.getStepsValue()
        binding.tvOtpText.text = agentMobile
        home.highlightBarColor(1)
        binding.btnVerifyOtp.setOnClickListener { verifyOtp() }
        observe()
        return binding.root
    }

    private fun verifyOtp() {
        val otp = binding.otpView.text?.toString() ?: ""
        if (otp.length < 6) {
            Toast.makeText(mContext, getString(R.string.enter_otp), Toast.LENGTH_SHORT).show()
            return
        }
        val body = JsonObject()
        body.addProperty("agentMobile", agentMobile)
        body.addProperty("otp", otp)
        body.addProperty("otpToken", otpToken)
        home.yblekycViewmodel.ybleKycOtpRequest(home.getHeaderMap(), body)
    }

    private fun observe() {
        home.yblekycViewmodel.ybleKycOtpRequest.observe(viewLifecycleOwner) { resource ->
            try {
                if (resource == null) return@observe
                home.yblEkycActivityBinding.mStatus = resource.status
                if (resource.status == Status.ERROR) {
                    CommonUtility.handleError(activity, resource.message)
                } else if (resource.data != null) {
                    kycToken = (resource.data as YBLeKYCOTPResponse).KycToken ?: ""
                    val body = JsonObject()
                    body.addProperty("agentMobile", agentMobile)
                    body.addProperty("kycToken", kycToken)
                    home.yblekycViewmodel.fetchWadhRequest(home.getHeaderMap(), body)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        home.yblekycViewmodel.fetchWadhRequest.observe(viewLifecycleOwner) { resource ->
            try {
                if (resource == null) return@observe
                home.yblEkycActivityBinding.mStatus = resource.status
                if (resource.status == Status.ERROR) {
                    CommonUtility.handleError(activity, resource.message)
                } else if (resource.data != null) {
                    val wadh = (resource.data as YBLeKYCWadhResponse).wadh ?: ""
                    home.replaceFragment(YBLeKYCBiometricFragment.getInstance(wadh, kycToken, agentMobile))
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }
}
