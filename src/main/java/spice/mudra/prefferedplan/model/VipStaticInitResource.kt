/*
 * Calls the service-pack vipStaticInit endpoint with only the caller's headers, and returns the
 * BenefitsResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.vip.model.BenefitsResponse
import java.util.HashMap

class VipStaticInitResource(private val header: HashMap<String, String>) : NetworkBoundResource<BenefitsResponse, BenefitsResponse>() {
    override fun createCall(): LiveData<ApiResponse<BenefitsResponse>> {
        // Unlike VipOtherDetailsResource, this call passes no body object at all; vipStaticInit
        // takes the headers alone.
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).vipStaticInit(header)
    }

    override fun processResponse(response: ApiSuccessResponse<BenefitsResponse>): BenefitsResponse {
        return response.body
    }
}
