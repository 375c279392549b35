/*
 * Carries one customer's KYC record, which Gson fills from the JSON keys named by each
 * SerializedName. All fields are nullable with null defaults, so Kotlin provides a no-argument
 * constructor and an absent key leaves its field null.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dates, gender and marital status stay raw strings with no format checked, while the address and
 * phone arrays become lists.
 */
data class CustomerKYCData(
    @SerializedName("customerAddress") val customerAddress: List<CustomerAddressItem>? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("mobileNumber") val mobileNumber: MobileNumber? = null,
    @SerializedName("motherName") val motherName: MotherName? = null,
    @SerializedName("maidenName") val maidenName: MaidenName? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @SerializedName("panNumber") val panNumber: String? = null,
    @SerializedName("photoImage") val photoImage: String? = null,
    @SerializedName("fatherOrSpouseName") val fatherOrSpouseName: FatherOrSpouseName? = null,
    @SerializedName("name") val name: Name? = null,
    @SerializedName("otherPhoneContacts") val otherPhoneContacts: List<OtherPhoneContactsItem>? = null,
    @SerializedName("maritalStatus") val maritalStatus: String? = null,
    @SerializedName("email") val email: Email? = null
) : Serializable
