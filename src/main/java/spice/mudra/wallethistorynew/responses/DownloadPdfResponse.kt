/*
 * Holds the JSON "pdf" field as a nullable string, so callers must handle it being absent.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DownloadPdfResponse(
    @SerializedName("pdf")
    @Expose
    val pdfByteArrayString: String?
) : Parcelable
