/*
 * Posts the JSON obj with the aobHeaders map to walletEMPServiceHistroy on BASE_URL_FOR_FSE_AOB
 * and returns the WalletHistoryModel body unchanged.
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

class EmpServiceWalletHistoryResource(private val obj: JsonObject,private val aobHeaders : HashMap<String, String>): NetworkBoundResource<WalletHistoryModel, WalletHistoryModel>(){
   /**
    * The JSON body comes first and the headers second here, the reverse of the order used by the
    * DEVICE_REPAIR_URL resources.
    */
   override fun createCall(): LiveData<ApiResponse<WalletHistoryModel>> = RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB).walletEMPServiceHistroy(obj,aobHeaders)

   /**
    * The body is returned without conversion.
    */
   override fun processResponse(response: ApiSuccessResponse<WalletHistoryModel>): WalletHistoryModel {
      return response.body
   }
}
