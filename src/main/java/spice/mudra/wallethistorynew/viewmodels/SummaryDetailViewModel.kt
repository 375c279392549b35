/*
 * Fetches a wallet summary detail through WalletHistoryRepository and republishes it through one
 * MediatorLiveData. Each fetchSummaryDetail call detaches the previous repository LiveData kept in
 * dummy, then attaches the new one, so observers of fetchSummaryDetailViewModel keep a single
 * subscription across repeated fetches.
 */
package spice.mudra.wallethistorynew.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.repository.WalletHistoryRepository
import spice.mudra.wallethistorynew.responses.WalletSummaryDetailResponse

class SummaryDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val walletHistoryViewModel = MediatorLiveData<Resource<WalletSummaryDetailResponse>>()
    private val walletHistoryRepository:WalletHistoryRepository = WalletHistoryRepository(application)
    val fetchSummaryDetailViewModel:MutableLiveData<Resource<WalletSummaryDetailResponse>>
    get() {
        return walletHistoryViewModel
    }
     var dummy = MutableLiveData<Resource<WalletSummaryDetailResponse>>()
    fun fetchSummaryDetail(serviceName:String) {
        if (dummy != null) {
            // Detaching first stops an earlier, slower request from pushing its result after a
            // newer one.
            walletHistoryViewModel.removeSource(dummy)
        }
        var obj = JsonObject()
        val liveData = walletHistoryRepository.fetchSummaryDetail(obj)
        dummy = liveData
        walletHistoryViewModel.addSource(liveData){
            walletHistoryViewModel.value = it

        }
    }
}
