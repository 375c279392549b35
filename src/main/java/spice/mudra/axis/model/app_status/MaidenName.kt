/*
 * Holds a maiden name as title, first, middle, last and full parts; Gson leaves any field null
 * when its key is missing.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

data class MaidenName(
	@SerializedName("firstName")
	val firstName: String? = null,
	@SerializedName("lastName")
	val lastName: String? = null,
	@SerializedName("fullName")
	val fullName: String? = null,
	@SerializedName("middleName")
	val middleName: String? = null,
	@SerializedName("title")
	val title: String? = null
)
