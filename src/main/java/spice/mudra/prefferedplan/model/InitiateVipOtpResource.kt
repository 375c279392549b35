/*
 * Wraps the VIP OTP initiation request in a NetworkBoundResource on the service-pack base URL. It
 * uses the same InitiateDMOtpResponse type as the plain OTP resource but calls a different
 * endpoint. The JSON body and headers both come from the caller unchanged.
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

class InitiateVipOtpResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<InitiateDMOtpResponse, InitiateDMOtpResponse>() {


    /**
     * The success body is the result; nothing is converted.
     */
    override fun processResponse(response: ApiSuccessResponse<InitiateDMOtpResponse>): InitiateDMOtpResponse {
        return response.body
    }

    /**
     * Forwards the caller's JSON body and header map without adding or building any headers here.
     */
    override fun createCall(): LiveData<ApiResponse<InitiateDMOtpResponse>> =

        RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).initiateVipOtp(obj, header)
}
