/*
 * Immutable Gson model pairing an appRefId with an XML string sent under the key responsexml.
 */
package spice.mudra.nsdl.model.fetchOtp.esign

import com.google.gson.annotations.SerializedName

data class EsignDocValidateRequest(
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("responsexml")
    val responsexml: String
)
