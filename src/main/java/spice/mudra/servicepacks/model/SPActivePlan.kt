/*
 * Holds one service-pack plan as Gson maps it from the JSON keys named in each @SerializedName;
 * every field is nullable and defaults to null, so an absent key leaves null.
 */
package spice.mudra.servicepacks.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the Parcel reading and writing from the constructor properties.
 */
@Parcelize
data class SPActivePlan(
    @SerializedName("packs")
    var packs: String? = null,
    @SerializedName("variant")
    var variant: String? = null,
    @SerializedName("oneTimeCost")
    var oneTimeCost: Int? = null,
    @SerializedName("planId")
    var planId: String? = null,
    @SerializedName("isPopular")
    var isPopular: String? = null,
    @SerializedName("priority")
    var priority: String? = null,
    @SerializedName("icon")
    var icon: Int? = null
) : Parcelable
