/*
 * Wraps the add-tools network calls so that each public method returns a LiveData of Resource for
 * one endpoint. Every method builds an anonymous NetworkBoundResource. Its createCall picks an
 * ApiInterface from RetroUtils by a Constants configuration, builds the common add-tools header
 * from the application context and invokes one endpoint. Its processResponse passes the success
 * body through unchanged. Callers get results only by observing the LiveData from asLiveData, and
 * the repository keeps no state between calls apart from the Application.
 */
package spice.mudra.addtools.repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import spice.mudra.addtools.model.api_model.BroadCastMessageRequest
import spice.mudra.addtools.model.api_model.broadcast_config.BroadCastConfigurationResponse
import spice.mudra.addtools.model.api_model.broadcast_message.BroadCastMessageResponse
import spice.mudra.addtools.model.api_model.broadcastpublish.BroadCastPublishRequest
import spice.mudra.addtools.model.api_model.broadcastpublish.CommonMessageResponse
import spice.mudra.addtools.model.api_model.get_all_customer.GetAllCustomerForServicesResponse
import spice.mudra.addtools.model.api_model.getallservices.GetAllServicesResponse
import spice.mudra.addtools.model.api_model.pricing_message.PricingMessageRequest
import spice.mudra.addtools.model.api_model.pricing_message.PricingMessageResponse
import spice.mudra.addtools.model.api_model.user_cat_by_service.UsercatServiceResponse
import spice.mudra.addtools.model.api_model.version.AddUserServiceVersionResponse
import spice.mudra.network.ApiInterface
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * The Application is read each time a call is built. Because it is a var, reassigning it changes
 * the context used by later calls.
 */
class AddToolsRepository(var application: Application) {

