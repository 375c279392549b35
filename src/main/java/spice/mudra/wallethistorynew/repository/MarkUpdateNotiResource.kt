/*
 * Sends the stored header map and JSON body to markUpdateNotiList on the API manager for the
 * SIP_NOTIFICATION base URL. It returns the UpdateNotification body as is, the same response type
 * that UpdateNotiResource uses for fetching the list.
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

class MarkUpdateNotiResource(private val headerObj: Map<String, String>, private val obj: JsonObject) :
    NetworkBoundResource<UpdateNotification, UpdateNotification>() {

    /**
     * Headers and body are passed in that order, matching the markUpdateNotiList signature.
     */
    override fun createCall(): LiveData<ApiResponse<UpdateNotification>> {
        return RetroUtils.getApiManager(Constants.SIP_NOTIFICATION).markUpdateNotiList(headerObj, obj)
    }

    override fun processResponse(response: ApiSuccessResponse<UpdateNotification>): UpdateNotification {
        return response.body
    }
}
