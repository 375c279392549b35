/*
 * Gson reads a response envelope into this class, whose payload carries hash and random seed
 * strings.
 */
package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

data class NsdlinitOtp(
    @SerializedName("isLogout")
    var isLogout: String?,
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("responseCode")
    var responseCode: String?,
    @SerializedName("responseDesc")
    var responseDesc: String?,
    @SerializedName("responseStatus")
    var responseStatus: String?
) {
    /**
     * Reads the short JSON keys hc and rs into hash and randomSeed.
     */
    data class Payload(
        @SerializedName("hc")
        var hash: String?,
        @SerializedName("rs")
        var randomSeed: String?
    )
}
