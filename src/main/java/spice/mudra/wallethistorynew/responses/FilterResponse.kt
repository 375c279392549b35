/*
 * Gson maps the JSON keys rc, rs, rd and payload onto this Parcelable response, and the payload
 * array becomes the list of filter groups.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterResponse(
    @Expose
    @SerializedName("rc")
    val rc: String,

    @Expose
    @SerializedName("rs")
    val rs: String,

    @Expose
    @SerializedName("rd")
    val rd: String,

    @Expose
    @SerializedName("payload")
    val filterPayload: ArrayList<FilterPayload>,

) : Parcelable
