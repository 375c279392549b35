/*
 * Wraps five wallet endpoints. Each method takes a JsonObject request body and returns a
 * MutableLiveData of Resource for the caller to observe. Every method builds an anonymous
 * NetworkBoundResource in which createCall picks a base URL through RetroUtils.getApiManager and
 * calls one API method with obj, while processResponse returns the success body unchanged, so the
 * response and result types are the same class. No state is shared between the methods, and each
 * invocation builds a new resource object.
 */
package spice.mudra.wallethistorynew.repository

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
import spice.mudra.wallethistorynew.responses.NewSummary
import spice.mudra.wallethistorynew.responses.WalletSummaryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryModel

class WalletHistoryRepository(var application: Application) {
    /**
     * Both type arguments are WalletHistoryModel, so no mapping step is needed; obj is captured by
     * the anonymous object and used only when createCall runs.
     */
    fun fetchWalletHistory(obj: JsonObject): MutableLiveData<Resource<WalletHistoryModel>> {
        return object : NetworkBoundResource<WalletHistoryModel, WalletHistoryModel>() {
            /**
             * The body goes out exactly as parsed, with no checks or defaults, so whatever the
             * server sent reaches observers as is.
             */
            override fun processResponse(response: ApiSuccessResponse<WalletHistoryModel>): WalletHistoryModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletHistoryModel>> {
                return RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL).walletHistroy(obj)
            }

        }.asLiveData()
    }


    /**
     * Same shape and base URL as fetchWalletHistory, differing only in calling
     * walletServiceHistroy, so both lists arrive as WalletHistoryModel.
     */
    fun fetchServiceWalletHistory(obj: JsonObject): MutableLiveData<Resource<WalletHistoryModel>> {
        return object : NetworkBoundResource<WalletHistoryModel, WalletHistoryModel>() {
            override fun processResponse(response: ApiSuccessResponse<WalletHistoryModel>): WalletHistoryModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletHistoryModel>> {
                return  RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL).walletServiceHistroy(obj)
            }

        }.asLiveData()
    }

    /**
     * Unlike the history methods, this one uses WALLET_SUMMARY_URL as the base and yields
     * NewSummary.
     */
    fun fetchWalletSummary(obj: JsonObject): MutableLiveData<Resource<NewSummary>> {
        return object : NetworkBoundResource<NewSummary, NewSummary>() {
            override fun processResponse(response: ApiSuccessResponse<NewSummary>): NewSummary {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NewSummary>> {
                return RetroUtils.getApiManager(Constants.WALLET_SUMMARY_URL).walletSummary(obj)
            }

        }.asLiveData()
    }

    /**
     * Yields WalletSummaryDetailResponse, passing the body through unchanged like the others.
     */
    fun fetchSummaryDetail(obj: JsonObject): MutableLiveData<Resource<WalletSummaryDetailResponse>> {
        return object : NetworkBoundResource<WalletSummaryDetailResponse, WalletSummaryDetailResponse>() {
            override fun processResponse(response: ApiSuccessResponse<WalletSummaryDetailResponse>): WalletSummaryDetailResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletSummaryDetailResponse>> {
                return RetroUtils.getApiManager("https://www.mocky.io/v2/").walletSummaryDetail(obj)
            }

        }.asLiveData()
    }

    /**
     * Calls walletTransDetail against WALLET_HISTORY_URL, the same base as the two history
     * methods, and returns WalletHistoryDetailResponse.
     */
    fun fetchWalletDetail(obj: JsonObject): MutableLiveData<Resource<WalletHistoryDetailResponse>> {
        return object : NetworkBoundResource<WalletHistoryDetailResponse, WalletHistoryDetailResponse>() {
            override fun processResponse(response: ApiSuccessResponse<WalletHistoryDetailResponse>): WalletHistoryDetailResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletHistoryDetailResponse>> {
                return RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL).walletTransDetail(obj)
            }

        }.asLiveData()
    }
}
