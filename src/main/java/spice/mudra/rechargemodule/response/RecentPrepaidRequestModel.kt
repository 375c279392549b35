/*
 * Holds a recent prepaid plans response as Gson reads it: top-level code, description and status
 * plus a list of plans, all kept as strings. Both classes are Parcelable so the result can pass
 * through an Intent or Bundle.
 */
package spice.mudra.rechargemodule.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so a no-argument constructor exists and fields absent from the
 * JSON stay empty instead of null.
 */
@Parcelize
data class RecentPrepaidRequestModel(
    @Expose
    @SerializedName("payload")
    var payload: List<Payload> = listOf(),
    @Expose
    @SerializedName("responseCode")
    var responseCode: String = "",
    @Expose
    @SerializedName("responseDesc")
    var responseDesc: String = "",
    @Expose
    @SerializedName("responseStatus")
    var responseStatus: String = ""
):Parcelable {
    /**
     * Holds one plan; amount, validity and benefits arrive as text, so numeric use needs parsing.
     */
    @Parcelize
    data class Payload(
        @Expose
        @SerializedName("amount")
        var amount: String = "",
        @Expose
        @SerializedName("dataBenifits")
        var dataBenifits: String = "",
        @Expose
        @SerializedName("planCode")
        var planCode: String = "",
        @Expose
        @SerializedName("planDesc")
        var planDesc: String = "",
        @Expose
        @SerializedName("planId")
        var planId: String = "",
        @Expose
        @SerializedName("planName")
        var planName: String = "",
        @Expose
        @SerializedName("talkTime")
        var talkTime: String = "",
        @Expose
        @SerializedName("validity")
        var validity: String = ""
    ): Parcelable
}
