/*
 * Fetches a complaint's status by posting the given JSON object through the API manager for the
 * wallet summary base URL. The StatusCheckResponse body comes back as the result without change.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.StatusCheckResponse

/**
 * Both type parameters are StatusCheckResponse, so there is no mapping step between the network
 * body and the value the resource yields.
 */
class ComplaintStatusResource(private val obj: JsonObject) :
    NetworkBoundResource<StatusCheckResponse, StatusCheckResponse>() {

    override fun createCall(): LiveData<ApiResponse<StatusCheckResponse>> {
        return RetroUtils.getApiManager(Constants.WALLET_SUMMARY_URL).getComplaintStatus(obj)
    }

    override fun processResponse(response: ApiSuccessResponse<StatusCheckResponse>): StatusCheckResponse {
        return response.body
   }
}
