/*
 * Posts the JSON obj to fetchHistoryNew on UPI_POS_URL and returns the NewHistoryResponse body
 * unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.model.NewHistoryResponse

class HistoryResource(private val obj: JsonObject): NetworkBoundResource<NewHistoryResponse, NewHistoryResponse>(){
   /**
    * The base URL constant is UPI_POS_URL, not WALLET_HISTORY_URL, even though the result is a
    * history response.
    */
   override fun createCall(): LiveData<ApiResponse<NewHistoryResponse>> = RetroUtils.getApiManager(Constants.UPI_POS_URL).fetchHistoryNew(obj)

   /**
    * The body is returned as is.
    */
   override fun processResponse(response: ApiSuccessResponse<NewHistoryResponse>): NewHistoryResponse {
      return response.body
   }
}
