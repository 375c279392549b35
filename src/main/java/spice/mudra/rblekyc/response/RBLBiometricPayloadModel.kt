/*
 * Carries an onboarding flag and its message from JSON; both default to null, so callers must
 * null-check them before use.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RBLBiometricPayloadModel(
    @SerializedName("onBoardingFalg") @Expose val onBoardingFalg: String? = null,
    @SerializedName("onBoardingMsg") @Expose val onBoardingMsg: String? = null
) : Parcelable
