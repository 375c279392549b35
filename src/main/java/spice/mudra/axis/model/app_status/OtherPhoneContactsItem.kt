package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

/**
 * Numbers are Int, so Gson fails on any value above 2147483647, such as a ten-digit number.
 */
data class OtherPhoneContactsItem(

	@SerializedName("stdCode")
	val stdCode: Int? = null,

	@SerializedName("contactValue")
	val contactValue: Int? = null,

	@SerializedName("countryCode")
	val countryCode: Int? = null,

	@SerializedName("contactType")
	val contactType: String? = null
)
