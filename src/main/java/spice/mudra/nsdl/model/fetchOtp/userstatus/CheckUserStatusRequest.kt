/*
 * Gson serializes this into a request body that carries only the appRefId key.
 */
package spice.mudra.nsdl.model.fetchOtp.userstatus

import com.google.gson.annotations.SerializedName

data class CheckUserStatusRequest(
    @SerializedName("appRefId")
    val appRefId: String
)
