/*
 * Carries the status, code and description returned by both voice receipt calls; Gson fills each
 * field by its serialized name, and Parcelize lets it travel in Bundles.
 */
package spice.mudra.voicefeatures

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModuleVoiceOnOffData(
    @SerializedName("responseStatus")
    @Expose
    val responseStatus: String?,

    @SerializedName("responseCode")
    @Expose
    val responseCode: String?,

    @SerializedName("responseDesc")
    @Expose
    val responseDesc: String?
) : Parcelable
