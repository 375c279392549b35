/*
 * A mutable settlement record filled from the JSON keys named in each SerializedName, and passed
 * between Android components through the Parcelable code that Parcelize generates.
 */
package spice.mudra.activity.requestdistributor.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SettlementDataModel(
    @SerializedName("date") @Expose var date: String?,
    @SerializedName("tid") @Expose var tid: String?,
    @SerializedName("typ") @Expose var typ: String?,
    @SerializedName("s") @Expose var s: String?,
    @SerializedName("r") @Expose var r: String?,
    @SerializedName("ft") @Expose var ft: String?,
    @SerializedName("amt") @Expose var amt: String?,
    @SerializedName("act") @Expose var action: String?,
    @SerializedName("clk") @Expose var clk: String?
) : Parcelable {
}
