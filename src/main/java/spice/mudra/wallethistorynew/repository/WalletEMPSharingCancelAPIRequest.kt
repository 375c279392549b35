/*
 * Sends a JsonObject and the aobHeaders map to walletEMPSharingCancelAPIRequest on
 * Constants.BASE_URL_FOR_FSE_AOB and returns the WalletSharingCancelResponse body unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.devicerepair.response.WalletSharingCancelResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * The body comes first and the headers second. Several other classes in this package put the map
 * first and the body second, so callers must keep this order.
 */
class WalletEMPSharingCancelAPIRequest(private var obj: JsonObject,private var aobHeaders : HashMap<String,String>): NetworkBoundResource<WalletSharingCancelResponse, WalletSharingCancelResponse>() {
    override fun createCall(): LiveData<ApiResponse<WalletSharingCancelResponse>> {
        return RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB).walletEMPSharingCancelAPIRequest(obj,aobHeaders)
    }

    override fun processResponse(response: ApiSuccessResponse<WalletSharingCancelResponse>): WalletSharingCancelResponse {
        return response.body
    }
}
