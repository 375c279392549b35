/*
 * Carries a bill-category response, with Gson mapping each named JSON key onto a nullable field
 * that defaults to null, so an absent key leaves null.
 */
package spice.mudra.bbps.bbpsnew

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both the lists and their elements are nullable, so callers must check each list and each item
 * before use.
 */
data class BbpsCategoryResponse(

	@field:SerializedName("categoryMdm")
	val categoryMdm: List<BillCategory?>? = null,

	@field:SerializedName("respDesc")
	val respDesc: String? = null,

	@field:SerializedName("respStatus")
	val respStatus: String? = null,

	@field:SerializedName("cityMapping")
	val cityMapping: List<CityMappingItem?>? = null,

	@field:SerializedName("masterVer")
	val masterVer: String? = null,

	@field:SerializedName("lang")
	val lang: String? = null,

	@field:SerializedName("respCode")
	val respCode: String? = null,

	@field:SerializedName("states")
	val states: List<String?>? = null
) : Serializable
