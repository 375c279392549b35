/*
 * Maps a JSON object with keys wTime, readFlag and route to a Parcelable value object.
 */
package spice.mudra.vbd.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Absent keys leave fields null, and route keeps the JSON array order.
 */
@Parcelize
data class VBDInitiateOtp(
        @Expose @SerializedName("wTime")
        val wTime: String?,
        @Expose @SerializedName("readFlag")
        val readFlag: String?,
        @Expose @SerializedName("route")
        val route: ArrayList<String>?
): Parcelable
