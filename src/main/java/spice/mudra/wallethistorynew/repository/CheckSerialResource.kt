/*
 * Checks a serial by passing the string map to checkSerial on DEVICE_REPAIR_URL, and the response
 * stays untyped as Any.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class CheckSerialResource(private val obj: Map<String, String>): NetworkBoundResource<Any, Any>() {
    override fun createCall(): LiveData<ApiResponse<Any>> = RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).checkSerial(obj)

    /**
     * The body is returned as is, so callers must cast or inspect it themselves.
     */
    override fun processResponse(response: ApiSuccessResponse<Any>): Any {
        return response.body
    }
}