    /**
     * Uses the mockApiConfig manager and passes a fixed "aeps" argument after the header, so
     * callers cannot choose that value.
     */
    fun fetchBroadcastConfig(): MutableLiveData<Resource<BroadCastConfigurationResponse>> {
        return object : NetworkBoundResource<BroadCastConfigurationResponse, BroadCastConfigurationResponse>() {

            override fun createCall(): LiveData<ApiResponse<BroadCastConfigurationResponse>> {
                // The header is computed inside createCall, so it reflects the context when the
                // call is created, not when fetchBroadcastConfig was invoked.
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.mockApiConfig)
                val header = CommonUtility.getBasicUrlParamsAddTools(application.applicationContext)
                return apiInterface.getBroadcastConfig(header, "aeps")
            }

            /**
             * The resource and response types are the same, so the body is returned as-is with no
             * mapping.
             */
            override fun processResponse(response: ApiSuccessResponse<BroadCastConfigurationResponse>): BroadCastConfigurationResponse =
                response.body

        }.asLiveData()
    }

    /**
     * Uses the msgConfigUser manager, and the service string is passed ahead of the header.
     */
    fun getAllCustomerforServices(service: String): MutableLiveData<Resource<GetAllCustomerForServicesResponse>> {
        return object : NetworkBoundResource<GetAllCustomerForServicesResponse, GetAllCustomerForServicesResponse>() {

            override fun createCall(): LiveData<ApiResponse<GetAllCustomerForServicesResponse>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.msgConfigUser)
                val header = CommonUtility.getBasicUrlParamsAddTools(application.applicationContext)
                return apiInterface.getAllCustomerforservices(service, header)
            }

            override fun processResponse(response: ApiSuccessResponse<GetAllCustomerForServicesResponse>): GetAllCustomerForServicesResponse =
                response.body

        }.asLiveData()
    }

    /**
     * No range check is applied here, so a zero or negative page reaches the API exactly as given.
     */
    fun getAllServices(page: Int, expired: Boolean, businessType: String): MutableLiveData<Resource<GetAllServicesResponse>> {
        return object : NetworkBoundResource<GetAllServicesResponse, GetAllServicesResponse>() {

            override fun createCall(): LiveData<ApiResponse<GetAllServicesResponse>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.msgConfig)
                val header = CommonUtility.getBasicUrlParamsAddTools(application.applicationContext)
                // The argument order is header, expired, businessType, page, which differs from
                // this method's parameter order; keep it aligned with ApiInterface if either
                // signature changes.
                return apiInterface.getServices(header, expired, businessType, page)
            }

            override fun processResponse(response: ApiSuccessResponse<GetAllServicesResponse>): GetAllServicesResponse =
                response.body

        }.asLiveData()
    }

    /**
     * Takes no arguments, so the only request input is the common header, sent through the
     * msgConfigUser manager.
     */
    fun getUserCatByServices(): MutableLiveData<Resource<UsercatServiceResponse>> {
        return object : NetworkBoundResource<UsercatServiceResponse, UsercatServiceResponse>() {

            override fun createCall(): LiveData<ApiResponse<UsercatServiceResponse>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.msgConfigUser)
                val header = CommonUtility.getBasicUrlParamsAddTools(application.applicationContext)
                return apiInterface.userCatByServices(header)
            }

            override fun processResponse(response: ApiSuccessResponse<UsercatServiceResponse>): UsercatServiceResponse =
                response.body

        }.asLiveData()
    }

    /**
     * Follows the same msgConfigUser pattern as getUserCatByServices. On success the body carries
     * only the v string.
     */
    fun getUserServiceVersion(): MutableLiveData<Resource<AddUserServiceVersionResponse>> {
        return object : NetworkBoundResource<AddUserServiceVersionResponse, AddUserServiceVersionResponse>() {

            override fun createCall(): LiveData<ApiResponse<AddUserServiceVersionResponse>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.msgConfigUser)
                val header = CommonUtility.getBasicUrlParamsAddTools(application.applicationContext)
                return apiInterface.getUserServiceVersion(header)
            }

            override fun processResponse(response: ApiSuccessResponse<AddUserServiceVersionResponse>): AddUserServiceVersionResponse =
                response.body

        }.asLiveData()
    }
    /**
     * Sends through the msgConfig manager. The request reference is captured by the anonymous
     * resource, so if its fields are mutable, changes made before createCall runs are what get
     * sent.
     */
    fun pricingmessage(request: PricingMessageRequest): MutableLiveData<Resource<PricingMessageResponse>> {
        return object : NetworkBoundResource<PricingMessageResponse, PricingMessageResponse>() {

            override fun createCall(): LiveData<ApiResponse<PricingMessageResponse>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.msgConfig)
                val header = CommonUtility.getBasicUrlParamsAddTools(application.applicationContext)
                return apiInterface.pricingmessage(request, header)
            }

            override fun processResponse(response: ApiSuccessResponse<PricingMessageResponse>): PricingMessageResponse =
                response.body

        }.asLiveData()
    }

    /**
     * Publishes through msgConfig and yields a CommonMessageResponse rather than a
     * broadcast-specific type.
     */
    fun publishRequest(request: BroadCastPublishRequest): MutableLiveData<Resource<CommonMessageResponse>> {
        return object : NetworkBoundResource<CommonMessageResponse, CommonMessageResponse>() {

            override fun createCall(): LiveData<ApiResponse<CommonMessageResponse>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.msgConfig)
                val header = CommonUtility.getBasicUrlParamsAddTools(application.applicationContext)
                return apiInterface.publishMessage(request, header)
            }

            override fun processResponse(response: ApiSuccessResponse<CommonMessageResponse>): CommonMessageResponse =
                response.body

        }.asLiveData()
    }

    /**
     * Sends through msgConfig with the request placed before the header, as in pricingmessage and
     * publishRequest.
     */
    fun broadcastMessage(request: BroadCastMessageRequest): MutableLiveData<Resource<BroadCastMessageResponse>> {
        return object : NetworkBoundResource<BroadCastMessageResponse, BroadCastMessageResponse>() {

            override fun createCall(): LiveData<ApiResponse<BroadCastMessageResponse>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.msgConfig)
                val header = CommonUtility.getBasicUrlParamsAddTools(application.applicationContext)
                return apiInterface.broadcastmessage(request, header)
            }

            override fun processResponse(response: ApiSuccessResponse<BroadCastMessageResponse>): BroadCastMessageResponse =
                response.body

        }.asLiveData()
    }
}
