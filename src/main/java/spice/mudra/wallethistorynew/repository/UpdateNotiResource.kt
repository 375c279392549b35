/*
 * Fetches one page of update notifications by calling fetchUpdateNotiList with the header map, a
 * page number and a JSON body. The call goes through the API manager for the SIP_NOTIFICATION base
 * URL, and the UpdateNotification body is returned as is.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.notifactionrevamp.model.UpdateNotification
import spice.mudra.utils.Constants

class UpdateNotiResource(private val headerObj: Map<String, String>, private val pageNumber: Int, private val obj: JsonObject) :
    NetworkBoundResource<UpdateNotification, UpdateNotification>() {

    /**
     * pageNumber is fixed per instance. Loading the next page means building a new resource with
     * the incremented number, for example 2 after 1.
     */
    override fun createCall(): LiveData<ApiResponse<UpdateNotification>> {
        return RetroUtils.getApiManager(Constants.SIP_NOTIFICATION)
            .fetchUpdateNotiList(headerObj, pageNumber, obj)
    }

    override fun processResponse(response: ApiSuccessResponse<UpdateNotification>): UpdateNotification {
        return response.body
    }
}
