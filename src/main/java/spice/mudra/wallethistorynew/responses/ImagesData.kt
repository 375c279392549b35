/*
 * One image record parsed from JSON, with id, name, mode and path held as strings and parcelable
 * for passing between Android components.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImagesData(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("mode")
    val mode: String,
    @Expose
    @SerializedName("path")
    val path: String,
) : Parcelable
