package spice.mudra.movetodistributor.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import spice.mudra.movetodistributor.Repository.InitiateOTPRepository
import spice.mudra.movetodistributor.interfaces.NetworkCallResult

/**
 * Sends the agent's acceptance of the reverse-transfer terms; the response body arrives on
 * termsAndConditionAcceptance().
 */
class TermsAndConditionViewModel : ViewModel(), NetworkCallResult {

    private val acceptance = MutableLiveData<String>()

    fun termsAndConditionAcceptance(): LiveData<String> = acceptance

    fun acceptRetailerTermsConditions(context: Context, isDistributor: Boolean) {
        InitiateOTPRepository.getInstance().acceptTermsAndConditions(context, this, isDistributor)
    }

    override fun getResult(result: String, resultCode: String) {
        acceptance.value = result
    }
}
