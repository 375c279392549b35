/*
 * Exposes remote calls for AEPS devices, biometric data, banks, outages, OTP and a few other
 * services as observable results. Each public method builds a one-off NetworkBoundResource
 * subclass. Its createCall picks a base URL constant, gets an API manager from getApiManager and
 * calls one endpoint with the caller's arguments. Its processResponse returns the success body
 * unchanged. The method then returns asLiveData() of that object, so callers observe a
 * Resource-wrapped value instead of getting data directly. The methods keep no state between calls
 * and need no particular order, because each call builds its own resource.
 */
package spice.mudra.aeps.repositry

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.aeps.models.AEPSMiniStatementRedirection
import spice.mudra.aeps.models.AEPSResponseModel
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.aeps.models.AepsFavBanksResponse
import spice.mudra.aeps.models.AepsMarkFavResponse
import spice.mudra.aeps.models.AepsOutageBankResponse
import spice.mudra.aeps.models.AepsSendSms
import spice.mudra.aeps.models.AepsTopBanksResponse
import spice.mudra.aeps.models.DeviceDetailResponse
import spice.mudra.aeps.models.DevicesListPojo
import spice.mudra.aeps.models.addRemoveDevicePojo.AddRemoveDevicePojo
import spice.mudra.aeps.models.auth.AEPSAuthFaqResponse
import spice.mudra.aeps.models.auth.AEPSAuthStatusResponse
import spice.mudra.aeps.models.auth.otp.AEPSAuthOtpInitResponse
import spice.mudra.aeps.models.auth.otp.OtpRequest
import spice.mudra.aeps.models.auth.otp.OtpValidateRequest
import spice.mudra.aeps.models.auth.otp.OtpValidateResponse
import spice.mudra.aeps.models.validateOtpPojo.ValidateOTP
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.model.LastPrepaidResponse
import spice.mudra.model.ScanQRModel
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils.Companion.getApiManager
import spice.mudra.outage.OutageNoti
import spice.mudra.utils.Constants.AEPS_CORE_URL
import spice.mudra.utils.Constants.AEPS_TOP_BANKS_URL
import spice.mudra.utils.Constants.CORE_URL_AEPS_INIT
import spice.mudra.utils.Constants.Core_Url_Pricing
import spice.mudra.utils.Constants.DIGITALID_URL
import spice.mudra.utils.Constants.MILESTONES_URL
import spice.mudra.utils.Constants.OUTAGE_URL
import spice.mudra.utils.Constants.RECHARGE_CORE_URL_APIGEE

/**
 * Every method has the same shape and differs only in base URL, endpoint name and model type. To
 * add an endpoint, copy one method and change those three parts, keeping the request and result
 * type arguments the same so the identity processResponse still compiles.
 */
class DeviceBindingRepositorty(var application: Application) {

    /**
     * Sends the obj map and the service string to milestoneApiService on the manager built for
     * MILESTONES_URL. The arguments are captured by the anonymous object, not copied, so
     * createCall sends whatever they hold when it runs.
     */
    fun milestoneApi(obj: Map<String, String>, service: String) =
        object : NetworkBoundResource<MilestoneofferModel, MilestoneofferModel>() {
            // Request and result types are identical here and in every method below, so this only
            // unwraps the body from the success wrapper and does no mapping.
            override fun processResponse(response: ApiSuccessResponse<MilestoneofferModel>): MilestoneofferModel =
                response.body

            override fun createCall(): LiveData<ApiResponse<MilestoneofferModel>> =
                getApiManager(MILESTONES_URL).milestoneApiService(obj,service)
        }.asLiveData()

    /**
     * Uses the AEPS_CORE_URL manager, as do fetchDeviceList, validateOTP, the biometric, mini
     * statement, login, SMS and both OTP methods. A change to that constant moves all of them
     * together.
     */
    fun addDevice(obj:JsonObject) =
            object : NetworkBoundResource<AddRemoveDevicePojo,AddRemoveDevicePojo>(){
                override fun processResponse(response: ApiSuccessResponse<AddRemoveDevicePojo>): AddRemoveDevicePojo {
                    return response.body
                }

                override fun createCall(): LiveData<ApiResponse<AddRemoveDevicePojo>> {
                    // The whole JsonObject goes to aepsAddRemoveDevice as built by the caller, so
                    // whether the device is added or removed must already be encoded in obj.
                    return getApiManager(AEPS_CORE_URL).aepsAddRemoveDevice(obj)
                }

            }.asLiveData()

