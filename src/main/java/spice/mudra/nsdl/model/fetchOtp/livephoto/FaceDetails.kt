/*
 * Carries a face match result with its job and reference ids, each mapped by Gson to a lowercase
 * key.
 */
package spice.mudra.nsdl.model.fetchOtp.livephoto

import com.google.gson.annotations.SerializedName

data class FaceDetails(
    @SerializedName("facematch")
    val facematch: String,
    @SerializedName("jobid")
    val jobid: String,
    @SerializedName("referid")
    val referid: String
)
