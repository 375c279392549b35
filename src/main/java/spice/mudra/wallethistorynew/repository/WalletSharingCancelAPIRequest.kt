/*
 * Sends a JsonObject to walletSharingCancelAPIRequest on Constants.WALLET_SUMMARY_URL and returns
 * the WalletSharingCancelResponse body unchanged.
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
 * Takes only a body, with no header map, and targets Constants.WALLET_SUMMARY_URL rather than
 * Constants.BASE_URL_FOR_FSE_AOB. It still yields the same WalletSharingCancelResponse type as
 * WalletEMPSharingCancelAPIRequest.
 */
class WalletSharingCancelAPIRequest(private var obj: JsonObject): NetworkBoundResource<WalletSharingCancelResponse, WalletSharingCancelResponse>() {
    override fun createCall(): LiveData<ApiResponse<WalletSharingCancelResponse>> {
        return RetroUtils.getApiManager(Constants.WALLET_SUMMARY_URL).walletSharingCancelAPIRequest(obj)
    }

    override fun processResponse(response: ApiSuccessResponse<WalletSharingCancelResponse>): WalletSharingCancelResponse {
        return response.body
    }
}
