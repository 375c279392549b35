/*
 * Sends a login OTP request through the password-validation repository and exposes the outcome as
 * LiveData. Each call builds the request JSON, then makes the repository's new LiveData the
 * mediator's single source. Every resource that source emits is copied into the mediator for
 * observers.
 */
package spice.mudra.loginmodule

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility

class LoginOtpVerViewModel(application: Application) : AndroidViewModel(application) {
    var repository: PasswordValidateRepo
    private var currentOtpSource: LiveData<Resource<LoginOTPvalidateModel>>? = null
    var otpValidate = MediatorLiveData<Resource<LoginOTPvalidateModel>>()

    val loginInitResponse: MutableLiveData<Resource<LoginOTPvalidateModel>>
        get() {
            return otpValidate
        }

    init {
        repository = PasswordValidateRepo(application)
    }

    fun validateOTP(hashCountToSend: Int?, seedToSend: String?, authId: String?) {
        // Drops the previous request's source first, so a late answer from an earlier call cannot
        // overwrite the newer result.
        currentOtpSource?.let { otpValidate.removeSource(it) }
        var jsonObject = JsonObject()
        jsonObject = CommonUtility.commonParam()
        jsonObject.apply {
            addProperty("reqType", "alogin")
            addProperty("otpType", "SMS")
            addProperty("requestType", "SEND")
            addProperty("requestFrom", "APP")
            addProperty("requestModule", "ALL")
            // Gson stores a null authId as a JSON null.
            addProperty("authId", authId)
            addProperty("otpId", "")
        }
        otpValidate.addSource(repository.validateOTP(jsonObject).also { currentOtpSource = it }) {

            otpValidate.value = it
            it.status.toString()

        }
    }


}
