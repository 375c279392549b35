/*
 * Gson builds this Adhar seeding reply by reading respCode, responseMessage and npciRefId from
 * their matching JSON keys.
 */
package spice.mudra.nsdl.model.fetchOtp.customer_email

import com.google.gson.annotations.SerializedName

data class AdharSeedingResponse(
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String,
    @SerializedName("npciRefId")
    val npciRefId: String
)
