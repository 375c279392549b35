/*
 * Exposes milestone tab and history-offer responses to the UI through MediatorLiveData objects
 * that outlive individual repository requests. Each fetch method asks MilestoneRepository for a
 * fresh LiveData, swaps it in as the mediator's only source and forwards every emitted Resource
 * unchanged. Observers subscribe once to a mediator, through a getter or a public field, and later
 * fetches push into that same object.
 */
package spice.mudra.milestones.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import spice.mudra.milestones.model.MilestoneHistoryModel
import spice.mudra.milestones.model.MilestoneTabsModel
import spice.mudra.milestones.repository.MilestoneRepository
import spice.mudra.network.Resource

class MilestoneViewModel (application: Application) : AndroidViewModel(application) {

    val milesRepo : MilestoneRepository = MilestoneRepository(application)
    /**
     * Starts as an empty placeholder that was never added as a source, so the first removeSource
     * in fetchTabs has nothing to detach.
     */
    var dummy = MutableLiveData<Resource<MilestoneTabsModel>>()
    val allTabsModel =
        MediatorLiveData<Resource<MilestoneTabsModel>>()
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    /**
     * Tracks the source attached to allHistorysModel, in the same role dummy plays for the tabs
     * mediator.
     */
    var dummy2 = MutableLiveData<Resource<MilestoneHistoryModel>>()
    /**
     * Private; the UI reads it only through getAllHistorysModel.
     */
    private val allHistorysModel =
        MediatorLiveData<Resource<MilestoneHistoryModel>>()

    var responseA = MutableLiveData<MilestoneHistoryModel>()
    var responseB = MutableLiveData<MilestoneHistoryModel>()
    var responseTab = MutableLiveData<MilestoneTabsModel>()
    var isLoading = MutableLiveData<Boolean>()
    var apiError = MutableLiveData<String>()

    /**
     * Each call adds the new repository LiveData as a source and detaches the previous call's, so
     * older responses cannot overwrite the value.
     */
    fun fetchTabs(obj: Map<String, String>) {
        // dummy holds the previous call's source, so removing it detaches that request.
        allTabsModel?.removeSource(dummy)
        val data = milesRepo.fetchMilestoneHistoryTabs(obj)
        dummy = data
        allTabsModel.addSource(data) { value: Resource<MilestoneTabsModel> ->  allTabsModel?.value = value }
    }
    /**
     * Follows the fetchTabs pattern for history offers, passing path and recNo straight to the
     * repository; two quick calls with recNo 0 and then 10 let only the recNo 10 response reach
     * observers.
     */
    fun fetchHistoryOffer(obj: Map<String, String>,path: String,recNo: Int) {
        allHistorysModel?.removeSource(dummy2)
        val data = milesRepo.fetchMilestonesHistoryOffers(obj,path,recNo)
        dummy2 = data
        allHistorysModel.addSource(data) { value: Resource<MilestoneHistoryModel> ->  allHistorysModel?.value = value }
    }
    /**
     * Declared as MutableLiveData, so callers holding it can also set its value directly.
     */
    fun getAllHistoryTabs(): MutableLiveData<Resource<MilestoneTabsModel>> {
        return allTabsModel
    }
    fun getAllHistorysModel(): MediatorLiveData<Resource<MilestoneHistoryModel>> {
        return allHistorysModel
    }

    /**
     * Plays the dummy2 role for the paged mediator below.
     */
    var dummy3 = MutableLiveData<Resource<MilestoneHistoryModel>>()
    val allHistorysModelpage =
        MediatorLiveData<Resource<MilestoneHistoryModel>>()
    /**
     * Makes the same repository call as fetchHistoryOffer but feeds a separate mediator. Page
     * loads and the initial history load therefore never replace each other's latest value or
     * detach each other's source.
     */
    fun getPagedHistoryOffer(obj: Map<String, String>,path: String,recNo: Int) {
        allHistorysModelpage?.removeSource(dummy3)
        val data = milesRepo.fetchMilestonesHistoryOffers(obj,path,recNo)
        dummy3 = data
        allHistorysModelpage.addSource(data) { value: Resource<MilestoneHistoryModel> ->  allHistorysModelpage?.value = value }
    }
}
