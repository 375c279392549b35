/*
 * Holds a live photo reply: application reference id, response code and message, each mapped by
 * Gson.
 */
package spice.mudra.nsdl.model.fetchOtp.livephoto

import com.google.gson.annotations.SerializedName

data class LivePicResponse(
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String
)
