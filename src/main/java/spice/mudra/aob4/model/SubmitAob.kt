/*
 * Holds a Gson-parsed submit response: code, description and status strings plus a payload with
 * one udf1 value.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitAob(
    @Expose
    @SerializedName("payload")
    val payload: Payload,
    @Expose
    @SerializedName("responseCode")
    val responseCode: String,
    @Expose
    @SerializedName("responseDesc")
    val responseDesc: String,
    @Expose
    @SerializedName("responseStatus")
    val responseStatus: String
) {
    /**
     * These types are non-null, but Gson fills fields by reflection, so a missing key can still
     * leave null.
     */
    @Keep
    data class Payload(
        @Expose
        @SerializedName("udf1")
        val udf1: String
    )
}
