/*
 * Gson reads the distributor-details response into this holder: three status strings plus a
 * payload object, all mutable and nullable.
 */
package spice.mudra.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor.
 */
data class DistDetailsModel(
    @SerializedName("responseStatus")
    var responseStatus: String? = null,
    @SerializedName("responseCode")
    var responseCode: String? = null,
    @SerializedName("responseDesc")
    var responseDesc: String? = null,
    @SerializedName("payload")
    var payload: Payload? = Payload()
)
