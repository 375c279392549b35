package spice.mudra.gmspice.spicemoneyoffers.offerscan

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiInterface
import spice.mudra.network.ApiResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/** Sends a scanned offer code (with the agent's location) and returns the server's raw answer. */
class OfferScanRepository(var application: Application) {

    fun getQRScanResult(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<JsonObject>> {
        return object : NetworkBoundResource<JsonObject, JsonObject>() {
            override fun createCall(): LiveData<ApiResponse<JsonObject>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.GM_SPICE_URL)
                return apiInterface.getQrscanResult(header, obj)
            }
        }.asLiveData()
    }
}
