/*
 * Fetches delivery address data from the service-pack base URL. createCall passes the caller's
 * JSON body and header map straight through to fetchDeliveryAddress, and processResponse returns
 * the success body with no conversion.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.vip.model.DeliveryAddressResponse

/**
 * Both constructor values are kept as they are and read each time createCall runs, so changes to
 * the shared header map would show up in later calls.
 */
class FetchDeliveryAddressResource(private val obj: JsonObject, private val header: HashMap<String, String>) :
    NetworkBoundResource<DeliveryAddressResponse, DeliveryAddressResponse>() {

    override fun createCall(): LiveData<ApiResponse<DeliveryAddressResponse>> {
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).fetchDeliveryAddress(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<DeliveryAddressResponse>): DeliveryAddressResponse {
        return response.body
    }
}
