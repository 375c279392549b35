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
 * This repository will make the Login OTP validation call.
 */
class PasswordValidateRepo(var application: Application) {

    /**
     * This function will make the Login OTP Validate Call
     */
    fun validateOTP(obj: JsonObject): MutableLiveData<Resource<LoginOTPvalidateModel>> {

        return object : NetworkBoundResource<LoginOTPvalidateModel, LoginOTPvalidateModel>() {

            override fun processResponse(response: ApiSuccessResponse<LoginOTPvalidateModel>): LoginOTPvalidateModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<LoginOTPvalidateModel>> {
                return RetroUtils.getApiManager(Constants.CORE_URL_LOGIN).validateLoginOTP(obj)
            }
        }.asLiveData()

    }
}
