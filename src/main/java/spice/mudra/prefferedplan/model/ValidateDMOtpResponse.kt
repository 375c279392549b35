/*
 * Holds a response decoded with Gson, where each JSON key maps to a nullable String property of
 * the same name that defaults to null, so any absent key stays null.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

data class ValidateDMOtpResponse(

	@field:SerializedName("udf1")
	var udf1: String? = null,

	@field:SerializedName("udf2")
	var udf2: String? = null,

	@field:SerializedName("udf3")
	var udf3: String? = null,

	@field:SerializedName("udf4")
	var udf4: String? = null,

	@field:SerializedName("udf5")
	var udf5: String? = null,

	@field:SerializedName("rs")
	var rs: String? = null,

	@field:SerializedName("rc")
	var rc: String? = null,

	@field:SerializedName("rd")
	var rd: String? = null
)
