/*
 * Holds one customer address from a fetched status response. Gson fills each property from the
 * JSON key named in its @SerializedName, and Serializable lets the whole item be stored or passed
 * as one object.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only pinCode is numeric, so a pin value that is not an integer makes Gson parsing fail. Any
 * other key that is absent leaves its field null.
 */
data class CustomerAddressItem(
    @SerializedName("addressType")
    val addressType: String? = null,

    @SerializedName("cityCode")
    val cityCode: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,

    @SerializedName("pinCode")
    val pinCode: Int? = null,

    @SerializedName("addressLine1")
    val addressLine1: String? = null,

    @SerializedName("addressSubType")
    val addressSubType: String? = null,

    @SerializedName("addressLine2")
    val addressLine2: String? = null,

    @SerializedName("stateCode")
    val stateCode: String? = null,

    @SerializedName("addressLine3")
    val addressLine3: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("state")
    val state: String? = null,
): Serializable
