/*
 * Starts one repository request per call and republishes its result through a MediatorLiveData
 * that observers watch for that request type. Each request method asks PersonalDetailsRepository
 * for a LiveData, detaches the source kept from the previous call on the same mediator, remembers
 * the new one and forwards every value it emits. linkAdharData and saveFormData share one mediator
 * and one source field, so a call to either cuts off a pending result of the other. Exceptions
 * while starting a request are only logged to Crashlytics, and the mediator keeps its last value.
 */
package spice.mudra.axis.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics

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
import spice.mudra.axis.repository.PersonalDetailsRepository
import spice.mudra.network.Resource

/**
 * Holds one MediatorLiveData per request type. Each one forwards whatever LiveData the repository
 * returns for the latest call. Each method detaches its previous call's repository LiveData, kept
 * in the "dummy" MutableLiveData beside its mediator or in a separate source field.
 */
class PersonalDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Shared by linkAdharData and saveFormData, so observers of either getter receive results of
     * both requests.
     */
    var responseSaveFormData = MediatorLiveData<Resource<SaveFormDataResponse>>()

    var responseDeligence = MediatorLiveData<Resource<CustomerDeligenceResponse>>()
    /**
     * Starts as an empty MutableLiveData that is never added as a source, so the first
     * removeSource has no effect because MediatorLiveData ignores sources it does not hold. After
     * each call it holds that call's repository LiveData.
     */
    var dummyResponseDeligence: MutableLiveData<Resource<CustomerDeligenceResponse>> =
        MutableLiveData()

    var responseNearestBranch = MediatorLiveData<Resource<NearestBranchResponse>>()

    var responseProductAllocation =
        MediatorLiveData<Resource<ProductAllocationResponse>>()
    /**
     * Plays the same placeholder and last-source role as dummyResponseDeligence, for
     * productAllocation.
     */
    var dummyProductAllocation: MutableLiveData<Resource<ProductAllocationResponse>> =
        MutableLiveData()

    var responseRefundAmount = MediatorLiveData<Resource<RefundAmountResponse>>()
    var dummyRefundAmount: MutableLiveData<Resource<RefundAmountResponse>> =
        MutableLiveData()

    var responseCheckStatus = MediatorLiveData<Resource<CheckStatusResponse>>()
    var dummyCheckStatus: MutableLiveData<Resource<CheckStatusResponse>> =
        MutableLiveData()

    /**
     * No getter in this class returns this mediator, so observers read the public field directly.
     */
    var resSmsData = MediatorLiveData<Resource<NetworkAxisSmsService>>()

    /**
     * Created with the Application, so it needs no Activity and lives as long as this ViewModel.
     */
    var repository: PersonalDetailsRepository = PersonalDetailsRepository(application)

    /**
     * Typed LiveData<*> because these fields are only passed to removeSource, which accepts a
     * LiveData of any value type.
     */
    private var saveFormSource: LiveData<*>? = null
    private var nearestBranchSource: LiveData<*>? = null
    private var smsSource: LiveData<*>? = null

    fun linkAdharData(request: LinkAdharRequest) {
        try {
            // The repository is called before the old source is removed. If it throws, the
            // previous source stays attached and can still deliver.
            val source = repository.linkAdhar(request)
            // The repository LiveData added by an earlier call is removed here, so a late result
            // from that call no longer reaches observers.
            saveFormSource?.let { responseSaveFormData.removeSource(it) }
            saveFormSource = source
            // addSource throws IllegalArgumentException if this LiveData is already a source with
            // a different observer. The previous source is removed first, so a repeated instance
            // from the repository is attached again. The catch only logs failures.
            responseSaveFormData.addSource(source)
            {
                // Forwards each emission unchanged. The mediator listens to the source only while
                // it has an active observer.
                responseSaveFormData.value = it
            }
        }
        catch (ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }

    fun saveFormData(request: SaveFormDataRequest) {
        try {
            val source = repository.saveFormData(request)
            saveFormSource?.let { responseSaveFormData.removeSource(it) }
            saveFormSource = source
            responseSaveFormData.addSource(source)
            {
                responseSaveFormData.value = it
            }
        }
        catch (ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }


    fun customerDeligence(request: CustomerDeligenceRequest) {
        try {
            if (dummyResponseDeligence != null) {
                // Here the previous source is removed before the repository is called. If that
                // call throws, no source is left attached, unlike in saveFormData.
                responseDeligence.removeSource(dummyResponseDeligence)
            }
            // also stores the new LiveData in dummyResponseDeligence before addSource runs, so the
            // next call removes exactly this instance.
            responseDeligence.addSource(repository.customerDeligence(request).also { dummyResponseDeligence = it })
            {
                responseDeligence.value = it
            }
        }
        catch (ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }

    fun nearestBranch(request: NearestBranchRequest) {
        try {
            val source = repository.nearestBranches(request)
            // With requests A then B in quick succession, A's LiveData is removed here when B
            // starts, so only B's result reaches responseNearestBranch even if A answers last.
            nearestBranchSource?.let { responseNearestBranch.removeSource(it) }
            nearestBranchSource = source
            responseNearestBranch.addSource(source)
            {
                responseNearestBranch.value = it
            }
        }
        catch (ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }

    fun productAllocation(request: ProductAllocationRequest) {
        try {
            if (dummyProductAllocation != null) {
                responseProductAllocation.removeSource(dummyProductAllocation)
            }
            // Follows the same remove, store, add order as customerDeligence, using
            // dummyProductAllocation as the last source.
            responseProductAllocation.addSource(repository.productAllocations(request).also { dummyProductAllocation = it })
            {
                responseProductAllocation.value = it
            }
        }
        catch (ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }

    fun refundAmount(request: RefundAmountRequest) {
        try {
            if (dummyRefundAmount != null) {
                responseRefundAmount.removeSource(dummyRefundAmount)
            }
            // The stored LiveData is the one refundAmount removes when it is next called.
            responseRefundAmount.addSource(repository.refundAmount(request).also { dummyRefundAmount = it })
            {
                responseRefundAmount.value = it
            }
        }
        catch (ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }

    fun fetchCheckStatus(request: FetchStatusRequest) {
        try {
            if (dummyCheckStatus != null) {
                responseCheckStatus.removeSource(dummyCheckStatus)
            }
            // Each call replaces the previous status source, so only the latest request's result
            // is forwarded to responseCheckStatus.
            responseCheckStatus.addSource(repository.fetchCheckStatus(request).also { dummyCheckStatus = it })
            {
                responseCheckStatus.value = it
            }
        }
        catch (ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }

    fun fetchAxisSmsData(mHeader: HashMap<String, String>) {
        try {
            // The header map is passed to the repository as given. This request takes no request
            // object.
            val source = repository.fetchAxisSmsData(mHeader)
            smsSource?.let { resSmsData.removeSource(it) }
            smsSource = source
            resSmsData.addSource(source)
            {
                resSmsData.value = it
            }
        }
        catch (ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Returns the same mediator as getSaveFormData on the next line.
     */
    fun getLinkAdharResponse(): MutableLiveData<Resource<SaveFormDataResponse>> = responseSaveFormData
    fun getSaveFormData(): MutableLiveData<Resource<SaveFormDataResponse>> = responseSaveFormData
    /**
     * These getters expose the mediators as MutableLiveData, so callers can also set values on
     * them directly. Observers stay bound to the instance they subscribed to, even if the public
     * var field is later reassigned.
     */
    fun getDeligenceResponse(): MutableLiveData<Resource<CustomerDeligenceResponse>> =
        responseDeligence
    fun getNearestBranches(): MutableLiveData<Resource<NearestBranchResponse>> = responseNearestBranch
    fun getProductAllocations(): MutableLiveData<Resource<ProductAllocationResponse>> =
        responseProductAllocation
    fun getRefundAmountResponse(): MutableLiveData<Resource<RefundAmountResponse>> =
        responseRefundAmount
    fun getCheckStatusResponseData(): MutableLiveData<Resource<CheckStatusResponse>> =
        responseCheckStatus
}
