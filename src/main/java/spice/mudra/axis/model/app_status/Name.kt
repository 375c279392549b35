/*
 * Holds a person's name parts as Gson reads them from JSON, and each field stays null when its key
 * is absent.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

data class Name(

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
