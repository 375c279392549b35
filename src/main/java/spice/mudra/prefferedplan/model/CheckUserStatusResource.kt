/*
 * Fetches a user status as a NetworkBoundResource. createCall sends the caller's map along with
 * Wibmo headers, and processResponse returns the success body unchanged, because the raw and
 * result types are the same.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class CheckUserStatusResource(private val obj: Map<String, Any>) :
    NetworkBoundResource<WibmoUserStatusResponse, WibmoUserStatusResponse>() {

    override fun createCall(): LiveData<ApiResponse<WibmoUserStatusResponse>> {
        // The base URL is two constants joined by plain concatenation. The headers are built from
        // the application context each time a call is created, not when the object is constructed.
        return RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT)
            .checkUserStatus(obj, CommonUtility.commonParamHeaderWibmo(MudraApplication.getAppContext()))
    }

    override fun processResponse(response: ApiSuccessResponse<WibmoUserStatusResponse>): WibmoUserStatusResponse {
        return response.body
    }

}
