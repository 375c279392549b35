/*
 * Builds network requests for loyalty redemption data and a service banner, and wraps each one as
 * an observable resource. Every method creates an anonymous NetworkBoundResource. Its createCall
 * picks a base URL through RetroUtils and invokes one API method, and its processResponse returns
 * the success body unchanged. Callers observe the MutableLiveData that asLiveData returns. The
 * repository keeps no state beyond the Application it is given.
 */
package spice.mudra.religare.viewmodel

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
import spice.mudra.religare.response.RedeemHistoryResponse
import spice.mudra.religare.response.RedeemInfo
import spice.mudra.religare.response.RedeemPointsResponse
import spice.mudra.settingtds_more.model.service_request.TDSServiceRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceResponse
import spice.mudra.utils.Constants

class LoyaltyRepository(var application: Application) {

    /**
     * The header map goes straight into the API call. A new resource is built on every invocation,
     * so repeated calls produce independent LiveData streams.
     */
    fun fetchRedeemInfo(map: HashMap<String,String>): MutableLiveData<Resource<RedeemInfo>> {
        return object : NetworkBoundResource<RedeemInfo, RedeemInfo>() {
            override fun createCall(): LiveData<ApiResponse<RedeemInfo>> {
                return RetroUtils.getApiManager(Constants.LOYALTY_POINTS_URL).fetchRedeemInfo(map)
            }

            override fun processResponse(response: ApiSuccessResponse<RedeemInfo>): RedeemInfo {
                return response.body
            }
        }.asLiveData()
    }


    /**
     * Unlike the loyalty calls, this one targets the QUADALIN_CORE_URL base and passes the whole
     * request object as the call argument.
     */
    fun fetchServiceData(obj: TDSServiceRequest): MutableLiveData<Resource<TDSServiceResponse>> {
        return object : NetworkBoundResource<TDSServiceResponse, TDSServiceResponse>() {
            override fun createCall(): LiveData<ApiResponse<TDSServiceResponse>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).getTDsServiceBanner(obj)
            }

            override fun processResponse(response: ApiSuccessResponse<TDSServiceResponse>): TDSServiceResponse {
                return response.body
            }
        }.asLiveData()
    }
    /**
     * The history and redeem methods send the same pair of arguments, a header map and a JSON
     * body, to the loyalty base URL. Only the API method and the response type differ.
     */
    fun redeemHistory(
        map:HashMap<String,String>,
        redeemPoints: JsonObject
    ): MutableLiveData<Resource<RedeemHistoryResponse>> {
        return object : NetworkBoundResource<RedeemHistoryResponse,RedeemHistoryResponse>() {
            override fun createCall(): LiveData<ApiResponse<RedeemHistoryResponse>> {
                return RetroUtils.getApiManager(Constants.LOYALTY_POINTS_URL).redeemHistory(map,redeemPoints)
            }

            override fun processResponse(response: ApiSuccessResponse<RedeemHistoryResponse>): RedeemHistoryResponse {
                return response.body
            }
        }.asLiveData()
    }
    /**
     * On success the response body is emitted as is, so an absent title or msg in the JSON stays
     * at its default or null as Gson leaves it.
     */
    fun redeemPoints(
        map:HashMap<String,String>,
        redeemPoints: JsonObject
    ): MutableLiveData<Resource<RedeemPointsResponse>> {
        return object : NetworkBoundResource<RedeemPointsResponse,RedeemPointsResponse>() {
            override fun createCall(): LiveData<ApiResponse<RedeemPointsResponse>> {
                return RetroUtils.getApiManager(Constants.LOYALTY_POINTS_URL).redeemPoints(map,redeemPoints)
            }

            override fun processResponse(response: ApiSuccessResponse<RedeemPointsResponse>): RedeemPointsResponse {
                return response.body
            }
        }.asLiveData()
    }

}
