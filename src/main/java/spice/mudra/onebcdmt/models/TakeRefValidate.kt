/*
 * Gson parses a refund validation reply, including its nested payload, into mutable nullable
 * properties.
 */
package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

data class TakeRefValidate(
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
     * amt is kept as a String, so callers must parse it before doing any arithmetic.
     */
    data class Payload(
        @SerializedName("amt")
        var amt: String?
    )
}
