/*
 * Wraps the mini-plan purchase request in a NetworkBoundResource. Unlike the service-pack
 * resources, it targets the VOICE_ALERT base URL. The caller's JSON body and header map are sent
 * unchanged, and the VoiceActivateResponse body is returned as is.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.miniplans.model.VoiceActivateResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class PurchaseMiniPlanResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<VoiceActivateResponse, VoiceActivateResponse>() {


    /**
     * No mapping is done; the success body is the result.
     */
    override fun processResponse(response: ApiSuccessResponse<VoiceActivateResponse>): VoiceActivateResponse {
        return response.body
    }

    /**
     * The base URL is Constants.VOICE_ALERT rather than SERVICE_PACK_URL; the body and headers are
     * forwarded exactly as given.
     */
    override fun createCall(): LiveData<ApiResponse<VoiceActivateResponse>> =

        RetroUtils.getApiManager(Constants.VOICE_ALERT).purchaseMiniPlan(obj, header)
}
