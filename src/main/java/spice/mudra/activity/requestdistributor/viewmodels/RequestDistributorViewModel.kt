/*
 * Sends each distributor and settlement request to RDRepository and passes the result on through
 * one MediatorLiveData per request type, so observers keep the same object across repeated calls.
 * Each request method detaches the source from its previous call, asks the repository for a fresh
 * LiveData, attaches it, and copies every emitted Resource into the mediator with setValue. The
 * getters return those mediators, so a screen can observe once and then call the request methods
 * any number of times. Clearing the model cancels viewModelScope.
 */
package spice.mudra.activity.requestdistributor.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject

import java.util.HashMap

import kotlinx.coroutines.cancel

import spice.mudra.activity.requestdistributor.model.ModelDistributorDetails
import spice.mudra.activity.requestdistributor.model.ModelRequstDistributor
import spice.mudra.activity.requestdistributor.model.SettlementDetailsModel
import spice.mudra.activity.requestdistributor.model.SettlementHistoryResponse
import spice.mudra.activity.requestdistributor.model.WalletSettlementDistDetails
import spice.mudra.activity.requestdistributor.model.WalletSettlementResponse
import spice.mudra.activity.requestdistributor.repository.RDRepository
import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.responses.DownloadResponse

class RequestDistributorViewModel : ViewModel() {

    private val mRepo: RDRepository

    /**
     * rdRequestDistributor, downloadHistory and requestTransDetails hold the source their method
     * last attached, so the next call removes it. The other plain MutableLiveData fields are never
     * attached; they only appear as the argument to removeSource.
     */
    private val rdInitialInfo: MutableLiveData<Resource<ModelDistributorDetails>>
    private val rdInitialViewModel: MediatorLiveData<Resource<ModelDistributorDetails>>
    /**
     * Holds the LiveData that fetchDistributorDetails last returned, so the next
     * distributorDetails call can detach it. It is null until the first call.
     */
    private var rdInitialSource: LiveData<*>? = null

    /**
     * This is a var so that reqToDistributor can replace the empty instance created in init with
     * each repository result.
     */
    private var rdRequestDistributor: MutableLiveData<Resource<ModelRequstDistributor>>
    private val rdRequestDistributorViewModel: MediatorLiveData<Resource<ModelRequstDistributor>>

    private val settlementHistory: MutableLiveData<Resource<SettlementHistoryResponse>>
    private val settlementHistoryViewModel: MediatorLiveData<Resource<SettlementHistoryResponse>>
    /**
     * Holds whichever of the two history sources was attached last. Either branch of
     * settlementHistoryApi can detach it, whichever branch made it.
     */
    private var settlementHistorySource: LiveData<*>? = null

    private val settlementCreate: MutableLiveData<Resource<WalletSettlementResponse>>
    private val settlementCreateViewModel: MediatorLiveData<Resource<WalletSettlementResponse>>
    private var settlementCreateSource: LiveData<*>? = null

    private var downloadHistory: MutableLiveData<Resource<DownloadResponse>>
    private val downloadHistoryViewModel: MediatorLiveData<Resource<DownloadResponse>>

    private val fetchSettlementDistDetails: MutableLiveData<Resource<WalletSettlementDistDetails>>
    private val fetchSettlementDistDetailsViewModel: MediatorLiveData<Resource<WalletSettlementDistDetails>>
    private var fetchSettlementDistDetailsSource: LiveData<*>? = null


    private var requestTransDetails: MutableLiveData<Resource<SettlementDetailsModel>>
    private val requestTransDetailsViewModel: MediatorLiveData<Resource<SettlementDetailsModel>>

    init {
        // The repository is built here rather than passed in, so each instance of this model has
        // its own RDRepository.
        mRepo = RDRepository()

        rdInitialInfo = MutableLiveData()
        rdInitialViewModel = MediatorLiveData()

        rdRequestDistributor = MutableLiveData()
        rdRequestDistributorViewModel = MediatorLiveData()

        settlementCreate = MutableLiveData()
        settlementCreateViewModel = MediatorLiveData()

        settlementHistory = MutableLiveData()
        settlementHistoryViewModel = MediatorLiveData()

        downloadHistory = MutableLiveData()
        downloadHistoryViewModel = MediatorLiveData()

        fetchSettlementDistDetails = MutableLiveData()
        fetchSettlementDistDetailsViewModel = MediatorLiveData()

        requestTransDetails = MutableLiveData()
        requestTransDetailsViewModel = MediatorLiveData()

    }

    fun distributorDetails(header: HashMap<String, String>) {
        rdInitialViewModel.removeSource(rdInitialInfo)
        // Without this step, a second call would leave the older response attached. A late
        // emission from it could then overwrite the mediator after a newer request had already
        // answered.
        rdInitialSource?.let { rdInitialViewModel.removeSource(it) }
        val response = mRepo.fetchDistributorDetails(header)
        rdInitialSource = response
        rdInitialViewModel.addSource(response) {
            rdInitialViewModel.setValue(it)
        }
    }

