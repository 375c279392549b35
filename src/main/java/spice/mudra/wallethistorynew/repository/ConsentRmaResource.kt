/*
 * Posts headerObj and the JSON obj to concentRMDeviceRepair on DEVICE_REPAIR_URL and returns the
 * ModelSubmitPendingRequest body unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.devicerepair.model.ModelSubmitPendingRequest
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class ConsentRmaResource(private val headerObj : Map<String,String>, private val obj: JsonObject): NetworkBoundResource<ModelSubmitPendingRequest, ModelSubmitPendingRequest>() {
    /**
     * The header map is passed first and the JSON body second, in the order concentRMDeviceRepair
     * takes them.
     */
    override fun createCall(): LiveData<ApiResponse<ModelSubmitPendingRequest>> = RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).concentRMDeviceRepair(headerObj,obj)

    /**
     * No conversion happens: the parsed body is the result.
     */
    override fun processResponse(response: ApiSuccessResponse<ModelSubmitPendingRequest>): ModelSubmitPendingRequest {
        return response.body
    }

}
