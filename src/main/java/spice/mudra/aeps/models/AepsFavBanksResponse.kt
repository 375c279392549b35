/*
 * Gson maps a JSON reply's "bid" string array and "tType" string into this parcelable holder;
 * either stays null when its key is absent.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AepsFavBanksResponse(
        @Expose @SerializedName("bid") val bidList: List<String>?,
        @Expose @SerializedName("tType") val tType: String?
) : Parcelable
