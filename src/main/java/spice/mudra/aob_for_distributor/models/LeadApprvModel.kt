/*
 * Gson response with nullable strings rc, rd and rs and an optional payLoad object.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LeadApprvModel(
    @SerializedName("payLoad")
    @Expose
    val payLoad: PayLoad?,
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
     * With no fields, PayLoad parses any JSON object but keeps none of its contents.
     */
    @Keep
    class PayLoad
}
