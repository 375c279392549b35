package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Numeric fields are Int, so a JSON value beyond Int range or with leading zeros will not
 * round-trip.
 */
data class OtherPhoneContactsItem(

	@field:SerializedName("stdCode")
	val stdCode: Int? = null,

	@field:SerializedName("contactValue")
	val contactValue: Int? = null,

	@field:SerializedName("countryCode")
	val countryCode: Int? = null,

	@field:SerializedName("contactType")
	val contactType: String? = null

) : Serializable
