/*
 * Carries one VIP product's name, pricing, delivery fee, description and image as Gson-parsed JSON
 * fields, passable between Android components as a Parcelable.
 */
package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All values are nullable Strings, including the amounts and fee.
 */
@Parcelize
data class VipProductDetails(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("actualAmount")
    var actualAmount: String? = null,

    @SerializedName("discountedAmount")
    var discountedAmount: String? = null,

    @SerializedName("deliveryFee")
    var deliveryFee: String? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("image")
    var image: String? = null
) : Parcelable
