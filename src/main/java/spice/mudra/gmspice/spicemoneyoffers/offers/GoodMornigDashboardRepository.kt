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

/**
 * Fetches the offers dashboard. A failed call carries the error text (a String) as its data,
 * which GoodMorningDashBoardViewModel tells apart from the model.
 */
class GoodMornigDashboardRepository(var application: Application) {

    fun getGoodMorningDashboard(header: HashMap<String, String>): MutableLiveData<Resource<Any>> {
        return object : NetworkBoundResource<Any, GoodMorningDashboardModel>() {
            override fun createCall(): LiveData<ApiResponse<GoodMorningDashboardModel>> {
                val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.GM_SPICE_URL)
                return apiInterface.getGoodMorningDashboard(header)
            }
        }.asLiveData()
    }
}
