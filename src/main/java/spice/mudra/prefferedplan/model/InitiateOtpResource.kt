/*
 * Wraps an OTP initiation request in a NetworkBoundResource that points at the service-pack base
 * URL. The caller supplies both the JSON body and the header map, and both are passed through
 * untouched. The InitiateDMOtpResponse body is returned as is.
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

class InitiateOtpResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<InitiateDMOtpResponse, InitiateDMOtpResponse>() {


    /**
     * Returns the success body directly, with no mapping.
     */
    override fun processResponse(response: ApiSuccessResponse<InitiateDMOtpResponse>): InitiateDMOtpResponse {
        return response.body
    }

    /**
     * Headers come from the constructor rather than CommonUtility, so the map is forwarded exactly
     * as the caller built it.
     */
    override fun createCall(): LiveData<ApiResponse<InitiateDMOtpResponse>> =

        RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).initiateOtp(obj, header)
}
