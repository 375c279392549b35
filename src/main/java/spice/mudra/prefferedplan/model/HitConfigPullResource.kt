/*
 * Pulls static configuration data through the combined Wibmo base URL and context, as
 * CheckUserStatusResource does. createCall sends the caller's map with Wibmo headers built from
 * the application context, and processResponse returns the PpiStaticDataResponseMain body
 * unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponseMain
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class HitConfigPullResource(private val obj: Map<String, Any>) :
    NetworkBoundResource<PpiStaticDataResponseMain, PpiStaticDataResponseMain>() {

    override fun createCall(): LiveData<ApiResponse<PpiStaticDataResponseMain>> {
        // The payload is a plain Map, not a JsonObject, which matches the user-status resource.
        // The headers come from the application context at call time, so the caller passes none.
        return RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT)
            .adhikariConfig(obj, CommonUtility.commonParamHeaderWibmo(MudraApplication.getAppContext()))
    }

    override fun processResponse(response: ApiSuccessResponse<PpiStaticDataResponseMain>): PpiStaticDataResponseMain {
        // This only unwraps a success response. Whatever the caller does with the configuration is
        // outside this class.
        return response.body
    }

}
