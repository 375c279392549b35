/*
 * Wraps each recharge-related network request so it comes back as an observable Resource stream
 * built by NetworkBoundResource. Every method creates a new anonymous NetworkBoundResource: its
 * createCall picks a base URL from Constants and calls one endpoint on the API manager that
 * RetroUtils returns, and its processResponse passes the success body through unchanged. Callers
 * observe the MutableLiveData from asLiveData. The methods share no state with each other.
 */
package spice.mudra.rechargemodule.repository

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
import spice.mudra.rechargemodule.response.FinoDetailsModel
import spice.mudra.rechargemodule.response.PrepaidModel
import spice.mudra.rechargemodule.response.RecentPrepaidRequestModel
import spice.mudra.rechargemodule.response.RechargeSucessModel
import spice.mudra.rechargemodule.response.ViewPlans
import spice.mudra.utils.Constants

class RechargeRepository (var application: Application){
    /**
     * Unlike the other methods, this one sends no header map and uses the MICRO_ATM_URL base
     * instead of RECHARGE_CORE_URL_APIGEE. The anonymous object captures obj and passes it
     * straight to fetchFinoPlans.
     */
    fun fetchFino(obj: JsonObject): MutableLiveData<Resource<FinoDetailsModel>> {
        return object :NetworkBoundResource<FinoDetailsModel,FinoDetailsModel>(){
            /**
             * Both type parameters are the same model, so the success body is returned with no
             * mapping; changing either generic argument would require a real conversion here.
             */
            override fun processResponse(initiateResponse: ApiSuccessResponse<FinoDetailsModel>): FinoDetailsModel {
                return initiateResponse.body
            }

            override fun createCall(): LiveData<ApiResponse<FinoDetailsModel>> {
                return RetroUtils.getApiManager(Constants.MICRO_ATM_URL).fetchFinoPlans(obj)

            }

        }.asLiveData()
    }
    /**
     * header and obj are forwarded unmodified to the gateway endpoint; this is the pattern every
     * remaining method follows.
     */
    fun fetchRecentPrepaidPlans(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<RecentPrepaidRequestModel>> {
    return object :NetworkBoundResource<RecentPrepaidRequestModel,RecentPrepaidRequestModel>(){
        override fun processResponse(initiateResponse: ApiSuccessResponse<RecentPrepaidRequestModel>): RecentPrepaidRequestModel {
            return initiateResponse.body
        }

        override fun createCall(): LiveData<ApiResponse<RecentPrepaidRequestModel>> {
            return RetroUtils.getApiManager(Constants.RECHARGE_CORE_URL_APIGEE).fetchRecentPlans(header,obj)
        }
    }.asLiveData()
    }
    /**
     * This uses the same base URL and header/obj pair as fetchRecentPrepaidPlans, but it calls
     * fetchRecentTrans and decodes the reply into PrepaidModel instead of
     * RecentPrepaidRequestModel.
     */
    fun fetchRecentTransPlans(header: HashMap<String, String>,obj: JsonObject): MutableLiveData<Resource<PrepaidModel>> {
        return object :NetworkBoundResource<PrepaidModel,PrepaidModel>(){

            override fun processResponse(initiateResponse: ApiSuccessResponse<PrepaidModel>): PrepaidModel {
                return initiateResponse.body
            }

            override fun createCall(): LiveData<ApiResponse<PrepaidModel>> {
                return RetroUtils.getApiManager(Constants.RECHARGE_CORE_URL_APIGEE).fetchRecentTrans(header,obj)
            }

        }.asLiveData()
    }

    fun fetchViewPlans(header: HashMap<String,String>,obj: JsonObject): MutableLiveData<Resource<ViewPlans>> {
        return object :NetworkBoundResource<ViewPlans,ViewPlans>(){
            override fun processResponse(initiateResponse: ApiSuccessResponse<ViewPlans>): ViewPlans {
                return initiateResponse.body
            }

            /**
             * Both arguments are captured from the enclosing fetchViewPlans call, so whatever
             * header and obj held when it was called is what gets sent.
             */
            override fun createCall(): LiveData<ApiResponse<ViewPlans>> {
                return RetroUtils.getApiManager(Constants.RECHARGE_CORE_URL_APIGEE).fetchViewPlans(header,obj)
            }

        }.asLiveData()
    }
    /**
     * Follows the same gateway pattern, wrapping the decoded RechargeSucessModel in a Resource for
     * the caller to observe.
     */
    fun confirmRecharge(header: HashMap<String,String>,obj:JsonObject):MutableLiveData<Resource<RechargeSucessModel>>{
        return  object :NetworkBoundResource<RechargeSucessModel,RechargeSucessModel>(){

            override fun processResponse(initiateResponse: ApiSuccessResponse<RechargeSucessModel>): RechargeSucessModel {
                return initiateResponse.body
            }

            override fun createCall(): LiveData<ApiResponse<RechargeSucessModel>> {
                return RetroUtils.getApiManager(Constants.RECHARGE_CORE_URL_APIGEE).confirmRecharge(header,obj)
            }

        }.asLiveData()
    }
}
