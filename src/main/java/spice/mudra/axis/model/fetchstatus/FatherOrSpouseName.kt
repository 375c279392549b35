/*
 * Holds the title and the first, middle and last name parts of a father or spouse name, filled
 * from JSON by Gson.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every part is nullable and defaults to null, so a missing JSON key leaves that part null.
 */
data class FatherOrSpouseName(

	@field:SerializedName("firstName")
	val firstName: String? = null,

	@field:SerializedName("lastName")
	val lastName: String? = null,

	@field:SerializedName("middleName")
	val middleName: String? = null,

	@field:SerializedName("title")
	val title: String? = null
):Serializable
