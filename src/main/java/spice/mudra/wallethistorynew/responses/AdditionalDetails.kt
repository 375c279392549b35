/*
 * Carries four string fields read from JSON by their @SerializedName keys, and is Parcelable
 * through @Parcelize so it can be passed in a Bundle.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No parameter has a default, so each value must be given when it is built in Kotlin.
 */
@Parcelize
data class AdditionalDetails constructor(
    @SerializedName("visibility")
    @Expose
    val visibility:String,
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("buttonVisibility")
    @Expose
    val buttonVisibility:String,
    @SerializedName("title")
    @Expose
    val title: String
) : Parcelable
