/*
 * One file format, read from "fmId" and "fmName"; the mutable isSelected has no @Expose, so an
 * expose-only Gson skips it and it stays false.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FileFormat(
        @Expose
        @SerializedName("fmId")
        val fmId: String,
        @Expose
        @SerializedName("fmName")
        val fmName: String,
        var isSelected: Boolean = false) : Parcelable
