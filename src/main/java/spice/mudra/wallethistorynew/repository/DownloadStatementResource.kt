/*
 * Passes the map and a requestId to downloadStatement on DOWNLOAD_WALLET_CORE_URL and returns the
 * DownloadReceipt body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.DownloadReceipt

/**
 * requestId is fixed at construction, so fetching a different statement needs a new instance.
 */
class DownloadStatementResource(private val map: HashMap<String, String>,
                                private val requestId: String) : NetworkBoundResource<DownloadReceipt, DownloadReceipt>(){
   override fun createCall(): LiveData<ApiResponse<DownloadReceipt>> = RetroUtils.getApiManager(Constants.DOWNLOAD_WALLET_CORE_URL).downloadStatement(map, requestId)

   /**
    * The body is returned directly as the result.
    */
   override fun processResponse(response: ApiSuccessResponse<DownloadReceipt>): DownloadReceipt {
      return response.body
   }

}
