/*
 * Pairs an En block with a Hi block, each defaulting to an empty instance, and is itself
 * Parcelable.
 */
package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KnowMore(
    @SerializedName("en")
    var en:En?=En(),
    @SerializedName("hi")
    var hi:Hi?=Hi()

):Parcelable
