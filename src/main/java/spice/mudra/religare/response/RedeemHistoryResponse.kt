/*
 * Wraps a history page: the eof string plus a list of RedeemHistoryList entries, which must
 * themselves be Parcelable for @Parcelize to work.
 */
package spice.mudra.religare.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedeemHistoryResponse(
        @Expose
        @SerializedName("eof")
        var eof: String = "",

        @Expose
        @SerializedName("list")
        var list: List<RedeemHistoryList>

): Parcelable
