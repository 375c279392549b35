package spice.mudra.axis.model.response

import com.google.gson.annotations.SerializedName

/**
 * Body of master/cityList?stateCode=...
 */
data class AllCityList(
    @SerializedName("cityList") val cityList: List<CityListItem>? = null
)
