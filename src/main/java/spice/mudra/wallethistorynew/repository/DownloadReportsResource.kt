/*
 * Passes the map, a service string and a record number to fetchDownloadReports on
 * DOWNLOAD_WALLET_CORE_URL and returns the DownloadResponseModel body unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.DownloadResponseModel

/**
 * service and recordNo are forwarded as given; nothing here checks recordNo's range or the content
 * of service.
 */
class DownloadReportsResource(private val map: HashMap<String, String>, private val service: String,private val recordNo:Int): NetworkBoundResource<DownloadResponseModel, DownloadResponseModel>(){
    override fun createCall(): LiveData<ApiResponse<DownloadResponseModel>> = RetroUtils.getApiManager(Constants.DOWNLOAD_WALLET_CORE_URL).fetchDownloadReports(map, service, recordNo)

    /**
     * No mapping is applied to the response body.
     */
    override fun processResponse(response: ApiSuccessResponse<DownloadResponseModel>): DownloadResponseModel {
        return response.body
    }

}
