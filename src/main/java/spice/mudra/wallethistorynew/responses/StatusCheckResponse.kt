/*
 * Parses a status-check reply into a code, description, status and a nested StatusCheckPayload.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The short JSON keys rc, rd and rs map onto longer property names, so the JSON must use these
 * keys rather than the full names SelfcareCreateSessionResponse expects.
 */
@Parcelize
data class StatusCheckResponse(
    @Expose
    @SerializedName("rc")
    val responseCode: String?,
    @Expose
    @SerializedName("rd")
    val responseDescription: String?,
    @Expose
    @SerializedName("rs")
    val responseStatus: String?,
    @Expose
    @SerializedName("payload")
    val payload: StatusCheckPayload?
) : Parcelable
