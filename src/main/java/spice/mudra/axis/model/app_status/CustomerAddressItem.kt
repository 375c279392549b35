/*
 * Holds one address entry from a JSON response. Gson maps each key through the SerializedName
 * annotation placed on the backing field.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an absent key stays null. pinCode is an Int
 * and must arrive as a JSON number.
 */
data class CustomerAddressItem(

    @field:SerializedName("addressType")
	val addressType: String? = null,

    @field:SerializedName("cityCode")
	val cityCode: String? = null,

    @field:SerializedName("countryCode")
	val countryCode: String? = null,

    @field:SerializedName("pinCode")
	val pinCode: Int? = null,

    @field:SerializedName("addressLine1")
	val addressLine1: String? = null,

    @field:SerializedName("addressLine2")
	val addressLine2: String? = null,

    @field:SerializedName("addressSubType")
	val addressSubType: String? = null,

    @field:SerializedName("stateCode")
	val stateCode: String? = null,

    @field:SerializedName("addressLine3")
	val addressLine3: String? = null
)