    /**
     * Posts obj to aepsDeviceList and exposes the returned DevicesListPojo as is. Any filtering or
     * sorting of devices is left to observers.
     */
    fun fetchDeviceList(obj: JsonObject) =
        object : NetworkBoundResource<DevicesListPojo, DevicesListPojo>() {
            override fun processResponse(response: ApiSuccessResponse<DevicesListPojo>): DevicesListPojo =
                response.body

            override fun createCall(): LiveData<ApiResponse<DevicesListPojo>> =
                getApiManager(AEPS_CORE_URL).aepsDeviceList(obj)
        }.asLiveData()

    /**
     * Passes obj straight to the validateOTP endpoint on the core AEPS manager. The response model
     * is ValidateOTP, which differs from the OtpValidateResponse returned by hitOtpValidateAuth
     * further down.
     */
    fun validateOTP(obj: JsonObject) =
            object : NetworkBoundResource<ValidateOTP, ValidateOTP>() {
                override fun processResponse(response: ApiSuccessResponse<ValidateOTP>): ValidateOTP =
                        response.body

                override fun createCall(): LiveData<ApiResponse<ValidateOTP>> =
                        getApiManager(AEPS_CORE_URL).validateOTP(obj)
            }.asLiveData()

    /**
     * The only call to DIGITALID_URL. Unlike the JsonObject calls, the scanned digitalId travels
     * as a plain string alongside the header map.
     */
    fun fetchDigitalIdScan(header: HashMap<String,String>, digitalId: String) =
        object : NetworkBoundResource<ScanQRModel, ScanQRModel>() {
            override fun processResponse(response: ApiSuccessResponse<ScanQRModel>): ScanQRModel =
                response.body

            override fun createCall(): LiveData<ApiResponse<ScanQRModel>> =
                getApiManager(DIGITALID_URL).fetchDigitalIdScan(header,digitalId)
        }.asLiveData()



    /**
     * fetchAepsBioData and fetchAepsRblLogin both yield AEPSResponseModel from different
     * endpoints, so observers cannot tell the two calls apart by type alone.
     */
    fun fetchAepsBioData(header: HashMap<String,String>, map: JsonObject) =
        object : NetworkBoundResource<AEPSResponseModel, AEPSResponseModel>() {
            override fun processResponse(response: ApiSuccessResponse<AEPSResponseModel>): AEPSResponseModel =
                response.body

            override fun createCall(): LiveData<ApiResponse<AEPSResponseModel>> =
                getApiManager(AEPS_CORE_URL).fetchAepsBioData(header,map)
        }.asLiveData()


    /**
     * Returns AepsAutBioResponseModel instead of AEPSResponseModel, although it takes the same
     * header map and JsonObject shape as fetchAepsBioData.
     */
    fun fetchAepsBioAuthData(header: HashMap<String,String>, map: JsonObject) =
        object : NetworkBoundResource<AepsAutBioResponseModel, AepsAutBioResponseModel>() {
            override fun processResponse(response: ApiSuccessResponse<AepsAutBioResponseModel>): AepsAutBioResponseModel =
                response.body

            override fun createCall(): LiveData<ApiResponse<AepsAutBioResponseModel>> =
                getApiManager(AEPS_CORE_URL).fetchAepsBioAuthData(header,map)
        }.asLiveData()

    /**
     * Calls fetchMiniStatementBE and hands back an AEPSMiniStatementRedirection. The body is
     * passed through untouched, so whatever decides the redirection comes from the server payload.
     */
    fun fetchMiniStatementBE(header: HashMap<String,String>, map: JsonObject) =
        object : NetworkBoundResource<AEPSMiniStatementRedirection, AEPSMiniStatementRedirection>() {
            override fun processResponse(response: ApiSuccessResponse<AEPSMiniStatementRedirection>): AEPSMiniStatementRedirection =
                response.body

            override fun createCall(): LiveData<ApiResponse<AEPSMiniStatementRedirection>> =
                getApiManager(AEPS_CORE_URL).fetchMiniStatementBE(header,map)
        }.asLiveData()

    fun fetchAepsRblLogin(header: HashMap<String,String>, map: JsonObject) =
        object : NetworkBoundResource<AEPSResponseModel, AEPSResponseModel>() {
            override fun processResponse(response: ApiSuccessResponse<AEPSResponseModel>): AEPSResponseModel =
                response.body

