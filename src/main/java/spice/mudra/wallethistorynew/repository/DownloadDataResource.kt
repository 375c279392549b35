/*
 * Sends the JSON obj to walletDownloadReceipt on WALLET_HISTORY_URL and returns the
 * WalletDownloadResponse body without change.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.WalletDownloadResponse

class DownloadDataResource(private val obj: JsonObject): NetworkBoundResource<WalletDownloadResponse, WalletDownloadResponse>() {
   /**
    * The base URL constant here is WALLET_HISTORY_URL, not the DOWNLOAD_WALLET_CORE_URL that the
    * other download resources use.
    */
   override fun createCall(): LiveData<ApiResponse<WalletDownloadResponse>> = RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL).walletDownloadReceipt(obj)

   /**
    * The body is handed back as is.
    */
   override fun processResponse(response: ApiSuccessResponse<WalletDownloadResponse>): WalletDownloadResponse {
      return response.body
   }
}
