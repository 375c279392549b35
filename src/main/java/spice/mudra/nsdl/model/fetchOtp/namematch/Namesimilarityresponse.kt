/*
 * Carries the two compared names along with the reply code and message. Gson reads them from keys
 * that differ in case from the other replies, such as respcode.
 */
package spice.mudra.nsdl.model.fetchOtp.namematch

import com.google.gson.annotations.SerializedName

data class Namesimilarityresponse(
    @SerializedName("name1") val name1: String,
    @SerializedName("name2") val name2: String,
    @SerializedName("respcode") val respcode: String,
    @SerializedName("respmsg") val respmsg: String
)
