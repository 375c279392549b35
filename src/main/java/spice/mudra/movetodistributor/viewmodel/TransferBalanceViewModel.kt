package spice.mudra.movetodistributor.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import spice.mudra.movetodistributor.Repository.InitiateOTPRepository
import spice.mudra.movetodistributor.interfaces.NetworkCallResult

/**
 * Distributor details and the reverse-transfer OTP request. Both replies arrive on
 * distributorLiveData as a map of "RESULT" (the response body) and "RESULT_CODE" (the request tag).
 */
class TransferBalanceViewModel : ViewModel(), NetworkCallResult {

    val distributorLiveData = MutableLiveData<HashMap<String, String>>()

    fun fetchDistributorDetail(context: Context) {
        InitiateOTPRepository.getInstance().makeRequest(context, this)
    }

    fun generateOtpForVerification(context: Context, amount: String) {
        InitiateOTPRepository.getInstance().otpGeneration(context, this, amount)
    }

    override fun getResult(result: String, resultCode: String) {
        distributorLiveData.value = hashMapOf("RESULT" to result, "RESULT_CODE" to resultCode)
    }
}
