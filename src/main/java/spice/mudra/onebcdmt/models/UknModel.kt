/*
 * Holds a JSON response that Gson maps into nested data classes: status fields plus a payload
 * carrying a list of transaction records, with every field a nullable string.
 */
package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps short keys such as rc, rd and rs to longer property names, so renaming a
 * property leaves the JSON keys unchanged.
 */
data class UknModel(
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("rc")
    var responseCode: String?,
    @SerializedName("rd")
    var responseDesc: String?,
    @SerializedName("rs")
    var responseStatus: String?
) {
    /**
     * The JSON key is transDtls, not tranDtls; callers must handle a null list.
     */
    data class Payload(
        @SerializedName("transDtls")
        var tranDtls: List<TranDtl>?
    ) {
        /**
         * Amounts, dates and identifiers stay raw strings, so parsing them is left to callers.
         */
        data class TranDtl(
            @SerializedName("amount")
            var amount: String?,
            @SerializedName("remarks")
            var remarks: String?,
            @SerializedName("remittanceId")
            var remittanceId: String?,
            @SerializedName("rrn")
            var rrn: String?,
            @SerializedName("service")
            var service: String?,
            @SerializedName("status")
            var status: String?,
            @SerializedName("transDate")
            var transDate: String?,
            @SerializedName("transId")
            var transId: String?,
            @SerializedName("transMode")
            var transMode: String?,
            @SerializedName("transType")
            var transType: String?,
            @SerializedName("beneName")
            var beneName: String?,
            @SerializedName("beneAccount")
            var beneAccount: String?,
            @SerializedName("senderName")
            var senderName: String?
        )
    }
}
