/*
 * Models a transaction response read from JSON with Gson: top-level codes, a payload with transfer
 * details, and a list of per-transaction entries under that payload.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves its property null; callers must
 * null-check before use.
 */
data class FinalTransactionModel(
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("rc")
    var rc: String?,
    @SerializedName("rd")
    var rd: String?,
    @SerializedName("rs")
    var rs: String?
) {
    /**
     * Amounts, charges, GST and dates arrive as strings and are kept unparsed, so any arithmetic
     * needs explicit conversion.
     */
    data class Payload(
        @SerializedName("desc")
        var desc: String?,
        @SerializedName("lineData")
        var lineData: String?,
        @SerializedName("amount")
        var amount: String?,
        @SerializedName("bname")
        var bname: String?,
        @SerializedName("charges")
        var charges: String?,
        @SerializedName("dt")
        var dt: String?,
        @SerializedName("gst")
        var gst: String?,
        @SerializedName("ifsc")
        var ifsc: String?,
        @SerializedName("remitMode")
        var remitMode: String?,
        @SerializedName("rmks")
        var rmks: String?,
        @SerializedName("totalAmt")
        var totalAmt: String?,
        @SerializedName("txnDtls")
        var txnDtls: List<TxnDtl>?,
        @SerializedName("txnId")
        var txnId: String?
    ) {
        /**
         * One instance is made for each element of the txnDtls array.
         */
        data class TxnDtl(
            @SerializedName("amt")
            var amt: String?,
            @SerializedName("dt")
            var dt: String?,
            @SerializedName("remarks")
            var remarks: String?,
            @SerializedName("rrn")
            var rrn: String?,
            @SerializedName("status")
            var status: String?,
            @SerializedName("transId")
            var transId: String?
        ){
            /**
             * Prepends the rupee sign to amt without formatting, so amt "500" gives "₹500" and a
             * null amt gives "₹null".
             */
            fun getFormattedAMount()= "\u20B9"+amt
        }
    }
}
