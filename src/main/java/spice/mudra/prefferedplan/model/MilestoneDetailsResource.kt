/*
 * Wraps the milestone-details request in a NetworkBoundResource on the service-pack base URL. The
 * caller provides the JSON body and the header map, both are sent unchanged, and the
 * MilestoneDetailsResponse body is handed back without mapping.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.vip.model.MilestoneDetailsResponse

class MilestoneDetailsResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<MilestoneDetailsResponse, MilestoneDetailsResponse>() {


    /**
     * Identity mapping: the success body is returned as the result.
     */
    override fun processResponse(response: ApiSuccessResponse<MilestoneDetailsResponse>): MilestoneDetailsResponse {
        return response.body
    }

    /**
     * Sends the stored JSON object and the caller-built headers to the milestoneDetails endpoint.
     */
    override fun createCall(): LiveData<ApiResponse<MilestoneDetailsResponse>> =

        RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).milestoneDetails(obj, header)
}
