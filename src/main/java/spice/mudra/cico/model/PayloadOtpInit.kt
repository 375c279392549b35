/*
 * Nested payload of CicoVerifyAlternateMobileModel, which must stay Parcelable for that parent's
 * generated parcel code to write it.
 */
package spice.mudra.cico.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Same four keys as the last four of PayloadMobileOtpInit, all optional Strings defaulting to
 * null.
 */
@Parcelize
data class PayloadOtpInit(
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
