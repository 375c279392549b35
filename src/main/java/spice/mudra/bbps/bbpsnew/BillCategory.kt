/*
 * Describes one bill category read from JSON by Gson, which binds each backing field to the JSON
 * key named in its @SerializedName. Serializable lets instances be written with Java
 * serialization.
 */
package spice.mudra.bbps.bbpsnew

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor that Gson can call.
 * Keys missing from the JSON leave their property null, so readers must handle null.
 */
data class BillCategory(

	@field:SerializedName("catId")
	var catId: String? = null,

	@field:SerializedName("billerMdmCacheFlag")
	var billerMdmCacheFlag: String? = null,

	@field:SerializedName("catName")
	var catName: String? = null,

	@field:SerializedName("catDisplayName")
	var catDisplayName: String? = null,

	@field:SerializedName("billerMdmCriteria")
	var billerMdmCriteria: String? = null,

	@field:SerializedName("uiStateFilter")
	var uiStateFilter: String? = null,

	@field:SerializedName("iconURL")
	var iconURL: String? = null,

	@field:SerializedName("hindiName")
	var hindiName: String? = null,

	@field:SerializedName("marathiName")
	var marathiName: String? = null,

	@field:SerializedName("titleText")
	var titleText: String? = null,

	@field:SerializedName("isNewFlight")
	var isNewFlight: Boolean? = null,

	@field:SerializedName("isNewItem")
	var isNewItem: Boolean? = null,

	@field:SerializedName("state")
	var state: String? = null,

	@field:SerializedName("city")
	var city: String? = null,

	) : Serializable
