/*
 * Carries a JSON reply holding a wadh value, a display message and a request id, each nullable
 * when its key is missing.
 */
package spice.mudra.yblekyc.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class YBLeKYCWadhResponse(
    @Expose
    @SerializedName("wadh")
    var wadh: String?,
    @Expose
    @SerializedName("displayMessage")
    var displayMessage: String?,
    @Expose
    @SerializedName("requestId")
    var requestId: String?
): Parcelable
