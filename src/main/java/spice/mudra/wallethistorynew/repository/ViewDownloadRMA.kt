/*
 * Calls viewDownloadRMAForm on Constants.DEVICE_REPAIR_URL with headerObj and rmaNumber, and
 * returns the ModelRMAGeneration body unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.devicerepair.model.ModelRMAGeneration
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * rmaNumber is a public, nullable var, so a caller may change it after construction, and whatever
 * value it holds when createCall runs is the one sent. A null value is passed through and not
 * checked here.
 */
class ViewDownloadRMA(private var headerObj : Map<String,String>,var rmaNumber : String?) :
    NetworkBoundResource<ModelRMAGeneration, ModelRMAGeneration>() {
    override fun createCall(): LiveData<ApiResponse<ModelRMAGeneration>> {
        return RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL)
            .viewDownloadRMAForm(headerObj,rmaNumber)
    }

    override fun processResponse(response: ApiSuccessResponse<ModelRMAGeneration>): ModelRMAGeneration {
        return response.body
    }
}
