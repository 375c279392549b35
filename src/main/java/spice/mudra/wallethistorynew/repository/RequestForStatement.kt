/*
 * Sends a string map and a JsonObject to requestForStatement at Constants.DOWNLOAD_WALLET_CORE_URL
 * and returns the DownloadTriggerResponse body unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.DownloadTriggerResponse

class RequestForStatement(private var map : HashMap<String,String>,private var obj: JsonObject) : NetworkBoundResource<DownloadTriggerResponse, DownloadTriggerResponse>() {
    override fun createCall(): LiveData<ApiResponse<DownloadTriggerResponse>> {
        // The HashMap goes first and the JsonObject second, the same order the constructor takes
        // them in.
        return RetroUtils.getApiManager(Constants.DOWNLOAD_WALLET_CORE_URL).requestForStatement(map, obj)
    }

    override fun processResponse(response: ApiSuccessResponse<DownloadTriggerResponse>): DownloadTriggerResponse {
        return response.body
    }
}
