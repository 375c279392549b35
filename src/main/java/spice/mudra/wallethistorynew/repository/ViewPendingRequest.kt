/*
 * Sends headerObj and a JsonObject to viewPendingRequestDR on Constants.DEVICE_REPAIR_URL and
 * returns the ModelViewPendingRequest body unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.devicerepair.model.ModelViewPendingRequest
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class ViewPendingRequest(private var headerObj : Map<String,String>,private var obj : JsonObject) :
    NetworkBoundResource<ModelViewPendingRequest, ModelViewPendingRequest>() {
    /**
     * Neither argument is checked or copied here; the exact map and JsonObject given to the
     * constructor are what the call receives.
     */
    override fun createCall(): LiveData<ApiResponse<ModelViewPendingRequest>> {
        return RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL)
            .viewPendingRequestDR(headerObj,obj)
    }

    /**
     * No mapping is done, so the result type and network type are the same.
     */
    override fun processResponse(response: ApiSuccessResponse<ModelViewPendingRequest>): ModelViewPendingRequest {
        return response.body
    }
}
