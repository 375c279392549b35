/*
 * Holds the download reply that Gson reads from the JSON keys rc, rs, rd and payload, and is
 * Parcelable so it can be passed between Android components.
 */
package spice.mudra.wallethistorynew.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class WalletDownloadResponse(
        @SerializedName("rc")
        @Expose
        val rc: String,
        @SerializedName("rs")
        @Expose
        val rs: String,
        @SerializedName("rd")
        @Expose
        val rd: String,
        @SerializedName("payload")
        @Expose
        val walletDownloadPayload: WalletDownloadPayload
) : Parcelable
