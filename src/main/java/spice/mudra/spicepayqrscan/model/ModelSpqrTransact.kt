/*
 * Holds the Gson-parsed response of a QR payment transaction. The short properties rc, rd and rs
 * are read from responseCode, responseDesc and responseStatus, and the details sit in a nested
 * payload.
 */
package spice.mudra.spicepayqrscan.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelSpqrTransact(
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
        val name: String?,
        val rrn: String?,
        val smno: String?,
        val srNo: String?,
        val transId: String?,
        val udf1: String?,
        val udf2: String?,
        val udf3: String?,
        val udf4: String?
    )
}
