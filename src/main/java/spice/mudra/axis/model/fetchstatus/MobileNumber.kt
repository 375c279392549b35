/*
 * Gson-mapped phone number, with the country code kept apart from the national number and both
 * held as text.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MobileNumber(

	@field:SerializedName("nationalNumber")
	val nationalNumber: String? = null,

	@field:SerializedName("countryCode")
	val countryCode: String? = null
) : Serializable
