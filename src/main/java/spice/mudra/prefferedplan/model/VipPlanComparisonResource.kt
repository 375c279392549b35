/*
 * Requests a VIP plan comparison by posting the caller's JSON body and headers to the service-pack
 * API, and returns the VipPlanCompareResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.vip.model.VipPlanCompareResponse
import java.util.HashMap

class VipPlanComparisonResource(private val obj: JsonObject, private val header: HashMap<String, String>) : NetworkBoundResource<VipPlanCompareResponse, VipPlanCompareResponse>() {
    override fun createCall(): LiveData<ApiResponse<VipPlanCompareResponse>> {
        // The body and headers are fixed when the resource is constructed, so createCall only
        // picks the service-pack base URL and the vipPlanComparison method.
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).vipPlanComparison(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<VipPlanCompareResponse>): VipPlanCompareResponse {
        return response.body
    }
}
