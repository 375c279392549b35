/*
 * Models a server reply that Gson maps from JSON: status strings plus a nested payload, passable
 * between Android components as a Parcelable.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only payload lacks a default, so Kotlin code building this reply must pass it, while the status
 * strings may be omitted and stay null.
 */
@Parcelize
data class RBLBiometricDetailsResponse(
    @Expose
    @SerializedName("responseStatus")
    val responseStatus: String? = null,

    @Expose
    @SerializedName("responseCode")
    val responseCode: String? = null,

    @Expose
    @SerializedName("responseDesc")
    val responseDesc: String? = null,

    @Expose
    @SerializedName("otpPageFlag")
    val otpPageFlag: String? = null,

    @Expose
    @SerializedName("otpUrl")
    val otpUrl: String? = null,

    @Expose
    @SerializedName("payload")
    val payload: RBLBiometricPayloadModel
) : Parcelable
