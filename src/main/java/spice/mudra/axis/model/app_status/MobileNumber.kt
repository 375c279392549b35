/*
 * Holds a phone number with its country code kept apart; both are nullable strings read by Gson.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

data class MobileNumber(
	@SerializedName("nationalNumber")
	val nationalNumber: String? = null,
	@SerializedName("countryCode")
	val countryCode: String? = null
)
