/*
 * Models a recharge-plans response parsed by Gson into ViewPlans, which holds the status fields
 * and a list of Payload plan entries. Both classes are @Parcelize, so a parsed response can be
 * passed between Android components in a Bundle or Intent. Every field defaults to an empty string
 * or empty list, so JSON keys that are absent keep those defaults.
 */
package spice.mudra.rechargemodule.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Kotlin adds a no-argument constructor because every parameter has a default, and Gson uses it,
 * so missing keys stay "" or an empty list. Parcelize writes only these constructor properties to
 * the Parcel.
 */
@Parcelize
data class ViewPlans(
    @Expose
    @SerializedName("payload")
    var payload: List<Payload> = listOf(),
    @Expose
    @SerializedName("responseCode")
    var responseCode: String="",
    @Expose
    @SerializedName("responseDesc")
    var responseDesc: String="",
    @Expose
    @SerializedName("responseStatus")
    var responseStatus: String="",
    @Expose
    @SerializedName("udf1")
    var udf1: String="",
    @Expose
    @SerializedName("udf2")
    var udf2: String="",
    @Expose
    @SerializedName("udf3")
    var udf3: String="",
    @Expose
    @SerializedName("udf4")
    var udf4: String="",
    @Expose
    @SerializedName("udf5")
    var udf5: String=""
):Parcelable {
    /**
     * Each plan's figures, including amount and validityInDays, arrive as strings, so callers must
     * parse them. The class must be Parcelable for the payload list in ViewPlans to be parcelled.
     */
    @Parcelize
    data class Payload(
        @Expose
        @SerializedName("amount")
        var amount: String="",
        @Expose
        @SerializedName("dataBenifit")
        var dataBenifit: String="",
        @Expose
        @SerializedName("isPopular")
        var isPopular: String="",
        @Expose
        @SerializedName("planCode")
        var planCode: String="",
        @Expose
        @SerializedName("planDesc")
        var planDesc: String="",
        @Expose
        @SerializedName("planId")
        var planId: String="",
        @Expose
        @SerializedName("planName")
        var planName: String="",
        @Expose
        @SerializedName("talktime")
        var talktime: String="",
        @Expose
        @SerializedName("udf1")
        var udf1: String="",
        @Expose
        @SerializedName("udf2")
        var udf2: String="",
        @Expose
        @SerializedName("udf3")
        var udf3: String="",
        @Expose
        @SerializedName("udf4")
        var udf4: String="",
        @Expose
        @SerializedName("udf5")
        var udf5: String="",
        @Expose
        @SerializedName("validity")
        var validity: String="",
        @Expose
        @SerializedName("validityInDays")
        var validityInDays: String=""
    ):Parcelable
}
