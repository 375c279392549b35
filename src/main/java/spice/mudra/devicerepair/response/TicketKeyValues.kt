/*
 * Holds one name-value pair whose JSON keys are the short "n" and "v", renamed through
 * @SerializedName.
 */
package spice.mudra.devicerepair.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketKeyValues(
        @Expose
        @SerializedName("n")
        val name: String?,
        @Expose
        @SerializedName("v")
        val value: String?) : Parcelable
