package spice.mudra.cico.repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.cico.model.CicoAlternateMobileNoModel
import spice.mudra.cico.model.CicoVerifyAlternateMobileModel
import spice.mudra.network.ApiResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * Registers and verifies the agent's alternate (client) mobile number on the CICO core.
 */
class CicoCustomerRepository(var application: Application) {

    fun registerMobileNumber(jsonObject: JsonObject): MutableLiveData<Resource<CicoAlternateMobileNoModel>> {
        return object : NetworkBoundResource<CicoAlternateMobileNoModel, CicoAlternateMobileNoModel>() {
            override fun createCall(): LiveData<ApiResponse<CicoAlternateMobileNoModel>> =
                RetroUtils.getApiManager(Constants.CICO_CORE_URL).submitMobileNumber(jsonObject)
        }.asLiveData()
    }

    fun verifyrMobileNumber(jsonObject: JsonObject): MutableLiveData<Resource<CicoVerifyAlternateMobileModel>> {
        return object : NetworkBoundResource<CicoVerifyAlternateMobileModel, CicoVerifyAlternateMobileModel>() {
            override fun createCall(): LiveData<ApiResponse<CicoVerifyAlternateMobileModel>> =
                RetroUtils.getApiManager(Constants.CICO_CORE_URL).verifyMobileNumber(jsonObject)
        }.asLiveData()
    }
}
