/*
 * Gson maps the JSON keys aplRefId and status onto nullable strings, and absent keys stay null.
 */
package spice.mudra.axis.model.refundAmount

import com.google.gson.annotations.SerializedName

data class RefundAmountResponse(

    @SerializedName("aplRefId")
    val aplRefId: String? = null,

    @SerializedName("status")
    val status: String? = null
)
