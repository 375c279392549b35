/*
 * Wraps six eKYC network calls, each turning a header map and a JSON body into observable Resource
 * state. Every method builds an anonymous NetworkBoundResource. Its createCall gets the API
 * manager for Constants.RBL_EKYC_CORE_URL from RetroUtils and invokes the matching endpoint. Its
 * processResponse passes the success body through unchanged, because the network and result types
 * are the same. The caller receives the MutableLiveData from asLiveData() and observes it; each
 * invocation builds its own resource object, and the repository keeps no per-call state.
 */
package spice.mudra.rblekyc

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.rblekyc.response.RBLBiometricDetailsResponse
import spice.mudra.rblekyc.response.RBLBiometricModel
import spice.mudra.rblekyc.response.RBLGenericResponse
import spice.mudra.rblekyc.response.RBLRedirectionModel
import spice.mudra.rblekyc.response.RblEkycHomeInitModel
import spice.mudra.utils.Constants

class RblekycRepository(var application: Application) {

    /**
     * Status check: the anonymous object captures header and obj by reference, so createCall
     * forwards exactly these objects to fetchStatusCheckAPI on the API manager.
     */
    fun fetchStatusCheckAPI(header: Map<String, String>,obj: JsonObject,): MutableLiveData<Resource<RBLGenericResponse>> {
        return object : NetworkBoundResource<RBLGenericResponse, RBLGenericResponse>() {
            /**
             * Identity mapping: the decoded body of a successful response becomes the resource's
             * data untransformed, and error responses cannot arrive here because the parameter
             * type is ApiSuccessResponse.
             */
            override fun processResponse(response: ApiSuccessResponse<RBLGenericResponse>): RBLGenericResponse {
                return response.body
            }

            /**
             * The API manager is requested from RetroUtils inside createCall rather than held in a
             * field, so the base URL constant is read when the call is created.
             */
            override fun createCall(): LiveData<ApiResponse<RBLGenericResponse>> =
                RetroUtils.getApiManager(Constants.RBL_EKYC_CORE_URL).fetchStatusCheckAPI(header,obj)
        }.asLiveData()
    }


    fun ekycBiometricApi(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<RBLBiometricModel>> {
        return object : NetworkBoundResource<RBLBiometricModel, RBLBiometricModel>() {
            override fun processResponse(response: ApiSuccessResponse<RBLBiometricModel>): RBLBiometricModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<RBLBiometricModel>> =
                RetroUtils.getApiManager(Constants.RBL_EKYC_CORE_URL).ekycBiometricApi(header,obj)
        }.asLiveData()
    }

    /**
     * This call is typed to RBLBiometricModel, the same payload as ekycBiometricApi, while
     * RBLBiometricDetailsResponse is the result of verifyBoiDetailsApi.
     */
    fun ekycBiometricDetailsApi(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<RBLBiometricModel>> {
        return object : NetworkBoundResource<RBLBiometricModel, RBLBiometricModel>() {
            override fun processResponse(response: ApiSuccessResponse<RBLBiometricModel>): RBLBiometricModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<RBLBiometricModel>> =
                RetroUtils.getApiManager(Constants.RBL_EKYC_CORE_URL).ekycBiometricDetailsApi(header,obj)
        }.asLiveData()
    }

    fun verifyBoiDetailsApi(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<RBLBiometricDetailsResponse>> {
        return object : NetworkBoundResource<RBLBiometricDetailsResponse, RBLBiometricDetailsResponse>() {
            override fun processResponse(response: ApiSuccessResponse<RBLBiometricDetailsResponse>): RBLBiometricDetailsResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<RBLBiometricDetailsResponse>> =
                RetroUtils.getApiManager(Constants.RBL_EKYC_CORE_URL).verifyBoiDetailsApi(header,obj)
        }.asLiveData()
    }


    fun ekycRedirectionApi(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<RBLRedirectionModel>> {
        return object : NetworkBoundResource<RBLRedirectionModel, RBLRedirectionModel>() {
            override fun processResponse(response: ApiSuccessResponse<RBLRedirectionModel>): RBLRedirectionModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<RBLRedirectionModel>> =
                RetroUtils.getApiManager(Constants.RBL_EKYC_CORE_URL).ekycRedirectionApi(header,obj)
        }.asLiveData()
    }

    /**
     * The repository method and the endpoint have different names here: the data comes from the
     * manager's fetchEkycHomeInit, so search for that name when tracing the request.
     */
    fun ekycHomeInitApi(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<RblEkycHomeInitModel>> {
        return object : NetworkBoundResource<RblEkycHomeInitModel, RblEkycHomeInitModel>() {
            override fun processResponse(response: ApiSuccessResponse<RblEkycHomeInitModel>): RblEkycHomeInitModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<RblEkycHomeInitModel>> =
                RetroUtils.getApiManager(Constants.RBL_EKYC_CORE_URL).fetchEkycHomeInit(header,obj)
        }.asLiveData()
    }


}
