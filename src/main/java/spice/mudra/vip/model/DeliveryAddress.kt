/*
 * Parcelable address mapped by Gson from pincode, city, state and address; every field is a
 * nullable string defaulting to null, so missing JSON keys stay null.
 */
package spice.mudra.vip.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeliveryAddress (

        @SerializedName("pincode"   ) var pincode : String? = null,
        @SerializedName("city"      ) var city    : String? = null,
        @SerializedName("state"     ) var state   : String? = null,
        @SerializedName("address"   ) var address : String? = null
): Parcelable
