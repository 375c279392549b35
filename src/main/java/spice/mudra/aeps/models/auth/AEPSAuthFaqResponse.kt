/*
 * Holds a parsed reply with code, status and description strings plus a list of Payload entries.
 */
package spice.mudra.aeps.models.auth

import com.google.gson.annotations.SerializedName

/**
 * payload defaults to an empty list rather than null.
 */
data class AEPSAuthFaqResponse(

    @SerializedName("responseCode")
    var responseCode: String? = null,

    @SerializedName("responseStatus")
    var responseStatus: String? = null,

    @SerializedName("responseDescription")
    var responseDescription: String? = null,

    @SerializedName("payload")
    var payload: ArrayList<Payload> = ArrayList()

)
