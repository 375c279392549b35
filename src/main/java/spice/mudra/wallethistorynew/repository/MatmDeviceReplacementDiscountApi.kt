/*
 * Requests an MatmReplacementDiscount from the service at Constants.DEVICE_REPAIR_URL by sending
 * the constructor's string map, and returns the response body unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.devicerepair.model.MatmReplacementDiscount
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class MatmDeviceReplacementDiscountApi(private var obj : Map<String,String>) :
    NetworkBoundResource<MatmReplacementDiscount, MatmReplacementDiscount>() {
    override fun createCall(): LiveData<ApiResponse<MatmReplacementDiscount>> {
        return RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL)
            .matmReplacementDiscount(obj)
    }

    /**
     * No mapping happens here, so the NetworkBoundResource result type and network type are both
     * MatmReplacementDiscount.
     */
    override fun processResponse(response: ApiSuccessResponse<MatmReplacementDiscount>): MatmReplacementDiscount {
        return response.body
    }
}
