package spice.mudra.milestones.repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import spice.mudra.milestones.model.MilestoneHistoryModel
import spice.mudra.milestones.model.MilestoneTabsModel
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * Milestone history calls on Constants.MILESTONES_URL; each call makes a new request and LiveData.
 */
class MilestoneRepository(var application: Application) {

    fun fetchMilestoneHistoryTabs(obj: Map<String, String>): MutableLiveData<Resource<MilestoneTabsModel>> {
        return object : NetworkBoundResource<MilestoneTabsModel, MilestoneTabsModel>() {
            override fun processResponse(response: ApiSuccessResponse<MilestoneTabsModel>): MilestoneTabsModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<MilestoneTabsModel>> {
                return RetroUtils.getApiManager(Constants.MILESTONES_URL).milestoneHistoryTabsApi(obj)
            }
        }.asLiveData()
    }

    fun fetchMilestonesHistoryOffers(obj: Map<String, String>, path: String, recNo: Int): MutableLiveData<Resource<MilestoneHistoryModel>> {
        return object : NetworkBoundResource<MilestoneHistoryModel, MilestoneHistoryModel>() {
            override fun processResponse(response: ApiSuccessResponse<MilestoneHistoryModel>): MilestoneHistoryModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<MilestoneHistoryModel>> {
                return RetroUtils.getApiManager(Constants.MILESTONES_URL).milestoneHistoryApi(obj, path, recNo)
            }
        }.asLiveData()
    }
}
