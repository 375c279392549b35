/*
 * Models a recharge payment response as Gson reads it from JSON, matching each property to its key
 * through @SerializedName. The outer class holds the response code, description and status, with
 * the transaction details nested in Payload. Both classes are Parcelable, so the parsed result can
 * be passed between Android components. Every property has a default, so Kotlin generates a
 * no-argument constructor, and keys missing from the JSON keep their default values.
 */
package spice.mudra.rechargemodule.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RechargeSucessModel(
    @SerializedName("payload")
    @Expose
    var payload: Payload = Payload(),
    @SerializedName("responseCode")
    @Expose
    var responseCode: String = "",
    @SerializedName("responseDesc")
    @Expose
    var responseDesc: String = "",
    @SerializedName("responseStatus")
    @Expose
    var responseStatus: String = ""
) : Parcelable
{
    // Amounts, dates and the isInctvEnabled flag stay raw strings here, so callers must parse them
    // themselves.
    @Parcelize
    data class Payload(
        @SerializedName("agentId")
        @Expose
        var agentId: String = "",
        @SerializedName("amount")
        @Expose
        var amount: String = "",
        @SerializedName("billerName")
        @Expose
        var billerName: String = "",
        @SerializedName("category")
        @Expose
        var category: String = "",
        @SerializedName("consumerCode")
        @Expose
        var consumerCode: String = "",
        @SerializedName("isInctvEnabled")
        @Expose
        var isInctvEnabled: String = "",
        @SerializedName("mobileNo")
        @Expose
        var mobileNo: String = "",
        @SerializedName("paymentMode")
        @Expose
        var paymentMode: String = "",
        @SerializedName("paymentStatus")
        @Expose
        var paymentStatus: String = "",
        @SerializedName("promoLink")
        @Expose
        var promoLink: String = "",
        @SerializedName("totalAmount")
        @Expose
        var totalAmount: String = "",
        @SerializedName("totalBusiness")
        @Expose
        var totalBusiness: String = "",
        @SerializedName("transId")
        @Expose
        var transId: String = "",
        @SerializedName("transReferenceId")
        @Expose
        var transReferenceId: String = "",
        @SerializedName("transactionDate")
        @Expose
        var transactionDate: String = ""
    ):Parcelable
}
