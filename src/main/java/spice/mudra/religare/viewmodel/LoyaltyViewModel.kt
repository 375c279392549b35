/*
 * Exposes loyalty redemption and service-banner results to the UI through long-lived
 * MediatorLiveData objects, which are re-pointed at a fresh repository stream on each request.
 * Each fetch method detaches the previously stored source, asks LoyaltyRepository for new
 * LiveData, stores it, and forwards its values into the matching mediator. Observers subscribe
 * once through the getters and keep receiving results across repeated requests.
 */
package spice.mudra.religare.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.network.Resource
import spice.mudra.religare.response.RedeemHistoryResponse
import spice.mudra.religare.response.RedeemInfo
import spice.mudra.religare.response.RedeemPointsResponse
import spice.mudra.settingtds_more.model.service_request.TDSServiceRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceResponse

class LoyaltyViewModel(application: Application) : AndroidViewModel(application) {
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    private val loyaltyRepository: LoyaltyRepository = LoyaltyRepository(application)
    private val fetchRedeemInfoViewModel = MediatorLiveData<Resource<RedeemInfo>>()
    /**
     * Holds the most recent repository stream so the next fetchRedeemInfo call can detach it. The
     * initial empty instance is never added as a source, so removing it the first time has no
     * effect.
     */
    var fetchRedeemInfo = MutableLiveData<Resource<RedeemInfo>>()

    private val redeemPointsViewModel = MediatorLiveData<Resource<RedeemPointsResponse>>()
    var redeemPoints = MutableLiveData<Resource<RedeemPointsResponse>>()

    private val redeemHistoryViewModel = MediatorLiveData<Resource<RedeemHistoryResponse>>()
    var redeemHistory = MutableLiveData<Resource<RedeemHistoryResponse>>()

    var responseService = MediatorLiveData<Resource<TDSServiceResponse>>()
    var dummyServiceModel = MutableLiveData<Resource<TDSServiceResponse>>()

    /**
     * These getters hand out the mediators, not the per-request streams, so an observer attached
     * once sees the results of every later request.
     */
    val redeemInfoApi: MutableLiveData<Resource<RedeemInfo>>
        get() = fetchRedeemInfoViewModel

    val redeemPointsApi: MutableLiveData<Resource<RedeemPointsResponse>>
        get() = redeemPointsViewModel

    val redeemHistoryApi: MutableLiveData<Resource<RedeemHistoryResponse>>
        get() = redeemHistoryViewModel

    val servicceResponse: MutableLiveData<Resource<TDSServiceResponse>>
        get() = responseService


    fun fetchRedeemHistory(map: HashMap<String, String>, jsonObject: JsonObject) {
        // Detaching the old stream first stops a slow earlier request from overwriting the
        // mediator after a newer request has started.
        redeemHistory?.let { redeemHistoryViewModel.removeSource(it) }
        val data = loyaltyRepository.redeemHistory(map, jsonObject)
        redeemHistory = data
        redeemHistoryViewModel.addSource(data) {
            redeemHistoryViewModel.value = it
        }
    }

    fun fetchRedeemInfo(map: HashMap<String, String>) {
        fetchRedeemInfo?.let { fetchRedeemInfoViewModel.removeSource(it) }
        val data = loyaltyRepository.fetchRedeemInfo(map)
        fetchRedeemInfo = data
        fetchRedeemInfoViewModel.addSource(data) {
            fetchRedeemInfoViewModel.value = it
        }
    }



    fun getServiceData(request: TDSServiceRequest) {
        try {
            // dummyServiceModel plays the same previous-source role here that the stored stream
            // fields play in the other fetch methods.
            responseService.removeSource(dummyServiceModel)

            val data =  loyaltyRepository.fetchServiceData(request)
            dummyServiceModel = data
            responseService.addSource(data) {
                responseService.value = it
            }

        } catch (e: java.lang.Exception) {
            // Any exception while building the request is logged and swallowed, so the mediator
            // gets no new value from this call.
            Crashlytics.logException(e)
        }
    }

    fun redeemPoints(map: HashMap<String, String>, jsonObject: JsonObject) {
        // Follows the same detach, fetch, store and forward sequence as fetchRedeemHistory,
        // applied to the redemption result.
        redeemPoints?.let { redeemPointsViewModel.removeSource(it) }
        val data = loyaltyRepository.redeemPoints(map, jsonObject)
        redeemPoints = data
        redeemPointsViewModel.addSource(data) {
            redeemPointsViewModel.value = it
        }
    }
}
