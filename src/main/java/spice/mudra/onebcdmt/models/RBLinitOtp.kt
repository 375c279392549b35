/*
 * Gson maps code, description and status strings here; lacking an isLogout field, any such key is
 * skipped.
 */
package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

data class RBLinitOtp(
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
     * Empty, so payload contents are dropped.
     */
    class Payload
}
