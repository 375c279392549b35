/*
 * Wraps the single "displayMsg" string of a JSON reply so Gson can fill it and Android can pass it
 * in a Parcel.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AepsMarkFavResponse(
        @Expose @SerializedName("displayMsg") val displayMsg: String?
) : Parcelable
