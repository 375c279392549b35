/*
 * Carries one payment option parsed from JSON by Gson, made Parcelable so it can be passed in an
 * Intent or Bundle along with its nested list of Data entries.
 */
package spice.mudra.spp3.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

/**
 * Each field defaults to null, so a JSON key that is absent stays null; validTill and nextExpiry
 * are kept as unparsed strings.
 */
@Parcelize
data class PayOption(
        @Expose @SerializedName("payOptionName") val payOptionName: String? = null,
        @Expose @SerializedName("payOptionId") val payOptionId: String? = null,
        @Expose @SerializedName("status") val status: String? = null,
        @Expose @SerializedName("amount") val amount: Int? = null,
        @Expose @SerializedName("validTill") val validTill: String? = null,
        @Expose @SerializedName("nextExpiry") val nextExpiry: String? = null,
        @Expose @SerializedName("data") val data: ArrayList<Data>? = null
) : Parcelable
