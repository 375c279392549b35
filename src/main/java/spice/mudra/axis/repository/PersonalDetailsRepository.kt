/*
 * Runs the account-opening network calls and hands each result back as an observable
 * MutableLiveData of Resource. Every public method builds an anonymous NetworkBoundResource. Its
 * createCall gets an ApiInterface from RetroUtils and calls one endpoint, and its processResponse
 * returns the success body unchanged. asLiveData then hands the observable to the caller. Seven
 * methods target AXIS_MASTER_DATA_API and send headers from CommonUtility.getAxisHeaders.
 * fetchAxisSmsData targets AXIS_SERVICES and builds no headers. The only shared state is the held
 * Application, which is read each time headers are built.
 */
package spice.mudra.axis.repository

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.HashMap

import spice.mudra.axis.model.NetworkAxisSmsService
import spice.mudra.axis.model.cdd.CustomerDeligenceRequest
import spice.mudra.axis.model.cdd.CustomerDeligenceResponse
import spice.mudra.axis.model.check_status.CheckStatusResponse
import spice.mudra.axis.model.fetchstatus.FetchStatusRequest
import spice.mudra.axis.model.form60.SaveFormDataRequest
import spice.mudra.axis.model.form60.SaveFormDataResponse
import spice.mudra.axis.model.linkadhar.LinkAdharRequest
import spice.mudra.axis.model.nearestBranch.NearestBranchRequest
import spice.mudra.axis.model.nearestBranch.NearestBranchResponse
import spice.mudra.axis.model.productAllocation.ProductAllocationRequest
import spice.mudra.axis.model.productAllocation.ProductAllocationResponse
import spice.mudra.axis.model.refundAmount.RefundAmountRequest
import spice.mudra.axis.model.refundAmount.RefundAmountResponse
import spice.mudra.network.ApiInterface
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * The application is read inside each createCall rather than at construction, so the headers come
 * from whatever it holds at the moment the request is built.
 */
class PersonalDetailsRepository(var application: Application) {

    /**
     * Each call builds a fresh resource object, so two calls with the same request give two
     * separate requests and two independent LiveData instances.
     */
    fun nearestBranches(request: NearestBranchRequest): MutableLiveData<Resource<NearestBranchResponse>> {
        return object : NetworkBoundResource<NearestBranchResponse, NearestBranchResponse>() {
            /**
             * The result type matches the response type, so the body is passed straight through
             * with no mapping or validation.
             */
            override fun processResponse(response: ApiSuccessResponse<NearestBranchResponse>): NearestBranchResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NearestBranchResponse>> {
                // The service is fetched on every createCall rather than cached in a field, so
                // this repository holds no client state between requests.
                val service: ApiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                // The headers map is rebuilt per request and handed to the endpoint together with
                // the request body captured from the enclosing method.
                val hashMap = CommonUtility.getAxisHeaders(application)
                return service.nearestBranch(hashMap, request)
            }
        }.asLiveData()
    }

    /**
     * Same shape as nearestBranches: master-data service, headers from the application, body
     * returned unchanged.
     */
    fun productAllocations(request: ProductAllocationRequest): MutableLiveData<Resource<ProductAllocationResponse>> {
        return object : NetworkBoundResource<ProductAllocationResponse, ProductAllocationResponse>() {
            override fun processResponse(response: ApiSuccessResponse<ProductAllocationResponse>): ProductAllocationResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ProductAllocationResponse>> {
                val service: ApiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                val hashMap = CommonUtility.getAxisHeaders(application)
                return service.productAllocation(hashMap, request)
            }
        }.asLiveData()
    }

