/*
 * Sends headerObj and the JSON obj to deviceRepairInit on DEVICE_REPAIR_URL and returns the
 * ModelDeviceRepairInit body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.devicerepair.model.ModelDeviceRepairInit
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * Both arguments are kept for the life of the resource and are read only when createCall runs.
 */
class DeviceRepairInitResource(private val headerObj: Map<String,String>, private val obj: JsonObject): NetworkBoundResource<ModelDeviceRepairInit, ModelDeviceRepairInit>() {
    override fun createCall(): LiveData<ApiResponse<ModelDeviceRepairInit>> = RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).deviceRepairInit(headerObj,obj)

    /**
     * The body is returned directly, so its fields reach the caller as the server sent them.
     */
    override fun processResponse(response: ApiSuccessResponse<ModelDeviceRepairInit>): ModelDeviceRepairInit {
        return response.body
    }

}
