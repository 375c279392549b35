/*
 * Root of the static-data response. Gson fills the list from the "AXIS-CASA-STATIC-DATA" array,
 * and any entry may be null.
 */
package spice.mudra.axis.model.static_data

import com.google.gson.annotations.SerializedName

data class AxisStaticResponse(
	@SerializedName("AXIS-CASA-STATIC-DATA")
	val aXISCASASTATICDATA: List<AXISCASASTATICDATAItem?>? = null
)
