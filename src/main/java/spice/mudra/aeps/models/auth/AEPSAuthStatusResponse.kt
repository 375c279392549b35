/*
 * Holds a parsed status reply with code, status and description, plus authFlag, uidAllowed,
 * aggregator, sameDeviceFlag and authChargesFlag.
 */
package spice.mudra.aeps.models.auth

import com.google.gson.annotations.SerializedName

/**
 * Flags are strings, not booleans, so callers compare text. Each field defaults to null when the
 * JSON omits it.
 */
data class AEPSAuthStatusResponse (

        @SerializedName("responseStatus")
        var responseStatus: String? = null,

        @SerializedName("responseDescription")
        var responseDescription: String? = null,

        @SerializedName("responseCode")
        var responseCode: String? = null,

        @SerializedName("authFlag")
        var authFlag: String? = null,

        @SerializedName("uidAllowed")
        var uidAllowed: String? = null,

        @SerializedName("aggregator")
        var aggregator: String? = null,

        @SerializedName("sameDeviceFlag")
        var sameDeviceFlag: String? = null,

        @SerializedName("authChargesFlag")
        var authChargesFlag: String? = null
)
