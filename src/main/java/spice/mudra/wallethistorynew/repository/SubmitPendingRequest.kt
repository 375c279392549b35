/*
 * Sends headerObj and a JsonObject to submitPendingReqestDR on Constants.DEVICE_REPAIR_URL and
 * returns the ModelSubmitPendingRequest body as received.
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

class SubmitPendingRequest(private var headerObj : Map<String,String>,private var obj : JsonObject) :
    NetworkBoundResource<ModelSubmitPendingRequest, ModelSubmitPendingRequest>() {
    override fun createCall(): LiveData<ApiResponse<ModelSubmitPendingRequest>> {
        // Both constructor values are passed on in the order they were given, map first and then
        // body, with no checks or copies made here.
        return RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL)
            .submitPendingReqestDR(headerObj,obj)
    }

    /**
     * The body is passed on with no mapping.
     */
    override fun processResponse(response: ApiSuccessResponse<ModelSubmitPendingRequest>): ModelSubmitPendingRequest {
        return response.body
    }
}
