/*
 * Holds an "eof" string and a "recList" array that Gson parses into RecordListResponse items;
 * @Parcelize writes that list element by element.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DownloadResponseModel(
        @Expose
        @SerializedName("eof")
        val eof: String,
        @Expose
        @SerializedName("recList")
        val recList: ArrayList<RecordListResponse>) : Parcelable
