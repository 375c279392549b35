/*
 * Holds a biometric response parsed from JSON by Gson: three status strings plus a required
 * payload, and can travel between Android components as a Parcelable.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RBLBiometricModel(
    @SerializedName("responseStatus") @Expose var responseStatus: String? = "",
    @SerializedName("responseCode") @Expose var responseCode: String? = "",
    @SerializedName("responseDesc") @Expose var responseDesc: String? = "",
    @SerializedName("payload") @Expose var payload: RblBioPayload
) : Parcelable
