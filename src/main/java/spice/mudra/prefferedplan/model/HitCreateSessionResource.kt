/*
 * Wraps one create-session request as a NetworkBoundResource whose two type arguments are both
 * ProfilingDetailsResponse, so nothing is mapped between them. The caller's map is sent as the
 * body, and Wibmo headers are built from the application context each time the call is created.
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

class HitCreateSessionResource(
    private val obj: Map<String, Any>
) : NetworkBoundResource<ProfilingDetailsResponse, ProfilingDetailsResponse>() {


    /**
     * Returns the body unchanged; because both type arguments match, no conversion happens here.
     */
    override fun processResponse(response: ApiSuccessResponse<ProfilingDetailsResponse>): ProfilingDetailsResponse {
        return response.body
    }

    /**
     * The base is the Wibmo URL joined with its context path; headers are rebuilt on every call
     * rather than kept on the instance.
     */
    override fun createCall(): LiveData<ApiResponse<ProfilingDetailsResponse>> =

        RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT).createSessionConfig(obj, CommonUtility.commonParamHeaderWibmo(
            MudraApplication.getAppContext()))
}
