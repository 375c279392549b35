/*
 * Confirms a VIP payment by posting the caller's JSON body and headers to the service-pack
 * vipPaymentConfirmation endpoint, and returns the PlanSuccessResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import java.util.HashMap

class VipPaymentConfirmationResource(private val obj: JsonObject, private val header: HashMap<String, String>) : NetworkBoundResource<PlanSuccessResponse, PlanSuccessResponse>() {
    override fun createCall(): LiveData<ApiResponse<PlanSuccessResponse>> {
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).vipPaymentConfirmation(obj, header)
    }

    /**
     * By its parameter type, only a successful response reaches this method, and its body is
     * returned with no mapping.
     */
    override fun processResponse(response: ApiSuccessResponse<PlanSuccessResponse>): PlanSuccessResponse {
        return response.body
    }
}
