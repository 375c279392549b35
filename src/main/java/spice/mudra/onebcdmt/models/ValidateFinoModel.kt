/*
 * Holds a validation response parsed by Gson: code, description and status strings around an
 * optional refund payload. Keys missing from the JSON stay null.
 */
package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

data class ValidateFinoModel(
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
     * The refund fields are typed Any?, so Gson keeps each value in whatever JSON type arrives;
     * for example, a number comes in as Double.
     */
    data class Payload(
        @SerializedName("refundAmount")
        var refundAmount: Any?,
        @SerializedName("refundCharges")
        var refundCharges: Any?,
        @SerializedName("refundStatus")
        var refundStatus: Any?,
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
