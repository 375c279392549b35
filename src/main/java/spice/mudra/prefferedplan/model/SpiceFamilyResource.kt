/*
 * Fetches a sales hierarchy by posting the caller's JSON body and headers to the service-pack
 * spiceFamily endpoint, and returns the SaleHierarchyResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.vip.model.SaleHierarchyResponse
import java.util.HashMap

class SpiceFamilyResource(private val obj: JsonObject, private val header: HashMap<String, String>) : NetworkBoundResource<SaleHierarchyResponse, SaleHierarchyResponse>() {
    override fun createCall(): LiveData<ApiResponse<SaleHierarchyResponse>> {
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).spiceFamily(obj, header)
    }

    /**
     * By its parameter type, only a successful response reaches this method. Its body is returned
     * without any mapping.
     */
    override fun processResponse(response: ApiSuccessResponse<SaleHierarchyResponse>): SaleHierarchyResponse {
        return response.body
    }

}
