/*
 * Gson reads the email-update reply into respCode and responseMessage, ignoring any other JSON
 * keys.
 */
package spice.mudra.nsdl.model.fetchOtp.customer_email

import com.google.gson.annotations.SerializedName

data class CustomerEmailUpdateResponse(
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String
)
