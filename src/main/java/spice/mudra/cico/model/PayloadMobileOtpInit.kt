/*
 * Carries an OTP payload that Gson deserialises by the @SerializedName keys. @Parcelize generates
 * the Parcelable code so it can be passed between Android components.
 */
package spice.mudra.cico.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayloadMobileOtpInit(
        @Expose
        @SerializedName("custMob")
        var custMob: String? = null,
        @Expose
        @SerializedName("otpRefNo")
        var otpRefNo: String? = null,

        @Expose
        @SerializedName("mapId")
        var mapId: String? = null,

        @Expose
        @SerializedName("otpExpiry")
        var otpExpiry: String? = null,

        @Expose
        @SerializedName("otpMsg")
        var otpMsg: String? = null,

        @Expose
        @SerializedName("udf1")
        var udf1: String? = null,

        @Expose
        @SerializedName("udf2")
        var udf2: String? = null
) : Parcelable
