/*
 * Carries a customer mobile number, an auth token and two spare strings for OTP verification,
 * serialized by Gson under the given names and made Parcelable through @Parcelize.
 */
package spice.mudra.cico.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayloadOtpVerify(
    @Expose
    @SerializedName("custMob")
    var custMob: String? = null,
    @Expose
    @SerializedName("authToken")
    var authToken: String? = null,
    @Expose
    @SerializedName("udf1")
    var udf1: String? = null,
    @Expose
    @SerializedName("udf2")
    var udf2: String? = null
) : Parcelable
