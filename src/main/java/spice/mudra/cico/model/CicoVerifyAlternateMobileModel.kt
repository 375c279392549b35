/*
 * Holds a server reply that Gson fills from JSON through the @SerializedName keys, ending in a
 * nested PayloadOtpInit. @Parcelize generates the Parcelable code, so an instance can travel in an
 * Intent or Bundle.
 */
package spice.mudra.cico.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is a nullable var defaulting to null, so a key missing from the JSON stays null.
 * The showPopup flag is a String, not a Boolean, so callers must compare text and null-check
 * payload.
 */
@Parcelize
data class CicoVerifyAlternateMobileModel(
        @Expose
        @SerializedName("responseStatus")
        var responseStatus: String? = null,
        @Expose
        @SerializedName("responseCode")
        var responseCode: String? = null,
        @Expose
        @SerializedName("responseDesc")
        var responseDesc: String? = null,
        @Expose
        @SerializedName("uniqueId")
        var uniqueId: String? = null,

        @Expose
        @SerializedName("lang")
        var lang: String? = null,

        @Expose
        @SerializedName("showPopup")
        var showPopup: String? = null,

        @Expose
        @SerializedName("payload")
        var payload: PayloadOtpInit? = null

) : Parcelable
