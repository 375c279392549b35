/*
 * Saves PAN details by sending the caller's parameter map to the Wibmo API manager, and yields the
 * ProfilingDetailsResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.profiling.ProfilingDetailsResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class SavePanDetailsWibmoResource(private val obj: Map<String, Any>) :
    NetworkBoundResource<ProfilingDetailsResponse, ProfilingDetailsResponse>() {
    override fun createCall(): LiveData<ApiResponse<ProfilingDetailsResponse>> {
        // Headers are built here from the application context rather than given by the caller. The
        // call therefore needs MudraApplication's context to be available when it is created.
        return RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT).savePanDetailsWibmo(obj,
            CommonUtility.commonParamHeaderWibmo(MudraApplication.getAppContext()))
    }
    override fun processResponse(response: ApiSuccessResponse<ProfilingDetailsResponse>): ProfilingDetailsResponse {
        return response.body
    }
}
