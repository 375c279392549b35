/*
 * Connects screens to AxisMainRepository for master data, location lookups, status, branch, FD and
 * feedback requests. Each request method asks the repository for a new LiveData of Resource
 * results and forwards its emissions into a long-lived MediatorLiveData, which screens observe
 * through the matching getter. Before wiring a new request, each method detaches the source it
 * attached last time, so a late response from an earlier call cannot overwrite a newer one. The
 * master-data and pincode mediators are each fed by two methods that track their sources
 * separately, so whichever source emits last sets the value. All methods except saveUserFeedback
 * catch wiring failures and log them to Crashlytics instead of throwing.
 */
package spice.mudra.axis.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.axis.model.check_status.UserFeedBackResponse
import spice.mudra.axis.model.fd_calculater.FDCalculaterRequest
import spice.mudra.axis.model.fd_calculater.FDCalculaterResponse
import spice.mudra.axis.model.fd_calculater.FdProductEligibilityRequest
import spice.mudra.axis.model.fd_calculater.FdProductEligibilityResponse
import spice.mudra.axis.model.fd_calculater.FdSaveNomineeTempDataRequest
import spice.mudra.axis.model.fd_calculater.FdSaveNomineeTempDataResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateApi
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpPrintGenerateApiResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpValidateRequest
import spice.mudra.axis.model.fd_calculater.otp.FdOtpValidateResponse
import spice.mudra.axis.model.fd_calculater.otp.PrintFdOtpGenerateApi
import spice.mudra.axis.model.fd_calculater.otp.PrintOtpValidateRequest
import spice.mudra.axis.model.fd_calculater.otp.PrintOtpValidateResponse
import spice.mudra.axis.model.fetchstatus.FetchStatusRequest
import spice.mudra.axis.model.fetchstatus.FetchStatusResponse
import spice.mudra.axis.model.form60.PincodeRequest
import spice.mudra.axis.model.form60.PincodeResponse
import spice.mudra.axis.model.response.AllCityList
import spice.mudra.axis.model.response.AllMasterDataResponse
import spice.mudra.axis.model.response.AllStateList
import spice.mudra.axis.model.saveBranch.SaveBranchRequest
import spice.mudra.axis.model.saveBranch.SaveBranchResponse
import spice.mudra.axis.repository.AxisMainRepository
import spice.mudra.network.Resource

class AxisMainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Assigned once in init. Every request method reads it at call time, so replacing it from
     * outside affects only later calls.
     */
    var repository: AxisMainRepository
    /**
     * Shared by fetchMasterDataFd and getAllMasterData, so observers cannot tell from the mediator
     * alone which of the two requests produced a value.
     */
    var responseAllMasterData: MediatorLiveData<Resource<AllMasterDataResponse>> = MediatorLiveData()
    /**
     * Tracks only the source added by fetchMasterDataFd. A call to getAllMasterData therefore
     * leaves this source attached, and both requests can keep emitting into the same mediator.
     */
    private var masterDataFdSource: LiveData<Resource<AllMasterDataResponse>>? = null
    private var masterDataSource: LiveData<Resource<AllMasterDataResponse>>? = null
    var responseAllStateList: MediatorLiveData<Resource<AllStateList>> = MediatorLiveData()
    /**
     * Starts as an empty MutableLiveData that was never added as a source, so the first
     * removeSource in getStateList does nothing. After that it holds the last source the
     * repository returned.
     */
    var dummyAllStateModel: MutableLiveData<Resource<AllStateList>> = MutableLiveData()

    var responseAllCityList: MediatorLiveData<Resource<AllCityList>> = MediatorLiveData()
    private var citySource: LiveData<Resource<AllCityList>>? = null
    /**
     * Fed by both getCityStateFromPincode and getCityStateFromPincodeFd. Each tracks its own
     * source, so a plain lookup and an FD lookup that are both in flight can each update this
     * value.
     */
    var responsePincodeData: MediatorLiveData<Resource<PincodeResponse>> = MediatorLiveData()
    private var pincodeSource: LiveData<Resource<PincodeResponse>>? = null
    private var pincodeFdSource: LiveData<Resource<PincodeResponse>>? = null

    var responseFetchStatus: MediatorLiveData<Resource<FetchStatusResponse>> = MediatorLiveData()
    /**
     * Uses the same placeholder-then-last-source scheme as dummyAllStateModel. The other dummy
     * fields below work the same way for their own mediators.
     */
    var dummyFetchStatus: MutableLiveData<Resource<FetchStatusResponse>> = MutableLiveData()

    var responseSaveBranch: MediatorLiveData<Resource<SaveBranchResponse>> = MediatorLiveData()
    var dummySaveBranch: MutableLiveData<Resource<SaveBranchResponse>> = MutableLiveData()

    //FD APIs
    var responseFdCalculator: MediatorLiveData<Resource<FDCalculaterResponse>> = MediatorLiveData()
    var dummySaveFdCalculator: MutableLiveData<Resource<FDCalculaterResponse>> = MutableLiveData()

    var responseFdProductEligibility: MediatorLiveData<Resource<FdProductEligibilityResponse>> = MediatorLiveData()
    var dummyFdProductEligibility: MutableLiveData<Resource<FdProductEligibilityResponse>> = MutableLiveData()

    var responseFdSaveTempData: MediatorLiveData<Resource<FdSaveNomineeTempDataResponse>> = MediatorLiveData()
    var dummyFdSaveTempData: MutableLiveData<Resource<FdSaveNomineeTempDataResponse>> = MutableLiveData()

    var responseFdGenerateResponse: MediatorLiveData<Resource<FdOtpGenerateResponse>> = MediatorLiveData()
    var dummyFdFdGenerateResponse: MutableLiveData<Resource<FdOtpGenerateResponse>> = MutableLiveData()

    var responseFdValidateResponse: MediatorLiveData<Resource<FdOtpValidateResponse>> = MediatorLiveData()
    var dummyFdValidateResponse: MutableLiveData<Resource<FdOtpValidateResponse>> = MutableLiveData()

    var responseFdPrintGenerateResponse: MediatorLiveData<Resource<FdOtpPrintGenerateApiResponse>> = MediatorLiveData()
    var dummyFdPrintGenerateResponse: MutableLiveData<Resource<FdOtpPrintGenerateApiResponse>> = MutableLiveData()

    var responseFdPrintValidateResponse: MediatorLiveData<Resource<PrintOtpValidateResponse>> = MediatorLiveData()
    var dummyFdPrintValidateResponse: MutableLiveData<Resource<PrintOtpValidateResponse>> = MutableLiveData()

    /**
     * Runs after the property initializers above. No request method can run before repository is
     * set, because they are only callable on a constructed instance.
     */
    init {
        repository = AxisMainRepository(application)
    }

    /**
     * These getters return the mediators typed as MutableLiveData, which MediatorLiveData extends.
     * Callers can therefore observe them and also set a value directly, which bypasses the
     * repository.
     */
    val masterResponse: MutableLiveData<Resource<AllMasterDataResponse>>
        get() {
            return responseAllMasterData
        }

    val cityResponse: MutableLiveData<Resource<AllCityList>>
        get() {
            return responseAllCityList
        }

    val pincodeResponse: MutableLiveData<Resource<PincodeResponse>>
        get() {
            return responsePincodeData
        }

    val stateResponse: MutableLiveData<Resource<AllStateList>>
        get() {
            return responseAllStateList
        }

    val fetchStatus: MutableLiveData<Resource<FetchStatusResponse>>
    get() {
        return responseFetchStatus
    }

    val FDCalculaterResponse: MutableLiveData<Resource<FDCalculaterResponse>>
        get() {
            return responseFdCalculator
        }

    val FDProductEligibility: MutableLiveData<Resource<FdProductEligibilityResponse>>
        get() {
            return responseFdProductEligibility
        }

    val FDSaveTempData: MutableLiveData<Resource<FdSaveNomineeTempDataResponse>>
        get() {
            return responseFdSaveTempData
        }

    val fdOtpGenerateRespopnse: MutableLiveData<Resource<FdOtpGenerateResponse>>
        get() {
            return responseFdGenerateResponse
        }

    val fdOtpValidateRespopnse: MutableLiveData<Resource<FdOtpValidateResponse>>
        get() {
            return responseFdValidateResponse
        }

    val fdPrintGenerateRespopnse: MutableLiveData<Resource<FdOtpPrintGenerateApiResponse>>
        get() {
            return responseFdPrintGenerateResponse
        }

    val fdPrintValidateRespopnse: MutableLiveData<Resource<PrintOtpValidateResponse>>
        get() {
            return responseFdPrintValidateResponse
        }

    val saveBranch: MutableLiveData<Resource<SaveBranchResponse>>
        get() {
            return responseSaveBranch
        }

    //Hit api for user feedback

    private val saveUserFeedbackViewModel = MediatorLiveData<Resource<UserFeedBackResponse>>()
    /**
     * Holds the LiveData attached by the previous saveUserFeedback call, or null before the first
     * call.
     */
    private var feedbackSource: LiveData<Resource<UserFeedBackResponse>>? = null
    val saveUserFeedback: MutableLiveData<Resource<UserFeedBackResponse>>
        get() {
            return saveUserFeedbackViewModel
        }

    /**
     * Each call detaches the source its previous call added before adding a new one. An exception
     * thrown while wiring up is only logged to Crashlytics, and observers then receive no value for
     * that request.
     */
    fun fetchMasterDataFd(){

        try{
            // MediatorLiveData forwards source emissions only while it has active observers. A
            // response that arrives while no screen observes is delivered once observation
            // resumes, as long as this source is still attached.
            masterDataFdSource?.let { responseAllMasterData.removeSource(it) }
            val source = repository.fetchAllDataFd()
            masterDataFdSource = source
            responseAllMasterData.addSource(source){
                responseAllMasterData.value = it
                it.status.toString()
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * If the repository call throws, the previous source has already been removed and
     * dummyFetchStatus still points to it. The mediator keeps its last value and stops receiving
     * updates until the next successful call.
     */
    fun fetchStatusData(request: FetchStatusRequest){
        try{
            responseFetchStatus.removeSource(dummyFetchStatus)
            val source = repository.fetchStatus(request)
            dummyFetchStatus = source
            responseFetchStatus.addSource(source){
                responseFetchStatus.value = it
                it.status.toString()
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Works like fetchMasterDataFd but through the non-FD repository call and its own tracking
     * field. Calling it twice detaches the first getAllMasterData source but not a pending
     * fetchMasterDataFd one.
     */
    fun getAllMasterData()
    {
        try {
            masterDataSource?.let { responseAllMasterData.removeSource(it) }
            val source = repository.fetchAllData()
            masterDataSource = source
            responseAllMasterData.addSource(source) {
                responseAllMasterData.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Takes no arguments, so repeated calls differ only in timing. The earlier source is dropped
     * so that only the latest fetch reaches responseAllStateList.
     */
    fun getStateList()
    {
        try {
            responseAllStateList.removeSource(dummyAllStateModel)
            val source = repository.fetchStateListData()
            dummyAllStateModel = source
            responseAllStateList.addSource(
                source
            ) {
                responseAllStateList.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Changing state quickly, for example calling with one state code and then another, detaches
     * the first request. Only the second state's cities reach responseAllCityList, even if the
     * first response comes back later.
     */
    fun getCityList(stateCode: String) {
        try {
            // Null before the first call, so nothing is removed then.
            citySource?.let { responseAllCityList.removeSource(it) }
            val source = repository.fetchCityListData(stateCode)
            citySource = source
            responseAllCityList.addSource(source)
            {
                responseAllCityList.value = it
                it.status.toString()
            }
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Replaces only an earlier plain pincode lookup. An FD lookup started through
     * getCityStateFromPincodeFd stays attached and can still set responsePincodeData afterwards.
     */
    fun getCityStateFromPincode(request: PincodeRequest) {
        try {
            pincodeSource?.let { responsePincodeData.removeSource(it) }
            val source = repository.fetchDataFromPincode(request)
            pincodeSource = source
            responsePincodeData.addSource(source) {
                responsePincodeData.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Mirrors getCityStateFromPincode but uses the FD repository call and pincodeFdSource.
     * Observers of pincodeResponse receive results from both paths on the same stream.
     */
    fun getCityStateFromPincodeFd(request: PincodeRequest) {
        try {
            pincodeFdSource?.let { responsePincodeData.removeSource(it) }
            val source = repository.fetchDataFromPincodeFd(request)
            pincodeFdSource = source
            responsePincodeData.addSource(source) {
                responsePincodeData.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The request object is passed to the repository unchanged. Every emission of the returned
     * source, such as a loading state followed by a result, is copied into responseFdCalculator in
     * order.
     */
    fun hitFdCalculator(request: FDCalculaterRequest) {
        try {
            responseFdCalculator.removeSource(dummySaveFdCalculator)
            val source = repository.hitFdCalculator(request)
            dummySaveFdCalculator = source
            responseFdCalculator.addSource(source) {
                responseFdCalculator.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same detach, fetch, record and attach order as hitFdCalculator. Recording the source before
     * addSource lets the next call remove it even if addSource throws.
     */
    fun hitFdProductEligibility(request: FdProductEligibilityRequest) {
        try {
            responseFdProductEligibility.removeSource(dummyFdProductEligibility)
            val source = repository.hitFdProductEligibility(request)
            dummyFdProductEligibility = source
            responseFdProductEligibility.addSource(source) {
                responseFdProductEligibility.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Each call replaces the previous save request's source, so only the newest save outcome
     * reaches responseFdSaveTempData.
     */
    fun hitSaveTempData(request: FdSaveNomineeTempDataRequest) {
        try {
            responseFdSaveTempData.removeSource(dummyFdSaveTempData)
            val source = repository.hitFdSaveTempData(request)
            dummyFdSaveTempData = source
            responseFdSaveTempData.addSource(source) {
                responseFdSaveTempData.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * If OTP generation is requested again, for example as a resend, the earlier request's reply
     * is ignored. responseFdGenerateResponse reflects only the latest one.
     */
    fun hitFdOtpGenerateApi(request: FdOtpGenerateApi) {
        try {
            responseFdGenerateResponse.removeSource(dummyFdFdGenerateResponse)
            val source = repository.hitFdOtpGenerateapi(request)
            dummyFdFdGenerateResponse = source
            responseFdGenerateResponse.addSource(source) {
                responseFdGenerateResponse.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Only the most recent validation request feeds responseFdValidateResponse. An earlier attempt
     * that finishes later cannot replace its outcome.
     */
    fun hitFdOtpValidateApi(request: FdOtpValidateRequest) {
        try {
            responseFdValidateResponse.removeSource(dummyFdValidateResponse)
            val source = repository.hitFdOtpValidateapi(request)
            dummyFdValidateResponse = source
            responseFdValidateResponse.addSource(source) {
                responseFdValidateResponse.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Keeps a separate mediator and tracking field from hitFdOtpGenerateApi, so print-OTP and
     * FD-OTP generation results never share a stream.
     */
    fun hitFdPrintGenerateApi(request: PrintFdOtpGenerateApi) {
        try {
            responseFdPrintGenerateResponse.removeSource(dummyFdPrintGenerateResponse)
            val source = repository.hitFdPrintGenerateApi(
                request
            )
            dummyFdPrintGenerateResponse = source
            responseFdPrintGenerateResponse.addSource(
                source
            ) {
                responseFdPrintGenerateResponse.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Like hitFdPrintGenerateApi, this pairs with its own mediator, and its earlier sources are
     * detached on each call.
     */
    fun hitFdPrintValidateApi(request: PrintOtpValidateRequest) {
        try {
            responseFdPrintValidateResponse.removeSource(dummyFdPrintValidateResponse)
            val source = repository.hitFdPrintValidateApi(request)
            dummyFdPrintValidateResponse = source
            responseFdPrintValidateResponse.addSource(source) {
                responseFdPrintValidateResponse.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The method shares its name with the saveBranch property. Kotlin resolves them by call
     * syntax: saveBranch(request) runs this method, and saveBranch alone reads the getter.
     */
    fun saveBranch(request: SaveBranchRequest) {
        try {
            responseSaveBranch.removeSource(dummySaveBranch)
            val source = repository.saveBranch(request)
            dummySaveBranch = source
            responseSaveBranch.addSource(source)
            {
                responseSaveBranch.value = it
            }
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The header map and JSON body go to the repository as given. There is no try block here, so
     * any exception from the repository or from addSource propagates to the caller.
     */
    fun saveUserFeedback(header: HashMap<String, String>, obj: JsonObject) {
        // Removing the prior source first also avoids attaching a second observer to the same
        // LiveData. MediatorLiveData rejects a source that is added again with a different
        // observer.
        feedbackSource?.let { saveUserFeedbackViewModel.removeSource(it) }
        val source = repository.saveUserFeedback(header, obj)
        feedbackSource = source
        saveUserFeedbackViewModel.addSource(source)
        {
            saveUserFeedbackViewModel.value = it

        }
    }
}
