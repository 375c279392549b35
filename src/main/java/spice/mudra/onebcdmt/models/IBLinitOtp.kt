/*
 * Gson parses a response envelope here whose nested payload holds a hash and random seed string.
 */
package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

data class IBLinitOtp(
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
     * Keys match the property names, and absent keys leave null.
     */
    data class Payload(
        @SerializedName("hash")
        var hash: String?,
        @SerializedName("randomSeed")
        var randomSeed: String?
    )
}
