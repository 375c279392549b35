/*
 * Turns each of five remote calls into an observable Resource stream. Every method builds a fresh
 * anonymous NetworkBoundResource whose createCall asks RetroUtils for the API manager bound to
 * Constants.QUADALIN_CORE_URL, and whose processResponse passes the success body through
 * unchanged. asLiveData then hands the resulting MutableLiveData back to the caller. The
 * repository holds no state, so each call yields its own independent stream and nothing is cached
 * or shared between calls.
 */
package spice.mudra.spicepayqrscan.model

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

class SPQRScanRepository {

    /**
     * Both type arguments are ModelSPQRIntro because the response body is returned as is, with no
     * mapping step in between.
     */
    fun getSpQRIntro(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelSPQRIntro>> {
        return object : NetworkBoundResource<ModelSPQRIntro, ModelSPQRIntro>(){
            override fun processResponse(response: ApiSuccessResponse<ModelSPQRIntro>): ModelSPQRIntro {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelSPQRIntro>> {
                // The request body obj is passed first and the header map second, the reverse of
                // this method's own parameter order; every createCall below swaps them the same
                // way.
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).getSPQRIntro(obj,header)
            }
        }.asLiveData()
    }

    /**
     * Yields the same ModelSPQRIntro type as getSpQRIntro, which lets the view model feed both
     * results into one shared stream.
     */
    fun getSpReferralCode(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelSPQRIntro>> {
        return object : NetworkBoundResource<ModelSPQRIntro, ModelSPQRIntro>(){
            override fun processResponse(response: ApiSuccessResponse<ModelSPQRIntro>): ModelSPQRIntro {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelSPQRIntro>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).getSPReferralCode(obj,header)
            }
        }.asLiveData()
    }

    /**
     * A new NetworkBoundResource is built on each invocation, so two validations started back to
     * back produce two separate streams.
     */
    fun valSPQRCode(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelSpqrValidateQR>> {
        return object : NetworkBoundResource<ModelSpqrValidateQR, ModelSpqrValidateQR>(){
            override fun processResponse(response: ApiSuccessResponse<ModelSpqrValidateQR>): ModelSpqrValidateQR {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelSpqrValidateQR>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).valSPQRCode(obj,header)
            }
        }.asLiveData()
    }

    /**
     * Same pattern as the methods above, typed to ModelSpqrTransact.
     */
    fun addCashSPQRCode(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelSpqrTransact>> {
        return object : NetworkBoundResource<ModelSpqrTransact, ModelSpqrTransact>(){
            override fun processResponse(response: ApiSuccessResponse<ModelSpqrTransact>): ModelSpqrTransact {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelSpqrTransact>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).addCashSPQRCode(obj,header)
            }
        }.asLiveData()
    }

    /**
     * Same pattern again, typed to ModelFindCustomerDetails.
     */
    fun findCustSPQRCode(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelFindCustomerDetails>> {
        return object : NetworkBoundResource<ModelFindCustomerDetails, ModelFindCustomerDetails>(){
            override fun processResponse(response: ApiSuccessResponse<ModelFindCustomerDetails>): ModelFindCustomerDetails {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelFindCustomerDetails>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).findCustSPQRCode(obj,header)
            }
        }.asLiveData()
    }
}
