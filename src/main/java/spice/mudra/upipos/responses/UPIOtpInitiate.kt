/*
 * Holds the reply to an OTP initiation. Gson fills each field from its @SerializedName key, and
 * @Parcelize lets the object travel through an Intent or Bundle.
 */
package spice.mudra.upipos.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UPIOtpInitiate(
    @SerializedName("code")
    @Expose val code: String,
    @SerializedName("status")
    @Expose val status: String,
    @SerializedName("message")
    @Expose val message: String,
    @SerializedName("otpToken")
    @Expose val otpToken: String
):Parcelable
