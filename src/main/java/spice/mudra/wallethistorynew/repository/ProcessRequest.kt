/*
 * Posts a Gson JsonObject to processRequest on the service at Constants.BASE_FR_DISTRIBUTOR_URL
 * and returns the ModelProcessRequest body untouched.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * The JsonObject is held by reference, so any change the caller makes to it before createCall runs
 * is what gets sent.
 */
class ProcessRequest(private var obj : JsonObject) :
    NetworkBoundResource<ModelProcessRequest, ModelProcessRequest>() {
    override fun createCall(): LiveData<ApiResponse<ModelProcessRequest>> {
        return RetroUtils.getApiManager(Constants.BASE_FR_DISTRIBUTOR_URL)
            .processRequest(obj)
    }

    override fun processResponse(response: ApiSuccessResponse<ModelProcessRequest>): ModelProcessRequest {
        return response.body
    }
}
