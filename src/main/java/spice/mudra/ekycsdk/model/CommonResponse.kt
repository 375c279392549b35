/*
 * Carries a response parsed by Gson, with each JSON key mapped to a nullable string that defaults
 * to null.
 */
package spice.mudra.ekycsdk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code so the object can pass between Android components;
 * message and status are read-only, while the other fields can be reassigned.
 */
@Parcelize
data class CommonResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("errorCode") var errorCode: String? = null,
    @SerializedName("errorMsg") var errorMsg: String? = null,
    @SerializedName("txnId") var txnId: String? = null,
    @SerializedName("otpMessage") var otpMessage: String? = null,
    @SerializedName("journeyId") var journeyId: String? = null,
    @SerializedName("uidToken") var uidToken: String? = null
): Parcelable
