/*
 * Holds one wallet history summary entry that Gson fills from JSON keys of the same names and that
 * can be passed between Android components as a Parcelable.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Amount and balance arrive as text like the rest, so any arithmetic needs parsing first.
 */
@Parcelize
data class WalletHistorySummaryDetail(
    @Expose
    @SerializedName("header")
    val header: String,
    @Expose
    @SerializedName("body")
    val body: String,
    @Expose
    @SerializedName("footer")
    val footer: String,
    @Expose
    @SerializedName("icon")
    val icon: String,
    @Expose
    @SerializedName("txnAmount")
    val txnAmount: String,
    @Expose
    @SerializedName("txnType")
    val txnType: String,
    @Expose
    @SerializedName("balance")
    val balance: String,
): Parcelable
