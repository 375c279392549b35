package spice.mudra.movetodistributor.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import spice.mudra.movetodistributor.Repository.InitiateOTPRepository
import spice.mudra.movetodistributor.interfaces.NetworkCallResult

/**
 * OTP check and resend for a reverse transfer. Both replies arrive on otpVerification() as a map
 * of "RESULT" (the response body) and "RESULT_CODE" (the request tag).
 */
class OtpVerificationViewModel : ViewModel(), NetworkCallResult {

    private val otpResult = MutableLiveData<HashMap<String, String>>()

    fun otpVerification(): LiveData<HashMap<String, String>> = otpResult

    fun verifyOTP(context: Context, otp: String, transId: String) {
        InitiateOTPRepository.getInstance().otpVerification(context, this, otp, transId)
    }

    fun resendOTP(context: Context, transId: String) {
        InitiateOTPRepository.getInstance().resendOTP(context, this, transId)
    }

    override fun getResult(result: String, resultCode: String) {
        otpResult.value = hashMapOf("RESULT" to result, "RESULT_CODE" to resultCode)
    }
}
