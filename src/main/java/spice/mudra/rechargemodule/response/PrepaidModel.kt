/*
 * Maps a JSON response onto Kotlin objects with Gson and makes them Parcelable so the parsed
 * result can be passed between Android components. The top-level model holds status strings, one
 * Details object with circle and operator identity, and a payload list of PrepaidPayload plan
 * entries. Each property carries @Expose, so a Gson instance built to skip unexposed fields still
 * reads and writes all of them. Nested types are Parcelable too, which @Parcelize needs to write
 * them as properties.
 */
package spice.mudra.rechargemodule.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor; Gson
 * builds instances through it, and keys absent from the JSON keep their defaults, such as an empty
 * payload list and empty strings.
 */
@Parcelize
data class PrepaidModel (

    @Expose
    @SerializedName("details")
    var details: Details = Details(),
    @Expose
    @SerializedName("payload")
    var payload: List<PrepaidPayload> = emptyList(),
    @Expose
    @SerializedName("responseCode")
    var responseCode: String = "",
    @Expose
    @SerializedName("responseDesc")
    var responseDesc: String = "",
    @Expose
    @SerializedName("responseStatus")
    var responseStatus: String = "",
    @Expose
    @SerializedName("udf1")
    var udf1: String = "",
    @Expose
    @SerializedName("udf2")
    var udf2: String = "",
    @Expose
    @SerializedName("udf3")
    var udf3: String = "",
    @Expose
    @SerializedName("udf4")
    var udf4: String = "",
    @Expose
    @SerializedName("udf5")
    var udf5: String = ""
) : Parcelable{

    /**
     * Gson fills this from the "details" object; the Parcelable supertype lets the outer class's
     * generated parcel code write it.
     */
    @Parcelize
    data class Details (

        @Expose
        @SerializedName("circleId")
        var circleId: String = "",
        @Expose
        @SerializedName("circleName")
        var circleName: String = "",
        @Expose
        @SerializedName("operatorId")
        var operatorId: String = "",
        @Expose
        @SerializedName("operatorName")
        var operatorName: String = ""
    ): Parcelable

    /**
     * Amount, talk time and validity are kept as strings, so an absent key gives "" rather than
     * zero and callers must parse any numbers themselves.
     */
    @Parcelize
    data class PrepaidPayload (

        @Expose
        @SerializedName("amount")
        var amount: String = "",
        @Expose
        @SerializedName("circle")
        var circle: String = "",
        @Expose
        @SerializedName("circleId")
        var circleId: String = "",
        @Expose
        @SerializedName("dataBenifits")
        var dataBenifits: String = "",
        @Expose
        @SerializedName("operatorIcon")
        var operatorIcon: String = "",
        @Expose
        @SerializedName("operatorId")
        var operatorId: String = "",
        @Expose
        @SerializedName("operatorName")
        var operatorName: String = "",
        @Expose
        @SerializedName("planCategory")
        var planCategory: String = "",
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
        @SerializedName("planType")
        var planType: String = "",
        @Expose
        @SerializedName("rechargeDate")
        var rechargeDate: String = "",
        @Expose
        @SerializedName("rechargeType")
        var rechargeType: String = "",
        @Expose
        @SerializedName("talkTime")
        var talkTime: String = "",
        @Expose
        @SerializedName("validity")
        var validity: String = ""
    ): Parcelable

}
