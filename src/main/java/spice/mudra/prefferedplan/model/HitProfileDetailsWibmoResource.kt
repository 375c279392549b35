/*
 * Wraps the Wibmo profile-details request in a NetworkBoundResource. It shares the
 * ProfilingDetailsResponse type and the base URL with the create-session resource but calls a
 * different endpoint. The map goes out unchanged, and headers are built from the application
 * context at call time.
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

class HitProfileDetailsWibmoResource(
    private val obj: Map<String, Any>
) : NetworkBoundResource<ProfilingDetailsResponse, ProfilingDetailsResponse>() {


    /**
     * Hands back the success body without any conversion, since the request and result types are
     * the same.
     */
    override fun processResponse(response: ApiSuccessResponse<ProfilingDetailsResponse>): ProfilingDetailsResponse {
        return response.body
    }

    /**
     * Joins the Wibmo URL and context path, then sends the stored map together with freshly built
     * Wibmo headers.
     */
    override fun createCall(): LiveData<ApiResponse<ProfilingDetailsResponse>> =

        RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT).hitProfileDetailsWibmo(obj, CommonUtility.commonParamHeaderWibmo(
            MudraApplication.getAppContext()))
}
