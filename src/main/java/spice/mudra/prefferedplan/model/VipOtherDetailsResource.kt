/*
 * Fetches other VIP details from the service-pack API using only the caller's headers, and returns
 * the VipOtherResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.vip.model.VipOtherResponse
import java.util.HashMap

class VipOtherDetailsResource(private val header: HashMap<String, String>) : NetworkBoundResource<VipOtherResponse, VipOtherResponse>() {
    override fun createCall(): LiveData<ApiResponse<VipOtherResponse>> {
        // The body is always a new, empty JsonObject, so only the caller's headers vary between
        // requests.
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).vipOtherDetails(JsonObject(), header)
    }

    override fun processResponse(response: ApiSuccessResponse<VipOtherResponse>): VipOtherResponse {
        return response.body
    }
}
