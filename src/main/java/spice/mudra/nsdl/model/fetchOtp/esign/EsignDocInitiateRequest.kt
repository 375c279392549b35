/*
 * Immutable Gson model whose two string fields serialize under the keys appRefId and mobileno.
 */
package spice.mudra.nsdl.model.fetchOtp.esign

import com.google.gson.annotations.SerializedName

data class EsignDocInitiateRequest(
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("mobileno")
    val mobileno: String
)
