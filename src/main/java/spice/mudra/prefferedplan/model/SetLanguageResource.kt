/*
 * Sets a language by posting the caller's JSON body and headers to the voice-alert API, and
 * returns the VoiceReviewResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.miniplans.model.VoiceReviewResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import java.util.HashMap

class SetLanguageResource(private val obj: JsonObject, private val header: HashMap<String, String>) :
    NetworkBoundResource<VoiceReviewResponse, VoiceReviewResponse>() {
    override fun createCall(): LiveData<ApiResponse<VoiceReviewResponse>> {
        // The base address is the VOICE_ALERT constant rather than the service-pack or Wibmo
        // addresses that the other resources use.
        return RetroUtils.getApiManager(Constants.VOICE_ALERT).setLanguage(obj, header)
    }
    override fun processResponse(response: ApiSuccessResponse<VoiceReviewResponse>): VoiceReviewResponse {
        return response.body
    }
}
