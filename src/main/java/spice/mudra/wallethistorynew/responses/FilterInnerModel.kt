/*
 * Models a single filter from the JSON: its name, code, input type, max length, description, value
 * and an optional list of choices.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON "filterBtnText" maps to categoryName. filterMaxLength arrives as a String. selected and
 * selectedFilterName lack Expose and SerializedName and default to false and empty when built in
 * Kotlin, yet Parcelize still writes them.
 */
@Parcelize
data class FilterInnerModel(
    @Expose
    @SerializedName("filterName")
    var filterName: String,
    @Expose
    @SerializedName("filterCode")
    val filterCode: String,
    @Expose
    @SerializedName("filterInputType")
    val filterInputType: String,
    @Expose
    @SerializedName("filterMaxLength")
    val filterMaxLength: String,
    @Expose
    @SerializedName("filterDesc")
    val filterDesc: String,
    @Expose
    @SerializedName("filterValue")
    val filterValue: String,
    @Expose
    @SerializedName("filterBtnText")
    val categoryName: String,
    @Expose
    @SerializedName("filterList")
    val filterListModel: ArrayList<FilterListModel>?,
    var selected: Boolean = false,
    var selectedFilterName: String = ""
) : Parcelable
