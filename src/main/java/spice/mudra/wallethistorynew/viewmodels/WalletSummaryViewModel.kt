/*
 * Builds JSON request bodies for a wallet summary call and a wallet history call from stored agent
 * preferences and the caller's dates. It passes each body to WalletHistoryRepository and relays
 * the returned LiveData through a MediatorLiveData that lives as long as the view model. The UI
 * observes those mediators through the two getters, so observers stay attached across repeated
 * fetches. Each fetch first detaches the source from the previous fetch, so only the newest
 * request feeds its mediator.
 */
package spice.mudra.wallethistorynew.viewmodels

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.repository.WalletHistoryRepository
import spice.mudra.wallethistorynew.responses.NewSummary
import spice.mudra.wallethistorynew.responses.WalletHistoryModel

class WalletSummaryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created with the application; both fetch methods send their bodies through it.
     */
    private val walletHistoryRepository: WalletHistoryRepository = WalletHistoryRepository(application)
    /**
     * Handed to summary observers; its value is set only from the source that fetchWalletSummary
     * added most recently.
     */
    private val walletSummaryServiceViewModel:MediatorLiveData<Resource<NewSummary>> = MediatorLiveData()
    /**
     * Holds the LiveData from the latest summary fetch so that the next fetch can remove it; at
     * first it is a placeholder that was never added, and removing it is a no-op.
     */
    var dummy = MutableLiveData<Resource<NewSummary>>()

    var pref: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)

    private val walletHistoryViewModel = MediatorLiveData<Resource<WalletHistoryModel>>()
    /**
     * Same role as dummy, but for the history mediator.
     */
    var dummyWallet = MutableLiveData<Resource<WalletHistoryModel>>()


     /**
      * Each call adds a new repository source to the history mediator in place of the previous
      * call's, and its emissions replace the mediator's value.
      */
     fun fetchWalletHistory(serviceName: String,fromDate: String,
                                     toDate: String, recordNumber: Int, productID: String, categoryId: String) {
         // Detaching the old source before adding the new one keeps a slower, older response from
         // overwriting a newer one.
         dummyWallet?.let {
             walletHistoryViewModel.removeSource(dummyWallet)
         }

         val body = CommonUtility.commonParam()
         body.addProperty("token", CommonUtility.getAuth())
         // The current time in milliseconds serves as this request's uniqueId.
         body.addProperty("uniqueId", System.currentTimeMillis())
         // Missing preferences are sent as empty strings rather than left out.
         body.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
         body.addProperty("clientId", pref.getString("client_id", ""))
         // The stored language code is sent upper-cased.
         body.addProperty("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
         body.addProperty("mode", "APP")
         val payload = JsonObject()
         val jsonArray = JsonArray()
         payload.addProperty("category", categoryId)
         payload.addProperty("fromDate", fromDate)
         // The filter is always sent as an empty JSON array.
         payload.add("filter", jsonArray)
         payload.addProperty("toDate", toDate)
         payload.addProperty("recordNo", recordNumber)
         payload.addProperty("product", productID)
         payload.addProperty("mode", "APP")
         body.add("payload", payload)

         // Reassigning before addSource keeps dummyWallet pointing at the source the next call
         // must remove.
         dummyWallet = walletHistoryRepository.fetchWalletHistory(body)
         // The lambda copies each emission from the repository straight into the mediator, and
         // addSource must run on the main thread.
         walletHistoryViewModel.addSource(dummyWallet) {
             walletHistoryViewModel.value = it
         }

     }

    fun fetchWalletSummary(fromDate: String, toDate:String) {
        dummy?.let {
            walletSummaryServiceViewModel.removeSource(dummy)
        }

        val body = JsonObject()
        CommonUtility.commonParam()

        body.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
        body.addProperty("clientId", pref.getString("client_id", ""))
        body.addProperty("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
        body.addProperty("mode", "APP")
        body.addProperty("token", CommonUtility.getAuth())
        body.addProperty("uniqueId", System.currentTimeMillis())
        val payload = JsonObject()
        val jsonArray = JsonArray()
        payload.addProperty("fromDate", fromDate)
        payload.addProperty("toDate", toDate)
        // The three filter fields, and publicIp, trkrId and version below, are always sent as
        // empty strings.
        payload.addProperty("filter1", "")
        payload.addProperty("filter2", "")
        payload.addProperty("filter3", "")
        body.add("payload", payload)
        body.addProperty("publicIp", "")
        body.addProperty("trkrId", "")
        body.addProperty("version", "")

        // As in the history fetch, the stored reference is what the next call removes.
        dummy = walletHistoryRepository.fetchWalletSummary(body)
        walletSummaryServiceViewModel.addSource(dummy) {
            walletSummaryServiceViewModel.value = it
        }

    }


    /**
     * The mediator is returned with a MutableLiveData type, and it emits only what the latest
     * summary request produces.
     */
    fun getFetchViewModel(): MutableLiveData<Resource<NewSummary>> {
        return walletSummaryServiceViewModel
    }


    /**
     * Returns the history mediator. It emits the latest value from the source added by the latest
     * fetchWalletHistory call.
     */
    fun getFetchViewModelHistory(): MutableLiveData<Resource<WalletHistoryModel>> {
        return walletHistoryViewModel
    }

}
