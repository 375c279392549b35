/*
 * Passes a JsonObject to raiseQueryApi on the service at Constants.WALLET_HISTORY_URL and returns
 * the NetworkRaiseQuery body unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.NetworkRaiseQuery

class RaiseQuery(private var obj : JsonObject) :
    NetworkBoundResource<NetworkRaiseQuery, NetworkRaiseQuery>() {
    override fun createCall(): LiveData<ApiResponse<NetworkRaiseQuery>> {
        return RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL)
            .raiseQueryApi(obj)
    }

    /**
     * Returning the body directly means the result type equals the network type, and no checks on
     * its content are made here.
     */
    override fun processResponse(response: ApiSuccessResponse<NetworkRaiseQuery>): NetworkRaiseQuery {
        return response.body
    }
}
