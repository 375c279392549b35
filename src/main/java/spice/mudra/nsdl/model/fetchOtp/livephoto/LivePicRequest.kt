/*
 * Pairs an application reference id with a selfie image carried as a string.
 */
package spice.mudra.nsdl.model.fetchOtp.livephoto

import com.google.gson.annotations.SerializedName

data class LivePicRequest(
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("selfieImage")
    val selfieImage: String
) {
}
