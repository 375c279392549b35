/*
 * Sends the constructor's string map to pincodeDeviceRepair on Constants.DEVICE_REPAIR_URL and
 * returns the RepairPinCodeResponse body exactly as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.devicerepair.response.RepairPinCodeResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class PincodeDeviceRepair(private var obj : Map<String,String>) :
    NetworkBoundResource<RepairPinCodeResponse, RepairPinCodeResponse>() {
    /**
     * Nothing here reassigns obj, so if this is called again on the same instance, the same map is
     * sent again.
     */
    override fun createCall(): LiveData<ApiResponse<RepairPinCodeResponse>> {
        return RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL)
            .pincodeDeviceRepair(obj)
    }

    override fun processResponse(response: ApiSuccessResponse<RepairPinCodeResponse>): RepairPinCodeResponse {
        return response.body
    }
}
