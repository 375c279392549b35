/*
 * Gson maps the appRefId, respCode and responseMessage keys of a status reply onto these non-null
 * String properties.
 */
package spice.mudra.nsdl.model.fetchOtp.userstatus

import com.google.gson.annotations.SerializedName

data class CheckUserStatusResponse(
    @SerializedName("appRefId")
    val appRefId: String,

    @SerializedName("respCode")
    val respCode: String,

    @SerializedName("responseMessage")
    val responseMessage: String
)
