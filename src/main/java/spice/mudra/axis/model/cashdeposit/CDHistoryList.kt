/*
 * Holds one cash-deposit history entry as Gson maps it from JSON, with each field bound to its
 * @SerializedName key.
 */
package spice.mudra.axis.model.cashdeposit

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, including the balances and amount, so
 * callers must parse numbers themselves.
 */
data class CDHistoryList(
    @SerializedName("accountNo")
    var accountNo : String? = null,
    @SerializedName("transactionId")
    var transactionId : String? = null,
    @SerializedName("clientId")
    var clientId : String? = null,
    @SerializedName("productType")
    var productType : String? = null,
    @SerializedName("transType")
    var transType : String? = null,
    @SerializedName("openingBalance")
    var openingBalance : String? = null,
    @SerializedName("amount")
    var amount : String? = null,
    @SerializedName("closingBalance")
    var closingBalance : String? = null,
    @SerializedName("dateAndTime")
    var dateAndTime : String? = null,
    @SerializedName("partnerReferenceId")
    var partnerReferenceId : String? = null,
    @SerializedName("status")
    var status : String? = null,
)
