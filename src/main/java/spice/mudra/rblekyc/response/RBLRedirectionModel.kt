/*
 * Holds a redirection response from JSON: status fields default to null, while the payload has no
 * default, so Kotlin code constructing it must pass one.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RBLRedirectionModel(
    @SerializedName("responseStatus") @Expose val responseStatus: String? = null,
    @SerializedName("responseCode") @Expose val responseCode: String? = null,
    @SerializedName("responseDesc") @Expose val responseDesc: String? = null,
    @SerializedName("payload") @Expose val payload: RblRedirectionPayload
) : Parcelable
