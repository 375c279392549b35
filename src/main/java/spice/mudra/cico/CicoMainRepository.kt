package spice.mudra.cico

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.cico.model.CicoOtpInitModel
import spice.mudra.cico.model.CicoOtpVerify
import spice.mudra.network.ApiResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * CICO customer OTP calls on the CICO core: each call builds its own request and LiveData.
 */
class CicoMainRepository(var application: Application) {

    fun otpInit(jsonObject: JsonObject): MutableLiveData<Resource<CicoOtpInitModel>> {
        return object : NetworkBoundResource<CicoOtpInitModel, CicoOtpInitModel>() {
            override fun createCall(): LiveData<ApiResponse<CicoOtpInitModel>> =
                RetroUtils.getApiManager(Constants.CICO_CORE_URL).cicoOtpInit(jsonObject)
        }.asLiveData()
    }

    fun otpVerify(jsonObject: JsonObject): MutableLiveData<Resource<CicoOtpVerify>> {
        return object : NetworkBoundResource<CicoOtpVerify, CicoOtpVerify>() {
            override fun createCall(): LiveData<ApiResponse<CicoOtpVerify>> =
                RetroUtils.getApiManager(Constants.CICO_CORE_URL).cicoOtpVerify(jsonObject)
        }.asLiveData()
    }
}
