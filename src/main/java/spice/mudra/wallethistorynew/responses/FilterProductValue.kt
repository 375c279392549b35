/*
 * Holds one selectable choice of a filter: a display name from key n and a code from key c.
 */
package spice.mudra.wallethistorynew.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class FilterProductValue(
    @SerializedName("n")
    @Expose
    val filterDisplayName: String,
    @SerializedName("c")
    @Expose
    val filterDisplayCode: String
) : Parcelable
