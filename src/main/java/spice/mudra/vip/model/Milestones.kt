/*
 * Holds one milestone entry that Gson reads from JSON, with amount, header and description all
 * optional strings.
 */
package spice.mudra.vip.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Milestones(
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("description")
    var description: String? = null
) : Parcelable
