/*
 * Requests RMA generation by sending the header map and JSON body to generateRMDeviceRepair on the
 * API manager for the device repair base URL. The ModelRMAGeneration body is returned as the
 * result with no conversion.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.devicerepair.model.ModelRMAGeneration
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class GenerateRmaResource(private val headers: Map<String, String>, private val obj: JsonObject) :
    NetworkBoundResource<ModelRMAGeneration, ModelRMAGeneration>() {

    /**
     * A new call is built from the same stored headers and body each time this is invoked, so
     * repeated calls resend identical data.
     */
    override fun createCall(): LiveData<ApiResponse<ModelRMAGeneration>> {
        return  RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).generateRMDeviceRepair(headers, obj)
    }
    override fun processResponse(response: ApiSuccessResponse<ModelRMAGeneration>): ModelRMAGeneration {
        return response.body
    }
}