            override fun createCall(): LiveData<ApiResponse<AEPSResponseModel>> =
                getApiManager(AEPS_CORE_URL).fetchAepsRblLogin(header,map)
        }.asLiveData()

    /**
     * Posts the header and body to sendAepsSms on the core AEPS manager and exposes the
     * AepsSendSms reply.
     */
    fun sendAepsSms(header: HashMap<String,String>, map: JsonObject) =
        object : NetworkBoundResource<AepsSendSms, AepsSendSms>() {
            override fun processResponse(response: ApiSuccessResponse<AepsSendSms>): AepsSendSms =
                response.body

            override fun createCall(): LiveData<ApiResponse<AepsSendSms>> =
                getApiManager(AEPS_CORE_URL).sendAepsSms(header,map)
        }.asLiveData()


    /**
     * The only method using CORE_URL_AEPS_INIT. Outage data for banks comes from here, while
     * fetchOutage below uses OUTAGE_URL with a different model.
     */
    fun fetchOutageBanksAPI(header: HashMap<String, String>, map: JsonObject) =
        object : NetworkBoundResource<AepsOutageBankResponse, AepsOutageBankResponse>() {
            override fun processResponse(response: ApiSuccessResponse<AepsOutageBankResponse>): AepsOutageBankResponse =
                response.body

            override fun createCall(): LiveData<ApiResponse<AepsOutageBankResponse>> =
                getApiManager(CORE_URL_AEPS_INIT).fetchOutageBanksAPI(header, map)
        }.asLiveData()

    /**
     * The only method with an explicit return type. It shows that asLiveData() produces a
     * MutableLiveData<Resource<T>>, which is also the inferred type of every expression-bodied
     * method here.
     */
    fun callDeviceDetailsAPI(header: HashMap<String, String>, map: JsonObject) : MutableLiveData<Resource<DeviceDetailResponse>> {
        return object : NetworkBoundResource<DeviceDetailResponse, DeviceDetailResponse>() {
            override fun processResponse(response: ApiSuccessResponse<DeviceDetailResponse>): DeviceDetailResponse = response.body

            override fun createCall() : LiveData<ApiResponse<DeviceDetailResponse>> = getApiManager(Core_Url_Pricing).callDeviceDetailsAPI(header,map)
        }.asLiveData()
    }



    /**
     * Core_Url_Pricing backs this call, callDeviceDetailsAPI and fetchAuthFaq, so the auth status
     * and FAQ are fetched from the same base as device details.
     */
    fun fetchAepsAuthStatus(header: HashMap<String, String>, map: JsonObject) =
        object : NetworkBoundResource<AEPSAuthStatusResponse, AEPSAuthStatusResponse>() {
            override fun processResponse(response: ApiSuccessResponse<AEPSAuthStatusResponse>): AEPSAuthStatusResponse =
                response.body

            override fun createCall(): LiveData<ApiResponse<AEPSAuthStatusResponse>> =
                getApiManager(Core_Url_Pricing).fetchAepsAuthStatus(header,map)
        }.asLiveData()

    /**
     * The result is a list, returned exactly as parsed. An empty list reaches observers as an
     * empty list, and only the header map is sent, with no body.
     */
    fun fetchTopBanks(header: HashMap<String, String>) =
        object : NetworkBoundResource<List<AepsTopBanksResponse>, List<AepsTopBanksResponse>>() {
            override fun processResponse(response: ApiSuccessResponse<List<AepsTopBanksResponse>>): List<AepsTopBanksResponse> =
                response.body

            override fun createCall(): LiveData<ApiResponse<List<AepsTopBanksResponse>>> =
                getApiManager(AEPS_TOP_BANKS_URL).fetchTopBanks(header)
        }.asLiveData()

    /**
     * moduleSelected is forwarded as a separate argument to fetchFavBanks. The same
     * AEPS_TOP_BANKS_URL manager serves the top, favourite and mark-favourite calls.
     */
    fun fetchFavBanks(header: HashMap<String, String>, moduleSelected: String) =
        object : NetworkBoundResource<List<AepsFavBanksResponse>, List<AepsFavBanksResponse>>() {
            override fun processResponse(response: ApiSuccessResponse<List<AepsFavBanksResponse>>): List<AepsFavBanksResponse> =
                response.body

