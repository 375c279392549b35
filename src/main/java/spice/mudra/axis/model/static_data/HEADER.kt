/*
 * Header of a Value, holding only the name Gson reads from "name".
 */
package spice.mudra.axis.model.static_data

import com.google.gson.annotations.SerializedName

data class HEADER(

	@SerializedName("name")
	val name: String? = null
)
