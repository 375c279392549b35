/*
 * Loads static ticket data for device repair by passing the stored string map to
 * getRepairStaticApi on the device repair API manager. The StaticTicketResponse body is returned
 * directly as the result.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.devicerepair.response.StaticTicketResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class RepairStaticResource(private val obj: Map<String, String>) :
    NetworkBoundResource<StaticTicketResponse, StaticTicketResponse>() {

    override fun createCall(): LiveData<ApiResponse<StaticTicketResponse>> {
        // The map is the only input, so instances built from equal maps send the same request.
        return RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).getRepairStaticApi(obj)
    }
    override fun processResponse(response: ApiSuccessResponse<StaticTicketResponse>): StaticTicketResponse {
        return response.body
    }
}