    /**
     * Sends the refund request to the master-data service, with the same header and pass-through
     * handling as the other methods.
     */
    fun refundAmount(request: RefundAmountRequest): MutableLiveData<Resource<RefundAmountResponse>> {
        return object : NetworkBoundResource<RefundAmountResponse, RefundAmountResponse>() {
            override fun processResponse(response: ApiSuccessResponse<RefundAmountResponse>): RefundAmountResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<RefundAmountResponse>> {
                val service: ApiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                val hashMap = CommonUtility.getAxisHeaders(application)
                return service.refundAmount(hashMap, request)
            }
        }.asLiveData()
    }

    /**
     * Saves form data through the master-data service. Its SaveFormDataResponse type is also
     * reused by linkAdhar below.
     */
    fun saveFormData(request: SaveFormDataRequest): MutableLiveData<Resource<SaveFormDataResponse>> {
        return object : NetworkBoundResource<SaveFormDataResponse, SaveFormDataResponse>() {
            override fun processResponse(response: ApiSuccessResponse<SaveFormDataResponse>): SaveFormDataResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SaveFormDataResponse>> {
                val service: ApiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                val hashMap = CommonUtility.getAxisHeaders(application)
                return service.saveFormData(hashMap, request)
            }
        }.asLiveData()
    }

    /**
     * Takes a LinkAdharRequest but reuses SaveFormDataResponse as its response model, so both
     * endpoints are parsed into the same class.
     */
    fun linkAdhar(request: LinkAdharRequest): MutableLiveData<Resource<SaveFormDataResponse>> {
        return object : NetworkBoundResource<SaveFormDataResponse, SaveFormDataResponse>() {
            override fun processResponse(response: ApiSuccessResponse<SaveFormDataResponse>): SaveFormDataResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SaveFormDataResponse>> {
                val service: ApiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                val hashMap = CommonUtility.getAxisHeaders(application)
                return service.linkAdhar(hashMap, request)
            }
        }.asLiveData()
    }

    /**
     * Follows the same pattern as the other methods: the request is captured by the anonymous
     * object and sent with fresh headers when createCall runs.
     */
    fun customerDeligence(request: CustomerDeligenceRequest): MutableLiveData<Resource<CustomerDeligenceResponse>> {
        return object : NetworkBoundResource<CustomerDeligenceResponse, CustomerDeligenceResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CustomerDeligenceResponse>): CustomerDeligenceResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<CustomerDeligenceResponse>> {
                val service: ApiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                val hashMap = CommonUtility.getAxisHeaders(application)
                return service.customerDeligence(hashMap, request)
            }
        }.asLiveData()
    }

    /**
     * The request type (FetchStatusRequest) and response type (CheckStatusResponse) come from
     * different model packages, and the endpoint called is checkStatus.
     */
    fun fetchCheckStatus(request: FetchStatusRequest): MutableLiveData<Resource<CheckStatusResponse>> {
        return object : NetworkBoundResource<CheckStatusResponse, CheckStatusResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CheckStatusResponse>): CheckStatusResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<CheckStatusResponse>> {
                val service: ApiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                val hashMap = CommonUtility.getAxisHeaders(application)
                return service.checkStatus(hashMap, request)
            }
        }.asLiveData()
    }

    /**
     * Unlike the other methods, this takes a plain map instead of a typed request and sends no
     * getAxisHeaders headers. The map is captured by reference, so any change made to it before
     * createCall runs is what gets sent.
     */
    fun fetchAxisSmsData(request: HashMap<String,String>) : MutableLiveData<Resource<NetworkAxisSmsService>> {
        return object : NetworkBoundResource<NetworkAxisSmsService, NetworkAxisSmsService>() {
            override fun processResponse(response: ApiSuccessResponse<NetworkAxisSmsService>): NetworkAxisSmsService {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NetworkAxisSmsService>> {
                // This uses the AXIS_SERVICES manager, not AXIS_MASTER_DATA_API, and the map is
                // the only argument passed to the endpoint.
                val service: ApiInterface = RetroUtils.getApiManager(Constants.AXIS_SERVICES)
                return service.getAxisSmsDataServices(request)
            }
        }.asLiveData()
    }

}
