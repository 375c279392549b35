/*
 * Lets screens start AEPS, device, bank, OTP and milestone network requests and observe their
 * results, with one MediatorLiveData for each kind of request. Each start method builds a request
 * body or header map, detaches the LiveData of the previous request of that kind, asks the
 * repository for a new LiveData and copies each Resource it emits into the matching mediator. The
 * paired getter returns that same long-lived mediator, so a screen can subscribe once and see
 * every later result of that kind. Most start methods catch any exception and log it to
 * Crashlytics, leaving the mediator's value unchanged.
 */
package spice.mudra.aeps.ViewModle

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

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
import spice.mudra.aeps.repositry.DeviceBindingRepositorty
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.model.LastPrepaidResponse
import spice.mudra.model.ScanQRModel
import spice.mudra.network.Resource
import spice.mudra.outage.OutageNoti
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * As an AndroidViewModel it is kept across configuration changes, so the mediators and the source
 * handles below outlive a single screen instance. No method here waits for a result; each one only
 * wires a new source and returns.
 */
class FetchDeviceListViewModle(application: Application) : AndroidViewModel(application) {

    /**
     * Default shared preferences of the application. The device and OTP requests read "client_id"
     * and the agent id from it on every call, and a key that was never stored gives "" as its
     * value.
     */
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * Single repository instance, built with the application, that every start method calls. Each
     * call returns the LiveData that will carry that request's Resource.
     */
    private val deviceBindingRepositorty: DeviceBindingRepositorty = DeviceBindingRepositorty(application)

    /**
     * Mediator that the device add/remove screen observes. addRemoveSource holds the LiveData of
     * the latest request, so that LiveData can be detached before the next request's LiveData is
     * attached.
     */
    private val addRemovedeviceViewModle: MediatorLiveData<Resource<AddRemoveDevicePojo>>
    private var addRemoveSource: LiveData<Resource<AddRemoveDevicePojo>>? = null

    /**
     * Same split as the add/remove pair: this mediator stays for the life of the ViewModel, while
     * deviceListSource is replaced on each fetchDeviceData call.
     */
    private val deviceViewModle: MediatorLiveData<Resource<DevicesListPojo>>
    private var deviceListSource: LiveData<Resource<DevicesListPojo>>? = null

    /**
     * From here on, most request kinds pair a public MutableLiveData with a private mediator. The
     * public field is overwritten with the repository's LiveData when a request starts, and the
     * mediator forwards its values. The initial empty MutableLiveData is never added as a source,
     * so the first removeSource call on it has nothing to detach.
     */
    public var dummyOutage = MutableLiveData<Resource<OutageNoti>>()
    private val OutageViewModle: MediatorLiveData<Resource<OutageNoti>>


    public var validateOTP = MutableLiveData<Resource<ValidateOTP>>()
    private val validateOTPViewModle: MediatorLiveData<Resource<ValidateOTP>>

    public var outageBankApi = MutableLiveData<Resource<AepsOutageBankResponse>>()
    private val outageBankApiViewMoel: MediatorLiveData<Resource<AepsOutageBankResponse>>

    public var aepsBioCall = MutableLiveData<Resource<AEPSResponseModel>>()
    private val aepsBioCallViewMoel: MediatorLiveData<Resource<AEPSResponseModel>>

    public var aepsBioAuthCall = MutableLiveData<Resource<AepsAutBioResponseModel>>()
    private val aepsBioAuthCallViewMoel: MediatorLiveData<Resource<AepsAutBioResponseModel>>

    public var aepsRblLoginCall = MutableLiveData<Resource<AEPSResponseModel>>()
    private val aepsRblLoginCallViewMoel: MediatorLiveData<Resource<AEPSResponseModel>>

    public var miniStmentBe = MutableLiveData<Resource<AEPSMiniStatementRedirection>>()
    private val miniStmentBeViewMoel: MediatorLiveData<Resource<AEPSMiniStatementRedirection>>

    public var aepsSendSms = MutableLiveData<Resource<AepsSendSms>>()
    private val aepsSendSmsViewMoel: MediatorLiveData<Resource<AepsSendSms>>

