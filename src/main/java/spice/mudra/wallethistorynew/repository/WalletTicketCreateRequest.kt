/*
 * Posts a JsonObject to walletTicketCreateRequest on Constants.WALLET_SUMMARY_URL and returns the
 * WalletRaiseComplaintResponse body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.devicerepair.response.WalletRaiseComplaintResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class WalletTicketCreateRequest(private var obj : JsonObject) : NetworkBoundResource<WalletRaiseComplaintResponse, WalletRaiseComplaintResponse>() {
    override fun createCall(): LiveData<ApiResponse<WalletRaiseComplaintResponse>> {
        return RetroUtils.getApiManager(Constants.WALLET_SUMMARY_URL).walletTicketCreateRequest(obj)
    }

    /**
     * The body is returned directly, so the result and network types are both
     * WalletRaiseComplaintResponse, and nothing is checked or transformed here.
     */
    override fun processResponse(response: ApiSuccessResponse<WalletRaiseComplaintResponse>): WalletRaiseComplaintResponse {
        return response.body
    }
}
