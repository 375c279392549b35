/*
 * Holds the reply to a ticket-creation request: Gson fills it from JSON, and Parcelize lets it
 * travel in a Bundle.
 */
package spice.mudra.devicerepair.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Any field stays null when its key is absent.
 */
@Parcelize
data class CreateTicketResponse(
        @Expose
        @SerializedName("ticketId")
        val ticketId: String?,
        @Expose
        @SerializedName("blueTitle")
        val blueTitle: String?,
        @Expose
        @SerializedName("message")
        val message: String?) : Parcelable
