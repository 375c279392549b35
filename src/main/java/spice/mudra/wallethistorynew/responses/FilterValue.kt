/*
 * A Gson-mapped, Parcelable filter option that pairs a name for display with its display code.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterValue(
    @Expose
    @SerializedName("filterDisplayName")
    val filterDisplayName: String,

    @Expose
    @SerializedName("filterDisplayCode")
    val filterDisplayCode: String,
    ) : Parcelable
