/*
 * Posts a JsonObject to walletHIstoryUpdateRequest on Constants.WALLET_SUMMARY_URL and returns the
 * WalletHistoryUpdateResponse body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.WalletHistoryUpdateResponse

class WalletHIstoryUpdateRequest(private var obj : JsonObject) : NetworkBoundResource<WalletHistoryUpdateResponse, WalletHistoryUpdateResponse>() {
    override fun createCall(): LiveData<ApiResponse<WalletHistoryUpdateResponse>> {
        // Only the body is sent; unlike the classes in this package that take a header map, this
        // call has no map argument.
        return RetroUtils.getApiManager(Constants.WALLET_SUMMARY_URL).walletHIstoryUpdateRequest(obj)
    }

    /**
     * The body is passed through unmapped.
     */
    override fun processResponse(response: ApiSuccessResponse<WalletHistoryUpdateResponse>): WalletHistoryUpdateResponse {
        return response.body
    }
}
