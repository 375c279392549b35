/*
 * Fetches details for a single wallet transaction by posting the JSON object to walletTransDetail
 * on the API manager for the wallet history base URL. The WalletHistoryDetailResponse body is
 * returned without conversion.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse

class WalletDetailResource(private val obj: JsonObject) :
    NetworkBoundResource<WalletHistoryDetailResponse, WalletHistoryDetailResponse>() {

    /**
     * Every input lives in the one JSON object, so its contents alone decide which transaction the
     * request describes.
     */
    override fun createCall(): LiveData<ApiResponse<WalletHistoryDetailResponse>> {
        return  RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL).walletTransDetail(obj)
    }

    override fun processResponse(response: ApiSuccessResponse<WalletHistoryDetailResponse>): WalletHistoryDetailResponse {
        return response.body
    }
}
