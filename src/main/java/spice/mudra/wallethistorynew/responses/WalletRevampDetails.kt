/*
 * Holds the JSON fields k and v, with only v nullable; Gson reads them, and the class is
 * Parcelable for passing between Android components.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletRevampDetails(
    @Expose
    @SerializedName("k")
    val k: String,
    @Expose
    @SerializedName("v")
    val v: String?
): Parcelable
