/*
 * Builds observable results for two voice receipt requests. Each method makes a fresh
 * NetworkBoundResource whose createCall sends the Retrofit request to the core base URL and whose
 * processResponse returns the body as is. Callers observe the returned LiveData of Resource.
 */
package spice.mudra.voicefeatures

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

class VoiceConfirmationRepository( var application: Application) {


    /**
     * Sends the given headers and JSON body through setVoiceReceiptStatus; every call builds a new
     * resource and so a new request.
     */
    fun hitVoiceReceiptChangeApi(
        headers: Map<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<ModuleVoiceOnOffData>> {
        return object : NetworkBoundResource<ModuleVoiceOnOffData, ModuleVoiceOnOffData>() {

            public override fun processResponse(response: ApiSuccessResponse<ModuleVoiceOnOffData>): ModuleVoiceOnOffData {
                // The body passes through unmapped because the wire type and the result type are
                // both ModuleVoiceOnOffData.
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModuleVoiceOnOffData>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL)
                    .setVoiceReceiptStatus(headers,obj)
            }

        }.asLiveData()
    }



    /**
     * Same flow as the status change, but through submitVoiceDeactivate.
     */
    fun hitVoiceReceiptDeactivate(
        headers: Map<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<ModuleVoiceOnOffData>> {
        return object : NetworkBoundResource<ModuleVoiceOnOffData, ModuleVoiceOnOffData>() {

            public override fun processResponse(response: ApiSuccessResponse<ModuleVoiceOnOffData>): ModuleVoiceOnOffData {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModuleVoiceOnOffData>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL)
                    .submitVoiceDeactivate(headers,obj)
            }

        }.asLiveData()
    }
}
