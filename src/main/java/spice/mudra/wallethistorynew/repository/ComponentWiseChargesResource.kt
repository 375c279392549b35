/*
 * Loads component-wise charges from DEVICE_REPAIR_URL by sending only the header map, with no JSON
 * body, and returns the ModelComponentWiseCharges body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.devicerepair.model.ModelComponentWiseCharges
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * headerObj goes straight to fetchComponentWiseCharges, so its keys and values are whatever the
 * caller supplies.
 */
class ComponentWiseChargesResource(private val headerObj : Map<String,String>): NetworkBoundResource<ModelComponentWiseCharges, ModelComponentWiseCharges>() {

    override fun createCall(): LiveData<ApiResponse<ModelComponentWiseCharges>> = RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).fetchComponentWiseCharges(headerObj)

    /**
     * Request and result types match, so the response body passes through untouched.
     */
    override fun processResponse(response: ApiSuccessResponse<ModelComponentWiseCharges>): ModelComponentWiseCharges {
        return response.body
    }

}