    public var lastPrepaidResponse = MutableLiveData<Resource<LastPrepaidResponse>>()
    private val lastPrepaidResponseViewModel: MediatorLiveData<Resource<LastPrepaidResponse>>

    public var aepsDigitalId = MutableLiveData<Resource<ScanQRModel>>()
    private val aepsDigitalIdViewMoel: MediatorLiveData<Resource<ScanQRModel>>

    var aepsAuthStatusAPI = MutableLiveData<Resource<AEPSAuthStatusResponse>>()
    private val aepsAuthStatusAPIViewModel: MediatorLiveData<Resource<AEPSAuthStatusResponse>>

    var aepsAuthFaqAPI = MutableLiveData<Resource<AEPSAuthFaqResponse>>()
    private val aepsAuthFaqAPIViewModel: MediatorLiveData<Resource<AEPSAuthFaqResponse>>

    var deviceDetailAPI = MutableLiveData<Resource<DeviceDetailResponse>>()
    private val deviceDetailAPIViewModel: MediatorLiveData<Resource<DeviceDetailResponse>>

    var aepsAuthOtpInitResponse = MutableLiveData<Resource<AEPSAuthOtpInitResponse>>()
    private val aepsAuthOtpInitResponseModel: MediatorLiveData<Resource<AEPSAuthOtpInitResponse>>

    var aepsAuthOtpValResponse = MutableLiveData<Resource<OtpValidateResponse>>()
    private val aepsAuthOtpValResponseModel: MediatorLiveData<Resource<OtpValidateResponse>>

    public var aepsTopBanks = MutableLiveData<Resource<List<AepsTopBanksResponse>>>()
    private val aepsTopBanksViewMoel: MediatorLiveData<Resource<List<AepsTopBanksResponse>>>

    public var aepsFavBanks = MutableLiveData<Resource<List<AepsFavBanksResponse>>>()
    private val aepsFavBanksViewMoel: MediatorLiveData<Resource<List<AepsFavBanksResponse>>>

    public var aepsMarkFavBanks = MutableLiveData<Resource<AepsMarkFavResponse>>()
    private val aepsMarkFavBanksViewMoel: MediatorLiveData<Resource<AepsMarkFavResponse>>

    /**
     * Uses the separate source-field pattern, like the device add/remove and device list pairs,
     * instead of a public MutableLiveData.
     */
    private val milesstoneViewModel: MediatorLiveData<Resource<MilestoneofferModel>>
    private var milestoneSource: LiveData<Resource<MilestoneofferModel>>? = null

    /**
     * Creates every mediator with no value and no sources. Observers receive nothing until the
     * matching start method has run and the repository's LiveData has emitted.
     */
    init {
        addRemovedeviceViewModle = MediatorLiveData()
        deviceViewModle = MediatorLiveData()
        validateOTPViewModle = MediatorLiveData()
        OutageViewModle = MediatorLiveData()
        outageBankApiViewMoel = MediatorLiveData()
        aepsBioCallViewMoel = MediatorLiveData()
        aepsBioAuthCallViewMoel = MediatorLiveData()
        aepsRblLoginCallViewMoel = MediatorLiveData()
        miniStmentBeViewMoel = MediatorLiveData()
        aepsSendSmsViewMoel = MediatorLiveData()
        lastPrepaidResponseViewModel = MediatorLiveData()
        aepsDigitalIdViewMoel = MediatorLiveData()
        aepsAuthOtpInitResponseModel = MediatorLiveData()
        aepsAuthOtpValResponseModel = MediatorLiveData()
        aepsTopBanksViewMoel = MediatorLiveData()
        aepsFavBanksViewMoel = MediatorLiveData()
        aepsMarkFavBanksViewMoel = MediatorLiveData()
        aepsAuthStatusAPIViewModel = MediatorLiveData()
        aepsAuthFaqAPIViewModel = MediatorLiveData()
        deviceDetailAPIViewModel = MediatorLiveData()
        milesstoneViewModel = MediatorLiveData()
    }

