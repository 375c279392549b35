/*
 * Wraps each login API call in an anonymous NetworkBoundResource and returns its LiveData of
 * Resource wrappers to the caller. Every method follows one pattern: createCall sends the given
 * JsonObject through the API manager for Constants.CORE_URL_LOGIN, and processResponse returns the
 * successful body unchanged. The request body is forwarded as it is, so callers must build it
 * complete.
 */
package spice.mudra.loginmodule

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * This repository will directly call all the required APIs needed for
 * Login Module.
 */
class LoginRepository (var application:Application){

    /**
     * This function will make the Login Initiate Call
     */
    fun iniateOTPprocess(obj: JsonObject) : MutableLiveData<Resource<LoginInitiateModel>> {

        // The model type is both the network type and the result type, so no mapping takes place.
        return object : NetworkBoundResource<LoginInitiateModel, LoginInitiateModel>() {

            override fun processResponse(response: ApiSuccessResponse<LoginInitiateModel>): LoginInitiateModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<LoginInitiateModel>> {
                // The captured JsonObject is sent as it is when the call is created.
                return RetroUtils.getApiManager(Constants.CORE_URL_LOGIN).initiateLogin(obj)
            }
        }.asLiveData()

    }

    /**
     * This function will make the Login Pre Login Call
     */
    fun preLogin(obj: JsonObject) : MutableLiveData<Resource<PreLoginModel>> {

        // The view model calls this before login, with only the common parameters plus
        // requestFrom.
        return object : NetworkBoundResource<PreLoginModel, PreLoginModel>() {

            override fun processResponse(response: ApiSuccessResponse<PreLoginModel>): PreLoginModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<PreLoginModel>> {
                return RetroUtils.getApiManager(Constants.CORE_URL_LOGIN).preLogin(obj)
            }
        }.asLiveData()

    }

    /**
     * This function will make the Login Validate Password
     */
    fun validatePassword(obj: JsonObject) : MutableLiveData<Resource<LoginPasswordValidateModel>> {

        // Follows the same pattern as the other calls; the body returned is the parcelable
        // LoginPasswordValidateModel.
        return object : NetworkBoundResource<LoginPasswordValidateModel, LoginPasswordValidateModel>() {

            override fun processResponse(response: ApiSuccessResponse<LoginPasswordValidateModel>): LoginPasswordValidateModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<LoginPasswordValidateModel>> {
                return RetroUtils.getApiManager(Constants.CORE_URL_LOGIN).validatePassword(obj)
            }
        }.asLiveData()

    }

}
