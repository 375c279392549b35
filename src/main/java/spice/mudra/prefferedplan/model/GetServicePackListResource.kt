/*
 * Fetches the service pack list from the service-pack base URL. createCall sends the caller's JSON
 * body and header map to getServicePackList, and processResponse returns the ServicePacksResponse
 * body from a success response unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.servicepacks.model.ServicePacksResponse
import spice.mudra.utils.Constants

class GetServicePackListResource(private val obj: JsonObject, private val header: HashMap<String, String>) :
    NetworkBoundResource<ServicePacksResponse, ServicePacksResponse>() {

    override fun createCall(): LiveData<ApiResponse<ServicePacksResponse>> {
        // The request is rebuilt from the stored obj and header each time this method runs.
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).getServicePackList(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<ServicePacksResponse>): ServicePacksResponse {
        return response.body
    }
}
