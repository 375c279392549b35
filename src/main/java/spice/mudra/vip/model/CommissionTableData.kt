/*
 * Parcelable key/value pair deserialized by Gson; both fields are nullable and default to null.
 */
package spice.mudra.vip.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommissionTableData(
    @SerializedName("key") var key: String? = null,
    @SerializedName("value") var value: String? = null
) : Parcelable
