/*
 * Holds a validation response parsed by Gson, laid out like the Fino model but with typed refund
 * fields. Keys missing from the JSON stay null.
 */
package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

data class ValidateNsdlModel(
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("responseCode")
    var responseCode: String?,
    @SerializedName("responseDesc")
    var responseDesc: String?,
    @SerializedName("responseStatus")
    var responseStatus: String?
) {
    /**
     * The short keys refAmt, refChrgs and refStatus map to longer property names. A refund amount
     * that Gson cannot read as a number fails the whole parse.
     */
    data class Payload(
        @SerializedName("refAmt")
        var refundAmount: Float?,
        @SerializedName("refChrgs")
        var refundCharges: Float?,
        @SerializedName("refStatus")
        var refundStatus: String?,
        @SerializedName("udf1")
        var udf1: String?,
        @SerializedName("udf2")
        var udf2: String?,
        @SerializedName("udf3")
        var udf3: String?,
        @SerializedName("udf4")
        var udf4: String?,
        @SerializedName("udf5")
        var udf5: String?
    )
}
