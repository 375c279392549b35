/*
 * Holds the login ID and password in MutableLiveData fields. For each login step it builds the
 * request body on top of CommonUtility.commonParam(), calls LoginRepository, and forwards every
 * Resource emitted into a MediatorLiveData that the view reads through the getters. Each step
 * keeps its current repository LiveData in a private field. A repeated request removes the earlier
 * source before adding the new one, so each mediator is fed by one request at a time.
 * onLoginBtnCLicked starts the OTP initiate call, and ValidatePassword is called separately with
 * the hash count, seed and auth id.
 */
package spice.mudra.loginmodule

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility

/**
 * This viewmodel will perform all the submit requests for Login Module and will manipulate
 * all the data from view layer
 */
class LoginViewModel2(application: Application): AndroidViewModel(application) {

    var repository: LoginRepository = LoginRepository(application)

    var dataLoginInit: MediatorLiveData<Resource<LoginInitiateModel?>> = MediatorLiveData()
    var dataPasswordVal: MediatorLiveData<Resource<LoginPasswordValidateModel>> = MediatorLiveData()
    var preLogin: MediatorLiveData<Resource<PreLoginModel>> = MediatorLiveData()
    /**
     * The last source attached to each mediator; it stays null until the first request of that
     * kind.
     */
    private var loginInitSource: LiveData<Resource<LoginInitiateModel>>? = null
    private var passwordValSource: LiveData<Resource<LoginPasswordValidateModel>>? = null
    private var preLoginSource: LiveData<Resource<PreLoginModel>>? = null


    var loginID: MutableLiveData<String> = MutableLiveData()
    var password: MutableLiveData<String> = MutableLiveData()


  fun getLoginInitResponse(): MutableLiveData<Resource<LoginInitiateModel?>> {
        return dataLoginInit
    }

    fun getPasswordValidateResponse(): MutableLiveData<Resource<LoginPasswordValidateModel>> {
        return dataPasswordVal
    }

    fun getPreLoginResponse(): MutableLiveData<Resource<PreLoginModel>> {
        return preLogin
    }

    private fun initiateOTP() {
        // Detaching the previous request stops an older, slower response from overwriting the
        // newer one in dataLoginInit.
        loginInitSource?.let { dataLoginInit.removeSource(it) }
        var mParam = JsonObject()
        // The new JsonObject is replaced by the shared common parameters, and the login-specific
        // keys are added on top of them.
        mParam = CommonUtility.commonParam()
        mParam.addProperty("loginId", loginID.value)
        mParam.addProperty("reqType", "alogin")
        mParam.addProperty("requestType", "LOGIN_REQUEST")
        mParam.addProperty("requestModule", "ALL")
        mParam.addProperty("requestFrom", "APP")

        // Every result from the new request is copied into dataLoginInit for observers.
        val currentOtpSource = repository.iniateOTPprocess(mParam)
        loginInitSource = currentOtpSource
        dataLoginInit.addSource(currentOtpSource){
           dataLoginInit.value = it
            it.status.toString()
        }

    }


    /**
     * hashCountToSend must be non-null or the !! throws. The password is not added directly; it
     * enters the request only through the value CommonUtility.getMasterHash derives from it, the
     * hash count and the seed.
     */
    fun ValidatePassword(hashCountToSend: Int?,seedToSend: String?,authId: String?) {
        passwordValSource?.let { dataPasswordVal.removeSource(it) }
        var mParam = JsonObject()
        mParam = CommonUtility.commonParam()
        mParam.addProperty("loginId", loginID?.value)
        mParam.addProperty("reqType", "alogin")
        mParam.addProperty("otpType", "SMS")
        mParam.addProperty("requestType", "SEND")
        mParam.addProperty("requestFrom", "APP")
        mParam.addProperty("requestModule", "ALL")


        mParam.addProperty("authId", authId)
        mParam.addProperty("otpId", "")



        mParam.addProperty("mHash", CommonUtility.getMasterHash(hashCountToSend!!,seedToSend,password?.value))

        val currentOtpSource = repository.validatePassword(mParam)
        passwordValSource = currentOtpSource

        dataPasswordVal.addSource(currentOtpSource) {
            dataPasswordVal.value = it
            it.status.toString()
        }

    }

    fun onLoginBtnCLicked() {
        // Only null is rejected, so an empty string still reaches initiateOTP. A missing login ID
        // is reported before a missing password.
        if (loginID.value == null) {
            Toast.makeText(
                MudraApplication.getAppContext(), "Please enter login ID", Toast.LENGTH_SHORT
            ).show()
        }
        else if (password.value == null) {
            Toast.makeText(
                MudraApplication.getAppContext(), "Please enter password", Toast.LENGTH_SHORT
            ).show()
        }
        else {
            initiateOTP()
        }
    }

    fun preLoginAPI() {

        // Uses the same replace-the-source step as the other requests, so calling preLoginAPI
        // again switches preLogin to the newest call.
        preLoginSource?.let { preLogin.removeSource(it) }
        var mParam = JsonObject()
        mParam = CommonUtility.commonParam()
        mParam.addProperty("requestFrom", "APP")

        val currentOtpSource = repository.preLogin(mParam)
        preLoginSource = currentOtpSource

        preLogin.addSource(currentOtpSource) {
            preLogin.value = it
            it.status.toString()
        }
    }


}
