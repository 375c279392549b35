/*
 * Pairs a "bid" string with its "isFav" value, which is kept as a nullable string rather than a
 * Boolean, in a parcelable model.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AepsTopBanksDetails(
        @Expose @SerializedName("bid") val bid: String?,
        @Expose @SerializedName("isFav") val isFav: String?
) : Parcelable
