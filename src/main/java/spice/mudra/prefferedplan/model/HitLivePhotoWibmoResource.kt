/*
 * Sends the caller's map to the Wibmo live-photo endpoint through a NetworkBoundResource and
 * returns the WibmoLivePhotoResponse body as is. The instance keeps only the map, and headers are
 * derived from the application context each time createCall runs.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.live_photo.WibmoLivePhotoResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class HitLivePhotoWibmoResource(
    private val obj: Map<String, Any>
) : NetworkBoundResource<WibmoLivePhotoResponse, WibmoLivePhotoResponse>() {


    /**
     * No mapping is done; the body of the success response is returned directly.
     */
    override fun processResponse(response: ApiSuccessResponse<WibmoLivePhotoResponse>): WibmoLivePhotoResponse {
        return response.body
    }

    /**
     * The base is the Wibmo URL followed by its context path, and headers are built from the
     * application context for this call only.
     */
    override fun createCall(): LiveData<ApiResponse<WibmoLivePhotoResponse>> =

        RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT).hitLivePhotoWibmo(obj, CommonUtility.commonParamHeaderWibmo(
            MudraApplication.getAppContext()))
}
