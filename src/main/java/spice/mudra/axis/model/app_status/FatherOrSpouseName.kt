/*
 * Holds title, first, middle and last name plus fullName, read by Gson; fullName is stored as
 * given and is not built from the parts.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

data class FatherOrSpouseName(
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
