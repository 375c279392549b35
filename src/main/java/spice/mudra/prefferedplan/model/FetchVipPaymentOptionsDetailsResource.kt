/*
 * Fetches VIP payment option details. This endpoint differs from fetchVipPaymentModesDetails, and
 * the response is a VipPaymentOptionResponse. createCall uses the service-pack base URL with the
 * caller's body and headers, and processResponse returns the success body as it is.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.vip.model.VipPaymentOptionResponse

class FetchVipPaymentOptionsDetailsResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<VipPaymentOptionResponse, VipPaymentOptionResponse>() {

    override fun createCall(): LiveData<ApiResponse<VipPaymentOptionResponse>> {
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL)
            .fetchVipPaymentOptionsDetails(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<VipPaymentOptionResponse>): VipPaymentOptionResponse {
        // No fields are checked or changed here. Any status or error code inside the body is left
        // to whoever reads the result.
        return response.body
    }
}
