/*
 * Holds the responseDescription, responseStatus and responseCode strings of a JSON reply; all
 * three are non-null in Kotlin, and @Parcelize generates the code that writes them to a Parcel.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AepsSendSms(
        @Expose @SerializedName("responseDescription") val responseDescription: String,
        @Expose @SerializedName("responseStatus") val responseStatus: String,
        @Expose @SerializedName("responseCode") val responseCode: String
) : Parcelable
