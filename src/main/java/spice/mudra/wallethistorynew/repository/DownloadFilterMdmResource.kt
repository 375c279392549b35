/*
 * Passes the HashMap to fetchDownloadFilterMDM on DOWNLOAD_WALLET_CORE_URL and returns the
 * DownloadFilerResponse body as received.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.DownloadFilerResponse

/**
 * map is typed as HashMap rather than Map, so callers must supply that concrete type.
 */
class DownloadFilterMdmResource(private val map: HashMap<String, String>): NetworkBoundResource<DownloadFilerResponse, DownloadFilerResponse>(){
    override fun createCall(): LiveData<ApiResponse<DownloadFilerResponse>> = RetroUtils.getApiManager(Constants.DOWNLOAD_WALLET_CORE_URL).fetchDownloadFilterMDM(map)

    /**
     * Result and request types match, so the body itself is returned.
     */
    override fun processResponse(response: ApiSuccessResponse<DownloadFilerResponse>): DownloadFilerResponse {
        return response.body
    }

}
