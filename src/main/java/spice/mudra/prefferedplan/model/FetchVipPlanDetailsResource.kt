/*
 * Fetches VIP plan details from the service-pack base URL. createCall forwards the caller's JSON
 * body and header map, and processResponse returns the success body, since both generic types are
 * VipPlanDetailsResponse.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.vip.model.VipPlanDetailsResponse

class FetchVipPlanDetailsResource(private val obj: JsonObject, private val header: HashMap<String, String>) :
    NetworkBoundResource<VipPlanDetailsResponse, VipPlanDetailsResponse>() {

    override fun createCall(): LiveData<ApiResponse<VipPlanDetailsResponse>> {
        // This is a single expression, so there is nothing else to configure per call. Any change
        // to the request has to come from the obj or header passed in.
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).fetchVipPlanDetails(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<VipPlanDetailsResponse>): VipPlanDetailsResponse {
        return response.body
    }
}
