/*
 * Carries a transaction summary's header, body, footer, amount and result text, all as strings.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and keys missing
 * from the JSON stay empty instead of null.
 */
@Parcelize
data class WalletTxnDetailSummary(
    @SerializedName("header")
    @Expose
    val header: String = "",
    @SerializedName("body")
    @Expose
    val body: String = "",
    @SerializedName("footer")
    @Expose
    val footer: String = "",
    @SerializedName("amount")
    @Expose
    val amount: String = "",
    @SerializedName("txnResult")
    @Expose
    val txnResult: String = ""
) : Parcelable
