/*
 * Requests a review of the selected packs from the service-pack API, choosing one of two endpoints
 * by the isSPP3 flag, and returns the ReviewPacksResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.servicepacks.model.ReviewPacksResponse
import spice.mudra.utils.Constants
import java.util.HashMap

class ReviewSelectedPacksResource(private val isSPP3: Boolean, private val obj: JsonObject, private val header: HashMap<String, String>) : NetworkBoundResource<ReviewPacksResponse, ReviewPacksResponse>() {
    /**
     * Both branches share the base URL, body, headers and response type. For example, isSPP3 =
     * true calls reviewSelectedPacksV2, and false calls reviewSelectedPacks.
     */
    override fun createCall(): LiveData<ApiResponse<ReviewPacksResponse>> {
        return if (isSPP3) RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).reviewSelectedPacksV2(obj, header)
        else RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).reviewSelectedPacks(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<ReviewPacksResponse>): ReviewPacksResponse {
        return response.body
    }

}
