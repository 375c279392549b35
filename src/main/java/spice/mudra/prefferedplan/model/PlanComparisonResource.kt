/*
 * Wraps the plan-comparison request in a NetworkBoundResource on the service-pack base URL. The
 * caller supplies the headers and the JSON body, and the PlanComparisonResponse body is returned
 * unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * The constructor takes the headers first and the body second, the reverse of the other
 * service-pack resources, so callers must pass the arguments in that order.
 */
class PlanComparisonResource(
    private val header: HashMap<String, String>,
    private val obj: JsonObject
) : NetworkBoundResource<PlanComparisonResponse, PlanComparisonResponse>() {


    override fun processResponse(response: ApiSuccessResponse<PlanComparisonResponse>): PlanComparisonResponse {
        return response.body
    }

    /**
     * Passes headers before the body, matching the planComparison parameter order.
     */
    override fun createCall(): LiveData<ApiResponse<PlanComparisonResponse>> = RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).planComparison(header, obj)

}
