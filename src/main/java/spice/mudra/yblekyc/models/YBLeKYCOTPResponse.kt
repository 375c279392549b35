/*
 * Carries a JSON reply holding a KYC token, a display message and a request id; Gson fills the
 * capitalized KycToken property from the key "kycToken".
 */
package spice.mudra.yblekyc.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class YBLeKYCOTPResponse(
    @Expose
    @SerializedName("kycToken")
    var KycToken: String?,
    @Expose
    @SerializedName("displayMessage")
    var displayMessage: String?,
    @Expose
    @SerializedName("requestId")
    var requestId: String?
): Parcelable