    fun reqToDistributor(header: HashMap<String, String>, jObj: JsonObject) {
        rdRequestDistributorViewModel.removeSource(rdRequestDistributor)
        val response = mRepo.requestAmountToDistributor(header, jObj)
        rdRequestDistributor = response
        rdRequestDistributorViewModel.addSource(response) {
            rdRequestDistributorViewModel.setValue(it)
        }
    }

    fun settlementHistoryApi(header: HashMap<String, String>, jsonObject: JsonObject, serviceName: String) {
        settlementHistoryViewModel.removeSource(settlementHistory)
        settlementHistorySource?.let { settlementHistoryViewModel.removeSource(it) }
        // The match ignores case, so "sma_settlement_history" also goes to settlementHistoryApi.
        // Any other serviceName calls requestedHistoryApi. Both results feed the same mediator, so
        // observers of getSettlementHistoryApi receive either list through one type.
        if (serviceName.equals("SMA_SETTLEMENT_HISTORY", ignoreCase = true)) {
            val response = mRepo.settlementHistoryApi(header, jsonObject)
            settlementHistorySource = response
            settlementHistoryViewModel.addSource(response) {
                settlementHistoryViewModel.setValue(it)
            }
        } else {
            val response = mRepo.requestedHistoryApi(header, jsonObject)
            settlementHistorySource = response
            settlementHistoryViewModel.addSource(response) {
                settlementHistoryViewModel.setValue(it)
            }
        }
    }

    /**
     * fileImage may be null and is passed on unchanged. The other five arguments go to the
     * repository in the same order.
     */
    fun settlementCreateApi(header: HashMap<String, String>, amount: String, remarks: String, selectedMode: String, distId: String, fileImage: String?) {
        settlementCreateViewModel.removeSource(settlementCreate)
        // The removal happens before the new request is built, so a response to an earlier
        // submission cannot be attached after this call.
        settlementCreateSource?.let { settlementCreateViewModel.removeSource(it) }
        val response = mRepo.settlementCreateApi(header, amount, remarks, selectedMode, distId, fileImage)
        settlementCreateSource = response
        settlementCreateViewModel.addSource(response) {
            settlementCreateViewModel.setValue(it)
        }
    }

    fun downloadHistoryApi(header: HashMap<String, String>, jsonObject: JsonObject) {
        downloadHistoryViewModel.removeSource(downloadHistory)
        val response = mRepo.downloadHistoryApi(header, jsonObject)
        downloadHistory = response
        downloadHistoryViewModel.addSource(response) {
            downloadHistoryViewModel.setValue(it)
        }
    }

    fun fetchSettlementDetailsApi(header: HashMap<String, String>) {
        fetchSettlementDistDetailsViewModel.removeSource(fetchSettlementDistDetails)
        // Detaching the previous source first keeps only one settlement-details response feeding
        // the mediator at a time.
        fetchSettlementDistDetailsSource?.let { fetchSettlementDistDetailsViewModel.removeSource(it) }

        val response = mRepo.fetchSettlementDetailsApi(header)
        fetchSettlementDistDetailsSource = response
        // The lambda receives each Resource the repository result emits. Assigning value is the
        // same setValue call the other methods make.
        fetchSettlementDistDetailsViewModel.addSource(response) { mutableLiveData ->
            fetchSettlementDistDetailsViewModel.value = mutableLiveData
        }
    }

    fun fetchRequestedDetails(header: HashMap<String, String>) {
        requestTransDetailsViewModel.removeSource(requestTransDetails)

        val response = mRepo.fetchSettlementRequestedDetails(header)
        requestTransDetails = response
        requestTransDetailsViewModel.addSource(response) { mutableLiveData ->
            requestTransDetailsViewModel.value = mutableLiveData
        }
    }

    /**
     * Like the other getters, this returns the mediator typed as MutableLiveData, so a caller
     * could also set a value on it directly. Observers would see that value the same way as a
     * repository emission.
     */
    fun getDownloadHistoryApi(): MutableLiveData<Resource<DownloadResponse>> {
        return downloadHistoryViewModel
    }

    fun getSettlementCreateApi(): MutableLiveData<Resource<WalletSettlementResponse>> {
        return settlementCreateViewModel
    }

    fun getSettlementHistoryApi(): MutableLiveData<Resource<SettlementHistoryResponse>> {
        return settlementHistoryViewModel
    }

    fun getFetchSettlementDetailsApi(): MutableLiveData<Resource<WalletSettlementDistDetails>> {
        return fetchSettlementDistDetailsViewModel
    }


    /**
     * Returns the mediator fed by fetchRequestedDetails, which keeps the same object no matter how
     * many times that method runs.
     */
    fun getRequestedDetails(): MutableLiveData<Resource<SettlementDetailsModel>> {
        return requestTransDetailsViewModel
    }


    /**
     * Observers registered here see each Resource from distributorDetails, but only from the most
     * recent call's source.
     */
    fun getDistributorLiveData(): MutableLiveData<Resource<ModelDistributorDetails>> {
        return rdInitialViewModel
    }

    fun getRequestToDistributorLiveData(): MutableLiveData<Resource<ModelRequstDistributor>> {
        return rdRequestDistributorViewModel
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutines still running in viewModelScope when the model is cleared.
        viewModelScope.cancel()
    }
}
