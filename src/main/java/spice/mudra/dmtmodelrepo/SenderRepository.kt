package spice.mudra.dmtmodelrepo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * Requests of the Yes Bank (RKB) money transfer screens; each call starts a new request.
 */
class SenderRepository(var application: Application) {

    /**
     * Whether the bank of the IFSC in obj is down for this service (fs, s and the message).
     */
    fun fetchOutage(header: Map<String, String>, obj: JsonObject, service: String): MutableLiveData<Resource<OutageBank>> {
        return object : NetworkBoundResource<OutageBank, OutageBank>() {
            override fun processResponse(response: ApiSuccessResponse<OutageBank>): OutageBank {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<OutageBank>> {
                return RetroUtils.getApiManager(Constants.YBL_RKB_CORE_URL).bankoutageApi(header, obj, service)
            }
        }.asLiveData()
    }
}
