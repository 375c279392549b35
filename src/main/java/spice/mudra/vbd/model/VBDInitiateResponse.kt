/*
 * Maps a JSON object with vbdId, premium, charges and tds to a Parcelable value object.
 */
package spice.mudra.vbd.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The premium, charges and tds values are kept as nullable strings, with no numeric parsing here.
 */
@Parcelize
data class VBDInitiateResponse(
    @Expose @SerializedName("vbdId")
    val vbdId: String?,
    @Expose @SerializedName("premium")
    val premium: String?,
    @Expose @SerializedName("charges")
    val charges: String?,
    @Expose @SerializedName("tds")
    val tds: String?
): Parcelable
