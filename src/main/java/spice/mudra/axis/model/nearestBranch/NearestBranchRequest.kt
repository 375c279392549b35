/*
 * Describes a nearest-branch lookup as JSON, mapping each Kotlin property to its JSON key through
 * Gson's SerializedName. Every field is a nullable string.
 */
package spice.mudra.axis.model.nearestBranch

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a caller can set, by named arguments, just a pincode or
 * just latitude and longitude.
 */
data class NearestBranchRequest(
    @SerializedName("pincode") val pincode: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("aplRefId") val aplRefId: String? = null,
    @SerializedName("addressLine") val addressLine: String? = null,
    @SerializedName("landmark") val landmark: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("cityCode") val cityCode: String? = null,
    @SerializedName("stateCode") val stateCode: String? = null
)
