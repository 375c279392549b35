/*
 * Saves demographic details by sending the caller's parameter map to the Wibmo API manager, and
 * returns the DemographicDetailsResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.demographicDetails.DemographicDetailsResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class SaveDemographicDetailsWibmoResource(private val obj: Map<String, Any>) :
    NetworkBoundResource<DemographicDetailsResponse, DemographicDetailsResponse>() {
    /**
     * No headers are passed in: commonParamHeaderWibmo builds them from the application context.
     * The base address joins the Wibmo URL constant and its context constant.
     */
    override fun createCall(): LiveData<ApiResponse<DemographicDetailsResponse>> {
        return RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT).saveDemoGraphicDetailsWibmo(obj,
            CommonUtility.commonParamHeaderWibmo(MudraApplication.getAppContext()))
    }
    override fun processResponse(response: ApiSuccessResponse<DemographicDetailsResponse>): DemographicDetailsResponse {
        return response.body
    }
}
