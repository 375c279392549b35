/*
 * Connects the ad tools screens to AddToolsRepository. Each request method asks the repository for
 * a LiveData of Resource and relays its emissions into a long-lived MediatorLiveData. The getter
 * methods return that mediator, typed as MutableLiveData. Screens observe the mediator once and
 * can then trigger requests as often as they like. If starting a request throws, the failure is
 * logged to Crashlytics and no Resource is produced, so observers see nothing for that call.
 */
package spice.mudra.addtools.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.crashlytics.android.Crashlytics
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
import spice.mudra.addtools.repository.AddToolsRepository
import spice.mudra.network.Resource

/**
 * Each request pairs a MediatorLiveData that screens observe with a MutableLiveData named dummy.
 * Every request method adds the repository's LiveData as a source and forwards each Resource it
 * emits, unchanged, into the matching mediator. Each request method keeps its latest source in
 * its dummy, so the next call detaches it.
 */
class AddsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is the mediator for the broadcast configuration and is exposed through
     * getResponseConfig. As a LiveData it keeps its last value, so a screen that starts observing
     * later still receives the previous Resource.
     */
    var response: MediatorLiveData<Resource<BroadCastConfigurationResponse>> = MediatorLiveData()
    /**
     * It is built with the view model, outside any try block, so a failure here is not caught like
     * the request-time failures below.
     */
    var repository = AddToolsRepository(application)
    /**
     * It starts as an empty MutableLiveData that was never added to the mediator.
     * MediatorLiveData.removeSource ignores a LiveData that is not a source, so the first call's
     * removal does nothing.
     */
    var dummyFetchBroadcastConfig: MutableLiveData<Resource<BroadCastConfigurationResponse>> = MutableLiveData()
    var responseBroadCastMessage: MediatorLiveData<Resource<BroadCastMessageResponse>> = MediatorLiveData()
    var dummyBroadCastMessageModel: MutableLiveData<Resource<BroadCastMessageResponse>> = MutableLiveData()
    var responsePricingMessage: MediatorLiveData<Resource<PricingMessageResponse>> = MediatorLiveData()
    var dummyPricingMessageModel: MutableLiveData<Resource<PricingMessageResponse>> = MutableLiveData()
    var responseCommonMessage: MediatorLiveData<Resource<CommonMessageResponse>> = MediatorLiveData()
    var dummyCommonMessageResponse: MutableLiveData<Resource<CommonMessageResponse>> = MutableLiveData()
    var responseGetAllServices:MediatorLiveData<Resource<GetAllServicesResponse>> = MediatorLiveData()
    var dummyGetAllServices: MutableLiveData<Resource<GetAllServicesResponse>> = MutableLiveData()
    var responseUserCatServiceResponse:MediatorLiveData<Resource<UsercatServiceResponse>> = MediatorLiveData()
    var dummyUserCatServiceResponse: MutableLiveData<Resource<UsercatServiceResponse>> = MutableLiveData()
    var responseGetAllCustomerforServices:MediatorLiveData<Resource<GetAllCustomerForServicesResponse>> = MediatorLiveData()
    var dummyGetAllCustomerForServices: MutableLiveData<Resource<GetAllCustomerForServicesResponse>> = MutableLiveData()
    var responseGetUserVersionService:MediatorLiveData<Resource<AddUserServiceVersionResponse>> = MediatorLiveData()
    var dummyGetUserVersionService: MutableLiveData<Resource<AddUserServiceVersionResponse>> = MutableLiveData()

    /**
     * Only the newest request's Resources reach responseBroadCastMessage. A second call detaches
     * the first call's LiveData, so a reply to the first call that arrives afterwards is dropped.
     */
    fun broadcastmessage(request: BroadCastMessageRequest) {
        try{
            // The dummy field holds the LiveData added by the previous call, so it is detached here.
            dummyBroadCastMessageModel?.let { responseBroadCastMessage.removeSource(it) }
            val source = repository.broadcastMessage(request)
            dummyBroadCastMessageModel = source
            // MediatorLiveData only observes its sources while it has active observers itself, so
            // emissions reach screens only while one of them observes responseBroadCastMessage.
            responseBroadCastMessage.addSource(source) {
                this.responseBroadCastMessage.value = it
            }
        }catch (e: Exception){
            // The mediator gets no error Resource here. If the repository call threw, the old
            // source has already been detached by this point.
            Crashlytics.logException(e)
        }
    }

    fun fetchBroadcastConfig() {
        try{
        // Unlike broadcastmessage, this calls the repository before removing the old source. If
        // the call throws, the previous LiveData stays attached and keeps feeding response.
        val source = repository.fetchBroadcastConfig()
        dummyFetchBroadcastConfig?.let { response.removeSource(it) }
        dummyFetchBroadcastConfig = source
        response.addSource(source) {
            this.response.value = it
        }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Returns the mediator itself typed as MutableLiveData, so callers can also set its value
     * directly. A later repository emission overwrites any such value.
     */
    fun getAllCustForServices() : MutableLiveData<Resource<GetAllCustomerForServicesResponse>> = responseGetAllCustomerforServices

    fun  getAllCustomerForServices(service:String){
        try{
        val source = repository.getAllCustomerforServices(service)
        dummyGetAllCustomerForServices?.let { responseGetAllCustomerforServices.removeSource(it) }
        dummyGetAllCustomerForServices = source
        responseGetAllCustomerforServices.addSource(source) {
            this.responseGetAllCustomerforServices.value = it
        }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Example: calling getAllServices(1, ...) and then getAllServices(2, ...) before page 1
     * answers leaves only page 2's LiveData attached, so page 1's Resource never reaches
     * responseGetAllServices.
     */
    fun getAllServices(page: Int, expired:Boolean, businessType: String){
        try{
        dummyGetAllServices?.let { responseGetAllServices.removeSource(it) }
        val source = repository.getAllServices(page,expired,businessType)
        dummyGetAllServices = source
        responseGetAllServices.addSource(source) {
            this.responseGetAllServices.value = it
        }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    fun getAllServicesResponse() : MutableLiveData<Resource<GetAllServicesResponse>> = responseGetAllServices

    fun getBroadCastMessage() : MutableLiveData<Resource<BroadCastMessageResponse>> = responseBroadCastMessage

    fun getResponseConfig() : MutableLiveData<Resource<BroadCastConfigurationResponse>> = response

    fun getUserCatByServices() : MutableLiveData<Resource<UsercatServiceResponse>> = responseUserCatServiceResponse

    /**
     * Follows the same order as fetchBroadcastConfig: the repository call comes before the old
     * source is removed.
     */
    fun getUserCatServices(){
        try{
        val source = repository.getUserCatByServices()
        dummyUserCatServiceResponse?.let { responseUserCatServiceResponse.removeSource(it) }
        dummyUserCatServiceResponse = source
        responseUserCatServiceResponse.addSource(source) {
            this.responseUserCatServiceResponse.value = it
        }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    fun getUserVersionResponse() : MutableLiveData<Resource<AddUserServiceVersionResponse>> = responseGetUserVersionService

    /**
     * The old source is removed first. If the repository call then throws, the mediator has no
     * source while the dummy still points at the detached one, and the next call's removal does
     * nothing.
     */
    fun getVersionUserService(){
        try{
        dummyGetUserVersionService?.let { responseGetUserVersionService.removeSource(it) }
        val source = repository.getUserServiceVersion()
        dummyGetUserVersionService = source
        responseGetUserVersionService.addSource(source) {
            this.responseGetUserVersionService.value = it
        }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    fun pricingmessage(request: PricingMessageRequest) {
        try{
            dummyPricingMessageModel?.let { responsePricingMessage.removeSource(it) }
            val source = repository.pricingmessage(request)
            dummyPricingMessageModel = source
            responsePricingMessage.addSource(source) {
                this.responsePricingMessage.value = it
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Results go to responseCommonMessage, which getPublishMessageResponse returns.
     */
    fun publishmessage(request: BroadCastPublishRequest){
        try{
            dummyCommonMessageResponse?.let { responseCommonMessage.removeSource(it) }
            val source = repository.publishRequest(request)
            dummyCommonMessageResponse = source
            responseCommonMessage.addSource(source) {
                this.responseCommonMessage.value = it
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    fun getPublishMessageResponse() : MutableLiveData<Resource<CommonMessageResponse>> = responseCommonMessage

}
