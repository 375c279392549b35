/*
 * Holds the ticketId, ticketStatus and ticketSection values that Gson reads from the payload
 * object of StatusCheckResponse.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * ticketId and ticketStatus are var, so they can be reassigned after parsing, while ticketSection
 * stays read-only.
 */
@Parcelize
data class StatusCheckPayload(
    @Expose
    @SerializedName("ticketId")
    var ticketId: String?,
    @Expose
    @SerializedName("ticketStatus")
    var ticketStatus: String?,
    @Expose
    @SerializedName("ticketSection")
    val ticketSection: String?
) : Parcelable
