/*
 * Pairs a state with its list of cities, with JSON keys mapped for Gson through field annotations.
 */
package spice.mudra.bbps.bbpsnew

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CityMappingItem(

	@field:SerializedName("cities")
	val cities: List<String>? = null,

	@field:SerializedName("state")
	val state: String? = null
):Serializable
