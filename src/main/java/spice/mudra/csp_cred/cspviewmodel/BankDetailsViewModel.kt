package spice.mudra.csp_cred.cspviewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import spice.mudra.csp_cred.Interfaces.NetworkCallResult
import spice.mudra.csp_cred.Repository.BankRepository

/**
 * The settlement-account calls of the manage-accounts screens. coreApi's code picks the call:
 * 1 bank update init, 2 OTP resend, 3 OTP check, 4 account list. Every reply arrives on
 * responseData() as "RESULT" (the body) and "RESULT_CODE" (the request tag).
 */
open class BankDetailsViewModel : ViewModel(), NetworkCallResult {

    private val response = MutableLiveData<HashMap<String, String>>()

    fun responseData(): LiveData<HashMap<String, String>> = response

    @Suppress("UNCHECKED_CAST")
    open fun coreApi(code: Int, context: Context, map: HashMap<String, out String?>) {
        val params = map as HashMap<String, String>
        val repository = BankRepository.getInstance()
        when (code) {
            1 -> repository.hitApiinitUpdate(context, this, params)
            2 -> repository.resendOtp(context, this, params)
            3 -> repository.verifyOtp(context, this, params)
            4 -> repository.getBankDetalis(context, this, params)
        }
    }

    override fun getResult(result: String, resultCode: String) {
        response.value = hashMapOf("RESULT" to result, "RESULT_CODE" to resultCode)
    }
}
