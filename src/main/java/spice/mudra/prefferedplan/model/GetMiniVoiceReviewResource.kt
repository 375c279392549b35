/*
 * Fetches a mini voice review through the VOICE_ALERT base URL. createCall hands the caller's JSON
 * body and headers to getMiniVoiceReview, and processResponse returns the VoiceReviewResponse body
 * from a success response.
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

class GetMiniVoiceReviewResource(private val obj: JsonObject, private val header: HashMap<String, String>) :
    NetworkBoundResource<VoiceReviewResponse, VoiceReviewResponse>() {

    override fun createCall(): LiveData<ApiResponse<VoiceReviewResponse>> {
        return RetroUtils.getApiManager(Constants.VOICE_ALERT).getMiniVoiceReview(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<VoiceReviewResponse>): VoiceReviewResponse {
        // The body is returned with no checks, so nothing inside it is validated here.
        return response.body
    }
}
