/*
 * Holds a PDF's name and its content as the "pdfBytes" string; pdfBytes is a var, so callers may
 * replace the content after parsing.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DownloadWalletReceipt(
        @Expose
        @SerializedName("pdfName")
        val pdfName: String,
        @Expose
        @SerializedName("pdfBytes")
        var pdfBytes: String) : Parcelable
