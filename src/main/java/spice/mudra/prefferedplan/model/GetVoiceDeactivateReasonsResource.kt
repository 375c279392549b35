/*
 * Fetches voice deactivation reasons through the VOICE_ALERT base URL. createCall passes the
 * caller's JSON body and headers to getVoiceDeactivateReasons, and processResponse returns the
 * success body unchanged as a VoiceDeactivateReasons value.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.miniplans.model.VoiceDeactivateReasons
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class GetVoiceDeactivateReasonsResource(private val obj: JsonObject, private val header: HashMap<String, String>) :
    NetworkBoundResource<VoiceDeactivateReasons, VoiceDeactivateReasons>() {

    override fun createCall(): LiveData<ApiResponse<VoiceDeactivateReasons>> {
        return RetroUtils.getApiManager(Constants.VOICE_ALERT).getVoiceDeactivateReasons(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<VoiceDeactivateReasons>): VoiceDeactivateReasons {
        // No filtering or mapping is applied. The parsed body is the result just as it came back.
        return response.body
    }
}
