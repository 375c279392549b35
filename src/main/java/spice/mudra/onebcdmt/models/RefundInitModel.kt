/*
 * Gson maps a refund initiation reply onto these read-only properties by the keys in
 * @SerializedName, and any key missing from the JSON leaves its property null.
 */
package spice.mudra.onebcdmt.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RefundInitModel(
    @SerializedName("payload")
    @Expose
    val payload: Payload?,
    @SerializedName("rc")
    @Expose
    val rc: String?,
    @SerializedName("rd")
    @Expose
    val rd: String?,
    @SerializedName("rs")
    @Expose
    val rs: String?
) {
    /**
     * The payload object has its own rs key, which is read separately from the outer rs, so the
     * two can hold different values.
     */
    @Keep
    data class Payload(
        @SerializedName("hc")
        @Expose
        val hc: String?,
        @SerializedName("requestId")
        @Expose
        val requestId: String?,
        @SerializedName("rs")
        @Expose
        val rs: String?
    )
}
