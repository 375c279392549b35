/*
 * Fetches the selected pack's details, choosing between two endpoints on the same service-pack
 * base URL. The isSPP3 flag picks the endpoint, while the body, headers and SelectedPackResponse
 * result type stay the same.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.servicepacks.model.SelectedPackResponse
import spice.mudra.utils.Constants

class GetSelectedPackDetailsResource(
    private val isSPP3: Boolean,
    private val obj: JsonObject,
    private val header: HashMap<String, String>
) : NetworkBoundResource<SelectedPackResponse, SelectedPackResponse>() {

    override fun createCall(): LiveData<ApiResponse<SelectedPackResponse>> {
        // The flag is fixed at construction, so every call from one instance goes to the same
        // endpoint. For example, isSPP3 = true calls getSelectedPackDetailsV2, and false calls
        // getSelectedPackDetails.
        return if (isSPP3) {
            RetroUtils.getApiManager(Constants.SERVICE_PACK_URL)
                .getSelectedPackDetailsV2(obj, header)
        } else {
            RetroUtils.getApiManager(Constants.SERVICE_PACK_URL)
                .getSelectedPackDetails(obj, header)
        }

    }

    override fun processResponse(response: ApiSuccessResponse<SelectedPackResponse>): SelectedPackResponse {
        // Both endpoints must return a body that fits SelectedPackResponse, because this one
        // method unwraps responses from either of them.
        return response.body
    }
}
