/*
 * Resends an OTP by posting the caller's JSON body and headers to the service-pack API, and
 * returns the initiate-OTP response unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.utils.Constants
import java.util.HashMap

class ResendOtpResource(private val obj: JsonObject, private val header: HashMap<String, String>) : NetworkBoundResource<InitiateDMOtpResponse, InitiateDMOtpResponse>() {
    override fun createCall(): LiveData<ApiResponse<InitiateDMOtpResponse>> {
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).resendOtp(obj, header)
    }

    /**
     * The request and result types are the same, so the successful body is returned as is, with no
     * mapping step.
     */
    override fun processResponse(response: ApiSuccessResponse<InitiateDMOtpResponse>): InitiateDMOtpResponse {
        return response.body
    }
}
