/*
 * Wraps a response status, code and description around a RblekycHomePayload that Gson parses.
 * @Parcelize lets the whole response pass between Android components.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RblEkycHomeInitModel(
        @field:Expose
        @field:SerializedName("responseStatus")
        val responseStatus: String? = null,
        @field:Expose
        @field:SerializedName("responseCode")
        val responseCode: String? = null,
        @field:Expose
        @field:SerializedName("responseDesc")
        val responseDesc: String? = null,
        @field:Expose
        @field:SerializedName("payload")
        val payload: RblekycHomePayload
):Parcelable
