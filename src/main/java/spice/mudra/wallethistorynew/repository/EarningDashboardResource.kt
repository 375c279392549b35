/*
 * Posts the JSON obj to earningDashboardApi on QUADALIN_CORE_URL and returns the
 * EarningDashboardModel body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.model.EarningDashboardModel
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class EarningDashboardResource(private val obj: JsonObject): NetworkBoundResource<EarningDashboardModel, EarningDashboardModel>(){
    /**
     * Every run of createCall builds a new call from the same obj, so repeated calls send
     * identical requests.
     */
    override fun createCall(): LiveData<ApiResponse<EarningDashboardModel>> = RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).earningDashboardApi(obj)

    /**
     * Request and result types are the same, so the body passes through unchanged.
     */
    override fun processResponse(response: ApiSuccessResponse<EarningDashboardModel>): EarningDashboardModel {

        return response.body
    }

}
