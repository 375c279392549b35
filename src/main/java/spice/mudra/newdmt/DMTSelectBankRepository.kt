package spice.mudra.newdmt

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
 * The request of the sender's bank account screen (add, verify or change the sender's bank).
 */
class DMTSelectBankRepository(var application: Application) {

    fun fetchDmtBankSelect(obj: JsonObject): MutableLiveData<Resource<DMTSelectBankResponse>> {
        return object : NetworkBoundResource<DMTSelectBankResponse, DMTSelectBankResponse>() {
            override fun processResponse(response: ApiSuccessResponse<DMTSelectBankResponse>): DMTSelectBankResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<DMTSelectBankResponse>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).selectBankDMT(obj)
            }
        }.asLiveData()
    }
}
