/*
 * Holds a recharge plans response as read from JSON by Gson and passed between Android components
 * as a Parcelable. The outer model carries status fields and a list of Payload entries, one per
 * plan, each itself Parcelable so the list can be written into a Parcel.
 */
package spice.mudra.rechargemodule.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so Gson can build the object and keys absent from the JSON keep their defaults; a
 * reply with no payload key yields an empty list.
 */
@Parcelize
data class NewViewPlansModel(

    @SerializedName("payload")
    @Expose
    var payload: List<Payload> = emptyList(),
    @SerializedName("responseCode")
    @Expose
    var responseCode: String = "",
    @SerializedName("responseDesc")
    @Expose
    var responseDesc: String = "",
    @SerializedName("responseStatus")
    @Expose
    var responseStatus: String = "",
    @SerializedName("udf1")
    @Expose
    var udf1: String = "",
    @SerializedName("udf2")
    @Expose
    var udf2: String = "",
    @SerializedName("udf3")
    @Expose
    var udf3: String = "",
    @SerializedName("udf4")
    @Expose
    var udf4: String = "",
    @SerializedName("udf5")
    @Expose
    var udf5: String = ""
) : Parcelable {
    /**
     * Every value, including amount, isPopular and validityInDays, is kept as a String exactly as
     * sent, so any numeric or flag use needs parsing by the caller.
     */
    @Parcelize
    data class Payload(
        @SerializedName("amount")
        @Expose
        var amount: String = "",
        @SerializedName("dataBenifit")
        @Expose
        var dataBenifit: String = "",
        @SerializedName("isPopular")
        @Expose
        var isPopular: String = "",
        @SerializedName("planCode")
        @Expose
        var planCode: String = "",
        @SerializedName("planDesc")
        @Expose
        var planDesc: String = "",
        @SerializedName("planId")
        @Expose
        var planId: String = "",
        @SerializedName("planName")
        @Expose
        var planName: String = "",
        @SerializedName("talktime")
        @Expose
        var talktime: String = "",
        @SerializedName("udf1")
        @Expose
        var udf1: String = "",
        @SerializedName("udf2")
        @Expose
        var udf2: String = "",
        @SerializedName("udf3")
        @Expose
        var udf3: String = "",
        @SerializedName("udf4")
        @Expose
        var udf4: String = "",
        @SerializedName("udf5")
        @Expose
        var udf5: String = "",
        @SerializedName("validity")
        @Expose
        var validity: String = "",
        @SerializedName("validityInDays")
        @Expose
        var validityInDays: String = ""
    ) : Parcelable
}
