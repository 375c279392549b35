/*
 * Maps one JSON pair with the short keys n and v to the properties name and value.
 */
package spice.mudra.vbd.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VBDStaticKeyValue(
        @Expose @SerializedName("n")
        val name: String?,
        @Expose @SerializedName("v")
        val value: String?
) : Parcelable
