/*
 * Wraps each of five eKYC network calls in an anonymous NetworkBoundResource and returns the
 * MutableLiveData of Resource that its asLiveData() produces. Every method sends to the same base
 * URL, Constants.YBL_EKYC_CORE_URL, and passes the JSON body and header map through unchanged.
 * Every processResponse returns the parsed body as it is, so the network type and the result type
 * are the same class. No state is kept between calls, and each call builds a new resource object.
 */
package spice.mudra.yblekyc

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import java.util.HashMap
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.yblekyc.models.EkycHomeInitResponse
import spice.mudra.yblekyc.models.EkycSuccessResponse
import spice.mudra.yblekyc.models.YBLeKYCCreateResponse
import spice.mudra.yblekyc.models.YBLeKYCOTPResponse
import spice.mudra.yblekyc.models.YBLeKYCWadhResponse

/**
 * Each method is independent and can be called repeatedly. Every call returns a fresh LiveData, so
 * a caller still observing an earlier one sees only that earlier request's states.
 */
class YBLeKYCRepository constructor(var application: Application){
    /**
     * The API manager method takes the body first and the header map second, which is the reverse
     * of this method's parameter order.
     */
    fun ybleKycOtpRequest(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<YBLeKYCOTPResponse>> {
        return object : NetworkBoundResource<YBLeKYCOTPResponse, YBLeKYCOTPResponse>() {
            override fun createCall(): LiveData<ApiResponse<YBLeKYCOTPResponse>> {
                return RetroUtils.getApiManager(Constants.YBL_EKYC_CORE_URL).ybleKycOtpRequest(obj, header)
            }

            /**
             * Returns the success body untouched, so no mapping step sits between the network
             * model and what observers receive.
             */
            override fun processResponse(response: ApiSuccessResponse<YBLeKYCOTPResponse>): YBLeKYCOTPResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Follows the same pattern as the OTP request, against the Wadh endpoint on the same base URL.
     */
    fun fetchWadhRequest(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<YBLeKYCWadhResponse>> {
        return object : NetworkBoundResource<YBLeKYCWadhResponse, YBLeKYCWadhResponse>() {
            override fun createCall(): LiveData<ApiResponse<YBLeKYCWadhResponse>> {
                return RetroUtils.getApiManager(Constants.YBL_EKYC_CORE_URL).fetchWadhRequest(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<YBLeKYCWadhResponse>): YBLeKYCWadhResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Follows the same pattern, for the home-init call that returns an EkycHomeInitResponse.
     */
    fun ekycHomeInitRequest(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<EkycHomeInitResponse>> {
        return object : NetworkBoundResource<EkycHomeInitResponse, EkycHomeInitResponse>() {
            override fun createCall(): LiveData<ApiResponse<EkycHomeInitResponse>> {
                return RetroUtils.getApiManager(Constants.YBL_EKYC_CORE_URL).ekycHomeInitRequest(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<EkycHomeInitResponse>): EkycHomeInitResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Follows the same pattern, for the call whose success body is an EkycSuccessResponse.
     */
    fun ekycAPIResponse(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<EkycSuccessResponse>> {
        return object : NetworkBoundResource<EkycSuccessResponse, EkycSuccessResponse>() {
            override fun createCall(): LiveData<ApiResponse<EkycSuccessResponse>> {
                return RetroUtils.getApiManager(Constants.YBL_EKYC_CORE_URL).ekycAPIResponse(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<EkycSuccessResponse>): EkycSuccessResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Follows the same pattern, for the create call that returns a YBLeKYCCreateResponse.
     */
    fun createRequest(header: HashMap<String, String>,obj: JsonObject): MutableLiveData<Resource<YBLeKYCCreateResponse>> {
        return object : NetworkBoundResource<YBLeKYCCreateResponse, YBLeKYCCreateResponse>() {
            override fun createCall(): LiveData<ApiResponse<YBLeKYCCreateResponse>> {
                return RetroUtils.getApiManager(Constants.YBL_EKYC_CORE_URL).createRequest(obj,header)
            }

            override fun processResponse(response: ApiSuccessResponse<YBLeKYCCreateResponse>): YBLeKYCCreateResponse {
                return response.body
            }
        }.asLiveData()
    }
}
