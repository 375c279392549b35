/*
 * Parcelable, Gson-mapped result of a points redemption, holding a title and a message that both
 * default to empty strings.
 */
package spice.mudra.religare.response

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedeemPointsResponse(
    @Expose
    @SerializedName("title")
    var title: String? = "",

    @Expose
    @SerializedName("msg")
    var msg: String? = ""
) : Parcelable
