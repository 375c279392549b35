/*
 * Carries a JSON reply holding an OTP token, a display message and a request id; every field is
 * nullable, so any may be absent.
 */
package spice.mudra.yblekyc.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class YBLeKYCCreateResponse(
    @Expose
    @SerializedName("otpToken")
    var otpToken: String?,
    @Expose
    @SerializedName("displayMessage")
    var displayMessage: String?,
    @Expose
    @SerializedName("requestId")
    var requestId: String?
): Parcelable
