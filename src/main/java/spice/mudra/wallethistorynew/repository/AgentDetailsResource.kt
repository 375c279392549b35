/*
 * Fetches agent details by sending the JSON obj to agentDetails on the BASE_FR_DISTRIBUTOR_URL
 * base URL, then hands back the ModelAgentDetails body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class AgentDetailsResource(private val obj: JsonObject): NetworkBoundResource<ModelAgentDetails, ModelAgentDetails>() {
    /**
     * A new call is built from the stored obj each time this runs, so the request body is fixed
     * when the resource is constructed.
     */
    override fun createCall(): LiveData<ApiResponse<ModelAgentDetails>> = RetroUtils.getApiManager(Constants.BASE_FR_DISTRIBUTOR_URL).agentDetails(obj)

    /**
     * Both type parameters are ModelAgentDetails, so the body itself is the result and no mapping
     * is done.
     */
    override fun processResponse(response: ApiSuccessResponse<ModelAgentDetails>): ModelAgentDetails {
        return response.body
    }
}
