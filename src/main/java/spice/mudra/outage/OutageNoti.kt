package spice.mudra.outage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The outage notices the server sends for a module (outage/info/app): each message is shown only
 * while enabled (ena) and while the time lies between sdate and exp ("yyyy-MM-dd hh:mm").
 */
data class OutageNoti(
    @SerializedName("msg")
    @Expose
    val msg: List<Msg>? = null
) {
    data class Msg(
        @SerializedName("ena") @Expose val ena: Boolean? = null,
        @SerializedName("sdate") @Expose val sdate: String? = null,
        @SerializedName("exp") @Expose val exp: String? = null,
        @SerializedName("icon") @Expose val icon: String? = null,
        @SerializedName("t") @Expose val t: String? = null,
        @SerializedName("st") @Expose val st: String? = null
    )
}
