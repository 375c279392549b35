/*
 * Parcelable holder for the "redirectionText" string that Gson reads from a JSON payload, declared
 * non-null in Kotlin.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AepsMinistatementPayload(
        @Expose @SerializedName("redirectionText") val redirectionText: String
) : Parcelable
