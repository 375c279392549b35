/*
 * Carries a PDF name and its content as one String, both read by Gson from the pdfName and
 * pdfBytes keys and Parcelable through @Parcelize.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletDownloadPayload(

        @Expose
        @SerializedName("pdfName")
        val pdfName: String,

        @Expose
        @SerializedName("pdfBytes")
        val pdfBytes: String
) : Parcelable
