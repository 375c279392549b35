/*
 * Fetches a MilestoneofferModel from the service at Constants.MILESTONES_URL by passing the
 * constructor's string map to milestoneApi, then returns the response body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class MilestoneApi(private var obj : Map<String,String>) :
    NetworkBoundResource<MilestoneofferModel, MilestoneofferModel>() {
    override fun createCall(): LiveData<ApiResponse<MilestoneofferModel>> {
        return RetroUtils.getApiManager(Constants.MILESTONES_URL)
            .milestoneApi(obj)
    }

    /**
     * The body is returned unmapped, so both NetworkBoundResource type arguments are
     * MilestoneofferModel.
     */
    override fun processResponse(response: ApiSuccessResponse<MilestoneofferModel>): MilestoneofferModel {
        return response.body
    }
}
