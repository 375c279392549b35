/*
 * Describes a report tile as JSON and can be passed between Android components as a Parcelable.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key "filter" fills filterModelList. Parcelize can write that list only because
 * FilterModel is itself Parcelable.
 */
@Parcelize
data class FilterPayload(
    @Expose @SerializedName("product") val product: String,
    @Expose @SerializedName("tileName") val tileName: String,
    @Expose @SerializedName("dwldEnabled") val dwldEnabled: String,
    @Expose @SerializedName("dwldText") val dwldText: String,
    @Expose @SerializedName("reportId") val reportId: String,
    @Expose @SerializedName("filter") val filterModelList: ArrayList<FilterModel>
) : Parcelable
