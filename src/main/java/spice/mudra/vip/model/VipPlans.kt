/*
 * Models one VIP plan read from JSON by Gson, each field bound to the key in its SerializedName,
 * and passable between Android components as a Parcelable.
 */
package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Amounts, discount and flag all arrive as nullable Strings, so callers must null-check and parse
 * them.
 */
@Parcelize
data class VipPlans(

    @SerializedName("id")
    var id : String? = null,

    @SerializedName("name")
    var name : String? = null,

    @SerializedName("duration")
    var duration : String? = null,

    @SerializedName("actualAmount")
    var actualAmount : String? = null,

    @SerializedName("discountedAmount")
    var discountedAmount : String? = null,

    @SerializedName("discountPer")
    var discountPer : String? = null,

    @SerializedName("imageName")
    var imageName : String? = null,

    @SerializedName("showAddressFlag")
    var showAddressFlag : String? = null

): Parcelable
