/*
 * One choice in a Value's OPTIONS list, read by Gson from "option".
 */
package spice.mudra.axis.model.static_data

import com.google.gson.annotations.SerializedName

data class OPTIONSItem(

	@SerializedName("option")
	val option: String? = null
)
