/*
 * Sends a JsonObject to raiseComplaintTransaction on Constants.SELF_CARE_URL and returns the
 * SelfcareCreateSessionResponse body as received, with no reshaping between the network and result
 * types.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.SelfcareCreateSessionResponse

class RaiseComplaintTransaction(private var obj: JsonObject) : NetworkBoundResource<SelfcareCreateSessionResponse, SelfcareCreateSessionResponse>() {
    override fun createCall(): LiveData<ApiResponse<SelfcareCreateSessionResponse>> {
        // The manager is obtained from RetroUtils for Constants.SELF_CARE_URL on each call, and
        // the JsonObject is its only argument.
        return RetroUtils.getApiManager(Constants.SELF_CARE_URL).raiseComplaintTransaction(obj)
    }

    override fun processResponse(response: ApiSuccessResponse<SelfcareCreateSessionResponse>): SelfcareCreateSessionResponse {
        return response.body
    }
}
