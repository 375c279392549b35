/*
 * Holds a Gson-parsed response whose status, code, description and logout flag arrive as nullable
 * strings.
 */
package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

data class GenricModel(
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
     * Without fields, Gson drops any payload contents.
     */
    class Payload
}
