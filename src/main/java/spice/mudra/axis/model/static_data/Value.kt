/*
 * Payload of a static-data entry: a HEADER and a list of OPTIONSItem choices, each of which may be
 * null.
 */
package spice.mudra.axis.model.static_data

import com.google.gson.annotations.SerializedName

data class Value(

	@SerializedName("HEADER")
	val hEADER: HEADER? = null,

	@SerializedName("OPTIONS")
	val oPTIONS: List<OPTIONSItem?>? = null
)
