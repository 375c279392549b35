/*
 * Gson parses the reply to a refund initiation into these mutable properties, with the wait fields
 * nested under the payload key, and absent keys stay null.
 */
package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

data class TakeRefundInit(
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
     * waitTime is a String rather than a number, so using it as a duration needs parsing and a
     * fallback for null.
     */
    data class Payload(
        @SerializedName("smno")
        var smno: String?,
        @SerializedName("waitTime")
        var waitTime: String?,
        @SerializedName("waitDesc")
        var waitDesc: String?,
        @SerializedName("otpAccType")
        var otpAccType: String?,
        @SerializedName("ot")
        var ot: String?
    )
}
