/*
 * Wraps five remote endpoints so that each call hands back an observable Resource wrapper. Every
 * method builds a one-off NetworkBoundResource. Its createCall gets an API manager for a base URL
 * from RetroUtils and issues one request, and its processResponse passes the success body through
 * unchanged. asLiveData then exposes the outcome. The guidelines call uses a different base URL
 * from the other four methods.
 */
package spice.mudra.addakotlin.repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import spice.mudra.addakotlin.model.get_all_data.GetDataRequest
import spice.mudra.addakotlin.model.get_all_data.GetDataResponse
import spice.mudra.addakotlin.model.guideline_model.GuidelinesDataRequest
import spice.mudra.addakotlin.model.like_model.LikeRequest
import spice.mudra.addakotlin.model.like_model.LikeResponse
import spice.mudra.addakotlin.model.share_model.ShareRequest
import spice.mudra.addakotlin.model.share_model.ShareResponse
import spice.mudra.addakotlin.model.sma_views.SMAViewsResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class AddaRepository(var application: Application) {


    /**
     * Each call builds a new resource and returns a new LiveData, so callers must observe the
     * object returned here rather than a shared stream.
     */
    fun addGuidelinesData(obj: GuidelinesDataRequest): MutableLiveData<Resource<GetDataResponse>> {
        return object :
            NetworkBoundResource<GetDataResponse, GetDataResponse>() {
            override fun createCall(): LiveData<ApiResponse<GetDataResponse>> {
                // Only this method uses CORE_URL_OFFLINE_KYC as its base URL. The anonymous object
                // captures the request and sends it as given.
                return RetroUtils.getApiManager(Constants.CORE_URL_OFFLINE_KYC).addGuidelinesData(obj)
            }

            /**
             * The request and result types are the same, so the success body is returned as is,
             * with no mapping step.
             */
            override fun processResponse(response: ApiSuccessResponse<GetDataResponse>): GetDataResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun fetchData(obj: GetDataRequest , auth : String): MutableLiveData<Resource<GetDataResponse>> {
        return object :
            NetworkBoundResource<GetDataResponse, GetDataResponse>() {
            override fun createCall(): LiveData<ApiResponse<GetDataResponse>> {
                // The auth string goes to the API method as its own argument, separate from the
                // request object.
                return RetroUtils.getApiManager(Constants.LOCKDOWN_URL).getAddaData(obj, auth)
            }

            override fun processResponse(response: ApiSuccessResponse<GetDataResponse>): GetDataResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun likeData(request: LikeRequest): MutableLiveData<Resource<LikeResponse>> {
        return object :
            NetworkBoundResource<LikeResponse, LikeResponse>() {
            override fun createCall(): LiveData<ApiResponse<LikeResponse>> {
                // likeUnlike covers both liking and unliking, and this method adds no branching of
                // its own.
                return RetroUtils.getApiManager(Constants.LOCKDOWN_URL).likeUnlike(request)
            }

            override fun processResponse(response: ApiSuccessResponse<LikeResponse>): LikeResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun shareData(request: ShareRequest): MutableLiveData<Resource<ShareResponse>> {
        return object :
            NetworkBoundResource<ShareResponse, ShareResponse>() {
            override fun createCall(): LiveData<ApiResponse<ShareResponse>> {
                return RetroUtils.getApiManager(Constants.LOCKDOWN_URL).shareView(request)
            }

            override fun processResponse(response: ApiSuccessResponse<ShareResponse>): ShareResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Takes the same ShareRequest shape as shareData but calls smaViews, whose reply carries a
     * views count instead of a ShareResponse.
     */
    fun viewsData(request: ShareRequest): MutableLiveData<Resource<SMAViewsResponse>> {
        return object :
            NetworkBoundResource<SMAViewsResponse, SMAViewsResponse>() {
            override fun createCall(): LiveData<ApiResponse<SMAViewsResponse>> {
                return RetroUtils.getApiManager(Constants.LOCKDOWN_URL).smaViews(request)
            }

            override fun processResponse(response: ApiSuccessResponse<SMAViewsResponse>): SMAViewsResponse {
                return response.body
            }
        }.asLiveData()
    }

}
