/*
 * Builds a LiveData stream of milestone offer results by wrapping a single network call in an
 * anonymous NetworkBoundResource. The resource's asLiveData result is returned straight to the
 * caller.
 */
package spice.mudra.sucess_milestone

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class MileRepository(var application: Application) {

    /*
    This function returns milestones api response for user
     */
    fun milestoneApi(obj: Map<String, String>, service: String): MutableLiveData<Resource<MilestoneofferModel>> {
        // Each call builds a new resource object, so every caller gets its own LiveData.
        return object : NetworkBoundResource<MilestoneofferModel, MilestoneofferModel>() {
            /**
             * The body is passed through unchanged, because the network and result types are the
             * same model.
             */
            override fun processResponse(response: ApiSuccessResponse<MilestoneofferModel>): MilestoneofferModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<MilestoneofferModel>> {
                // The obj and service values are forwarded as given, against the milestones base
                // URL.
                return RetroUtils.getApiManager(Constants.MILESTONES_URL).milestoneApiService(obj, service)
            }
        }.asLiveData()
    }

}