    /**
     * Sends a device add or remove request, with each argument placed in the body under a key of
     * the same name. The repository's addDevice call is used whatever requestType or actionType
     * holds, and the outcome reaches observers of addRemoveViewModel.
     */
    fun addRemoveDevice(deviceName: String, deviceSerialNumber: String, mi: String, dpId: String, requestType: String, actionType: String, transId: String, serviceType:String) {

        try {
            // The previous request is detached first so that a late response from it cannot
            // overwrite this request's result in the shared mediator.
            addRemoveSource?.let { addRemovedeviceViewModle.removeSource(it) }
            // Builds on the shared common parameters and adds the token and ids on top. Gson's
            // addProperty replaces any key of the same name that commonParam already set.
            val jsonObject: JsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("clientId", pref.getString("client_id", ""))
            jsonObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("deviceName", deviceName)
            jsonObject.addProperty("deviceSerialNumber", deviceSerialNumber)
            jsonObject.addProperty("mi", mi)
            jsonObject.addProperty("dpId", dpId)
            jsonObject.addProperty("requestType", requestType)
            jsonObject.addProperty("actionType", actionType)
            jsonObject.addProperty("transId", transId)
            // The match ignores case, so "AADHAAR", "aadhaar" or "Aadhaar" all add "serviceType":
            // "200". Any other value, including "", leaves the key out of the body entirely.
            if (serviceType.equals("AADHAAR",true)){
                jsonObject.addProperty("serviceType", "200")
            }

            // The new LiveData is stored before it is attached, so the next call can detach
            // exactly this one.
            val source = deviceBindingRepositorty.addDevice(jsonObject)
            addRemoveSource = source
            // Each Resource from the source is copied into the mediator unchanged. A
            // MediatorLiveData only watches its sources while it has an active observer, so a
            // value emitted while no screen is observing is picked up once one observes again.
            addRemovedeviceViewModle.addSource(source) { response ->
                addRemovedeviceViewModle.value = response
            }

        } catch (e: Exception) {
            // A failure while building or starting the request is only logged. No error Resource
            // is posted, so observers keep seeing the previous value.
            Crashlytics.logException(e)
        }


    }


    /**
     * Returns the mediator itself, typed as its MutableLiveData supertype. An observer attached
     * once sees the result of every later addRemoveDevice call.
     */
    fun addRemoveViewModel(): MutableLiveData<Resource<AddRemoveDevicePojo>> {
        return addRemovedeviceViewModle
    }

