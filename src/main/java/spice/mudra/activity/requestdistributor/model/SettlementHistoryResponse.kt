/*
 * Wraps settlement history, mapping the JSON list key to dataList, with the pntAmt and eof strings
 * alongside it.
 */
package spice.mudra.activity.requestdistributor.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * dataList is typed as non-null, but Gson can still leave it null when the list key is missing.
 */
@Parcelize
data class SettlementHistoryResponse (
    @Expose
    @SerializedName("list")
    var dataList: List<SettlementDataModel>,

    @Expose
    @SerializedName("pntAmt")
    var pntAmt: String?,

    @Expose
    @SerializedName("eof")
    var eof: String?
): Parcelable
