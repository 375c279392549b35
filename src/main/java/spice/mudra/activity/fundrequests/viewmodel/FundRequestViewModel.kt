/*
 * Relays settlement-listing, settlement-history, history-download, settlement-details and
 * request-processing results from an RDRepository to the UI as Resource-wrapped LiveData. Each
 * feature pairs a fetch method with a getter that share one persistent MediatorLiveData. The fetch
 * method detaches the previously attached repository LiveData and attaches the new one, so every
 * emitted Resource is copied into the mediator. The getter returns that same mediator, so an
 * observer attached once keeps receiving the results of every later fetch. The mediator only
 * forwards values while it has an active observer.
 */
package spice.mudra.activity.fundrequests.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.cancel
import spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.activity.requestdistributor.model.SettlementDetailsModel
import spice.mudra.activity.requestdistributor.model.SettlementHistoryResponse
import spice.mudra.activity.requestdistributor.repository.RDRepository
import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.responses.DownloadPdfResponse

class FundRequestViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance serves all five request kinds.
     */
    private val mRepo= RDRepository()

    private val frSettlementList = MutableLiveData<Resource<ModelDistSettlementHistory>>()
    private val frSettlementListViewModel = MediatorLiveData<Resource<ModelDistSettlementHistory>>()
    /**
     * Remembers the repository LiveData from the last fetch so the next fetch can detach it;
     * otherwise a late response from an older call would still overwrite the mediator's value.
     */
    private var frSettlementListSource: LiveData<Resource<ModelDistSettlementHistory>>? = null
    fun fetchSettlementListing(
        header: HashMap<String, String>,
        jsonObject: JsonObject
    ) {
        frSettlementListViewModel.removeSource(frSettlementList)
        // Null on the first call, when there is nothing to detach.
        frSettlementListSource?.let { frSettlementListViewModel.removeSource(it) }
        // The returned LiveData is stored before it is registered, so the next call can always
        // remove it.
        frSettlementListViewModel.addSource(
            mRepo.fetchSettlementListingApiD(
                header,
                jsonObject
            ).also { frSettlementListSource = it }
        ) { t -> frSettlementListViewModel.value = t }
    }

    fun getSettlementListing(): MutableLiveData<Resource<ModelDistSettlementHistory>> {
        return frSettlementListViewModel
    }
    private val settlementHistory = MutableLiveData<Resource<SettlementHistoryResponse>>()
    private val settlementHistoryViewModel = MediatorLiveData<Resource<SettlementHistoryResponse>>()
    private var settlementHistorySource: LiveData<Resource<SettlementHistoryResponse>>? = null
    /**
     * serviceName only chooses the endpoint; both endpoints feed the same mediator, so observers
     * cannot tell which endpoint produced a value.
     */
    fun settlementHistoryApi(
        header: HashMap<String, String>,
        jsonObject: JsonObject,
        serviceName:String
    ) {
        settlementHistoryViewModel.removeSource(settlementHistory)
        settlementHistorySource?.let { settlementHistoryViewModel.removeSource(it) }
        // The match ignores case, so "sma_requested_history" also selects requestedHistoryApiD;
        // any other value, including an empty string, goes to settlementHistoryApiD.
        if(serviceName.equals("SMA_REQUESTED_HISTORY", ignoreCase = true)){
            settlementHistoryViewModel.addSource(
                mRepo.requestedHistoryApiD(
                    header,
                    jsonObject
                ).also { settlementHistorySource = it }
            ) { t -> settlementHistoryViewModel.value = t }
        }else {
            settlementHistoryViewModel.addSource(
                mRepo.settlementHistoryApiD(
                    header,
                    jsonObject
                ).also { settlementHistorySource = it }
            ) { t -> settlementHistoryViewModel.value = t }
        }
    }

    fun getSettlementHistoryApi(): MutableLiveData<Resource<SettlementHistoryResponse>> {
        return settlementHistoryViewModel
    }

    /**
     * Reassigned on every fetch to the repository LiveData, so this field itself tracks the
     * attached source; the initial instance is never attached, so the first removeSource call has
     * no effect.
     */
    private var downloadHistory = MutableLiveData<Resource<DownloadPdfResponse>>()
    private val downloadHistoryViewModel = MediatorLiveData<Resource<DownloadPdfResponse>>()
    fun downloadHistoryApiD(
        header: HashMap<String, String>,
        jsonObject: JsonObject
    ) {
        // Detaching the previous download source keeps an older download response from reaching
        // observers after a newer request has started.
        downloadHistoryViewModel.removeSource(downloadHistory)
        downloadHistoryViewModel.addSource(
            mRepo.downloadHistoryApiD(
                header,
                jsonObject
            ).also { downloadHistory = it }
        ) { t -> downloadHistoryViewModel.value = t }
    }

    fun getDownloadHistoryApi(): MutableLiveData<Resource<DownloadPdfResponse>> {
        return downloadHistoryViewModel
    }

    private var fetchSettlementDistDetails = MutableLiveData<Resource<SettlementDetailsModel>>()
    private val fetchSettlementDistDetailsViewModel =
        MediatorLiveData<Resource<SettlementDetailsModel>>()
    /**
     * Sends only headers and no request body, unlike the other fetch methods.
     */
    fun fetchSettlementDetailsApi(
        header: HashMap<String, String>
    ) {
        // Uses the same pattern as downloadHistory: the reassigned field is the source to detach
        // on the next call.
        fetchSettlementDistDetailsViewModel.removeSource(fetchSettlementDistDetails)
        fetchSettlementDistDetailsViewModel.addSource(
            mRepo.fetchSettlementDetailsApiD(
                header
            ).also { fetchSettlementDistDetails = it }
        ) { t -> fetchSettlementDistDetailsViewModel.value = t }
    }

    fun getLiveSettlementDetails(): MutableLiveData<Resource<SettlementDetailsModel>> {
        return fetchSettlementDistDetailsViewModel
    }

    private val reqAppRej = MutableLiveData<Resource<ModelProcessRequest>>()
    private val reqAppRejViewModel = MediatorLiveData<Resource<ModelProcessRequest>>()
    private var reqAppRejSource: LiveData<Resource<ModelProcessRequest>>? = null
    fun reqAppRej(
        header: HashMap<String, String>,
        jsonObject: JsonObject
    ) {
        reqAppRejViewModel.removeSource(reqAppRej)
        reqAppRejSource?.let { reqAppRejViewModel.removeSource(it) }
        // The repository's appRejD result is forwarded unchanged, loading and error states
        // included, to observers of getLiveAppRejResponse.
        reqAppRejViewModel.addSource(
            mRepo.appRejD(
                header,
                jsonObject
            ).also { reqAppRejSource = it }
        ) { t -> reqAppRejViewModel.value = t }
    }

    fun getLiveAppRejResponse(): MutableLiveData<Resource<ModelProcessRequest>> {
        return reqAppRejViewModel
    }

    /**
     * Runs when the owning screen's ViewModelStore is cleared; after it, no coroutine launched in
     * viewModelScope keeps running.
     */
    public override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
