/*
 * Holds one settlement entry made of three nullable strings, read from the JSON keys k, v and bid.
 */
package spice.mudra.activity.requestdistributor.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SettlementDetails (
    @Expose
    @SerializedName("k")
    var k: String?,

    @Expose
    @SerializedName("v")
    var v: String?,

    @Expose
    @SerializedName("bid")
    var bid: String?

) : Parcelable
