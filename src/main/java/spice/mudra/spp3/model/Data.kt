/*
 * Holds one instalment's id, number, amount, validity days and dates, read from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package spice.mudra.spp3.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(@Expose
                @SerializedName("instalmentId")
                val instalmentId: String? = null,

                @Expose
                @SerializedName("instalmentNo")
                val instalmentNo: Int? = null,

            @Expose
                @SerializedName("instalmentAmount")
                val instalmentAmount: Double? = null,

            @Expose
                @SerializedName("validityDays")
                val validityDays: Int? = null,

            @Expose
                @SerializedName("validTill")
                val validTill: String? = null,

            @Expose
                @SerializedName("nextExpiry")
                val nextExpiry: String? = null): Parcelable
