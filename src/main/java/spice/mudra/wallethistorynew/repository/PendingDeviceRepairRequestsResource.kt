/*
 * Posts headerObj and the JSON obj to fetchPendingReqsDeviceRepair on DEVICE_REPAIR_URL and
 * returns the ModelPendingRequests body unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.devicerepair.model.ModelPendingRequests
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class PendingDeviceRepairRequestsResource(private val headerObj : Map<String,String>, private val obj: JsonObject): NetworkBoundResource<ModelPendingRequests, ModelPendingRequests>() {
    /**
     * Header map first, JSON body second, in the same order as the other DEVICE_REPAIR_URL
     * resources that take both.
     */
    override fun createCall(): LiveData<ApiResponse<ModelPendingRequests>> = RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).fetchPendingReqsDeviceRepair(headerObj,obj)

    /**
     * Request and result types match, so the body passes straight through.
     */
    override fun processResponse(response: ApiSuccessResponse<ModelPendingRequests>): ModelPendingRequests {
        return response.body
    }

}
