/*
 * Wraps five VBD endpoints in one pattern: each method builds a fresh anonymous
 * NetworkBoundResource whose createCall issues the request through the API manager for
 * Constants.VBD_URL and whose processResponse returns the success body unchanged. The caller
 * receives that resource's LiveData and observes Resource updates on it. The methods share no
 * state, so they can be called in any order and more than once, each call starting its own
 * request.
 */
package spice.mudra.vbd.repository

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
import spice.mudra.vbd.model.VBDInitiateOtp
import spice.mudra.vbd.model.VBDInitiateResponse
import spice.mudra.vbd.model.VBDSMSResponse
import spice.mudra.vbd.model.VBDStaticResponse
import spice.mudra.vbd.model.VBDValidateOtp

/**
 * Each method returns a new MutableLiveData, so repeating a call never reuses an earlier result.
 */
class VBDRepository(var application: Application) {

    fun getInitiateVbdBooking(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<VBDInitiateResponse>> {
        // Both type arguments are VBDInitiateResponse because the body passes through with no
        // mapping.
        val loginResponse: NetworkBoundResource<VBDInitiateResponse, VBDInitiateResponse> =
            object : NetworkBoundResource<VBDInitiateResponse, VBDInitiateResponse>() {

                override fun createCall(): LiveData<ApiResponse<VBDInitiateResponse>> {
                     // header and obj are captured by the anonymous object and forwarded as given
                     // to the manager's getInitiateVbdBooking.
                     return RetroUtils.getApiManager(Constants.VBD_URL).getInitiateVbdBooking(header,obj)
                }

                // Its parameter type is ApiSuccessResponse, so failed responses never pass through
                // this mapping.
                override fun processResponse(response: ApiSuccessResponse<VBDInitiateResponse>): VBDInitiateResponse {
                    return response.body
                }
            }

        // The caller observes the Resource stream rather than receiving the body directly.
        return loginResponse.asLiveData()
    }

    /**
     * Same shape as getInitiateVbdBooking, differing only in the endpoint and the VBDInitiateOtp
     * type.
     */
    fun getInitiateVbdOtpInitiate(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<VBDInitiateOtp>> {
        val initiateOtpnResponse: NetworkBoundResource<VBDInitiateOtp, VBDInitiateOtp> =
            object : NetworkBoundResource<VBDInitiateOtp, VBDInitiateOtp>() {

                override fun createCall(): LiveData<ApiResponse<VBDInitiateOtp>> {
                    return RetroUtils.getApiManager(Constants.VBD_URL).getInitiateVbdOtpInitiate(header,obj)
                }

                override fun processResponse(response: ApiSuccessResponse<VBDInitiateOtp>): VBDInitiateOtp {
                    return response.body
                }
            }

        return initiateOtpnResponse.asLiveData()
    }

    /**
     * Sends only the header map, with no JSON body, unlike the initiate and validate calls.
     */
    fun getStaticVbdResponse(header: HashMap<String, String>): MutableLiveData<Resource<VBDStaticResponse>> {
        val staticResponse: NetworkBoundResource<VBDStaticResponse, VBDStaticResponse>  =
            object : NetworkBoundResource<VBDStaticResponse, VBDStaticResponse>() {

                override fun createCall(): LiveData<ApiResponse<VBDStaticResponse>>{
                    return RetroUtils.getApiManager(Constants.VBD_URL).getStaticVbdResponse(header)
                }

                override fun processResponse(response: ApiSuccessResponse<VBDStaticResponse>): VBDStaticResponse{
                    return response.body
                }
            }
        return staticResponse.asLiveData()
    }

    /**
     * The reply is parsed into VBDValidateOtp, whose fields are all nullable strings.
     */
    fun getValidateVbdOtp(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<VBDValidateOtp>> {
        val validateOtpResponse: NetworkBoundResource<VBDValidateOtp, VBDValidateOtp>  =
            object : NetworkBoundResource<VBDValidateOtp, VBDValidateOtp>() {

                override fun createCall(): LiveData<ApiResponse<VBDValidateOtp>>{
                    // Routes through the manager's getValidateVbdOtpInitiate with the same header
                    // and obj.
                    return RetroUtils.getApiManager(Constants.VBD_URL).getValidateVbdOtpInitiate(header,obj)
                }

                override fun processResponse(response: ApiSuccessResponse<VBDValidateOtp>): VBDValidateOtp{
                    return response.body
                }
            }
        return validateOtpResponse.asLiveData()
    }

    /**
     * A header-only request like getStaticVbdResponse, yielding a VBDSMSResponse stream.
     */
    fun getVdbSMS(header: HashMap<String, String>): MutableLiveData<Resource<VBDSMSResponse>> {
        val validateOtpResponse: NetworkBoundResource<VBDSMSResponse, VBDSMSResponse>  =
            object : NetworkBoundResource<VBDSMSResponse, VBDSMSResponse>() {

                override fun createCall(): LiveData<ApiResponse<VBDSMSResponse>>{
                    return RetroUtils.getApiManager(Constants.VBD_URL).getVdbSMS(header)
                }

                override fun processResponse(response: ApiSuccessResponse<VBDSMSResponse>): VBDSMSResponse{
                    return response.body
                }
            }
        // Observers of an earlier call's LiveData do not see this call's result.
        return validateOtpResponse.asLiveData()
    }
}
