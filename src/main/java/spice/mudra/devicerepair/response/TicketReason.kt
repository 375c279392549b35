/*
 * Models one reason entry from a JSON response as three nullable strings that Gson maps by key and
 * Parcelize makes passable between components.
 */
package spice.mudra.devicerepair.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketReason (
        @SerializedName("id") @Expose
        val id: String?,

        @SerializedName("reasonCode") @Expose
        val reasonCode: String?,

        @SerializedName("desc") @Expose
        val desc: String?
):Parcelable
