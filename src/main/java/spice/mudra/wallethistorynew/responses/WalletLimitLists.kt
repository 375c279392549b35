/*
 * Carries one limit row from JSON with sid, modeId, walletType and min and max bounds, all
 * declared nullable.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Absent keys leave fields null, and min and max stay strings that must be parsed before any
 * numeric comparison.
 */
@Parcelize
data class WalletLimitLists(
    @Expose
    @SerializedName("sid")
    val sid:String?,
    @Expose
    @SerializedName("modeId")
    val modeId:String?,
    @Expose
    @SerializedName("walletType")
    val walletType: String?,
    @Expose
    @SerializedName("min")
    val min: String?,
    @Expose
    @SerializedName("max")
    val max: String?,
):Parcelable
