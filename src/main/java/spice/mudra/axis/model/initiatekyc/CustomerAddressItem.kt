/*
 * Describes one customer address that Gson fills from JSON by each field's serialized key.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Places come both as names and as codes (city and cityCode, state and stateCode, country and
 * countryCode); every field defaults to null, so keys missing from the JSON stay null.
 */
data class CustomerAddressItem(

	@field:SerializedName("country")
	val country: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("cityCode")
	val cityCode: String? = null,

	@field:SerializedName("addressType")
	val addressType: String? = null,

	@field:SerializedName("countryCode")
	val countryCode: String? = null,

	@field:SerializedName("pinCode")
	val pinCode: String? = null,

	@field:SerializedName("addressLine1")
	val addressLine1: String? = null,

	@field:SerializedName("stateCode")
	val stateCode: String? = null,

	@field:SerializedName("addressLine2")
	val addressLine2: String? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("addressLine3")
	val addressLine3: String? = null

) : Serializable
