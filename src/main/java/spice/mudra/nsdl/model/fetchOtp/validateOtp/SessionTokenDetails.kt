/*
 * Gson binds a session token reply here, and expiredate stays a raw String, so any date parsing is
 * left to callers.
 */
package spice.mudra.nsdl.model.fetchOtp.validateOtp

import com.google.gson.annotations.SerializedName

data class SessionTokenDetails(
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("expiredate")
    val expiredate: String,
    @SerializedName("respcode")
    val respcode: String,
    @SerializedName("response")
    val response: String
)
