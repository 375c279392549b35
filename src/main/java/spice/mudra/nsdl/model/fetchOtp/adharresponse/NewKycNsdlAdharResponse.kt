/*
 * Top-level Gson model of the JSON reply, holding flat strings and nested PerosnalAddress and
 * PerosnalInformation objects.
 */
package spice.mudra.nsdl.model.fetchOtp.adharresponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewKycNsdlAdharResponse(
    @SerializedName("photo") val photo: String,
    @SerializedName("appRefId") val appRefId: String,
    @SerializedName("perosnalAddress") val perosnalAddress: PerosnalAddress,
    @SerializedName("perosnalInformation") val perosnalInformation: PerosnalInformation,
    @SerializedName("respCode") val respCode: String,
    @SerializedName("responseMessage") val responseMessage: String,
) : Serializable
