/*
 * Holds the single "pdf" string of a JSON reply, parcelable so it can travel in an Intent or
 * Bundle.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DownloadResponse(
        @Expose
        @SerializedName("pdf")
        val pdf: String) : Parcelable
