/*
 * Groups one customer's KYC details as Gson reads them from JSON. Addresses nest as
 * CustomerAddressItem lists, and names, phone and email nest as small wrapper types.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

/**
 * dateOfBirth, panNumber and photoImage stay raw strings and are not parsed here. Both lists are
 * null, not empty, when their keys are missing, so callers must check before iterating.
 */
data class CustomerKYCData(

    @field:SerializedName("customerAddress")
	val customerAddress: List<CustomerAddressItem>? = null,

    @field:SerializedName("gender")
	val gender: String? = null,

    @field:SerializedName("mobileNumber")
	val mobileNumber: MobileNumber? = null,

    @field:SerializedName("motherName")
	val motherName: MotherName? = null,

    @field:SerializedName("maidenName")
	val maidenName: MaidenName? = null,

    @field:SerializedName("dateOfBirth")
	val dateOfBirth: String? = null,

    @field:SerializedName("panNumber")
	val panNumber: String? = null,

    @field:SerializedName("photoImage")
	val photoImage: String? = null,

    @field:SerializedName("fatherOrSpouseName")
	val fatherOrSpouseName: FatherOrSpouseName? = null,

    @field:SerializedName("name")
	val name: Name? = null,

    @field:SerializedName("otherPhoneContacts")
	val otherPhoneContacts: List<OtherPhoneContactsItem>? = null,

    @field:SerializedName("email")
	val email: Email? = null,

    @field:SerializedName("maritalStatus")
	val maritalStatus: String? = null
)
