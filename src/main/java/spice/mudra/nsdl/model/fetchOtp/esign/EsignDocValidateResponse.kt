/*
 * Immutable Gson model of a reply that holds only a respCode and a responseMessage string.
 */
package spice.mudra.nsdl.model.fetchOtp.esign

import com.google.gson.annotations.SerializedName

data class EsignDocValidateResponse(
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String
)
