/*
 * Holds a JSON response decoded with Gson: a status envelope of eof, isLogout, rc, rd and rs that
 * wraps a nested Payload of account and service details. Both classes are Parcelable through
 * @Parcelize, so a decoded response can be passed between Android components as one parcel. Every
 * value is kept as a String except eof.
 */
package spice.mudra.rechargemodule.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, and any key missing from the JSON keeps its default, such as an empty Payload.
 */
@Parcelize
data class FinoDetailsModel (
    @SerializedName("eof")
    @Expose
    var eof: Boolean = false,
    @SerializedName("isLogout")
    @Expose
    var isLogout: String = "",
    @SerializedName("payload")
    @Expose
    var payload: Payload = Payload(),
    @SerializedName("rc")
    @Expose
    var rc: String = "",
    @SerializedName("rd")
    @Expose
    var rd: String = "",
    @SerializedName("rs")
    @Expose
    var rs: String = ""
) : Parcelable {

    @Parcelize
    data class Payload (
        @SerializedName("agentName")
        @Expose
        var agentName: String = "",
        @SerializedName("balance")
        @Expose
        var balance: String = "",
        @SerializedName("loginId")
        @Expose
        var loginId: String = "",
        @SerializedName("merchantId")
        @Expose
        var merchantId: String = "",
        @SerializedName("outageSectionBE")
        @Expose
        var outageSectionBE: String = "",
        @SerializedName("outageSectionCW")
        @Expose
        var outageSectionCW: String = "",
        @SerializedName("paySwiffAmtList")
        @Expose
        var paySwiffAmtList: String = "",
        @SerializedName("paySwiffErrorMsg")
        @Expose
        var paySwiffErrorMsg: String = "",
        @SerializedName("paySwiffMultiple")
        @Expose
        var paySwiffMultiple: String = "",
        @SerializedName("paySwiffServiceList")
        @Expose
        var paySwiffServiceList: String = "",
        @SerializedName("serviceList")
        @Expose
        var serviceList: String = "",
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
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("version")
        @Expose
        var version: String = ""
    ): Parcelable

}
