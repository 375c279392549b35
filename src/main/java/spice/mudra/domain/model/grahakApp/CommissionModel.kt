/*
 * Holds a JSON offer list plus a status code and message, with each property bound to the key
 * named in its SerializedName annotation.
 */
package spice.mudra.domain.model.grahakApp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommissionModel(
    @SerializedName("data")
    var data: ArrayList<Data> = ArrayList(),
    @SerializedName("message")
    val message: String?,
    @SerializedName("statusCode")
    val statusCode: String?
) {
    /**
     * One offer entry, in which every field is nullable and defaults to null.
     */
    @Keep
    data class Data(
        @SerializedName("offer_name")
        val offerName: String? = null,
        @SerializedName("offer_desc")
        val offerDesc: String? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("signedUrl")
        val signedUrl: String? = null
    )
}
