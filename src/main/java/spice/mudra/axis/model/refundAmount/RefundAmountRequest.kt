/*
 * Gson-serialized amount and aplRefId pair, both nullable strings that default to null when
 * omitted.
 */
package spice.mudra.axis.model.refundAmount

import com.google.gson.annotations.SerializedName

data class RefundAmountRequest(

    @SerializedName("amount")
    val amount: String? = null,

    @SerializedName("aplRefId")
    val aplRefId: String? = null

)
