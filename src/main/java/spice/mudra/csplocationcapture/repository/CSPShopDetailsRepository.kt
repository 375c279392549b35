package spice.mudra.csplocationcapture.repository

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import spice.mudra.csplocationcapture.models.PincodeDetailsModel
import spice.mudra.csplocationcapture.models.SubmitCSPDetailsModel
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * Shop details of the agent (CSP location capture): the PIN code lookup and the upload of the
 * shop's address and geotag. Each call starts its own request and returns a fresh LiveData.
 */
class CSPShopDetailsRepository(var application: Application) {

    fun fecthPincodeData(obj: JsonObject): MutableLiveData<Resource<PincodeDetailsModel>> {
        return object : NetworkBoundResource<PincodeDetailsModel, PincodeDetailsModel>() {
            override fun createCall(): LiveData<ApiResponse<PincodeDetailsModel>> {
                return RetroUtils.getApiManager(Constants.CSP_CORE_URL).pincodeFetchData(obj)
            }

            override fun processResponse(response: ApiSuccessResponse<PincodeDetailsModel>): PincodeDetailsModel {
                return response.body
            }
        }.asLiveData()
    }

    fun uploadShopData(obj: JsonObject): MutableLiveData<Resource<SubmitCSPDetailsModel>> {
        return object : NetworkBoundResource<SubmitCSPDetailsModel, SubmitCSPDetailsModel>() {
            override fun createCall(): LiveData<ApiResponse<SubmitCSPDetailsModel>> {
                return RetroUtils.getApiManager(Constants.CSP_CORE_URL).shopDataUpload(obj)
            }

            override fun processResponse(response: ApiSuccessResponse<SubmitCSPDetailsModel>): SubmitCSPDetailsModel {
                return response.body
            }
        }.asLiveData()
    }
}
