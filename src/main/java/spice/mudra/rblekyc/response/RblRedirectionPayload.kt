/*
 * Carries a url, mobile number and reference number that Gson parses from JSON, made Parcelable by
 * @Parcelize.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All three properties are read-only and stay null when their key is absent.
 */
@Parcelize
data class RblRedirectionPayload(
        @field:Expose
        @field:SerializedName("url")
        val url: String? = null,
        @field:Expose
        @field:SerializedName("mobileNo")
        val mobileNo: String? = null,
        @field:Expose
        @field:SerializedName("uniqueRefNo")
        val uniqueRefNo: String? = null
):Parcelable
