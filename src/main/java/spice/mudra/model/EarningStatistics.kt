/*
 * Holds one set of earning figures that Gson reads from JSON, and that can be passed between
 * Android components as a Parcelable, with a nested list of GraphData entries.
 */
package spice.mudra.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EarningStatistics(
    @Expose
    @SerializedName("identifier")
    val identifier: String?,

    @Expose
    @SerializedName("label")
    val label: String?,

    @Expose
    @SerializedName("tableLabel")
    val tableLabel: String?,

    @Expose
    @SerializedName("todayCount")
    val todayCount: String?,

    @Expose
    @SerializedName("yesterdayCount")
    val yesterdayCount: String?,

    @Expose
    @SerializedName("yesterdayTotalText")
    val yesterdayTotalText: String?,

    @Expose
    @SerializedName("graphLabel")
    val graphLabel: String?,

    @Expose
    @SerializedName("projectedTxnCount")
    val projectedTxnCount: String?,

    @Expose
    @SerializedName("recordString")
    val recordString: String?,

    @Expose
    @SerializedName("graphData")
    val graphDataList: ArrayList<GraphData>?,
) : Parcelable
