/*
 * Maps a JSON object's msg key to a nullable string inside a Parcelable wrapper.
 */
package spice.mudra.vbd.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VBDSMSResponse(
    @Expose @SerializedName("msg")
    val msg: String?
): Parcelable
