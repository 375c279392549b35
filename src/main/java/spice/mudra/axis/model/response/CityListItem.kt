package spice.mudra.axis.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One city of master/cityList for the state code that was asked for.
 */
data class CityListItem(
    @SerializedName("cityCode") val cityCode: String? = null,
    @SerializedName("cityName") val cityName: String? = null
) : Serializable
