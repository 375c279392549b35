/*
 * Describes one redeem-history entry that Gson parses and that Android components pass to each
 * other as a Parcelable. Every field is a String, points included, so any numeric use needs
 * parsing by the reader.
 */
package spice.mudra.religare.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and keys absent from the
 * JSON stay empty.
 */
@Parcelize
data class RedeemHistoryList(
        @Expose
        @SerializedName("lH1")
        var lH1:String="",

        @Expose
        @SerializedName("rH1")
        var rH1:String="",

        @Expose
        @SerializedName("sts")
        var sts:String="",

        @Expose
        @SerializedName("stsCode")
        var stsCode:String="",

        @Expose
        @SerializedName("points")
        var points:String="",

        @Expose
        @SerializedName("icon")
        var icon:String="",

        @Expose
        @SerializedName("title1")
        var title1:String="",

        @Expose
        @SerializedName("title2")
        var title2:String="",

        @Expose
        @SerializedName("title3")
        var title3:String=""

):Parcelable
