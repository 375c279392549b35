/*
 * Calls mantraResend on the API manager for the device repair base URL with the stored header map
 * and JSON body. It yields the MatmReplacementDiscount body unchanged, since both type parameters
 * name that class.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.devicerepair.model.MatmReplacementDiscount
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class MantraResendResource(private val header: Map<String, String>, private val obj: JsonObject) :
    NetworkBoundResource<MatmReplacementDiscount, MatmReplacementDiscount>() {

    /**
     * Both inputs are fixed at construction. Resending with other data needs a new instance rather
     * than a change to this one.
     */
    override fun createCall(): LiveData<ApiResponse<MatmReplacementDiscount>> {
        return  RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).mantraResend(header, obj)
    }

    override fun processResponse(response: ApiSuccessResponse<MatmReplacementDiscount>): MatmReplacementDiscount {
        return response.body
    }
}
