/*
 * Models one entry of a filter's optional filterList, pairing filterDisplayName with
 * filterDisplayCode so it can be parcelled inside its parent filter.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterListModel(
    @Expose
    @SerializedName("filterDisplayName")
    val filterDisplayName: String,
    @Expose
    @SerializedName("filterDisplayCode")
    val filterDisplayCode: String
) : Parcelable
