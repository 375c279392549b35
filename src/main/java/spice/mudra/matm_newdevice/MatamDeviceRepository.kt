/*
 * Exposes four MATM device endpoints as observable LiveData. Each method wraps a
 * NetworkBoundResource whose createCall builds a call through RetroUtils against
 * Constants.MATMDEVICE_URL and whose processResponse returns the response body unchanged. Its
 * asLiveData result then reports progress and outcome to whoever observes it. The map and JSON
 * body are forwarded to the API call exactly as given, and the repository keeps no state or cache
 * between calls.
 */
package spice.mudra.matm_newdevice

import android.app.Application
import androidx.annotation.NonNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import java.util.HashMap
import spice.mudra.matm_newdevice.models.DevActDetails
import spice.mudra.matm_newdevice.models.FetchDeviceDetails
import spice.mudra.matm_newdevice.models.GetDocUrl
import spice.mudra.matm_newdevice.models.MATMDeviceHistory
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class MatamDeviceRepository(var application: Application) {


    /**
     * Registers a device via addNewMatamDevice, and the model type is the same on both sides of
     * the resource, so no conversion happens.
     */
    fun addMatmDevice(map: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<DevActDetails>> {
        return object : NetworkBoundResource<DevActDetails, DevActDetails>() {
            @NonNull
            override fun createCall(): LiveData<ApiResponse<DevActDetails>> {

                // The API manager is fetched on every call, so each request uses whatever base URL
                // the constant holds at that time.
                return RetroUtils.getApiManager(Constants.MATMDEVICE_URL)
                    .addNewMatamDevice(map,obj)
            }

            /**
             * Passes the body straight through, and any field checks are left to the observer.
             */
            override fun processResponse(@NonNull response: ApiSuccessResponse<DevActDetails>): DevActDetails {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Requests device history through fetchMatmDeviceHistory, built the same way as the other
     * three calls.
     */
    fun fetchDeviceHistory(map: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<MATMDeviceHistory>> {
        return object : NetworkBoundResource<MATMDeviceHistory, MATMDeviceHistory>() {
            @NonNull
            override fun createCall(): LiveData<ApiResponse<MATMDeviceHistory>> {

                return RetroUtils.getApiManager(Constants.MATMDEVICE_URL)
                    .fetchMatmDeviceHistory(map,obj)
            }

            override fun processResponse(@NonNull response: ApiSuccessResponse<MATMDeviceHistory>): MATMDeviceHistory {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Fetches the device list via fetchMatmDeviceList, and observers receive the
     * FetchDeviceDetails body as-is.
     */
    fun fetchMatmDevice(map: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<FetchDeviceDetails>> {
        return object : NetworkBoundResource<FetchDeviceDetails, FetchDeviceDetails>() {
            @NonNull
            override fun createCall(): LiveData<ApiResponse<FetchDeviceDetails>> {

                return RetroUtils.getApiManager(Constants.MATMDEVICE_URL)
                    .fetchMatmDeviceList(map,obj)
            }

            override fun processResponse(@NonNull response: ApiSuccessResponse<FetchDeviceDetails>): FetchDeviceDetails {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Requests a document URL through getDocUrl, using the same base URL and pass-through handling
     * as the other calls.
     */
    fun getDocUrl(map: java.util.HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<GetDocUrl>> {
        return object : NetworkBoundResource<GetDocUrl, GetDocUrl>() {
            @NonNull
            override fun createCall(): LiveData<ApiResponse<GetDocUrl>> {
                return RetroUtils.getApiManager(Constants.MATMDEVICE_URL)
                    .getDocUrl(map,obj)
            }

            override fun processResponse(@NonNull response: ApiSuccessResponse<GetDocUrl>): GetDocUrl {
                return response.body
            }
        }.asLiveData()
    }

}
