/*
 * Fetches VIP payment mode details from the service-pack base URL. createCall sends the given JSON
 * body and headers, and processResponse returns the parsed VipPayModeOption body from a success
 * response.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.vip.model.VipPayModeOption

class FetchVipPaymentModesDetailsResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<VipPayModeOption, VipPayModeOption>() {

    /**
     * A new request LiveData is built from the stored body and headers each time this runs.
     * Nothing from an earlier call is reused here.
     */
    override fun createCall(): LiveData<ApiResponse<VipPayModeOption>> {
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL)
            .fetchVipPaymentModesDetails(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<VipPayModeOption>): VipPayModeOption {
        return response.body
    }
}
