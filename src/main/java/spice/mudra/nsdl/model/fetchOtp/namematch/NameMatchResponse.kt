/*
 * Holds a name-match reply. Gson fills it from the respCode and responseMessage JSON keys.
 */
package spice.mudra.nsdl.model.fetchOtp.namematch

import com.google.gson.annotations.SerializedName

data class NameMatchResponse(
    @SerializedName("respCode") val respCode: String,
    @SerializedName("responseMessage") val responseMessage: String,
)
