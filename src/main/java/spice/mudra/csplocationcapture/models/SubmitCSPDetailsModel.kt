/*
 * Parcelable response for a CSP details submission; Gson fills status, code, description and
 * payload by their serialized names, leaving any field missing from the JSON as null.
 */
package spice.mudra.csplocationcapture.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubmitCSPDetailsModel(
    @Expose @SerializedName("responseStatus") var responseStatus: String? = null,
    @Expose @SerializedName("responseCode") var responseCode: String? = null,
    @Expose @SerializedName("responseDesc") var responseDesc: String? = null,
    @Expose @SerializedName("payload") var payload: PayloadSubmitDetails? = null
):Parcelable
