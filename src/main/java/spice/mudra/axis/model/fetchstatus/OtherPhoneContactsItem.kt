package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Numeric fields drop a JSON value's leading zeros; the contact value is Long, so a ten-digit
 * number fits.
 */
data class OtherPhoneContactsItem(

	@field:SerializedName("stdCode")
	val stdCode: Int? = null,

	@field:SerializedName("contactValue")
	val contactValue: Long? = null,

	@field:SerializedName("countryCode")
	val countryCode: Int? = null,

	@field:SerializedName("contactType")
	val contactType: String? = null

) : Serializable
