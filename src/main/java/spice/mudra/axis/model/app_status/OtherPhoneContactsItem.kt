package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

/**
 * The codes are Int; the contact value is Long, so a ten-digit number fits.
 */
data class OtherPhoneContactsItem(

	@SerializedName("stdCode")
	val stdCode: Int? = null,

	@SerializedName("contactValue")
	val contactValue: Long? = null,

	@SerializedName("countryCode")
	val countryCode: Int? = null,

	@SerializedName("contactType")
	val contactType: String? = null
)
