/*
 * Holds one filter definition that Gson fills from JSON keys, with an optional list of choices and
 * two mutable fields recording the user's pick.
 */
package spice.mudra.wallethistorynew.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Parcelize also writes selected and selectedFilterName, which have no JSON key; index and max
 * arrive as Strings and need parsing.
 */
@Parcelize
data class FilterProductModel(
    @SerializedName("name")
    @Expose
    val filterName: String,
    @SerializedName("eflag")
    @Expose
    val filterEnableFlag: String,
    @SerializedName("index")
    @Expose
    val filterIndex: String,
    @SerializedName("inpType")
    @Expose
    val filterInputType: String,
    @SerializedName("max")
    @Expose
    val filterMaxLength: String,
    @SerializedName("desc")
    @Expose
    val filterDesc: String,
    @SerializedName("btnText")
    @Expose
    val filterButtonText: String,
    @SerializedName("value")
    @Expose
    val filterValue: String,
    @SerializedName("list")
    @Expose
    val filterList: ArrayList<FilterProductValue>?,
    var selected: Boolean = false,
    var selectedFilterName: String = ""
) : Parcelable
