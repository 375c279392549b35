/*
 * Nested address object of the reply, mapped by Gson; mostly strings, with four fields typed Any.
 */
package spice.mudra.nsdl.model.fetchOtp.adharresponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PerosnalAddress(
    @SerializedName("co") val co: String,
    @SerializedName("country") val country: String,
    @SerializedName("dist") val dist: String,
    @SerializedName("house") val house: String,
    @SerializedName("lm") val lm: Any,
    @SerializedName("loc") val loc: String,
    @SerializedName("pc") val pc: String,
    @SerializedName("po") val po: Any,
    @SerializedName("state") val state: String,
    @SerializedName("street") val street: String,
    @SerializedName("subdist") val subdist: Any,
    @SerializedName("vtc") val vtc: String,
    @SerializedName("vtcCode") val vtcCode: Any,
) : Serializable
