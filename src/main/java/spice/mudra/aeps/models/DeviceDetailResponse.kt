/*
 * Gson-mapped device-detail response with a code, status and message, plus one nullable, mutable
 * aggregator string per operation.
 */
package spice.mudra.aeps.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON stay null.
 */
data class DeviceDetailResponse(
    @SerializedName("responseCode")
    var responseCode: String? = null,
    @SerializedName("responseStatus")
    var responseStatus: String? = null,
    @SerializedName("responseMessage")
    var responseMessage: String? = null,
    @SerializedName("cwAggr")
    var cwAggr: String? = null,
    @SerializedName("beAggr")
    var beAggr: String? = null,
    @SerializedName("cdAggr")
    var cdAggr: String? = null,
    @SerializedName("msAggr")
    var msAggr: String? = null,
    @SerializedName("aadhaarPayAggr")
    var aadhaarPayAggr: String? = null,
    @SerializedName("authAggr")
    var authAggr: String? = null
)
