/*
 * Holds one filter described by JSON: Gson fills the annotated fields by their serialized names,
 * and every server value, including index, max length and enable flag, arrives as a String. The
 * two trailing vars are client-side selection state that Parcelize carries along with the rest.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterModel(
    @Expose @SerializedName("filterName") val filterName: String,
    @Expose @SerializedName("filterEnableFlag") val filterEnableFlag: String,
    @Expose @SerializedName("filterIndex") val filterIndex: String,
    @Expose @SerializedName("filterInputType") val filterInputType: String,
    @Expose @SerializedName("filterMaxLength") val filterMaxLength: String,
    @Expose @SerializedName("filterDesc") val filterDesc: String,
    @Expose @SerializedName("filterButtonText") val filterButtonText: String,
    @Expose @SerializedName("filterValue") val filterValue: String,
    @Expose @SerializedName("filterList") val filterList: ArrayList<FilterValue>?,
    var selected: Boolean = false,
    var selectedFilterName: String = ""
) : Parcelable
