/*
 * Posts headerObj and the JSON obj to deviceSerialLocationCenters on DEVICE_REPAIR_URL and returns
 * the ModelDeviceRepairServiceCenters body directly.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.devicerepair.model.ModelDeviceRepairServiceCenters
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * Headers and body are both fixed at construction, so a different query needs a new instance.
 */
class DeviceSerialLocationCentersResource(private val headerObj : Map<String,String>,private val obj: JsonObject): NetworkBoundResource<ModelDeviceRepairServiceCenters, ModelDeviceRepairServiceCenters>() {

    /**
     * Header map first, JSON body second, matching the other DEVICE_REPAIR_URL calls that take
     * both.
     */
    override fun createCall(): LiveData<ApiResponse<ModelDeviceRepairServiceCenters>> = RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).deviceSerialLocationCenters(headerObj,obj)

    /**
     * Request and result types are the same, so nothing is mapped here.
     */
    override fun processResponse(response: ApiSuccessResponse<ModelDeviceRepairServiceCenters>): ModelDeviceRepairServiceCenters {
        return response.body
    }

}
