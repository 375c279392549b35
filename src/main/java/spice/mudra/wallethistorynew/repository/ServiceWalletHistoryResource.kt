/*
 * Fetches the service wallet history by posting the JSON object to walletServiceHistroy on the API
 * manager for the wallet history base URL. It yields the WalletHistoryModel body unchanged.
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

class ServiceWalletHistoryResource(private val obj: JsonObject) :
    NetworkBoundResource<WalletHistoryModel, WalletHistoryModel>() {

    /**
     * This returns the same WalletHistoryModel type as WalletHistoryResource, but it calls
     * walletServiceHistroy instead of walletHistroy.
     */
    override fun createCall(): LiveData<ApiResponse<WalletHistoryModel>> {
        return  RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL).walletServiceHistroy(obj)
    }

    override fun processResponse(response: ApiSuccessResponse<WalletHistoryModel>): WalletHistoryModel {
        return response.body
    }
}
