/*
 * Gson-mapped, Serializable holder of three JSON string fields.
 */
package spice.mudra.nsdl.model.fetchOtp.adharresponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Custdocresppoa(
    @SerializedName("Custdocrecid") val custdocrecid: String,
    @SerializedName("respcode") val respcode: String,
    @SerializedName("response") val response: String,
) : Serializable
