/*
 * Wraps the deserialized "filterData" list of filter categories as one parcelable root object.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Filter(
    @Expose
    @SerializedName("filterData")
    val filterData: ArrayList<FilterDetails>,
) : Parcelable
