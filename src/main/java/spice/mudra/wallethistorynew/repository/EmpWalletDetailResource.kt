/*
 * Posts the JSON obj and the aobHeaders map to walletEMPTransDetail on BASE_URL_FOR_FSE_AOB and
 * returns the WalletHistoryDetailResponse body as received.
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

/**
 * The inputs and base URL match EmpServiceWalletHistoryResource; only the endpoint and the result
 * type differ.
 */
class EmpWalletDetailResource(private val obj: JsonObject,private val aobHeaders : HashMap<String, String>): NetworkBoundResource<WalletHistoryDetailResponse, WalletHistoryDetailResponse>(){
   override fun createCall(): LiveData<ApiResponse<WalletHistoryDetailResponse>> = RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB).walletEMPTransDetail(obj,aobHeaders)

   /**
    * Result and request types match, so the body itself is the result.
    */
   override fun processResponse(response: ApiSuccessResponse<WalletHistoryDetailResponse>): WalletHistoryDetailResponse {
      return response.body
   }
}
