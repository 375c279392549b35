/*
 * Fetches payment modes from the service-pack base URL and returns the response as a
 * PaymentModeResponse. createCall forwards the caller's JSON body and headers, and processResponse
 * returns the success body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.spp3.model.PaymentModeResponse
import spice.mudra.utils.Constants

class GetPaymentModeResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<PaymentModeResponse, PaymentModeResponse>() {

    /**
     * The same base-URL constant serves several other resources here, including the selected-pack,
     * service-pack list and VIP calls. Changing it moves all of them.
     */
    override fun createCall(): LiveData<ApiResponse<PaymentModeResponse>> {
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL)
            .getPaymentMode(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<PaymentModeResponse>): PaymentModeResponse {
        return response.body
    }
}
