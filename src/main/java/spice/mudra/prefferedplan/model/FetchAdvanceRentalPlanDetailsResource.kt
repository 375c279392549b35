/*
 * Fetches advance-rental plan details as a NetworkBoundResource. The caller supplies the JSON body
 * and the headers. createCall posts them to the advance-rental base URL, and processResponse
 * returns the success body as it is.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class FetchAdvanceRentalPlanDetailsResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<PlanDetailsResponse, PlanDetailsResponse>() {

    override fun createCall(): LiveData<ApiResponse<PlanDetailsResponse>> {
        return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL)
            .fetchAdvanceRentalPlanDetails(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<PlanDetailsResponse>): PlanDetailsResponse {
        // Only success-wrapped responses reach this method, as its parameter type shows. Both type
        // arguments are PlanDetailsResponse, so no mapping happens.
        return response.body
    }
}
