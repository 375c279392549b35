/*
 * Immutable Gson model of a reply with five string fields: a URL, request and response XML, a code
 * and a message; Gson fills them by reflection, so an absent key leaves a field null despite its
 * non-null type.
 */
package spice.mudra.nsdl.model.fetchOtp.esign

import com.google.gson.annotations.SerializedName

data class EsignDocIntiateResponse(
    @SerializedName("esignurl")
    val esignurl: String,
    @SerializedName("reqxml")
    val reqxml: String,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String,
    @SerializedName("respxml")
    val respxml: String,
)
