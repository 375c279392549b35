/*
 * Holds a customer's KYC details read from JSON by Gson, each property bound to its key by
 * @SerializedName.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON stays null.
 */
data class CustomerKYCData(
    @SerializedName("customerAddress")val customerAddress: List<CustomerAddressItem>? = null,
    @SerializedName("isAddressValidForCommunication")val isAddressValidForCommunication: Boolean? = null,
    @SerializedName("gender")val gender: String? = null,
    @SerializedName("fatherOrSpouseName")val fatherOrSpouseName: FatherOrSpouseName? = null,
    @SerializedName("name")val name: Name? = null,
    @SerializedName("dateOfBirth")val dateOfBirth: String? = null,
    @SerializedName("photoImage")val photoImage: String? = null
):Serializable
