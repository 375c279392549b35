/*
 * Fetches a special plan from the advance-rental base URL. It shares that URL with
 * FetchAdvanceRentalPlanDetailsResource. createCall forwards the caller's body and headers, and
 * processResponse returns the success body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class FetchSpecialPlanResource(
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<SpecialPlanResponse, SpecialPlanResponse>() {

    override fun createCall(): LiveData<ApiResponse<SpecialPlanResponse>> {
        return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL)
            .fetchSpecialPlan(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<SpecialPlanResponse>): SpecialPlanResponse {
        // The raw and result types are both SpecialPlanResponse, so the success body passes
        // through unchanged.
        return response.body
    }
}
