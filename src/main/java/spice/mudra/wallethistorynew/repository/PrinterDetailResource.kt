/*
 * Fetches print data for a wallet transaction by posting the JSON object to walletTransPrint on
 * the API manager for the wallet history base URL. The NewPrintData body is returned without
 * change.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.NewPrintData

class PrinterDetailResource(private val obj: JsonObject) :
    NetworkBoundResource<NewPrintData, NewPrintData>() {

    /**
     * This shares the wallet history base URL with the detail and history resources. Only the API
     * method called differs.
     */
    override fun createCall(): LiveData<ApiResponse<NewPrintData>> {
        return  RetroUtils.getApiManager(Constants.WALLET_HISTORY_URL).walletTransPrint(obj)
    }

    override fun processResponse(response: ApiSuccessResponse<NewPrintData>): NewPrintData {
        return response.body
    }
}
