/*
 * Wraps the link-card request in a NetworkBoundResource. The caller's map becomes the request
 * body, and the WibmoUserStatusResponse body is returned unchanged. Headers come from
 * commonParamHeaderWibmo and the application context inside createCall, so each new call reads
 * them fresh.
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

class HitLinkInstaCardResource(
    private val obj: Map<String, Any>
) : NetworkBoundResource<WibmoUserStatusResponse, WibmoUserStatusResponse>() {


    /**
     * This is an identity mapping: the success body itself is the result.
     */
    override fun processResponse(response: ApiSuccessResponse<WibmoUserStatusResponse>): WibmoUserStatusResponse {
        return response.body
    }

    /**
     * Targets the Wibmo URL with its context path appended; the map is forwarded exactly as the
     * constructor received it.
     */
    override fun createCall(): LiveData<ApiResponse<WibmoUserStatusResponse>> =

        RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT).hitLinkInstaCard(obj, CommonUtility.commonParamHeaderWibmo(
            MudraApplication.getAppContext()))
}
