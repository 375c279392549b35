/*
 * Same Gson-mapped string fields as Custdocresppoa, in a separate Serializable type.
 */
package spice.mudra.nsdl.model.fetchOtp.adharresponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Custdocresppoi(
    @SerializedName("Custdocrecid") val custdocrecid: String,
    @SerializedName("respcode") val respcode: String,
    @SerializedName("response") val response: String,
) : Serializable
