/*
 * Holds the Gson-parsed response of a QR validation, with the same responseCode, responseDesc and
 * responseStatus mapping as the transaction model. Every payload field, amount included, is a
 * nullable string.
 */
package spice.mudra.spicepayqrscan.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelSpqrValidateQR(
    val payload: Payload?,
    @SerializedName("responseCode")
    val rc: String?,
    @SerializedName("responseDesc")
    val rd: String?,
    @SerializedName("responseStatus")
    val rs: String?
) {
    @Keep
    data class Payload(
        val amount: String?,
        val otpId: String?,
        val smno: String?,
        val requestId: String?,
        val transId: String?
    )
}
