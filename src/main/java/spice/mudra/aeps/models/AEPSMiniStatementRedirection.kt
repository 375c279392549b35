/*
 * A Parcelable Gson model for a mini-statement response. It holds status, code and description
 * strings plus a nested payload, so the whole parsed response can travel in a Bundle or an Intent.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AEPSMiniStatementRedirection(
    @SerializedName("responseStatus")
    @Expose
    val responseStatus: String,

    @SerializedName("responseCode")
    @Expose
    val responseCode: String,

    @SerializedName("responseDescription")
    @Expose
    val responseDescription: String,

    @SerializedName("payload")
    @Expose
    val payload: AepsMinistatementPayload
) : Parcelable
