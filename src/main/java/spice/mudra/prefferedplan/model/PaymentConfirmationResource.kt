/*
 * Wraps the payment-confirmation request in a NetworkBoundResource on the service-pack base URL.
 * It takes a JSON body and a header map from the caller, sends both unchanged, and returns the
 * PlanSuccessResponse body without mapping.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class PaymentConfirmationResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<PlanSuccessResponse, PlanSuccessResponse>() {


    /**
     * The success body is returned directly.
     */
    override fun processResponse(response: ApiSuccessResponse<PlanSuccessResponse>): PlanSuccessResponse {
        return response.body
    }

    /**
     * The headers are exactly the map given to the constructor; none are added here.
     */
    override fun createCall(): LiveData<ApiResponse<PlanSuccessResponse>> = RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).paymentConfirmation(obj, header)

}