    /**
     * Fetches the bound device list using the same token, id and service-type fields as
     * addRemoveDevice, but with no device details. Results go to getDeviceDataViewModel.
     */
    fun fetchDeviceData(serviceType:String) {

        try {
            deviceListSource?.let { deviceViewModle.removeSource(it) }
            val jsonObject: JsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("clientId", pref.getString("client_id", ""))
            jsonObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            // Same AADHAAR rule as in addRemoveDevice: for example, "Aadhaar" adds "200", while
            // any other service type sends no serviceType key.
            if (serviceType.equals("AADHAAR",true)){
                jsonObject.addProperty("serviceType", "200")
            }

            val source = deviceBindingRepositorty.fetchDeviceList(jsonObject)
            deviceListSource = source
            deviceViewModle.addSource(source) { response ->

                deviceViewModle.value = response


            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Returns the same mediator on every call, however many times fetchDeviceData has run.
     */
    fun getDeviceDataViewModel(): MutableLiveData<Resource<DevicesListPojo>> {
        return deviceViewModle
    }


    /**
     * Fetches outage notices, passing the caller's header map, module and subModule to the
     * repository unchanged.
     */
    public fun fetchOutage(head: Map<String, String>, module:String, subModule:String) {

        try {
            // On the first call dummyOutage still holds the initial empty MutableLiveData, which
            // was never added, so removeSource has nothing to detach.
            if (dummyOutage != null) {
                OutageViewModle.removeSource(dummyOutage!!)
            }

            // The repository's LiveData replaces the public field. It then serves both as this
            // request's source and as the handle that the next call removes.
            dummyOutage = deviceBindingRepositorty.fetchOutage(head, module, subModule)
            OutageViewModle.addSource(dummyOutage) { response ->
                OutageViewModle.value = response
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Outage observers attach here rather than to dummyOutage, because dummyOutage is replaced on
     * every fetchOutage call while this mediator is not.
     */
    fun getOutageresp(): MutableLiveData<Resource<OutageNoti>> {
        return OutageViewModle
    }

    /**
     * Sends the caller's JSON body with the app's custom header map plus mode "APP". Results go to
     * getMarkFavBanks.
     */
    fun markFavBanks(mContext: Context, obj: JsonObject) {

        try {
            if (aepsMarkFavBanks != null) {
                aepsMarkFavBanksViewMoel.removeSource(aepsMarkFavBanks!!)
            }

            // If getCustomHeaderParams returns null, this !! throws; the catch then logs the
            // exception and no request is sent.
            var mapHeader = CommonUtility.getCustomHeaderParams(mContext)
            mapHeader!!.put("mode", "APP")

            // The old source was removed above, so only this request's response reaches
            // aepsMarkFavBanksViewMoel.
            aepsMarkFavBanks = deviceBindingRepositorty.markFavBanks(mapHeader!!, obj)
            aepsMarkFavBanksViewMoel.addSource(aepsMarkFavBanks) { response ->
                aepsMarkFavBanksViewMoel.value = response
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    fun getMarkFavBanks(): MutableLiveData<Resource<AepsMarkFavResponse>> {
        return aepsMarkFavBanksViewMoel
    }

    /**
     * Requests the top banks with the custom headers plus mode "APP"; no body is built here. The
     * result arrives as a list through getfetchTopBanks.
     */
    fun fetchTopBanks(mContext: Context) {

        try {
            if (aepsTopBanks != null) {
                aepsTopBanksViewMoel.removeSource(aepsTopBanks!!)
            }

            var mapHeader = CommonUtility.getCustomHeaderParams(mContext)
            mapHeader!!.put("mode", "APP")

            aepsTopBanks = deviceBindingRepositorty.fetchTopBanks(mapHeader!!)
            aepsTopBanksViewMoel.addSource(aepsTopBanks) { response ->
                aepsTopBanksViewMoel.value = response
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    fun getfetchTopBanks(): MutableLiveData<Resource<List<AepsTopBanksResponse>>> {
        return aepsTopBanksViewMoel
    }


    /**
     * Same header handling as fetchTopBanks, and selectedModule is passed to the repository
     * unchanged. Results arrive as a list through getfetchFavBanks.
     */
    fun fetchFavBanks(mContext: Context, selectedModule:String) {

        try {
            if (aepsFavBanks != null) {
                aepsFavBanksViewMoel.removeSource(aepsFavBanks!!)
            }

            var mapHeader = CommonUtility.getCustomHeaderParams(mContext)
            mapHeader!!.put("mode", "APP")

            aepsFavBanks = deviceBindingRepositorty.fetchFavBanks(mapHeader!!, selectedModule)
            aepsFavBanksViewMoel.addSource(aepsFavBanks) { response ->
                aepsFavBanksViewMoel.value = response
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    fun getfetchFavBanks(): MutableLiveData<Resource<List<AepsFavBanksResponse>>> {
        return aepsFavBanksViewMoel
    }


    /**
     * Sends the otp together with the transId it belongs to, plus the same token, id and AADHAAR
     * fields as the device requests.
     */
    fun validateOtpAPI(otp: String, transId:String, serviceType: String) {

        try {
            if (validateOTP != null) {
                validateOTPViewModle.removeSource(validateOTP!!)
            }
            val jsonObject: JsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("clientId", pref.getString("client_id",""))
            jsonObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("transId",transId)
            jsonObject.addProperty("otp",otp)
            if (serviceType.equals("AADHAAR",true)){
                jsonObject.addProperty("serviceType", "200")
            }

            // Results go to validateOtpViewModel.
            validateOTP = deviceBindingRepositorty.validateOTP(jsonObject)
            validateOTPViewModle.addSource(validateOTP) { response ->
                validateOTPViewModle.value = response
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    fun validateOtpViewModel(): MutableLiveData<Resource<ValidateOTP>> {
        return validateOTPViewModle
    }

    /**
     * Posts the caller's JSON body unchanged with a fixed header map holding Content-Type
     * "application/json; charset=UTF-8" and mode "APP". Unlike the bank methods, no custom headers
     * from CommonUtility are included. Results go to getfetchAepsBioData.
     */
    fun fetchAepsBioData(map: JsonObject) {

        try {
            if (aepsBioCall != null) {
                aepsBioCallViewMoel.removeSource(aepsBioCall)
            }

            var mapHeader: HashMap<String, String> = HashMap()
            mapHeader.put("Content-Type","application/json; charset=UTF-8")
            mapHeader.put("mode","APP")

            aepsBioCall = deviceBindingRepositorty.fetchAepsBioData(mapHeader, map)
            aepsBioCallViewMoel.addSource(aepsBioCall) { response ->
                aepsBioCallViewMoel.value = response
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getfetchAepsBioData(): MutableLiveData<Resource<AEPSResponseModel>> {
        return aepsBioCallViewMoel
    }

    /**
     * Same fixed headers and replace-source pattern as fetchAepsBioData, but calls the
     * repository's bio-auth request. Results go to getfetchAepsBioAuthData.
     */
    fun fetchAepsBioAuthData(map: JsonObject) {

        try {
            if (aepsBioAuthCall != null) {
                aepsBioAuthCallViewMoel.removeSource(aepsBioAuthCall)
            }

            var mapHeader: HashMap<String, String> = HashMap()
            mapHeader.put("Content-Type","application/json; charset=UTF-8")
            mapHeader.put("mode","APP")

            aepsBioAuthCall = deviceBindingRepositorty.fetchAepsBioAuthData(mapHeader, map)
            aepsBioAuthCallViewMoel.addSource(aepsBioAuthCall) { response ->
                aepsBioAuthCallViewMoel.value = response
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getfetchAepsBioAuthData(): MutableLiveData<Resource<AepsAutBioResponseModel>> {
        return aepsBioAuthCallViewMoel
    }

    /**
     * Same fixed headers as fetchAepsBioData. Its results come out through getfetchAepsRblLogin as
     * an AEPSResponseModel, the same result type as fetchAepsBioData.
     */
    fun fetchAepsRblLogin(map: JsonObject) {

        try {
            if (aepsRblLoginCall != null) {
                aepsRblLoginCallViewMoel.removeSource(aepsRblLoginCall)
            }

            var mapHeader: HashMap<String, String> = HashMap()
            mapHeader.put("Content-Type","application/json; charset=UTF-8")
            mapHeader.put("mode","APP")

            aepsRblLoginCall = deviceBindingRepositorty.fetchAepsRblLogin(mapHeader, map)
            aepsRblLoginCallViewMoel.addSource(aepsRblLoginCall) { response ->
                aepsRblLoginCallViewMoel.value = response
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getfetchAepsRblLogin(): MutableLiveData<Resource<AEPSResponseModel>> {
        return aepsRblLoginCallViewMoel
    }

    /**
     * Same fixed headers. Results go to getfetchMiniStatementBE as an
     * AEPSMiniStatementRedirection.
     */
    fun fetchMiniStatementBE(map: JsonObject) {

        try {
            if (miniStmentBe != null) {
                miniStmentBeViewMoel.removeSource(miniStmentBe)
            }

            var mapHeader: HashMap<String, String> = HashMap()
            mapHeader.put("Content-Type","application/json; charset=UTF-8")
            mapHeader.put("mode","APP")

            miniStmentBe = deviceBindingRepositorty.fetchMiniStatementBE(mapHeader, map)
            miniStmentBeViewMoel.addSource(miniStmentBe) { response ->
                miniStmentBeViewMoel.value = response
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getfetchMiniStatementBE(): MutableLiveData<Resource<AEPSMiniStatementRedirection>> {
        return miniStmentBeViewMoel
    }

    /**
     * Same fixed headers; the body is whatever JSON the caller built. Results go to
     * getsendAepsSms.
     */
    fun sendAepsSms(map: JsonObject) {

        try {
            if (aepsSendSms != null) {
                aepsSendSmsViewMoel.removeSource(aepsSendSms)
            }

            var mapHeader: HashMap<String, String> = HashMap()
            mapHeader.put("Content-Type","application/json; charset=UTF-8")
            mapHeader.put("mode","APP")

            aepsSendSms = deviceBindingRepositorty.sendAepsSms(mapHeader, map)
            aepsSendSmsViewMoel.addSource(aepsSendSms) { response ->
                aepsSendSmsViewMoel.value = response
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getsendAepsSms(): MutableLiveData<Resource<AepsSendSms>> {
        return aepsSendSmsViewMoel
    }

    /**
     * The only request in this class where the caller supplies the header map; both the headers
     * and the body go to the repository as given.
     */
    fun fetchOutageBanksAPI(request: HashMap<String, String>, map: JsonObject) {

        try {
            if (outageBankApi != null) {
                outageBankApiViewMoel.removeSource(outageBankApi!!)
            }

            // Results go to getFetchOutageBanksAPI.
            outageBankApi = deviceBindingRepositorty.fetchOutageBanksAPI(request, map)
            outageBankApiViewMoel.addSource(outageBankApi) { response ->
                outageBankApiViewMoel.value = response
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    fun getFetchOutageBanksAPI(): MutableLiveData<Resource<AepsOutageBankResponse>> {
        return outageBankApiViewMoel
    }

    /**
     * Same fixed JSON headers as the AEPS calls. Results go to getFetchOperator as a
     * LastPrepaidResponse.
     */
    fun fetchOperatorFromMobile(map: JsonObject) {

        try {
            if (lastPrepaidResponse != null) {
                lastPrepaidResponseViewModel.removeSource(lastPrepaidResponse)
            }

            var mapHeader: HashMap<String, String> = HashMap()
            mapHeader.put("Content-Type","application/json; charset=UTF-8")
            mapHeader.put("mode","APP")

            lastPrepaidResponse = deviceBindingRepositorty.fetchOperatorFromMobile(mapHeader, map)
            lastPrepaidResponseViewModel.addSource(lastPrepaidResponse) { response ->
                lastPrepaidResponseViewModel.value = response
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getFetchOperator(): MutableLiveData<Resource<LastPrepaidResponse>> {
        return lastPrepaidResponseViewModel
    }

    /**
     * Sends digitalId with the custom headers. Unlike the bank methods, it adds Content-Type as
     * well as mode.
     */
    fun fetchDigitalIdScan(mContext: Context, digitalId: String) {

        try {
            if (aepsDigitalId != null) {
                aepsDigitalIdViewMoel.removeSource(aepsDigitalId)
            }

            // A null result from getCustomHeaderParams makes the next line throw; the catch logs
            // it and aepsDigitalId keeps its previous LiveData.
            val mapHeader = CommonUtility.getCustomHeaderParams(mContext)

            mapHeader!!.put("Content-Type", "application/json; charset=UTF-8")
            mapHeader!!.put("mode", "APP")

            aepsDigitalId = deviceBindingRepositorty.fetchDigitalIdScan(mapHeader, digitalId)
            aepsDigitalIdViewMoel.addSource(aepsDigitalId) { response ->
                aepsDigitalIdViewMoel.value = response
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getfetchDigitalIdScan(): MutableLiveData<Resource<ScanQRModel>> {
        return aepsDigitalIdViewMoel
    }

    /**
     * aepsAuthStatusAPI is removed without a preceding check. On the first call it is the initial
     * empty MutableLiveData, so nothing is detached. Results are read through getCheck2FAStatus.
     */
    fun fetchAepsAuthStatus(map: JsonObject) {

        try {
            aepsAuthStatusAPIViewModel.removeSource(aepsAuthStatusAPI)

            var mapHeader: HashMap<String, String> = HashMap()
            mapHeader.put("Content-Type","application/json; charset=UTF-8")
            mapHeader.put("mode","APP")

            aepsAuthStatusAPI = deviceBindingRepositorty.fetchAepsAuthStatus(mapHeader, map)
            aepsAuthStatusAPIViewModel.addSource(aepsAuthStatusAPI) { response ->
                aepsAuthStatusAPIViewModel.value = response
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getCheck2FAStatus(): MutableLiveData<Resource<AEPSAuthStatusResponse>> {
        return aepsAuthStatusAPIViewModel
    }

    /**
     * Results go to fetchAuthFaqStatus. Despite its name, that method only returns the mediator;
     * this method is the one that starts the request.
     */
    fun fetchAuthFaq(map: JsonObject) {

        try {
            aepsAuthFaqAPIViewModel.removeSource(aepsAuthFaqAPI)

            var mapHeader: HashMap<String, String> = HashMap()
            mapHeader.put("Content-Type","application/json; charset=UTF-8")
            mapHeader.put("mode","APP")

            aepsAuthFaqAPI = deviceBindingRepositorty.fetchAuthFaq(mapHeader, map)
            aepsAuthFaqAPIViewModel.addSource(aepsAuthFaqAPI) { response ->
                aepsAuthFaqAPIViewModel.value = response
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun fetchAuthFaqStatus(): MutableLiveData<Resource<AEPSAuthFaqResponse>> {
        return aepsAuthFaqAPIViewModel
    }

    /**
     * Same fixed JSON headers. Results go to callDeviceDetailsAPIStatus, which only returns the
     * mediator.
     */
    fun callDeviceDetailsAPI(map: JsonObject) {
        try {
            deviceDetailAPI?.let {
                deviceDetailAPIViewModel.removeSource(it)
            }
            val mapHeader = HashMap<String, String>()
            mapHeader["Content-Type"] = "application/json; charset=UTF-8"
            mapHeader["mode"] = "APP"
            deviceDetailAPI = deviceBindingRepositorty.callDeviceDetailsAPI(mapHeader, map)
            deviceDetailAPIViewModel.addSource(deviceDetailAPI) { response ->
                deviceDetailAPIViewModel.value = response
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun callDeviceDetailsAPIStatus(): MutableLiveData<Resource<DeviceDetailResponse>> {
        return deviceDetailAPIViewModel
    }

    /**
     * Passes the typed OtpRequest straight to the repository, and no header map is built here.
     * Results go to getAepsAuthOtpInit.
     */
    fun aepsAuthOtpInitiate(obj: OtpRequest) {

        try {
            if (aepsAuthOtpInitResponse != null) {
                aepsAuthOtpInitResponseModel.removeSource(aepsAuthOtpInitResponse)
            }

            aepsAuthOtpInitResponse = deviceBindingRepositorty.hitOtpInitAuth(obj)
            aepsAuthOtpInitResponseModel.addSource(aepsAuthOtpInitResponse) { response ->
                aepsAuthOtpInitResponseModel.value = response
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    fun getAepsAuthOtpInit(): MutableLiveData<Resource<AEPSAuthOtpInitResponse>> {
        return aepsAuthOtpInitResponseModel
    }

    /**
     * Passes the typed OtpValidateRequest straight to the repository. Results go to
     * getAepsAuthOtpValidate.
     */
    fun aepsAuthOtpValidate(obj: OtpValidateRequest) {

        try {
            if (aepsAuthOtpValResponse != null) {
                aepsAuthOtpValResponseModel.removeSource(aepsAuthOtpValResponse)
            }

            aepsAuthOtpValResponse = deviceBindingRepositorty.hitOtpValidateAuth(obj)
            aepsAuthOtpValResponseModel.addSource(aepsAuthOtpValResponse) { response ->
                aepsAuthOtpValResponseModel.value = response
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    fun getAepsAuthOtpValidate(): MutableLiveData<Resource<OtpValidateResponse>> {
        return aepsAuthOtpValResponseModel
    }

//Milestones

    fun fetchMilestone(obj: Map<String, String>, service: String) {
        // Unlike the other start methods, fetchMilestone has no try/catch, so an exception from
        // the repository call reaches the caller. If that happens, the old source has already been
        // removed and the mediator is left with none.
        milestoneSource?.let { milesstoneViewModel.removeSource(it) }

        // obj and service go to the repository unchanged.
        val source = deviceBindingRepositorty.milestoneApi(obj, service)
        milestoneSource = source
        milesstoneViewModel.addSource(source) { response ->

            milesstoneViewModel.value = response


        }


    }

    /**
     * Returns the milestone mediator, which receives the result of every later fetchMilestone
     * call.
     */
    fun getMilestonesApi(): MutableLiveData<Resource<MilestoneofferModel>> {
        return milesstoneViewModel
    }


}
