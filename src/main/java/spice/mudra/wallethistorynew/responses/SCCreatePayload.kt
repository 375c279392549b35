/*
 * Holds the aggUrl and token pair nested as payload inside SelfcareCreateSessionResponse; either
 * stays null when its JSON key is absent.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so this payload can be written into a parcel along with
 * its parent response.
 */
@Parcelize
data class SCCreatePayload(
    @Expose
    @SerializedName("aggUrl")
    val aggUrl: String?,
    @Expose
    @SerializedName("token")
    val token: String?
) : Parcelable
