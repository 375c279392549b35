/*
 * Holds one settlement summary record that Gson reads from JSON and that Parcelize lets Android
 * components pass around as a Parcelable.
 */
package spice.mudra.activity.requestdistributor.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable; amount is read from the txnAmt key and defaults to an empty string.
 */
@Parcelize
data class SettlementSummaryDetails(
    @Expose
    @SerializedName("h")
    var h: String?,
    @Expose
    @SerializedName("b")
    var b: String?,
    @Expose
    @SerializedName("f")
    var f: String?,
    @Expose
    @SerializedName("ic")
    var ic: String?,
    @Expose
    @SerializedName("txnAmt")
    var amount: String? = ""
):Parcelable
