/*
 * Gson turns this into a JSON body that pairs appRefId with the new custemail.
 */
package spice.mudra.nsdl.model.fetchOtp.customer_email

import com.google.gson.annotations.SerializedName

data class CustomerEmailUpdateRequest(
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("custemail")
    val custemail: String
)