            override fun createCall(): LiveData<ApiResponse<List<AepsFavBanksResponse>>> =
                getApiManager(AEPS_TOP_BANKS_URL).fetchFavBanks(header, moduleSelected)
        }.asLiveData()

    /**
     * Sends obj to markFavBanks and returns the AepsMarkFavResponse. To refresh favourites
     * afterwards, the caller must issue a separate fetchFavBanks call.
     */
    fun markFavBanks(header: HashMap<String, String>, obj: JsonObject) =
        object : NetworkBoundResource<AepsMarkFavResponse, AepsMarkFavResponse>() {
            override fun processResponse(response: ApiSuccessResponse<AepsMarkFavResponse>): AepsMarkFavResponse =
                response.body

            override fun createCall(): LiveData<ApiResponse<AepsMarkFavResponse>> =
                getApiManager(AEPS_TOP_BANKS_URL).markFavBanks(header, obj)
        }.asLiveData()

    /**
     * Goes to RECHARGE_CORE_URL_APIGEE, the only recharge-side base in this class, and returns a
     * LastPrepaidResponse for the JsonObject the caller supplies.
     */
    fun fetchOperatorFromMobile(header: HashMap<String, String>, map: JsonObject) = object:NetworkBoundResource<LastPrepaidResponse,LastPrepaidResponse>(){
        override fun processResponse(response: ApiSuccessResponse<LastPrepaidResponse>): LastPrepaidResponse {
            return response.body
        }

        override fun createCall(): LiveData<ApiResponse<LastPrepaidResponse>> {
            return getApiManager(RECHARGE_CORE_URL_APIGEE).fetchOperatorFromMobile(header,map)
        }
    }.asLiveData()

    /**
     * Takes a read-only Map for headers, unlike the HashMap used elsewhere, and sends module and
     * subModule as separate strings to outageApi.
     */
    fun fetchOutage(head:Map<String,String>,module:String,subModule:String) = object : NetworkBoundResource<OutageNoti,OutageNoti>() {
        override fun processResponse(response: ApiSuccessResponse<OutageNoti>): OutageNoti {
            return response.body
        }

        override fun createCall(): LiveData<ApiResponse<OutageNoti>> {
            return getApiManager(OUTAGE_URL).outageApi(head,module,subModule)
        }
    }.asLiveData()

    /**
     * Posts the header and body to fetchAuthFaq on the Core_Url_Pricing manager and returns the
     * FAQ payload unchanged.
     */
    fun fetchAuthFaq(header: HashMap<String, String>, map: JsonObject) =
        object : NetworkBoundResource<AEPSAuthFaqResponse, AEPSAuthFaqResponse>() {
            override fun processResponse(response: ApiSuccessResponse<AEPSAuthFaqResponse>): AEPSAuthFaqResponse =
                response.body

            override fun createCall(): LiveData<ApiResponse<AEPSAuthFaqResponse>> =
                getApiManager(Core_Url_Pricing).fetchAuthFaq(header,map)
        }.asLiveData()

    /**
     * Sends the OtpRequest through the manager's aepsOtpValidate endpoint and reads the reply as
     * AEPSAuthOtpInitResponse. The request object itself is the body, with no header map.
     */
    fun hitOtpInitAuth(request: OtpRequest) =
        object : NetworkBoundResource<AEPSAuthOtpInitResponse, AEPSAuthOtpInitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<AEPSAuthOtpInitResponse>): AEPSAuthOtpInitResponse =
                response.body

            override fun createCall(): LiveData<ApiResponse<AEPSAuthOtpInitResponse>> =
                getApiManager(AEPS_CORE_URL).aepsOtpValidate(request)
        }.asLiveData()

    /**
     * Sends the OtpValidateRequest to aepsOtpValidateProceed. Any data it needs from the
     * hitOtpInitAuth reply must be copied into the request by the caller, since this class keeps
     * nothing between the two calls.
     */
    fun hitOtpValidateAuth(request: OtpValidateRequest) =
        object : NetworkBoundResource<OtpValidateResponse, OtpValidateResponse>() {
            override fun processResponse(response: ApiSuccessResponse<OtpValidateResponse>): OtpValidateResponse =
                response.body

            override fun createCall(): LiveData<ApiResponse<OtpValidateResponse>> =
                getApiManager(AEPS_CORE_URL).aepsOtpValidateProceed(request)
        }.asLiveData()

}
