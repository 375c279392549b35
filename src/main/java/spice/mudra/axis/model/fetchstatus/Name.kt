/*
 * Gson-mapped person name, split into title, first, middle and last parts.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each part stays null when its JSON key is missing.
 */
data class Name(

	@field:SerializedName("firstName")
	val firstName: String? = null,

	@field:SerializedName("lastName")
	val lastName: String? = null,

	@field:SerializedName("middleName")
	val middleName: String? = null,

	@field:SerializedName("title")
	val title: String? = null
) : Serializable
