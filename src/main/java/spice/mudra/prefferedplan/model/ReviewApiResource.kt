/*
 * Posts the caller's JSON body and headers to the service-pack reviewApi endpoint and passes the
 * ReviewAPIResponse body back unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import java.util.HashMap

class ReviewApiResource(private val obj: JsonObject, private val header: HashMap<String, String>) : NetworkBoundResource<ReviewAPIResponse, ReviewAPIResponse>() {
    /**
     * The body and headers are fixed at construction, so createCall only picks the service-pack
     * base URL and the reviewApi method.
     */
    override fun createCall(): LiveData<ApiResponse<ReviewAPIResponse>> {
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).reviewApi(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<ReviewAPIResponse>): ReviewAPIResponse {
        return response.body
    }
}
