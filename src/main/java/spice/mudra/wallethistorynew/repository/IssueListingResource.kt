/*
 * Posts the JSON obj to fetchIssueListing on WALLET_HISTORY_URL and returns the
 * NetworkIssueListing body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.NetworkIssueListing

class IssueListingResource(private val obj:JsonObject): NetworkBoundResource<NetworkIssueListing, NetworkIssueListing>() {
    /**
     * This uses the same base URL constant as DownloadDataResource, and the JSON body is fixed
     * when the resource is built.
     */
    override fun createCall(): LiveData<ApiResponse<NetworkIssueListing>> = RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL).fetchIssueListing(obj)

    /**
     * No mapping is done, so the parsed body is the result.
     */
    override fun processResponse(response: ApiSuccessResponse<NetworkIssueListing>): NetworkIssueListing {
        return response.body
    }
}
