/*
 * Fetches the wallet history by posting the JSON object to walletHistroy on the API manager for
 * the wallet history base URL. The WalletHistoryModel body is returned as the result unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.WalletHistoryModel

class WalletHistoryResource(private val obj: JsonObject) :
    NetworkBoundResource<WalletHistoryModel, WalletHistoryModel>() {

    /**
     * The request body is fixed at construction. A different filter or page needs a new instance
     * with a new JSON object.
     */
    override fun createCall(): LiveData<ApiResponse<WalletHistoryModel>> {
        return  RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL).walletHistroy(obj)
    }

    override fun processResponse(response: ApiSuccessResponse<WalletHistoryModel>): WalletHistoryModel {
        return response.body
    }
}
