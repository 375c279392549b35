/*
 * Mutable, Parcelable key/value pair; @SerializedName fixes the Gson JSON names, and both fields
 * default to null.
 */
package spice.mudra.ekycsdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Payload(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
) : Parcelable
