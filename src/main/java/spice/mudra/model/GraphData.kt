/*
 * Holds one entry of the graphData list in EarningStatistics; Gson reads it from JSON and it is
 * parcelled along with that list.
 */
package spice.mudra.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The date, count and highestFlag stay strings exactly as the JSON gives them and are not parsed
 * here; any missing key stays null.
 */
@Parcelize
data class GraphData(
    @Expose
    @SerializedName("txnDate")
    val txnDate: String?,

    @Expose
    @SerializedName("txnCount")
    val txnCount: String?,

    @Expose
    @SerializedName("highestFlag")
    val highestFlag: String?,
) : Parcelable
