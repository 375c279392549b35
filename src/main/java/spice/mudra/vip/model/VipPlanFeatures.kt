/*
 * Parcelable description and benefit pair, filled by Gson and passable between Android components.
 */
package spice.mudra.vip.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class VipPlanFeatures(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("benefit")
    var benefit: String? = null
) : Parcelable
