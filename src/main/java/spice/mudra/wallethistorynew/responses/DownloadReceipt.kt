/*
 * Gson fills this Parcelable holder from a JSON object with keys "link", "fileType", "statusCode"
 * and "fileName"; the key "link" lands in the capitalised property Link.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DownloadReceipt(
        @Expose
        @SerializedName("link")
        val Link: String,
        @Expose
        @SerializedName("fileType")
        val fileType: String,
        @Expose
        @SerializedName("statusCode")
        val statusCode: String,
        @Expose
        @SerializedName("fileName")
        val fileName: String) : Parcelable
