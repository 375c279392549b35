/*
 * Fetches mini plans from the base URL held in Constants.VOICE_ALERT. createCall sends the
 * caller's body and headers to getMiniPlans, and processResponse returns the success body
 * unchanged as a MiniPlanSuccessResponse.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.miniplans.model.MiniPlanSuccessResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class GetMiniPlansResource(private val obj: JsonObject, private val header: HashMap<String, String>) :
    NetworkBoundResource<MiniPlanSuccessResponse, MiniPlanSuccessResponse>() {

    override fun createCall(): LiveData<ApiResponse<MiniPlanSuccessResponse>> {
        // This base URL is the same one used by the voice review and voice deactivate-reason
        // resources, not the service-pack URL.
        return RetroUtils.getApiManager(Constants.VOICE_ALERT).getMiniPlans(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<MiniPlanSuccessResponse>): MiniPlanSuccessResponse {
        return response.body
    }
}
