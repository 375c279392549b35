/*
 * Models one filter category: the JSON "categoryKey" is stored as categoryName, together with the
 * filters that belong to that category.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterDetails(
    @Expose
    @SerializedName("categoryKey")
    val categoryName: String,
    @Expose
    @SerializedName("filters")
    val filterInnerModel: ArrayList<FilterInnerModel>,
) : Parcelable
