/*
 * Holds a JSON response as Gson builds it. Every field is nullable, so an absent key is left as
 * null instead of failing the parse.
 */
package spice.mudra.spicepayqrscan.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelFindCustomerDetails(
    val payload: Payload?,
    @SerializedName("responseCode")
    val rc: String?,
    @SerializedName("responseDesc")
    val rd: String?,
    @SerializedName("responseStatus")
    val rs: String?
) {
    /**
     * These fields carry no SerializedName, so each JSON key must match its property name exactly.
     */
    @Keep
    data class Payload(
        val name: String?,
        val requestId: String?,
        val smno: String?,
        val udf1: String?,
        val udf2: String?,
        val udf3: String?,
        val udf4: String?,
        val udf5: String?
    )
}
