package spice.mudra.gmspice.spicemoneyoffers.offers

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import spice.mudra.network.ApiInterface
import spice.mudra.network.ApiResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/** Fetches the init data of the offers journey (whether a compliance certificate scan is due). */
class GoodMorningInitDashboardRepository(var application: Application) {

    fun getGoodMorningInitDashboard(header: HashMap<String, String>): MutableLiveData<Resource<GoodMorningDashboardInitModel>> {
        return object : NetworkBoundResource<GoodMorningDashboardInitModel, GoodMorningDashboardInitModel>() {
            override fun createCall(): LiveData<ApiResponse<GoodMorningDashboardInitModel>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.GM_SPICE_URL)
                return apiInterface.getGoodMorningInit(header)
            }
        }.asLiveData()
    }
}
